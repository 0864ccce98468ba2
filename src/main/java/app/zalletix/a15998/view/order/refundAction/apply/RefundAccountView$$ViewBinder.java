/*
 * Binds the RefundAccountView's annotated fields to the child views of the inflated layout, and
 * clears them again. bind looks up each id in the source with findRequiredView, casts it to the
 * field's type and assigns it to the target. unbind sets the same eleven fields back to null.
 * RefundAccountView reaches these two methods through ButterKnife.bind and ButterKnife.unbind.
 */
package app.zalletix.a15998.view.order.refundAction.apply;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

/**
 * The generic bound lets one binder also serve subclasses of RefundAccountView.
 */
public class RefundAccountView$$ViewBinder<T extends RefundAccountView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is not found in the source, naming the field in its
        // message. castView then fails if the view is not of the field's type.
        target.bankcardRbtn = finder.castView((View) finder.findRequiredView(source, R.id.bankcard_rbtn, "field 'bankcardRbtn'"), R.id.bankcard_rbtn, "field 'bankcardRbtn'");
        target.alipayRbtn = finder.castView((View) finder.findRequiredView(source, R.id.alipay_rbtn, "field 'alipayRbtn'"), R.id.alipay_rbtn, "field 'alipayRbtn'");
        target.refundModeGroup = finder.castView((View) finder.findRequiredView(source, R.id.refund_mode_group, "field 'refundModeGroup'"), R.id.refund_mode_group, "field 'refundModeGroup'");
        target.bankNameEt = finder.castView((View) finder.findRequiredView(source, R.id.bank_name_et, "field 'bankNameEt'"), R.id.bank_name_et, "field 'bankNameEt'");
        target.bankAccountEt = finder.castView((View) finder.findRequiredView(source, R.id.bank_account_et, "field 'bankAccountEt'"), R.id.bank_account_et, "field 'bankAccountEt'");
        // The field is named bankRealNameEt but is bound to the bank_account_name_et id; changing
        // the layout id means changing this line.
        target.bankRealNameEt = finder.castView((View) finder.findRequiredView(source, R.id.bank_account_name_et, "field 'bankRealNameEt'"), R.id.bank_account_name_et, "field 'bankRealNameEt'");
        target.bankLl = finder.castView((View) finder.findRequiredView(source, R.id.refund_account_bank_ll, "field 'bankLl'"), R.id.refund_account_bank_ll, "field 'bankLl'");
        target.alipayAccountEt = finder.castView((View) finder.findRequiredView(source, R.id.alipay_account_et, "field 'alipayAccountEt'"), R.id.alipay_account_et, "field 'alipayAccountEt'");
        target.alipayNameEt = finder.castView((View) finder.findRequiredView(source, R.id.alipay_account_name_et, "field 'alipayNameEt'"), R.id.alipay_account_name_et, "field 'alipayNameEt'");
        target.alipayLl = finder.castView((View) finder.findRequiredView(source, R.id.refund_account_alipay_ll, "field 'alipayLl'"), R.id.refund_account_alipay_ll, "field 'alipayLl'");
        // The tips text view is bound last; bind order has no effect, since each lookup is
        // independent.
        target.noticeMsgTv = finder.castView((View) finder.findRequiredView(source, R.id.refund_mode_tips_tv, "field 'noticeMsgTv'"), R.id.refund_mode_tips_tv, "field 'noticeMsgTv'");
    }

    /**
     * Clears every field set by bind, so after RefundAccountView.destroy any use of these fields
     * throws NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.bankcardRbtn = null;
        target.alipayRbtn = null;
        target.refundModeGroup = null;
        target.bankNameEt = null;
        target.bankAccountEt = null;
        target.bankRealNameEt = null;
        target.bankLl = null;
        target.alipayAccountEt = null;
        target.alipayNameEt = null;
        target.alipayLl = null;
        target.noticeMsgTv = null;
    }
}
