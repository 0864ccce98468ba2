/*
 * Collects app and device queries: version name, a semicolon-joined client string, drawable lookup
 * by name, location provider state and a click check; brightness helpers are inherited from
 * ScreenBrightnessUtils.
 */
package com.sylarix.androidframe.common.system;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

/**
 * 系统信息工具，亮度方法见 {@link ScreenBrightnessUtils}
 */
public class SystemUtils extends ScreenBrightnessUtils {

    /**
     * 应用版本名，取不到时为""
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 客户端信息：系统;系统版本;机型;应用版本
     */
    public static String getClientInfo(Context context) {
        // Fields are joined with ";" in a fixed order, so release R, model M and version V give
        // "android;R;M;V"; a failed version lookup leaves the last field empty.
        return "android;" + Build.VERSION.RELEASE + ";" + Build.MODEL + ";" + getAppVersionName(context);
    }

    /**
     * 按名称取drawable资源id，没有时为0
     */
    public static int getDrawableResId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static boolean isFastDoubleClick() {
        // Forwards to DateUtils.isRapidClick and returns its answer unchanged.
        return DateUtils.isRapidClick();
    }

    /**
     * GPS或网络定位是否打开
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider being on is enough; both off, or no location service, gives false.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
