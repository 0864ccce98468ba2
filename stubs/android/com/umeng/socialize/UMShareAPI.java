/*
 * Stand-in for Umeng Share (socialize): UMShareAPI. There is no sharing service: no platform counts
 * as installed, so the app's share engines stop before sharing, and results passed back through
 * onActivityResult have no share waiting for them.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Whether the platform's app is installed: never, with no sharing service. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
