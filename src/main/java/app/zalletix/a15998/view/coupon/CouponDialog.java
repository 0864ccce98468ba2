/*
 * Shows a dialog with a line of text and one button that closes it; touching outside does not
 * dismiss it.
 */
package app.zalletix.a15998.view.coupon;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import com.sylarix.module.widget.BaseDialog;

public class CouponDialog extends BaseDialog {

    private TextView dialogContentView;
    private TextView dialogOkButton;

    public CouponDialog(Activity context) {
        super(context, R.layout.dialog_voucher_value, R.style.dialog_common);
        setCanceledOnTouchOutside(false);
        init();
    }

    @Override
    public void initView() {
        super.initView();
        dialogContentView = (TextView) findViewById(R.id.dialog_content_tv);
        dialogOkButton = (TextView) findViewById(R.id.dialog_know_btn);
        // The dialog itself is the click listener, so taps arrive in onClick below.
        dialogOkButton.setOnClickListener(this);
    }

    /**
     * couponTypeId is not used; only activityDesc is shown. The content view must already be set
     * by initView before this is called.
     */
    public void dialogShow(int couponTypeId, String activityDesc) {
        dialogContentView.setText(activityDesc);
        show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_know_btn:
                dismiss();
                break;
        }
    }
}
