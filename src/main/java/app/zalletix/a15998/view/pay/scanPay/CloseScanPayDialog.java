/*
 * Shows a dialog with a caller-supplied layout, stretched to full screen width, sized to its
 * content and pinned to the bottom edge. Callers fetch its views through getView to wire up the
 * actions.
 */
package app.zalletix.a15998.view.pay.scanPay;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.sylarix.module.widget.BaseDialog;

/**
 * 扫码付更多操作 (使用说明、暂停使用、取消), shown at the bottom of the screen
 */
public class CloseScanPayDialog extends BaseDialog {

    public CloseScanPayDialog(Activity context, int layoutResID) {
        super(context, layoutResID);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    public View getView(int viewId) {
        return findViewById(viewId);
    }
}
