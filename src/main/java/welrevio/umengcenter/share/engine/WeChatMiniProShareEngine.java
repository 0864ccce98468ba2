/*
 * Shares content to SHARE_MEDIA.WEIXIN through UmengShareHelper after an install check made
 * against WEIXIN_CIRCLE. The target URL is tagged with platformId=3, using "&" if it already has a
 * "?" and "?" otherwise. The ShareContent is changed in place, so reusing it appends the tag
 * again.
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
 * 微信好友
 */
public class WeChatMiniProShareEngine implements IShareEngine {
    @Override
    public void share(Context context, ShareContent content, ShareCallback callback) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("WeChatMiniProShareEngine中context必须是activity");
        }

        if (!UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            // If the app is missing, a toast is shown and the method returns without calling the
            // callback.
            ToastUtils.showToast(context, "");
            return;
        }
        Activity activity = (Activity) context;
        String url = content.getTargetUrl();
        if (!StringUtils2.isEmpty(url)) {
            if (url.contains("?")) {
                content.setTargetUrl(url + "&platformId=3");
            } else {
                content.setTargetUrl(url + "?platformId=3");
            }
        }

        UmengShareHelper.share(activity, content, SHARE_MEDIA.WEIXIN, callback);


    }
}
