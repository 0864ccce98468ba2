/*
 * Binds 34 views of ServiceOrderDetailActivity's layout to the activity's fields and nulls them
 * again. bind looks up each id in source, casts the view to the field's declared type and stores
 * it; unbind clears the same 34 fields in the same order. Adding, renaming or removing a bound
 * field means changing its lookup, its description string and its unbind line together.
 */
package app.zalletix.a15998.view.storeService.order;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class ServiceOrderDetailActivity$$ViewBinder<T extends ServiceOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view into the cast on the
    // next line.
    View view;
    view = finder.findRequiredView(source, R.id.result_icon_iv, "field 'mResultIconIv'");
    // castView takes its target type from the field being assigned, so a view of a different class
    // under this id also fails here, with the same field description.
    target.mResultIconIv = finder.castView(view, R.id.result_icon_iv, "field 'mResultIconIv'");
    view = finder.findRequiredView(source, R.id.status_tips_tv, "field 'mStatusTipsTv'");
    target.mStatusTipsTv = finder.castView(view, R.id.status_tips_tv, "field 'mStatusTipsTv'");
    view = finder.findRequiredView(source, R.id.goods_rv, "field 'mGoodsRv'");
    target.mGoodsRv = finder.castView(view, R.id.goods_rv, "field 'mGoodsRv'");
    view = finder.findRequiredView(source, R.id.service_total_amount_tv, "field 'mServiceTotalAmountTv'");
    target.mServiceTotalAmountTv = finder.castView(view, R.id.service_total_amount_tv, "field 'mServiceTotalAmountTv'");
    view = finder.findRequiredView(source, R.id.wait_pay_amount_tv, "field 'mWaitPayAmountTv'");
    target.mWaitPayAmountTv = finder.castView(view, R.id.wait_pay_amount_tv, "field 'mWaitPayAmountTv'");
    view = finder.findRequiredView(source, R.id.buyer_msg_tv, "field 'mBuyerMsgTv'");
    target.mBuyerMsgTv = finder.castView(view, R.id.buyer_msg_tv, "field 'mBuyerMsgTv'");
    view = finder.findRequiredView(source, R.id.effect_date_title, "field 'mEffectDateTitle'");
    target.mEffectDateTitle = finder.castView(view, R.id.effect_date_title, "field 'mEffectDateTitle'");
    view = finder.findRequiredView(source, R.id.effect_date_tv, "field 'mEffectDateTv'");
    target.mEffectDateTv = finder.castView(view, R.id.effect_date_tv, "field 'mEffectDateTv'");
    view = finder.findRequiredView(source, R.id.service_code_rv, "field 'mServiceCodeRv'");
    target.mServiceCodeRv = finder.castView(view, R.id.service_code_rv, "field 'mServiceCodeRv'");
    view = finder.findRequiredView(source, R.id.pay_time_limit_tips_tv, "field 'mPayTimeLimitTipsTv'");
    target.mPayTimeLimitTipsTv = finder.castView(view, R.id.pay_time_limit_tips_tv, "field 'mPayTimeLimitTipsTv'");
    view = finder.findRequiredView(source, R.id.service_code_ll, "field 'mServiceCodeLl'");
    target.mServiceCodeLl = finder.castView(view, R.id.service_code_ll, "field 'mServiceCodeLl'");
    view = finder.findRequiredView(source, R.id.effect_date_rl, "field 'mEffectDateRl'");
    target.mEffectDateRl = finder.castView(view, R.id.effect_date_rl, "field 'mEffectDateRl'");
    view = finder.findRequiredView(source, R.id.order_no_tv, "field 'mOrderNoTv'");
    target.mOrderNoTv = finder.castView(view, R.id.order_no_tv, "field 'mOrderNoTv'");
    view = finder.findRequiredView(source, R.id.create_time_tv, "field 'mCreateTimeTv'");
    target.mCreateTimeTv = finder.castView(view, R.id.create_time_tv, "field 'mCreateTimeTv'");
    view = finder.findRequiredView(source, R.id.people_tv, "field 'mPeopleTv'");
    target.mPeopleTv = finder.castView(view, R.id.people_tv, "field 'mPeopleTv'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'mPhoneTv'");
    target.mPhoneTv = finder.castView(view, R.id.phone_tv, "field 'mPhoneTv'");
    view = finder.findRequiredView(source, R.id.btn_container_ll, "field 'mBtnContainerLl'");
    target.mBtnContainerLl = finder.castView(view, R.id.btn_container_ll, "field 'mBtnContainerLl'");
    // Separate from wait_pay_amount_tv bound above; the two ids differ only by the word total, so
    // changing one does not change the other.
    view = finder.findRequiredView(source, R.id.wait_pay_total_amount_tv, "field 'mWaitPayTotalAmountTv'");
    target.mWaitPayTotalAmountTv = finder.castView(view, R.id.wait_pay_total_amount_tv, "field 'mWaitPayTotalAmountTv'");
    view = finder.findRequiredView(source, R.id.wait_pay_amount_rl, "field 'mWaitPayAmountRl'");
    target.mWaitPayAmountRl = finder.castView(view, R.id.wait_pay_amount_rl, "field 'mWaitPayAmountRl'");
    view = finder.findRequiredView(source, R.id.service_code_effect_code_tv, "field 'mServiceCodeEffectCodeTv'");
    target.mServiceCodeEffectCodeTv = finder.castView(view, R.id.service_code_effect_code_tv, "field 'mServiceCodeEffectCodeTv'");
    view = finder.findRequiredView(source, R.id.copy_order_no_btn, "field 'mCopyOrderNoBtn'");
    target.mCopyOrderNoBtn = finder.castView(view, R.id.copy_order_no_btn, "field 'mCopyOrderNoBtn'");
    // contactCl is the only field here without the m prefix; its description string uses the same
    // name.
    view = finder.findRequiredView(source, R.id.contact_cl, "field 'contactCl'");
    target.contactCl = finder.castView(view, R.id.contact_cl, "field 'contactCl'");
    // Stored without castView because vline is declared as a plain View, which needs no cast.
    view = finder.findRequiredView(source, R.id.vline, "field 'vline'");
    target.vline = view;
    view = finder.findRequiredView(source, R.id.customer_service_tv, "field 'mCustomerServiceTv'");
    target.mCustomerServiceTv = finder.castView(view, R.id.customer_service_tv, "field 'mCustomerServiceTv'");
    view = finder.findRequiredView(source, R.id.phone_service_tv, "field 'mPhoneServiceTv'");
    target.mPhoneServiceTv = finder.castView(view, R.id.phone_service_tv, "field 'mPhoneServiceTv'");
    view = finder.findRequiredView(source, R.id.service_record_tv, "field 'mServiceRecordTv'");
    target.mServiceRecordTv = finder.castView(view, R.id.service_record_tv, "field 'mServiceRecordTv'");
    view = finder.findRequiredView(source, R.id.bottom_bar_rl, "field 'mBottomBarRl'");
    target.mBottomBarRl = finder.castView(view, R.id.bottom_bar_rl, "field 'mBottomBarRl'");
    // A third separate id in the wait-pay group, next to wait_pay_amount_tv and
    // wait_pay_total_amount_tv.
    view = finder.findRequiredView(source, R.id.wait_pay_amount_title_tv, "field 'mWaitPayAmountTitleTv'");
    target.mWaitPayAmountTitleTv = finder.castView(view, R.id.wait_pay_amount_title_tv, "field 'mWaitPayAmountTitleTv'");
    // Lookups do not depend on each other, so their order matters only in that a failure stops at
    // the first missing id.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // Here the id and the field name put their words in different orders (rlyt_card_reduce binds
    // mCardReduceRlyt, tv_card_reduce_money binds mCardReduceMoneyTv), so searching by the id text
    // alone will not find the field.
    view = finder.findRequiredView(source, R.id.rlyt_card_reduce, "field 'mCardReduceRlyt'");
    target.mCardReduceRlyt = finder.castView(view, R.id.rlyt_card_reduce, "field 'mCardReduceRlyt'");
    view = finder.findRequiredView(source, R.id.tv_card_reduce_money, "field 'mCardReduceMoneyTv'");
    target.mCardReduceMoneyTv = finder.castView(view, R.id.tv_card_reduce_money, "field 'mCardReduceMoneyTv'");
    view = finder.findRequiredView(source, R.id.service_name_rv, "field 'mServiceNameRv'");
    target.mServiceNameRv = finder.castView(view, R.id.service_name_rv, "field 'mServiceNameRv'");
    // Same reversed naming: rl_real_pay binds mRealPayRlyt and tv_real_pay binds mRealPayTv.
    view = finder.findRequiredView(source, R.id.rl_real_pay, "field 'mRealPayRlyt'");
    target.mRealPayRlyt = finder.castView(view, R.id.rl_real_pay, "field 'mRealPayRlyt'");
    view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'mRealPayTv'");
    target.mRealPayTv = finder.castView(view, R.id.tv_real_pay, "field 'mRealPayTv'");
  }

  /**
   * Nulls every field set in bind, so the activity no longer holds these views after unbinding;
   * any of them read after this is null.
   */
  @Override
  public void unbind(T target) {
    target.mResultIconIv = null;
    target.mStatusTipsTv = null;
    target.mGoodsRv = null;
    target.mServiceTotalAmountTv = null;
    target.mWaitPayAmountTv = null;
    target.mBuyerMsgTv = null;
    target.mEffectDateTitle = null;
    target.mEffectDateTv = null;
    target.mServiceCodeRv = null;
    target.mPayTimeLimitTipsTv = null;
    target.mServiceCodeLl = null;
    target.mEffectDateRl = null;
    target.mOrderNoTv = null;
    target.mCreateTimeTv = null;
    target.mPeopleTv = null;
    target.mPhoneTv = null;
    target.mBtnContainerLl = null;
    target.mWaitPayTotalAmountTv = null;
    target.mWaitPayAmountRl = null;
    target.mServiceCodeEffectCodeTv = null;
    target.mCopyOrderNoBtn = null;
    target.contactCl = null;
    target.vline = null;
    target.mCustomerServiceTv = null;
    target.mPhoneServiceTv = null;
    target.mServiceRecordTv = null;
    target.mBottomBarRl = null;
    target.mWaitPayAmountTitleTv = null;
    target.mToolbar = null;
    target.mCardReduceRlyt = null;
    target.mCardReduceMoneyTv = null;
    target.mServiceNameRv = null;
    target.mRealPayRlyt = null;
    target.mRealPayTv = null;
  }
}
