/*
 * Wires RechargeCardFragment's card number field, verification code field and result ViewStub to
 * views found in the given source, and clears all three in unbind. Every lookup is required, so a
 * layout lacking any of these ids fails here rather than leaving a null field.
 */
package app.zalletix.a15998.view.customer;

import android.view.View;
import android.view.ViewStub;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.sylarix.androidframe.customView.ClearEditText;

public class RechargeCardFragment$$ViewBinder<T extends RechargeCardFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mCardNoCet = finder.castView((View) finder.findRequiredView(source, R.id.card_no_cet, "field 'mCardNoCet'"), R.id.card_no_cet, "field 'mCardNoCet'");
        target.mVerifyCodeCet = finder.castView((View) finder.findRequiredView(source, R.id.verify_code_cet, "field 'mVerifyCodeCet'"), R.id.verify_code_cet, "field 'mVerifyCodeCet'");
        // The field is typed as ViewStub, so at bind time this id must still name a stub that has
        // not been inflated.
        target.mRechargeResultVs = finder.castView((View) finder.findRequiredView(source, R.id.recharge_result_ll, "field 'mRechargeResultVs'"), R.id.recharge_result_ll, "field 'mRechargeResultVs'");
    }

    @Override
    public void unbind(T target) {
        target.mCardNoCet = null;
        target.mVerifyCodeCet = null;
        target.mRechargeResultVs = null;
    }
}
