/*
 * Confirmation dialog with a content frame and confirm and cancel buttons, built from a fixed
 * layout. The constructor inflates the layout, looks up the three views and sizes the window, so
 * every setter works right after construction. Callers fill the content frame with their own view
 * or layout and attach listeners, text and colours to the two buttons.
 */
package com.sylarix.androidframe.customView.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.sylarix.androidframe.R;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.module.widget.BaseDialog;

/**
 * 通用确认弹框
 */
public class BaseConfirmDialog extends BaseDialog {
    private FrameLayout    contentFl;
    private Button         confirmBtn;
    private Button         cancelBtn;

    public BaseConfirmDialog(Activity activity) {
        // The default width is 310 dp.
        this(activity, 310);
    }

    public BaseConfirmDialog(Activity activity, float dialogWidthDp) {
        super(activity);
        setCancelable(true);
        View root = LayoutInflater.from(getContext())
                                  .inflate(R.layout.dialog_base_confirm, null);
        setContentView(root);

        contentFl= (FrameLayout) root.findViewById(R.id.dialog_base_confirm_content_fl);
        cancelBtn = (Button) root.findViewById(R.id.dialog_base_cancel_btn);
        confirmBtn = (Button) root.findViewById(R.id.dialog_base_confirm_btn);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width in dp is converted to pixels for this activity, and the height wraps the
        // content. The attributes are applied after setContentView.
        params.width = DensityUtils.dp2px(activity, dialogWidthDp);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setBaseDialogContentView(View view) {
        // The frame is cleared first, so repeated calls replace the content rather than stack it.
        contentFl.removeAllViews();
        contentFl.addView(view);
    }

    public void setBaseDialogContentView(int layoutId) {
        // Unlike the View overload, this inflates into the frame without clearing it, so a second
        // call adds to the earlier content.
        LayoutInflater.from(getContext()).inflate(layoutId, contentFl);
    }


    /**
     * 设置按钮文字大小
     */
    public void setButtonTextSize(float size) {
        cancelBtn.setTextSize(size);
        confirmBtn.setTextSize(size);
    }

    /**
     * 设置确认按钮字体颜色
     */
    public void setConfirmTextColor(int color) {
        confirmBtn.setTextColor(color);
    }

    /**
     * 设置取消按钮字体颜色
     */
    public void setCancelTextColor(int color) {
        cancelBtn.setTextColor(color);
    }

    public void setConfirmText(String text) {
        confirmBtn.setText(text);
    }

    public void setCancelText(String text) {
        cancelBtn.setText(text);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmBtn.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelBtn.setOnClickListener(listener);
    }

    /**
     * Empty override, so button clicks reach only the listeners given to setConfirmListener and
     * setCancelListener.
     */
    @Override
    public void onClick(View view) {

    }
}
