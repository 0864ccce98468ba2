/*
 * Shares content to WeChat Moments through UmengShareHelper. Before that, it checks that WeChat is
 * installed, tags the target URL with platformId=4 and can swap the title and content. The
 * ShareContent passed in is changed in place, so sharing the same object twice appends the tag
 * twice.
 */
package welrevio.umengcenter.share.engine;

import android.app.Activity;
import android.content.Context;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.ShareContent;

/**
 * 功能描述:微信朋友圈分享
 */
public class WeChatCircleShareEngine implements IShareEngine {
    @Override
    public void share(Context context, ShareContent content, ShareCallback callback) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("WeChatCircleShareEngine中context必须是activity");
        }

        // If the app is missing, a toast is shown and the method returns without calling the
        // callback.
        if (!UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showToast(context, "");
            return;
        }
        Activity activity = (Activity) context;
        String url = content.getTargetUrl();
        if (!StringUtils2.isEmpty(url)) {
            // For example, "h/p" becomes "h/p?platformId=4", while "h/p?x=1" becomes
            // "h/p?x=1&platformId=4".
            if (url.contains("?")) {
                content.setTargetUrl(url + "&platformId=4");
            } else {
                content.setTargetUrl(url + "?platformId=4");
            }
        }
        // The swap only runs when the content asks for it; the old title becomes the body text.
        if (content.isSwapTitleForCircle()) {
            String title = content.getTitle();
            //微信朋友圈特有的，分享到微信朋友圈，要把title的内容设置成朋友圈分享的内容
            content.setTitle(content.getContent());
            content.setContent(title);
        }

        UmengShareHelper.share(activity, content, SHARE_MEDIA.WEIXIN_CIRCLE, callback);


    }
}
