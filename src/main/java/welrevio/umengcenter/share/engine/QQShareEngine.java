/*
 * Shares a web link to QQ friends or, for the qzone instance, to QQ's space, through
 * UmengShareHelper. It needs an Activity and an installed QQ client before sharing.
 */
package welrevio.umengcenter.share.engine;

import android.app.Activity;
import android.content.Context;

import com.sylarix.androidframe.common.toast.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.ShareContent;

/**
 * QQ好友（或QQ空间）分享
 */
public class QQShareEngine implements IShareEngine {
    /**
     * Chosen at construction and never changed, so one instance always targets the same media.
     */
    private final SHARE_MEDIA media;

    public QQShareEngine() {
        this(SHARE_MEDIA.QQ);
    }

    private QQShareEngine(SHARE_MEDIA media) {
        this.media = media;
    }

    /**
     * QQ空间分享
     */
    public static QQShareEngine qzone() {
        return new QQShareEngine(SHARE_MEDIA.QZONE);
    }

    @Override
    public void share(Context context, ShareContent content, ShareCallback callback) {
        // Throws rather than sharing when given a non-Activity context, since the install check
        // and the share both need an Activity.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("QQShareEngine中context必须是activity");
        }
        // The check is always for the QQ client, also for the qzone instance; without it the user
        // sees a toast and no callback is made.
        if (!UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
            ToastUtils.showToast(context, "请先安装QQ");
            return;
        }
        // Results come back through the callback as statuses mapped by UmengShareHelper.
        UmengShareHelper.share((Activity) context, content, media, callback);
    }
}
