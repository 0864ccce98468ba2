/*
 * Reads the device's ANDROID_ID from secure settings and resizes a view to a square whose side is
 * the screen width taken from DensityUtils.
 */
package com.sylarix.androidframe.common.device;

import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.sylarix.androidframe.common.display.DensityUtils;

/**
 * 设备工具
 */
public class DeviceUtils {

    /**
     * 设备标识（ANDROID_ID）
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 按屏幕宽度把控件设为正方形
     */
    public static void adjustSize(View view) {
        int width = DensityUtils.getScreenWidth(view.getContext());
        // The view must already have layout params, set by inflation or by adding it to a parent;
        // otherwise this is null and the assignments below fail.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = width;
        view.setLayoutParams(params);
    }
}
