/*
 * Dialog asking the user to keep bargaining, with a close icon and a bargain button. The
 * constructor inflates the layout with the common dialog style, binds the view fields, then runs
 * init. Both handled taps dismiss the dialog; only the bargain button first calls the listener
 * passed in by the caller.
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

public class KeepBargainDialog extends BaseDialog {

    @Bind(R.id.close_iv)
    ImageView closeIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.dao_iv)
    ImageView daoIv;
    @Bind(R.id.bargain_tv)
    TextView bargainTv;

    private Activity activity;
    private OnKeepBargainListener onKeepBargainListener;

    /**
     * Fields are bound before init(); setListener dereferences closeIv and bargainTv, so it fails
     * if it runs before binding.
     */
    public KeepBargainDialog(Activity activity, OnKeepBargainListener onKeepBargainListener) {
        super(activity, R.layout.dialog_keep_bargain, R.style.dialog_common);
        this.activity = activity;
        this.onKeepBargainListener = onKeepBargainListener;
        ButterKnife.bind(this);
        init();
    }

    /**
     * Only the close icon and the bargain button get this dialog as their click handler; the title
     * and the other image stay inert.
     */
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
                // The listener comes from the constructor and is called without a null check, so
                // it must be non-null; it runs before the dialog is dismissed.
                onKeepBargainListener.onKeepBargain();
                dismiss();
                break;

            default:
                break;
        }
    }

    public interface OnKeepBargainListener {
        void onKeepBargain();
    }

}
