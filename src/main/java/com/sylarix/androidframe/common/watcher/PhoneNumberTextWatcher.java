/*
 * Strips every non-digit from the field after each edit. It does not limit the length or check any
 * phone number format.
 */
package com.sylarix.androidframe.common.watcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 手机号输入监听：只保留数字
 */
public class PhoneNumberTextWatcher implements TextWatcher {

    private final EditText editText;

    protected final Context context;

    public PhoneNumberTextWatcher(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String digits = text.replaceAll("[^0-9]", "");
        // Rewriting only when something was removed stops the afterTextChanged call made by
        // setText from looping. The cursor is then moved to the end.
        if (!digits.equals(text)) {
            editText.setText(digits);
            editText.setSelection(digits.length());
        }
    }
}
