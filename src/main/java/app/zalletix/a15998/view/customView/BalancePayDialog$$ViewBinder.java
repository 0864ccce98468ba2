/*
 * ButterKnife binder for BalancePayDialog. bind looks up thirteen views by id and casts each into
 * its field. It gives five of them debounced click listeners that all route to the dialog's single
 * onClick. unbind nulls the same thirteen fields. The dialog's switch and its setters depend on
 * these fields, so any id added to the layout or the @Bind list has to appear here too.
 */
package app.zalletix.a15998.view.customView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylarix.androidframe.customView.ClearEditText;

public class BalancePayDialog$$ViewBinder<T extends BalancePayDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when an id is absent from the source layout, and the description
     * string names the field in that failure.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached before the next
        // assignment.
        View view;
        view = finder.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onClick'");
        target.closeIv = finder.castView(view, R.id.close_iv, "field 'closeIv'");
        // The debounced listener ignores a rapid repeat click, so a double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // This text view switches the dialog to the password section.
        view = finder.findRequiredView(source, R.id.balance_pay_use_password_tv, "field 'balancePayUsePasswordTv' and method 'onClick'");
        target.balancePayUsePasswordTv = finder.castView(view, R.id.balance_pay_use_password_tv, "field 'balancePayUsePasswordTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // This text view switches the dialog back to the verification code section.
        view = finder.findRequiredView(source, R.id.balance_pay_verfiycode_tv, "field 'balancePayVerfiycodeTv' and method 'onClick'");
        target.balancePayVerfiycodeTv = finder.castView(view, R.id.balance_pay_verfiycode_tv, "field 'balancePayVerfiycodeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Layout containers and plain text views are bound without listeners.
        view = finder.findRequiredView(source, R.id.balance_pay_title_rl, "field 'balancePayTitleRl'");
        target.balancePayTitleRl = finder.castView(view, R.id.balance_pay_title_rl, "field 'balancePayTitleRl'");
        view = finder.findRequiredView(source, R.id.balance_payment_tv, "field 'balancePaymentTv'");
        target.balancePaymentTv = finder.castView(view, R.id.balance_payment_tv, "field 'balancePaymentTv'");
        view = finder.findRequiredView(source, R.id.activity_modify_pwd_verify_et, "field 'activityModifyPwdVerifyEt'");
        target.activityModifyPwdVerifyEt = finder.castView(view, R.id.activity_modify_pwd_verify_et, "field 'activityModifyPwdVerifyEt'");
        view = finder.findRequiredView(source, R.id.balance_pay_verfiycode_ll, "field 'balancePayVerfiycodeLl'");
        target.balancePayVerfiycodeLl = finder.castView(view, R.id.balance_pay_verfiycode_ll, "field 'balancePayVerfiycodeLl'");
        view = finder.findRequiredView(source, R.id.balance_pay_verfiycode_tip_tv, "field 'balancePayVerfiycodeTipTv'");
        target.balancePayVerfiycodeTipTv = finder.castView(view, R.id.balance_pay_verfiycode_tip_tv, "field 'balancePayVerfiycodeTipTv'");
        // The pay button first routes to onClick, which has no case for it. setPayButtonListener
        // later replaces this listener entirely.
        view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
        target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.balance_pay_verfiycode_rl, "field 'balancePayVerfiycodeRl'");
        target.balancePayVerfiycodeRl = finder.castView(view, R.id.balance_pay_verfiycode_rl, "field 'balancePayVerfiycodeRl'");
        // PasswordView is the app's own widget, cast just like the platform views.
        view = finder.findRequiredView(source, R.id.balance_pay_password_view, "field 'balancePayPasswordView'");
        target.balancePayPasswordView = finder.castView(view, R.id.balance_pay_password_view, "field 'balancePayPasswordView'");
        // The forget-password click also reaches onClick, where it falls to the default branch.
        view = finder.findRequiredView(source, R.id.balance_pay_forget_password_tv, "field 'balancePayForgetPasswordTv' and method 'onClick'");
        target.balancePayForgetPasswordTv = finder.castView(view, R.id.balance_pay_forget_password_tv, "field 'balancePayForgetPasswordTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // This container is the password section that onClick shows or hides.
        view = finder.findRequiredView(source, R.id.balance_pay_use_password_rl, "field 'balancePayUsePasswordRl'");
        target.balancePayUsePasswordRl = finder.castView(view, R.id.balance_pay_use_password_rl, "field 'balancePayUsePasswordRl'");
    }

    /**
     * Only the fields are cleared; the listeners remain on the views themselves.
     */
    @Override public void unbind(T target) {
        target.closeIv = null;
        target.balancePayUsePasswordTv = null;
        target.balancePayVerfiycodeTv = null;
        target.balancePayTitleRl = null;
        target.balancePaymentTv = null;
        target.activityModifyPwdVerifyEt = null;
        target.balancePayVerfiycodeLl = null;
        target.balancePayVerfiycodeTipTv = null;
        target.btnPay = null;
        target.balancePayVerfiycodeRl = null;
        target.balancePayPasswordView = null;
        target.balancePayForgetPasswordTv = null;
        target.balancePayUsePasswordRl = null;
    }
}
