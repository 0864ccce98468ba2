/*
 * Shows and hides one app-wide loading dialog held in a static field; each show first dismisses
 * the previous dialog, so dismissLoadingDialog acts on the latest one.
 */
package app.zalletix.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import app.zalletix.a15998.R;

import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.ref.WeakReference;

public class LoadingDialogUtils {

    /**
     * Shared by all callers, and it still refers to the last dialog after dismissal.
     */
    private static MaterialDialog loadingDialog;

    public static void showLoadingDialog(Context tempContext, boolean cancelable) {
        // Dismissing first keeps an earlier dialog from staying on screen once the field is
        // overwritten.
        dismissLoadingDialog();
        WeakReference<Context> mContext = new WeakReference<>(tempContext);
        loadingDialog = new MaterialDialog.Builder(mContext.get())
                .customView(R.layout.dialog_loading, false)
                .cancelable(cancelable)
                .show();
        Window window = loadingDialog.getWindow();
        if (null != window) {
            // A ColorDrawable with no color set is transparent, so only the custom loading layout
            // shows.
            window.setBackgroundDrawable(new ColorDrawable());
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // A dim amount of zero keeps the screen behind the dialog from being darkened.
            layoutParams.dimAmount = 0.0f;
            window.setAttributes(layoutParams);
        }
    }

    public static void showLoading(Context context) {
        // A dialog shown this way cannot be cancelled by the back key or by touching outside it.
        showLoadingDialog(context,false);
    }

    public static void dismissLoadingDialog() {
        // Does nothing when no dialog has been shown or it is already hidden.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
