/*
 * Builds a Umeng web share from a ShareContent and runs it for the given media. The link, title
 * and description come from the content, and the thumbnail from its bitmap or image address.
 * Umeng's start, result, error and cancel events become ShareCallback statuses, with the SDK's
 * media mapped back to this app's Platform.
 */
package welrevio.umengcenter.share.engine;

import android.app.Activity;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.ShareContent;

/**
 * 通过友盟分享网页链接，结果转成ShareCallback的状态
 */
public class UmengShareHelper {

    public static void share(Activity activity, ShareContent content, final SHARE_MEDIA media, final ShareCallback callback) {
        // The link comes straight from the content; no empty check happens here.
        UMWeb web = new UMWeb(content.getTargetUrl());
        web.setTitle(content.getTitle());
        web.setDescription(content.getContent());
        // A bitmap wins over the image address; with neither, the web share has no thumbnail.
        if (content.getBitmap() != null) {
            web.setThumb(new UMImage(activity, content.getBitmap()));
        } else if (!StringUtils2.isEmpty(content.getImageDesc())) {
            web.setThumb(new UMImage(activity, content.getImageDesc()));
        }
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    // Start is ignored, so callers only hear the final outcome.
                    @Override
                    public void onStart(SHARE_MEDIA shareMedia) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA shareMedia) {
                        notify(ShareCallback.STATUS_SUCCUSS, shareMedia);
                    }

                    @Override
                    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                        notify(ShareCallback.STATUS_FAILD, shareMedia);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA shareMedia) {
                        notify(ShareCallback.STATUS_CANCEL, shareMedia);
                    }

                    // All three outcomes go through here, so a null callback silences all of them.
                    private void notify(int status, SHARE_MEDIA shareMedia) {
                        if (callback != null) {
                            callback.onShareComplete(status, toPlatform(shareMedia));
                        }
                    }
                })
                .share();
    }

    /**
     * Media with no case here map to null, which the callback then receives as the platform.
     */
    private static Platform toPlatform(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return Platform.WEIXIN;
            case WEIXIN_CIRCLE:
                return Platform.WEIXIN_CIRCLE;
            case QQ:
                return Platform.QQ;
            case QZONE:
                return Platform.QZONE;
            case SINA:
                return Platform.SINA;
            default:
                return null;
        }
    }
}
