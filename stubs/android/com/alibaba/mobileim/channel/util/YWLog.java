/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): channel.util.YWLog, the SDK's log. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.channel.util;

import android.util.Log;

public class YWLog {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
