package com.sylarix.androidframe.common.system;

import android.content.Context;
import android.widget.EditText;

/**
 * 软键盘工具，方法见 {@link InputMethodUtils}
 */
public class KeyboardUtils extends InputMethodUtils {

    public static void showSoftInput(EditText view, Context context) {
        showKeyboard(view, context);
    }
}
