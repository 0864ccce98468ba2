/*
 * Keeps the submit button of the code-login form in step with a phone field and a code field.
 * watch() registers this one watcher on both EditTexts, disables the button and gives it the
 * #cccccc border. After any edit in either field, afterTextChanged re-reads both fields and sets
 * the border and the enabled state together. Nothing is listened to until watch() has been called.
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

// 验证码登录表单监听器
public class CodeFormWatcher implements TextWatcher {

    private EditText phoneEdit;
    private EditText codeEdit;
    private Button submitButton;

    public CodeFormWatcher(EditText phoneEdit, EditText codeEdit, Button submitButton) {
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
        // Both fields are read here rather than using the Editable argument, because the same
        // instance listens to both fields and the edited one could be either.
        String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        // The phone must be exactly 11 characters after trimming, so an 11-digit number typed with
        // leading or trailing spaces still passes, while 10 or 12 characters fail.
        boolean phoneFlag = !phone.isEmpty() && phone.length() == 11;
        // The code is trimmed as well, so it must be exactly 6 characters without surrounding
        // spaces: "123456 " passes, and "12345" fails.
        boolean codeFlag = !StringUtils2.isBlankOrNull(code) && code.length() == 6;

        if (phoneFlag && codeFlag) {
            BorderHelper.getInstance().applyBorderWidthAndRadius(submitButton, DensityUtils.dpToPx(phoneEdit.getContext(), 3.0F), R.color.main_color);
        } else {
            BorderHelper.getInstance().applyBorderWidthAndColor(submitButton, DensityUtils.dpToPx(phoneEdit.getContext(), 3.0F), Color.parseColor("#cccccc"));
        }
        // The enabled state uses the same condition as the border above, so the look of the button
        // and whether it can be pressed always match.
        submitButton.setEnabled(phoneFlag && codeFlag);
    }
}
