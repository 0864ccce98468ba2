/*
 * Stand-in for Umeng Share (socialize): ShareAction. There is no sharing service, so share()
 * starts and then reports the share as cancelled to its listener, or as done when a test's own
 * call set UMShareAPI.shareAppForTest.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * The page to share is ignored here; the library sends it to the chosen platform.
     */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
            if (UMShareAPI.shareAppForTest) {
                listener.onResult(platform);
            } else {
                listener.onCancel(platform);
            }
        }
    }
}
