/*
 * Shows an input dialog and reports the entered text through OnOkClickListener when the confirm
 * view is tapped. show() builds a new AlertDialog on each call and only then looks up the input
 * field, so setText must come after show(). The listener must be set before the confirm tap,
 * because the click handler calls it without a null check.
 */
package com.sylarix.androidframe.customView.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sylarix.androidframe.R;
import com.sylarix.androidframe.common.text.StringUtils2;

public class EditTextDialog {
    private AlertDialog dialog;
    private EditText    editText;
    private TextView    confirmTv;
    public  OnOkClickListener listener;

    public void show(Context context) {
        dialog = new AlertDialog.Builder(context).create();
        // The dialog is shown before setContentView so that its window exists to take the custom
        // layout.
        dialog.show();
        dialog.setContentView(R.layout.dialog_edittext);
        // 允许弹框中的输入框弹出软键盘
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        editText = (EditText) dialog.getWindow().findViewById(R.id.edit_text);
        confirmTv = (TextView) dialog.getWindow().findViewById(R.id.confirm_tv);

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String string = editText.getText().toString();
                // Empty text or exactly "0" counts as an error; "00" still goes to onOkClick.
                if (StringUtils2.isEmpty(string) || "0".equals(string)) {
                    listener.onErrorClick();
                } else {
                    listener.onOkClick(string);
                }
                // The dialog closes after either callback, so a listener cannot keep it open by
                // rejecting the input.
                dismiss();
            }
        });
    }

    public void setText(String msg) {
        editText.setText(msg);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void setOnOkClickListener(OnOkClickListener listener) {
        this.listener = listener;
    }

    public interface OnOkClickListener {
        void onOkClick(String value);

        void onErrorClick();
    }
}
