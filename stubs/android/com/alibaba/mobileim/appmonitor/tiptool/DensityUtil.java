/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): appmonitor.tiptool.DensityUtil, dp to pixels. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.appmonitor.tiptool;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
