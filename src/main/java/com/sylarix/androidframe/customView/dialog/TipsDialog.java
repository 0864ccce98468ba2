/*
 * Same tip layout as SimpleTipsDialog, but the constructor builds and shows the dialog, and the
 * one instance can be hidden and shown again. After release(), show and dismiss do nothing and
 * getDialog returns null.
 */
package com.sylarix.androidframe.customView.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.sylarix.androidframe.R;

public class TipsDialog {
    private AlertDialog dialog;
    private TextView    tipsTv;
    private TextView    confirmTv;

    public TipsDialog(Context context) {
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setContentView(R.layout.dialog_tips);
        tipsTv = (TextView) dialog.getWindow().findViewById(R.id.tips_tv);
        confirmTv = (TextView) dialog.getWindow().findViewById(R.id.confirm_tv);
    }

    public void setTips(String tips) {
        tipsTv.setText(tips);
    }

    public TextView getConfirmTv() {
        return confirmTv;
    }

    public void show() {
        // Reshows only if the dialog still exists and is hidden, so repeated calls do nothing
        // extra.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void release() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Dropping the reference ends this instance; showing the dialog again needs a new
            // TipsDialog.
            dialog = null;
        }
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}
