package com.sylarix.androidframe.common.system;

/**
 * 软键盘工具，方法见 {@link KeyboardUtils}
 */
public class SoftKeyboardUtils extends KeyboardUtils {
}
