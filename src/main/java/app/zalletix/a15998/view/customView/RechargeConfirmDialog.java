/*
 * Wraps an AlertDialog built from a custom layout. init inflates the layout, keeps the message and
 * confirm views, wires cancel to close the dialog and shows it at once. init must run before
 * setMessage or getConfirmView, because those views are looked up there.
 */
package app.zalletix.a15998.view.customView;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

/**
 * Confirm dialog of the card recharge: init builds and shows it, the caller sets the message and
 * the confirm click; cancel only closes it.
 */
public class RechargeConfirmDialog {

    private AlertDialog dialog;
    private TextView messageTv;
    private TextView confirmTv;

    public void init(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_recharge_confirm, null);
        messageTv = (TextView) view.findViewById(R.id.dialog_recharge_confirm_message_tv);
        confirmTv = (TextView) view.findViewById(R.id.dialog_recharge_confirm_tv);
        view.findViewById(R.id.dialog_recharge_confirm_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog = new AlertDialog.Builder(activity).setView(view).create();
        dialog.show();
    }

    public void setMessage(CharSequence message) {
        messageTv.setText(message);
    }

    /**
     * No listener is attached to this view here. The caller adds the confirm action, and a confirm
     * tap does not close the dialog by itself.
     */
    public View getConfirmView() {
        return confirmTv;
    }

    /**
     * Does nothing before init or when the dialog is already closed.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
