/*
 * Binds the fragment's eleven view fields to views in the inflated layout and clears them again.
 * bind looks up each id in source through the Finder and casts the result to the field's type.
 * unbind sets every field back to null, so the fragment holds no views once its layout is gone.
 * bind must run before any code reads these fields, and unbind after the last such read.
 */
package app.zalletix.a15998.view.customer;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class OnlineRechargeFragment$$ViewBinder<T extends OnlineRechargeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires the id to exist in source and then casts the view to the
   * declared field type. The quoted field name only labels the error raised when either step
   * fails, so a layout lacking any of these ids stops binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_amount_et, "field 'mRechargeAmountEt'");
    target.mRechargeAmountEt = finder.castView(view, R.id.recharge_amount_et, "field 'mRechargeAmountEt'");
    view = finder.findRequiredView(source, R.id.third_party_pay_elv, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.third_party_pay_elv, "field 'mRecycleview'");
    view = finder.findRequiredView(source, R.id.pay_btn, "field 'mPayBtn'");
    target.mPayBtn = finder.castView(view, R.id.pay_btn, "field 'mPayBtn'");
    view = finder.findRequiredView(source, R.id.get_amount_tips_tv, "field 'mGetAmountTipsTv'");
    target.mGetAmountTipsTv = finder.castView(view, R.id.get_amount_tips_tv, "field 'mGetAmountTipsTv'");
    view = finder.findRequiredView(source, R.id.get_amount_tips_ll, "field 'mGetAmountTipsLl'");
    target.mGetAmountTipsLl = finder.castView(view, R.id.get_amount_tips_ll, "field 'mGetAmountTipsLl'");
    view = finder.findRequiredView(source, R.id.recharge_result_ll, "field 'mRechargeResultLl'");
    target.mRechargeResultLl = finder.castView(view, R.id.recharge_result_ll, "field 'mRechargeResultLl'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'mRightTv'");
    target.mRightTv = finder.castView(view, R.id.right_tv, "field 'mRightTv'");
    view = finder.findRequiredView(source, R.id.see_right_tv, "field 'mSeeRightTv'");
    target.mSeeRightTv = finder.castView(view, R.id.see_right_tv, "field 'mSeeRightTv'");
    view = finder.findRequiredView(source, R.id.reward_info_ll, "field 'mRewardInfoLl'");
    target.mRewardInfoLl = finder.castView(view, R.id.reward_info_ll, "field 'mRewardInfoLl'");
    view = finder.findRequiredView(source, R.id.amount_cl, "field 'mAmountCl'");
    target.mAmountCl = finder.castView(view, R.id.amount_cl, "field 'mAmountCl'");
    view = finder.findRequiredView(source, R.id.level_cl, "field 'mLevelCl'");
    target.mLevelCl = finder.castView(view, R.id.level_cl, "field 'mLevelCl'");
  }

  /**
   * Clears exactly the fields that bind set, so no view reference outlives the layout.
   */
  @Override public void unbind(T target) {
    target.mRechargeAmountEt = null;
    target.mRecycleview = null;
    target.mPayBtn = null;
    target.mGetAmountTipsTv = null;
    target.mGetAmountTipsLl = null;
    target.mRechargeResultLl = null;
    target.mRightTv = null;
    target.mSeeRightTv = null;
    target.mRewardInfoLl = null;
    target.mAmountCl = null;
    target.mLevelCl = null;
  }
}
