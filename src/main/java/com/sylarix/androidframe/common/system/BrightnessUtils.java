package com.sylarix.androidframe.common.system;

import android.content.Context;

/**
 * 屏幕亮度工具，方法见 {@link ScreenBrightnessUtils}
 */
public class BrightnessUtils extends ScreenBrightnessUtils {

    public static int getBrightness(Context context) {
        return getCurrentBrightness(context);
    }

    public static void setBrightness(Context context, int value) {
        setWindowBrightness(context, value);
    }
}
