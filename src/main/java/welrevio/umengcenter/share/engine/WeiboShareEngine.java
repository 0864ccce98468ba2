/*
 * Shares a web link to Sina Weibo through UmengShareHelper and requires an Activity context.
 */
package welrevio.umengcenter.share.engine;

import android.app.Activity;
import android.content.Context;

import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.ShareContent;

/**
 * 新浪微博分享（未安装客户端时由友盟走网页授权）
 */
public class WeiboShareEngine implements IShareEngine {
    @Override
    public void share(Context context, ShareContent content, ShareCallback callback) {
        // A non-Activity context throws, since the Umeng share is built on an Activity.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("WeiboShareEngine中context必须是activity");
        }
        // No install check is made here, unlike QQShareEngine.
        UmengShareHelper.share((Activity) context, content, com.umeng.socialize.bean.SHARE_MEDIA.SINA, callback);
    }
}
