/*
 * A cancelable dialog holding one ImageView. setQRString hands the URL to the shared ImageLoader
 * and returns the dialog for chaining. A tap on the image, a touch outside it or back closes it.
 */
package app.zalletix.a15998.view.customView;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import app.zalletix.a15998.R;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.module.widget.BaseDialog;

/**
 * Shows one picture (a refund proof, a chat image) by its URL across the screen; a tap closes it.
 */
public class ReimbursedDialog extends BaseDialog {

    private ImageView imageView;

    public ReimbursedDialog(Activity activity) {
        super(activity, R.layout.dialog_reimbursed, R.style.dialog_common);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        imageView = (ImageView) findViewById(R.id.dialog_reimbursed_iv);
        // The dialog itself is the click listener, so image taps reach the onClick override below.
        imageView.setOnClickListener(this);
        // The window layout is changed after the content is set, so the dialog spans the screen
        // width while its height follows the picture.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    public ReimbursedDialog setQRString(String url) {
        ImageLoader.getInstance().displayImage(url, imageView);
        return this;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
