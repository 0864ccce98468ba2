/*
 * Wires seventeen views from the inflated refund-method layout into the matching package-visible
 * fields of RefundApplyMethodView by resource id, and clears the same seventeen fields on unbind.
 * ButterKnife calls bind once the target's layout is inflated, and unbind when the target is
 * released. Every id here must exist in that layout, or binding fails.
 */
package app.zalletix.a15998.view.order.refundAction.apply;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

/**
 * The type bound T lets one binder serve RefundApplyMethodView and any subclass, because every
 * field is reached through target.
 */
public class RefundApplyMethodView$$ViewBinder<T extends app.zalletix.a15998.view.order.refundAction.apply.RefundApplyMethodView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each lookup is finished with it before
    // the next one overwrites it.
    View view;
    // findRequiredView throws an IllegalStateException that names the field text when the id is
    // absent under source, so a missing layout element fails here instead of leaving a null field
    // for later.
    view = finder.findRequiredView(source, R.id.refund_apply_backtrack_wallet_tv, "field 'backtractWalletTv'");
    // castView casts to the field's declared type, here TextView, and reports the same field text
    // if the view found has another type.
    target.backtractWalletTv = finder.castView(view, R.id.refund_apply_backtrack_wallet_tv, "field 'backtractWalletTv'");
    view = finder.findRequiredView(source, R.id.refund_apply_backtrack_wallet_payment_tv, "field 'backtrackWalletPaymentTv'");
    target.backtrackWalletPaymentTv = finder.castView(view, R.id.refund_apply_backtrack_wallet_payment_tv, "field 'backtrackWalletPaymentTv'");
    view = finder.findRequiredView(source, R.id.refund_apply_backtrack_wallet_notice_tv, "field 'backtrackWalletNoticeTv'");
    target.backtrackWalletNoticeTv = finder.castView(view, R.id.refund_apply_backtrack_wallet_notice_tv, "field 'backtrackWalletNoticeTv'");
    // Border views are declared as plain View, so the view found is assigned without a cast.
    view = finder.findRequiredView(source, R.id.backtrack_border_view, "field 'backtrackBorderView'");
    target.backtrackBorderView = view;
    view = finder.findRequiredView(source, R.id.refund_apply_backtrack_account_tv, "field 'backtrackAccountTv'");
    target.backtrackAccountTv = finder.castView(view, R.id.refund_apply_backtrack_account_tv, "field 'backtrackAccountTv'");
    view = finder.findRequiredView(source, R.id.refund_apply_backtrack_account_payment_tv, "field 'backtrackAccountPaymentTv'");
    target.backtrackAccountPaymentTv = finder.castView(view, R.id.refund_apply_backtrack_account_payment_tv, "field 'backtrackAccountPaymentTv'");
    view = finder.findRequiredView(source, R.id.refund_apply_backtrack_method_tips_tv, "field 'backtrackMethodTipsTv'");
    target.backtrackMethodTipsTv = finder.castView(view, R.id.refund_apply_backtrack_method_tips_tv, "field 'backtrackMethodTipsTv'");
    view = finder.findRequiredView(source, R.id.refund_apply_backtrack_money_tips_tv, "field 'backtrackMoneyTipsTv'");
    target.backtrackMoneyTipsTv = finder.castView(view, R.id.refund_apply_backtrack_money_tips_tv, "field 'backtrackMoneyTipsTv'");
    view = finder.findRequiredView(source, R.id.back_track_info_ll, "field 'backTrackInfoLl'");
    // The two container layouts are cast to LinearLayout because initRefundMethod toggles them as
    // alternative panels.
    target.backTrackInfoLl = finder.castView(view, R.id.back_track_info_ll, "field 'backTrackInfoLl'");
    view = finder.findRequiredView(source, R.id.refund_to_wallet_account_tv, "field 'walletAccountTv'");
    target.walletAccountTv = finder.castView(view, R.id.refund_to_wallet_account_tv, "field 'walletAccountTv'");
    view = finder.findRequiredView(source, R.id.refund_to_wallet_payment_tv, "field 'walletPaymentTv'");
    target.walletPaymentTv = finder.castView(view, R.id.refund_to_wallet_payment_tv, "field 'walletPaymentTv'");
    view = finder.findRequiredView(source, R.id.refund_to_wallet_account_notice_tv, "field 'walletAccountNoticeTv'");
    target.walletAccountNoticeTv = finder.castView(view, R.id.refund_to_wallet_account_notice_tv, "field 'walletAccountNoticeTv'");
    view = finder.findRequiredView(source, R.id.wallect_account_border_view, "field 'wallectAccountBorderView'");
    target.wallectAccountBorderView = view;
    view = finder.findRequiredView(source, R.id.refund_to_other_account_tv, "field 'refundToOtherAccountTv'");
    target.refundToOtherAccountTv = finder.castView(view, R.id.refund_to_other_account_tv, "field 'refundToOtherAccountTv'");
    view = finder.findRequiredView(source, R.id.refund_to_other_account_payment_tv, "field 'accountPaymentTv'");
    target.accountPaymentTv = finder.castView(view, R.id.refund_to_other_account_payment_tv, "field 'accountPaymentTv'");
    view = finder.findRequiredView(source, R.id.refund_info_ll, "field 'refundInfoLl'");
    target.refundInfoLl = finder.castView(view, R.id.refund_info_ll, "field 'refundInfoLl'");
    view = finder.findRequiredView(source, R.id.account_view, "field 'accountView'");
    // accountView is cast to the app's own RefundAccountView, so the layout must place that custom
    // class at this id.
    target.accountView = finder.castView(view, R.id.account_view, "field 'accountView'");
  }

  @Override
  public void unbind(T target) {
    target.backtractWalletTv = null;
    target.backtrackWalletPaymentTv = null;
    target.backtrackWalletNoticeTv = null;
    target.backtrackBorderView = null;
    target.backtrackAccountTv = null;
    target.backtrackAccountPaymentTv = null;
    target.backtrackMethodTipsTv = null;
    target.backtrackMoneyTipsTv = null;
    target.backTrackInfoLl = null;
    target.walletAccountTv = null;
    target.walletPaymentTv = null;
    target.walletAccountNoticeTv = null;
    target.wallectAccountBorderView = null;
    target.refundToOtherAccountTv = null;
    target.accountPaymentTv = null;
    target.refundInfoLl = null;
    target.accountView = null;
  }
}
