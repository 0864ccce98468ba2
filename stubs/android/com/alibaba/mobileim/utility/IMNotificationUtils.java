/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): utility.IMNotificationUtils, shows the SDK's toasts. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.utility;

import android.content.Context;
import android.widget.Toast;

public class IMNotificationUtils {

    private static final IMNotificationUtils INSTANCE = new IMNotificationUtils();

    public static IMNotificationUtils getInstance() {
        return INSTANCE;
    }

    public void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
