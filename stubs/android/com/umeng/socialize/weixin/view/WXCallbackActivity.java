/*
 * Stand-in for Umeng Share (socialize): weixin.view.WXCallbackActivity, the screen WeChat returns to
 * after a share or sign-in. With no sharing service there is no result to hand on: it closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
