/*
 * Stand-in for Umeng Share (socialize): UMShareAPI. There is no sharing service: no platform counts
 * as installed, so the app's share engines stop before sharing, and results passed back through
 * onActivityResult have no share waiting for them. Only a test's own call may set shareAppForTest,
 * which counts every platform installed and makes ShareAction report its share as done.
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

    /** Set by a test's own call only; false by default. */
    public static boolean shareAppForTest;

    /** Whether the platform's app is installed: never, with no sharing service, unless a test says so. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return shareAppForTest;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
