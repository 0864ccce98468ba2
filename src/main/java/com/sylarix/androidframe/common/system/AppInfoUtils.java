/*
 * Forwards to SystemUtils.getAppVersionName, which gives "" when the lookup fails.
 */
package com.sylarix.androidframe.common.system;

import android.content.Context;

/**
 * 应用信息
 */
public class AppInfoUtils {

    public static String getVersionName(Context context) {
        return SystemUtils.getAppVersionName(context);
    }
}
