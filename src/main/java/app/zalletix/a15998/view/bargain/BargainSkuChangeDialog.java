/*
 * A dialog built from dialog_bargain_sku_change whose close icon and bargain button both just
 * dismiss it. setListener registers the dialog itself as the click handler for both, and onClick
 * dispatches on the clicked view's id.
 */
package app.zalletix.a15998.view.bargain;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.module.widget.BaseDialog;

public class BargainSkuChangeDialog extends BaseDialog {
    @Bind(R.id.close_iv)
    ImageView closeIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.bargain_tv)
    TextView bargainTv;


    public BargainSkuChangeDialog(Activity context) {
        super(context, R.layout.dialog_bargain_sku_change, R.style.dialog_common);
        // Binding comes before init(). setListener dereferences closeIv and bargainTv, so it must
        // not run before this bind.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void setListener() {
        super.setListener();
        closeIv.setOnClickListener(this);
        bargainTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.bargain_tv:
                dismiss();
                break;
            default:
                break;
        }
    }
}
