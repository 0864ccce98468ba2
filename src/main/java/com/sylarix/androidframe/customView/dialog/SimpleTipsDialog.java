/*
 * Shows a dialog with a tip message and a confirm view from the dialog_tips layout. Each show()
 * call creates and shows a new dialog, and setTips and getConfirmTv act on the views from the
 * latest call. The caller attaches its own click handling to the confirm view.
 */
package com.sylarix.androidframe.customView.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.sylarix.androidframe.R;

public class SimpleTipsDialog {
    private AlertDialog dialog;
    private TextView    tipsTv;
    private TextView    confirmTv;

    public void show(Context context) {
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


    /**
     * Does nothing if show() has not run or the dialog is already closed.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}
