/*
 * Call confirmation dialog inflated from dialog_call_confirm, with a title and two buttons.
 * Callers customise the text, the keep button's color and both click listeners through its
 * setters. The width is fixed at 255dp converted to pixels, and the height wraps the content.
 */
package app.zalletix.a15998.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.a15998.R;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.module.widget.BaseDialog;

/**
 * 拨打电话
 */
public class CallConfirmDialog extends BaseDialog {

    private View customView;
    private Button confirmBtn;
    private Button keepBtn;
    private TextView titleTv;

    public CallConfirmDialog(Activity activity) {
        super(activity);
        setCancelable(true);
        customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_call_confirm, null);
        setContentView(customView);

        // These views are looked up in the constructor, so every setter works right after
        // creation.
        titleTv = (TextView) customView.findViewById(R.id.titleTv );
        confirmBtn = (Button) customView.findViewById(R.id.confirmBtn);
        keepBtn = (Button) customView.findViewById(R.id.keepBtn);

        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // On a density-2 screen, 255dp becomes 510 pixels.
        int width = DensityUtils.dip2px(activity, 255.0F);
        layoutParams.width = width;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(layoutParams);
    }

    /**
     * Empty, so the buttons do nothing until listeners are set through the setters.
     */
    @Override
    public void onClick(View v) {

    }

    public View getCustomView() {
        return customView;
    }

    public void setCustomTitle(String title) {
        titleTv.setText(title);
    }

    public void setConfirmText(String text) {
        confirmBtn.setText(text);
    }

    public void setKeepText(String text) {
        keepBtn.setText(text);
    }

    public void setKeepTextColor(int color) {
        keepBtn.setTextColor(color);
    }


    /**
     * Confirm and keep each take one listener; setting another replaces the previous one.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirmBtn.setOnClickListener(listener);
    }

    public void setKeepListener(View.OnClickListener listener) {
        keepBtn.setOnClickListener(listener);
    }

}
