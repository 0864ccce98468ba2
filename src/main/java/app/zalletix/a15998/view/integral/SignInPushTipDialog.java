/*
 * Shows a centered tip dialog, built from dialog_signinpushtip, after the sign-in reminder has
 * been switched on. setCancelable(false) blocks the back key and outside taps, so the llytSureTip
 * view, handled in onClick, is the only way to close it. The window width is the screen width
 * minus 110dp.
 */
package app.zalletix.a15998.view.integral;

import android.app.Activity;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.zalletix.a15998.R;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.module.widget.BaseDialog;

public class SignInPushTipDialog extends BaseDialog {

    private View customView;

    public SignInPushTipDialog(final Activity activity) {
        super(activity);

        this.setCancelable(false);
        customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_signinpushtip, null);
        this.setContentView(customView);

        this.getWindow().setGravity(Gravity.CENTER);
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // For example, a 1080px-wide screen at density 3 gives 1080 − 330 = 750px.
        lp.width = DensityUtils.getScreenWidth(activity) - DensityUtils.dip2px(activity, 110);
        dialogWindow.setAttributes(lp);
        // The dialog itself is the click listener, so taps on this view arrive in onClick below.
        customView.findViewById(R.id.llytSureTip).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored.
        switch (v.getId()) {
            case R.id.llytSureTip:
                this.dismiss();
                break;
            default:
                break;
        }
    }

}
