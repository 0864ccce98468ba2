package com.sylarix.androidframe.common.input;

import android.content.Context;
import android.widget.EditText;

import com.sylarix.androidframe.common.watcher.PasswordTextWatcher;

/**
 * 密码输入监听，见 {@link PasswordTextWatcher}
 */
public class PasswordInputWatcher extends PasswordTextWatcher {

    public PasswordInputWatcher(EditText editText, Context context) {
        super(editText, context);
    }
}
