/*
 * Shows a message through ToastUtils with the application context from BaseApplication, so it
 * needs no activity.
 */
package com.sylarix.androidframe.utils.message;

import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.module.base.BaseApplication;

/**
 * 提示消息
 */
public class MessageUtils {

    public static void show(String message) {
        ToastUtils.show(BaseApplication.getContext(), message);
    }
}
