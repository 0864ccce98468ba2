/*
 * Static helpers over android.util.Log. log, logMessage, d and debug write debug lines under the
 * fixed tag, and e and error write at error level under it. The two-argument log takes the
 * caller's tag, and logValues prints an array through Arrays.toString.
 */
package com.sylarix.androidframe.utils.log;

import android.util.Log;

import java.util.Arrays;

/**
 * 应用日志
 */
public class AppLogger {

    private static final String TAG = "AppLogger";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logMessage(String msg) {
        log(msg);
    }

    public static void logValues(Object[] values) {
        log(Arrays.toString(values));
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void e(String msg) {
        error(msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
