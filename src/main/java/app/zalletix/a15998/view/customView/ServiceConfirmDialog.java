/*
 * Shows a confirmation dialog with a title and two text buttons, with width set by the caller or
 * 255dp by default and height wrapping its content. The dialog does not handle clicks itself.
 * Callers attach listeners to the left (cancel) and right (confirm) views, and can set the title
 * through getTitleView.
 */
package app.zalletix.a15998.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.shop.R;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.module.widget.BaseDialog;

public class ServiceConfirmDialog extends BaseDialog {
    private View customView;
    private TextView cancelTv;
    private TextView confirmTv;
    private TextView titleTv;

    public ServiceConfirmDialog(Activity context, int width) {
        super(context);
        // Back-press cancel is allowed, so the dialog can close without either button's listener
        // running.
        setCancelable(true);
        customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_service_confirm, null);
        setContentView(customView);
        titleTv = (TextView) customView.findViewById(R.id.dialog_confirm_title);
        titleTv.setText("");
        cancelTv = (TextView) customView.findViewById(R.id.dialog_confirm_cancel_tv);
        confirmTv = (TextView) customView.findViewById(R.id.dialog_confirm_tv);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = width;
        // Only the width is fixed. Height follows the inflated layout, so longer titles make the
        // dialog taller.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    public ServiceConfirmDialog(Activity context) {
        // Converts 255dp into pixels for this device before it reaches the width constructor.
        this(context, DensityUtils.dip2px(context, 255f));
    }

    public View getCustomView() {
        return customView;
    }

    public TextView getLeftButton() {
        return cancelTv;
    }

    public TextView getRightButton() {
        return confirmTv;
    }

    public TextView getTitleView() {
        return titleTv;
    }

    /**
     * Replaces any earlier listener on the cancel view, because a view holds only one click
     * listener.
     */
    public void setLeftButtonListener(View.OnClickListener listener) {
        getLeftButton().setOnClickListener(listener);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        getRightButton().setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {

    }
}
