/*
 * A gift-claim dialog whose title the caller supplies. The constructor inflates the given layout
 * and style, binds the views, sets the title and then calls init. setListener makes this dialog
 * the click handler for the close icon and the claim button. Either tap first notifies the
 * OnGetGiftListener passed at construction and then dismisses the dialog, so the callback runs
 * while the dialog is still showing.
 */
package app.zalletix.a15998.view.customer;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.module.widget.BaseDialog;

public class MeGetGiftDialog extends BaseDialog {

    private Activity activity;

    /**
     * Required: both button branches in onClick call it without a null check.
     */
    private OnGetGiftListener onGetGiftListener;

    @Bind(R.id.close_iv)
    ImageView closeIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.dao_iv)
    ImageView daoIv;
    @Bind(R.id.get_gift_tv)
    TextView getGiftTv;

    public MeGetGiftDialog(Activity activity, String titleName, OnGetGiftListener onGetGiftListener) {
        super(activity, R.layout.dialog_me_get_gift, R.style.dialog_common);
        this.activity = activity;
        this.onGetGiftListener = onGetGiftListener;
        // Binding must precede setText and init, because titleTv and the buttons are null until
        // bound.
        ButterKnife.bind(this);
        titleTv.setText(titleName);
        init();
    }

    @Override
    public void setListener() {
        super.setListener();

        // The dialog itself handles both clicks, so onClick tells them apart by view id.
        closeIv.setOnClickListener(this);
        getGiftTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each button notifies the listener before dismissing; any other id is ignored.
        switch (v.getId()) {
            case R.id.close_iv:
                // 关闭
                onGetGiftListener.onClose();
                dismiss();
                break;
            case R.id.get_gift_tv:
                // 领取礼品
                onGetGiftListener.onGetGift();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Callback for the dialog's two buttons; exactly one of these fires per tap, just before the
     * dialog closes.
     */
    public interface OnGetGiftListener {

        /**
         * 领取礼品
         */
        void onGetGift();

        /**
         * 关闭
         */
        void onClose();
    }
}
