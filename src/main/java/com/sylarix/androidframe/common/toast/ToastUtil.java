package com.sylarix.androidframe.common.toast;

/**
 * Toast工具类，方法见 {@link ToastUtils}
 */
public class ToastUtil extends ToastUtils {
}
