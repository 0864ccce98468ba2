/*
 * Shows toasts from a context and a message. Every variant except showLong ends in show with the
 * short duration, and the variants without a message all show NETWORK_ERROR_MESSAGE. The success,
 * warning and error names do not change how the toast looks.
 */
package com.sylarix.androidframe.common.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtils {

    /**
     * 网络或请求出错时的默认提示
     */
    public static final String NETWORK_ERROR_MESSAGE = "亲，您的网络不太给力哟，稍后再试吧~";

    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread, so call it from there
     * or post the call through a main-thread handler.
     */
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, String message) {
        show(context, message);
    }

    public static void showLong(Context context, String message) {
        // The only variant that uses the long duration.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showErrorToast(Context context, String message) {
        show(context, message);
    }

    public static void showSuccess(Context context, String message) {
        show(context, message);
    }

    public static void showWarning(Context context, String message) {
        show(context, message);
    }

    /**
     * 默认提示（网络或请求出错）
     */
    public static void showDefault(Context context) {
        show(context, NETWORK_ERROR_MESSAGE);
    }

    public static void showError(Context context) {
        show(context, NETWORK_ERROR_MESSAGE);
    }

    public static void showNetworkError(Context context) {
        show(context, NETWORK_ERROR_MESSAGE);
    }

    public static void showNoNetwork(Context context) {
        show(context, NETWORK_ERROR_MESSAGE);
    }
}
