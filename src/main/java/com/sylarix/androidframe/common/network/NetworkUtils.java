/*
 * Reports connectivity from the active network's NetworkInfo; every check shares
 * getActiveNetworkInfo, and the several connected-check names just forward to isNetworkAvailable.
 */
package com.sylarix.androidframe.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetworkUtils {

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // null when the connectivity service is missing or there is no active network, which every
        // caller treats as disconnected; reading it needs the ACCESS_NETWORK_STATE permission.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * 当前是否连接WiFi
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Checks only the active network, so a connected Wi-Fi network that is not the active one
        // is not seen here.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
