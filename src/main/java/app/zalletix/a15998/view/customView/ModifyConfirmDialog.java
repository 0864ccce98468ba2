/*
 * Confirm dialog with a title and two buttons, 255dp wide and as tall as its content. Callers fill
 * the texts and attach click listeners through the setters. The views are found in the
 * constructor, so the setters work before show.
 */
package app.zalletix.a15998.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.a15998.R;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.module.widget.BaseDialog;

public class ModifyConfirmDialog extends BaseDialog {

    private View customView;
    private TextView titleTv;
    private Button confirmBtn, keepBtn;

    public ModifyConfirmDialog(Activity activity) {
        super(activity);
        setCancelable(true);
        customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_modify_confirm, null);
        setContentView(customView);
        titleTv = (TextView) customView.findViewById(R.id.titleTv);
        confirmBtn = (Button) customView.findViewById(R.id.confirmBtn);
        keepBtn = (Button) customView.findViewById(R.id.keepBtn);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtils.dip2px(activity,255);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    /**
     * Returns the inflated root so callers can find other views in the layout.
     */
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

    /**
     * The listener goes straight onto the button, so this dialog's own onClick is not called for
     * it. Closing the dialog after a click is left to that listener.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirmBtn.setOnClickListener(listener);
    }

    public void setKeepListener(View.OnClickListener listener) {
        keepBtn.setOnClickListener(listener);
    }

    @Override
    public void onClick(View view) {

    }

}
