/*
 * Enables a single button once one input holds at least six characters. The constructor disables
 * the button straight away. watch() attaches the listener and applies the #cccccc border. Each
 * edit then recomputes the condition and switches the border and the enabled state together.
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

public class PasswordWatcher implements TextWatcher {

    private EditText inputEdit;
    private Button button;

    public PasswordWatcher(EditText inputEdit, Button button) {
        this.inputEdit = inputEdit;
        this.button = button;
        // Disabling in the constructor keeps the button off even if watch() is called later or
        // never.
        button.setEnabled(false);
    }

    public void watch() {
        inputEdit.addTextChangedListener(this);
        button.setEnabled(false);
        BorderHelper.getInstance().applyBorderWidthAndColor(button, DensityUtils.dpToPx(button.getContext(), 3.0F), Color.parseColor("#cccccc"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is not trimmed, so spaces count toward the length.
        String code = inputEdit.getText().toString();
        // For example, "abc123" (6 characters) enables the button and "abc12" (5) disables it.
        boolean codeFlag = !StringUtils2.isBlankOrNull(code) && code.length() >= 6;

        if (codeFlag) {
            BorderHelper.getInstance().applyBorderWidthAndRadius(button, DensityUtils.dpToPx(button.getContext(), 3.0F), R.color.main_color);
        } else {
            BorderHelper.getInstance().applyBorderWidthAndColor(button, DensityUtils.dpToPx(button.getContext(), 3.0F), Color.parseColor("#cccccc"));
        }
        button.setEnabled(codeFlag);
    }
}
