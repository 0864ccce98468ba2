package com.sylarix.androidframe.common.watcher;

import android.content.Context;
import android.widget.EditText;

/**
 * 密码输入监听，见 {@link PasswordTextWatcher}
 */
public class InputTextWatcher extends PasswordTextWatcher {

    public InputTextWatcher(EditText editText, Context context) {
        super(editText, context);
    }
}
