/*
 * Keeps a login form's submit button in step with a phone field and a second field. watch()
 * attaches this single watcher to both EditTexts and starts the button disabled with the #cccccc
 * border. Every edit in either field re-checks both texts, then switches the border and the
 * enabled state together. The rules match the code-login watcher except for the second field,
 * which is not trimmed and only needs a minimum length.
 */
package app.zalletix.a15998.view.login;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import app.zalletix.shop.R;
import app.zalletix.center.BorderHelper;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

// 登录表单监听器
public class LoginFormWatcher implements TextWatcher {

    private EditText phoneEdit;
    private EditText codeEdit;
    private Button submitButton;

    public LoginFormWatcher(EditText phoneEdit, EditText codeEdit, Button submitButton) {
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.submitButton = submitButton;
    }

    public void watch() {
        phoneEdit.addTextChangedListener(this);
        codeEdit.addTextChangedListener(this);
        submitButton.setEnabled(false);
        BorderHelper.getInstance().applyBorderWidthAndColor(submitButton, DensityUtils.dpToPx(submitButton.getContext(), 3.0F), Color.parseColor("#cccccc"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are re-read on every change, because this one instance receives edits from
        // either field.
        String phone = phoneEdit.getText().toString().trim();
        // Unlike the phone, this value is not trimmed, so spaces count toward its length.
        String code = codeEdit.getText().toString();
        boolean phoneFlag = !phone.isEmpty() && phone.length() == 11;
        // Six or more characters pass once the StringUtils2 blank check succeeds. An 8-character
        // value enables the button and a 5-character value does not.
        boolean codeFlag = !StringUtils2.isBlankOrNull(code) && code.length() >= 6;
        if (phoneFlag && codeFlag) {
            BorderHelper.getInstance().applyBorderWidthAndRadius(submitButton, DensityUtils.dpToPx(phoneEdit.getContext(), 3.0F), R.color.main_color);
        }else {
            BorderHelper.getInstance().applyBorderWidthAndColor(submitButton, DensityUtils.dpToPx(phoneEdit.getContext(), 3.0F), Color.parseColor("#cccccc"));
        }
        // Tied to the same condition as the border, so styling and enabled state change together.
        submitButton.setEnabled(phoneFlag && codeFlag);
    }
}
