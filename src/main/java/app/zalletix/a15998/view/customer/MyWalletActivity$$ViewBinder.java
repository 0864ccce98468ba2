/*
 * Fills the eight view fields of a MyWalletActivity from the views found under source and clears
 * them again on unbind. For each field, findRequiredView looks up the view by resource id and
 * castView hands it back as the field's declared type. The quoted text passed with each lookup
 * names the target field for the error ButterKnife raises when a required view is absent. The
 * bound fields are only valid between bind and unbind.
 */
package app.zalletix.a15998.view.customer;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup is assigned to its field before the next
    // one runs, so reordering the pairs is harmless.
    View view;
    view = finder.findRequiredView(source, R.id.modify_pay_password_tv, "field 'mModifyPayPwdTv'");
    // castView returns the view as the field's type, so a layout view of a different class fails
    // here instead of later in the activity.
    target.mModifyPayPwdTv = finder.castView(view, R.id.modify_pay_password_tv, "field 'mModifyPayPwdTv'");
    view = finder.findRequiredView(source, R.id.account_balance_tv, "field 'mAccountBalanceTv'");
    target.mAccountBalanceTv = finder.castView(view, R.id.account_balance_tv, "field 'mAccountBalanceTv'");
    view = finder.findRequiredView(source, R.id.account_detail_rl, "field 'mAccountDetailRl'");
    target.mAccountDetailRl = finder.castView(view, R.id.account_detail_rl, "field 'mAccountDetailRl'");
    view = finder.findRequiredView(source, R.id.recharge_card_rl, "field 'mRechargeCardRl'");
    target.mRechargeCardRl = finder.castView(view, R.id.recharge_card_rl, "field 'mRechargeCardRl'");
    view = finder.findRequiredView(source, R.id.my_wallet_remark_tv, "field 'mMyWalletRemarkTv'");
    target.mMyWalletRemarkTv = finder.castView(view, R.id.my_wallet_remark_tv, "field 'mMyWalletRemarkTv'");
    view = finder.findRequiredView(source, R.id.online_recharge_rl, "field 'mOnlineRechargeRl'");
    target.mOnlineRechargeRl = finder.castView(view, R.id.online_recharge_rl, "field 'mOnlineRechargeRl'");
    view = finder.findRequiredView(source, R.id.scan_pay_rl, "field 'mScanPayRl'");
    target.mScanPayRl = finder.castView(view, R.id.scan_pay_rl, "field 'mScanPayRl'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each reference drops the activity's hold on the view tree, so no field may be read
    // after unbind.
    target.mModifyPayPwdTv = null;
    target.mAccountBalanceTv = null;
    target.mAccountDetailRl = null;
    target.mRechargeCardRl = null;
    target.mMyWalletRemarkTv = null;
    target.mOnlineRechargeRl = null;
    target.mScanPayRl = null;
    target.mToolbar = null;
  }
}
