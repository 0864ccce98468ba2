/*
 * Shows a redemption code in an AlertDialog as text and, when the code is non-empty, as a QR code
 * and a barcode, and raises window brightness while the dialog is open. A lazily created singleton
 * keeps the brightness read at show time in savedState, and the dismiss listener writes it back,
 * so each show needs a later dismiss for the screen to return to its earlier level. The dialog is
 * shown first, and its window is then filled from R.layout.dialog_my_service_code, sized, and
 * wired to the close button.
 */
package app.zalletix.a15998.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sylarix.androidframe.Component.ZXingScanner.ZXingScanner;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.system.ScreenBrightnessUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

/**
 *  Excange code dialog
 */

public class ExchangeCodeDialog {

    /**
     * volatile so that threads taking the unsynchronized null check in getInstance see the
     * instance fully built inside the synchronized block.
     */
    private volatile static ExchangeCodeDialog instance;

    /**
     * One value for all calls on the singleton: each show overwrites it, and each dismiss restores
     * whatever it holds at that moment.
     */
    private int savedState = 0;

    private ExchangeCodeDialog() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static ExchangeCodeDialog getInstance() {
        if (instance == null) {
            synchronized (ExchangeCodeDialog.class) {
                if (instance == null) {
                    instance = new ExchangeCodeDialog();
                }
            }
        }
        return instance;
    }

    /**
     * @param activity
     * @param time      显示在标签上的文字
     * @param code      兑换码
     * @param codeCount 为1时显示提示
     */
    public void showExchangeCodeDialog(final Activity activity, String text, String times, String time, String code,int codeCount) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        if (!dialog.isShowing()) {
            // Showing and the brightness change happen only for a live activity; the window setup
            // below runs either way.
            if (activity!= null && !activity.isFinishing()) {
                dialog.show();
                // The current level is read before the change so that onDismiss can put it back.
                savedState = ScreenBrightnessUtils.getCurrentBrightness(activity);// 改变屏幕亮度

                // Sets this activity's window to the fixed level 200 while the dialog is open.
                ScreenBrightnessUtils.setWindowBrightness(activity, 200);
            }
        }
        // Content is set after show() because AlertDialog installs its own layout when first
        // shown, which would replace content set earlier.
        dialog.getWindow().setContentView(R.layout.dialog_my_service_code);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.integral_exchange_dialog_bg);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is the screen width less the pixel value for 72dp; for example, a 1080px screen
        // where 72dp is 216px gives 864px.
        layoutParams.width = DensityUtils.getScreenWidth((Context) activity) - DensityUtils.dip2px(activity, 72);
        dialog.getWindow().setAttributes(layoutParams);

        TextView hintText=dialog.getWindow().findViewById(R.id.dialog_code_hint);
        ImageView imageView = dialog.getWindow().findViewById(R.id.iv_dialog_code_image);
        ImageView imageView2 = dialog.getWindow().findViewById(R.id.iv_dialog_code2_image);
        // A codeCount of exactly 1 shows the hint with its fixed text; any other count hides it
        // and clears the text.
        hintText.setVisibility(codeCount==1?View.VISIBLE:View.GONE);
        hintText.setText(codeCount==1?"出示一张二维码可消费多张":"");

        // An empty code hides both images and generates neither code image; the code TextView
        // below is still set, to that empty value.
        if(StringUtils2.isEmpty(code)){
            imageView.setVisibility(View.GONE);
            imageView2.setVisibility(View.GONE);
        }else {

            imageView.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.VISIBLE);
            //二维码
            ZXingScanner googleZXingHelper = new ZXingScanner();
            // The helper gets a 130dp by 130dp size in pixels before both images are drawn from
            // the same code string.
            googleZXingHelper.setSize(DensityUtil.dp2px(130), DensityUtil.dp2px(130));
            googleZXingHelper.createQrCode(code, imageView);
            googleZXingHelper.createBarCode(code, imageView2);
        }
        ((TextView) dialog.getWindow().findViewById(R.id.tv_dialog_exchange_code)).setText(code);
        ((TextView) dialog.getWindow().findViewById(R.id.tv_dialog_tag)).setText(time);
        ((ImageView) dialog.getWindow().findViewById(R.id.iv_dialog_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Restoring on dismiss covers the close button and any other way the dialog goes away,
        // such as back press.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ScreenBrightnessUtils.setWindowBrightness(activity, savedState);
            }
        });
    }
}
