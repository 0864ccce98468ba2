/*
 * Keeps a password field to at most 16 visible ASCII characters by rewriting its text after each
 * edit. The static methods check the 6 to 16 rule when the form is submitted; the 6-character
 * minimum is never enforced while the user types.
 */
package com.sylarix.androidframe.common.watcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 密码输入监听：只保留数字、字母和特殊符号，最多16位
 */
public class PasswordTextWatcher implements TextWatcher {

    public static final int MIN_LENGTH = 6;

    public static final int MAX_LENGTH = 16;

    /**
     * 数字、字母或特殊符号（可见ASCII字符，不含空格）
     */
    private static final Pattern INVALID_CHARS = Pattern.compile("[^\\x21-\\x7E]");

    private final EditText editText;

    protected final Context context;

    public PasswordTextWatcher(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    /**
     * 密码长度是否为6至16位
     */
    public static boolean isPasswordLengthValid(String password) {
        return password != null && password.length() >= MIN_LENGTH && password.length() <= MAX_LENGTH;
    }

    /**
     * 密码是否为6至16位数字、字母或特殊符号
     */
    public static boolean isValidPassword(String password) {
        return isPasswordLengthValid(password) && !INVALID_CHARS.matcher(password).find();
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
        // Drops every character outside 0x21..0x7E, so spaces, Chinese text and emoji all
        // disappear.
        String filtered = INVALID_CHARS.matcher(text).replaceAll("");
        // Truncation happens after filtering, so 18 valid characters keep only the first 16.
        if (filtered.length() > MAX_LENGTH) {
            filtered = filtered.substring(0, MAX_LENGTH);
        }
        // setText calls afterTextChanged again, and this check ends that second pass because the
        // text is already filtered by then.
        if (!filtered.equals(text)) {
            editText.setText(filtered);
            // setText moves the cursor to the start, so it is put back at the end.
            editText.setSelection(filtered.length());
        }
    }
}
