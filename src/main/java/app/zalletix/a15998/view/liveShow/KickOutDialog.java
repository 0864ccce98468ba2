/*
 * Modal dialog telling the user they were removed from the live room. Its only action, the confirm
 * button, closes the dialog and finishes the activity passed to the constructor.
 */
package app.zalletix.a15998.view.liveShow;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.module.widget.BaseDialog;

public class KickOutDialog extends BaseDialog {
    @Bind(R.id.dialog_confirm_title)
    TextView dialogConfirmTitle;
    @Bind(R.id.tv_line)
    View tvLine;
    @Bind(R.id.dialog_confirm_cancel_tv)
    TextView dialogConfirmCancelTv;

    public KickOutDialog(Activity context) {
        super(context, R.layout.dialog_confirm);
        activity = context;
        // Binding fills the view fields that initView reads, so it has to happen before initView
        // runs.
        ButterKnife.bind(this, this);
        init();
        // Touching outside does not dismiss the dialog, so the only way out is the confirm button.
        setCanceledOnTouchOutside(false);
    }

    private Activity activity;

    @Override
    public void initView() {
        super.initView();
        dialogConfirmCancelTv.setVisibility(View.GONE);
        dialogConfirmTitle.setText("您已被踢出直播间");
    }

    @OnClick(R.id.dialog_confirm_tv)
    public void onViewClicked() {
        dismiss();
        activity.finish();
    }

    @Override
    public void onClick(View v) {

    }
}
