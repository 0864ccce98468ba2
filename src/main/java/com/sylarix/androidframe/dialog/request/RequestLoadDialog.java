/*
 * Implements IRequestLoad with one lazily built MaterialDialog that shows the loading layout over
 * a transparent, undimmed window. onDestroy drops the dialog, so the next show builds a new one.
 */
package com.sylarix.androidframe.dialog.request;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylarix.androidframe.R;

/**
 * 描述：请求加载对话框(loading)
 */

public class RequestLoadDialog implements IRequestLoad {
    private MaterialDialog dialog;

    private Context context;

    /**
     * Read only when the dialog is built, so a change after the first show() takes effect only
     * after onDestroy.
     */
    private boolean cancelable = false;

    public RequestLoadDialog(Context context) {
        this.context = context;
    }


    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public MaterialDialog getDialog() {
        if(dialog==null){
            dialog = new MaterialDialog.Builder(context)
                    .customView(R.layout.u1city_base_request_loading_layout, false)
                   .cancelable(cancelable).build();

            Window window = dialog.getWindow();
            if(window!=null){
                // A ColorDrawable with no color set is transparent, and dimAmount 0 stops the
                // screen behind from darkening.
                window.setBackgroundDrawable(new ColorDrawable());
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount=0;
                window.setAttributes(params);
            }
        }

        return dialog;
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void show() {
        getDialog().show();
    }

    @Override
    public void dismiss() {
        // Checking first means a dialog that was never built is not created just to be dismissed.
        if(isShowing()){
            getDialog().dismiss();
        }
    }

    @Override
    public void onDestroy() {
        dismiss();
        dialog = null;
    }
}
