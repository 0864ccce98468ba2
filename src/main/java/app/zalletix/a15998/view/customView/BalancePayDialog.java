/*
 * Dialog for paying from a balance, inflated from dialog_balance_pay. It has a verification code
 * section and a password section that onClick toggles so exactly one of them is visible. Its
 * annotated fields are filled by BalancePayDialog$$ViewBinder, so they stay null until binding has
 * run. Callers attach the real pay action with setPayButtonListener.
 */
package app.zalletix.a15998.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.module.widget.BaseDialog;

public class BalancePayDialog extends BaseDialog {

    /**
     * Holds the inflated root so callers can reach views that are not bound here.
     */
    private View customView;
    @Bind(R.id.close_iv)
    ImageView closeIv;
    @Bind(R.id.balance_pay_use_password_tv)
    TextView balancePayUsePasswordTv;
    @Bind(R.id.balance_pay_verfiycode_tv)
    TextView balancePayVerfiycodeTv;
    @Bind(R.id.balance_pay_title_rl)
    RelativeLayout balancePayTitleRl;
    @Bind(R.id.balance_payment_tv)
    TextView balancePaymentTv;
    @Bind(R.id.activity_modify_pwd_verify_et)
    ClearEditText activityModifyPwdVerifyEt;
    @Bind(R.id.balance_pay_verfiycode_ll)
    LinearLayout balancePayVerfiycodeLl;
    @Bind(R.id.balance_pay_verfiycode_tip_tv)
    TextView balancePayVerfiycodeTipTv;
    @Bind(R.id.btn_pay)
    Button btnPay;
    @Bind(R.id.balance_pay_verfiycode_rl)
    RelativeLayout balancePayVerfiycodeRl;
    @Bind(R.id.balance_pay_password_view)
    PasswordView balancePayPasswordView;
    @Bind(R.id.balance_pay_forget_password_tv)
    TextView balancePayForgetPasswordTv;
    @Bind(R.id.balance_pay_use_password_rl)
    RelativeLayout balancePayUsePasswordRl;

    /**
     * Width is in pixels, and height follows a 370:322 ratio with integer division. A width of 570
     * gives 183540 / 370, which is 496.
     */
    public BalancePayDialog(Activity activity, int width) {
        super(activity);
        setCancelable(true);
        customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_balance_pay, null);
        setContentView(customView);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = width;
        layoutParams.height = width * 322 / 370;
        this.getWindow().setAttributes(layoutParams);
    }

    public BalancePayDialog(Activity activity) {
        // The default width is 570 raw pixels, not converted from dp.
        this(activity, 570);
    }

    public View getCustomView() {
        return customView;
    }

    /**
     * This replaces the binder's debounced listener on btnPay, so pay clicks no longer reach
     * onClick.
     */
    public void setPayButtonListener(View.OnClickListener mPasswordPayListener) {
        btnPay.setOnClickListener(mPasswordPayListener);
    }

    /**
     * The pay and forget-password ids are listed, but they fall through to the default no-op.
     */
    @OnClick({R.id.close_iv, R.id.balance_pay_use_password_tv, R.id.balance_pay_verfiycode_tv, R.id.btn_pay, R.id.balance_pay_forget_password_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.balance_pay_use_password_tv:
                // Showing the password section hides the verification code section, keeping the
                // two mutually exclusive.
                balancePayVerfiycodeRl.setVisibility(View.GONE);
                balancePayUsePasswordRl.setVisibility(View.VISIBLE);
                break;
            case R.id.balance_pay_verfiycode_tv:
                balancePayVerfiycodeRl.setVisibility(View.VISIBLE);
                balancePayUsePasswordRl.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
