/*
 * Fills the detail activity's view fields from an inflated layout and clears them again. bind
 * looks up each id in the given source through the finder and casts the view to the type of the
 * field it is assigned to. A missing id or a view of the wrong type fails at that point, and the
 * quoted field name appears in the error. unbind nulls the same fifteen fields that bind sets, so
 * the activity stops holding the views. bind has to run before the activity reads any of these
 * fields, which are null until then.
 */
package app.zalletix.a15998.view.integral;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class IntegralExchangeProDetailActivity$$ViewBinder<T extends IntegralExchangeProDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines is a lookup followed by a cast. The shared local view only holds the
   * current lookup, so reordering the pairs does not change the result.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic_iv, "field 'mPicIv'");
    target.mPicIv = finder.castView(view, R.id.pic_iv, "field 'mPicIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.remain_num_tv, "field 'mRemainNumTv'");
    target.mRemainNumTv = finder.castView(view, R.id.remain_num_tv, "field 'mRemainNumTv'");
    view = finder.findRequiredView(source, R.id.exchange_integral_num_tv, "field 'mExchangeIntegralNumTv'");
    target.mExchangeIntegralNumTv = finder.castView(view, R.id.exchange_integral_num_tv, "field 'mExchangeIntegralNumTv'");
    view = finder.findRequiredView(source, R.id.use_limit_time_tv, "field 'mUseLimitTimeTv'");
    target.mUseLimitTimeTv = finder.castView(view, R.id.use_limit_time_tv, "field 'mUseLimitTimeTv'");
    view = finder.findRequiredView(source, R.id.use_rang_tv, "field 'mUseRangTv'");
    target.mUseRangTv = finder.castView(view, R.id.use_rang_tv, "field 'mUseRangTv'");
    view = finder.findRequiredView(source, R.id.use_limit_rang_tv, "field 'mUseLimitRangTv'");
    target.mUseLimitRangTv = finder.castView(view, R.id.use_limit_rang_tv, "field 'mUseLimitRangTv'");
    view = finder.findRequiredView(source, R.id.exchange_tv, "field 'mExchangeTv'");
    target.mExchangeTv = finder.castView(view, R.id.exchange_tv, "field 'mExchangeTv'");
    view = finder.findRequiredView(source, R.id.use_condition_tv, "field 'mUseConditionTv'");
    target.mUseConditionTv = finder.castView(view, R.id.use_condition_tv, "field 'mUseConditionTv'");
    // This and the other two row containers are LinearLayouts and are bound exactly like the text
    // views. Only the field type differs, and the generic castView takes that type from its
    // assignment.
    view = finder.findRequiredView(source, R.id.delivery_condition_ll, "field 'mDeliveryConditionLl'");
    target.mDeliveryConditionLl = finder.castView(view, R.id.delivery_condition_ll, "field 'mDeliveryConditionLl'");
    view = finder.findRequiredView(source, R.id.use_limit_rang_ll, "field 'mUseLimitRangLl'");
    target.mUseLimitRangLl = finder.castView(view, R.id.use_limit_rang_ll, "field 'mUseLimitRangLl'");
    view = finder.findRequiredView(source, R.id.delivery_condition_tv, "field 'mDeliveryConditionTv'");
    target.mDeliveryConditionTv = finder.castView(view, R.id.delivery_condition_tv, "field 'mDeliveryConditionTv'");
    view = finder.findRequiredView(source, R.id.use_condition_ll, "field 'mUseConditionLl'");
    target.mUseConditionLl = finder.castView(view, R.id.use_condition_ll, "field 'mUseConditionLl'");
    view = finder.findRequiredView(source, R.id.apply_shop_tv, "field 'mApplyShopTv'");
    target.mApplyShopTv = finder.castView(view, R.id.apply_shop_tv, "field 'mApplyShopTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  /**
   * Only drops the activity's references and does not modify the views themselves. A field read
   * after this call is null.
   */
  @Override
  public void unbind(T target) {
    target.mPicIv = null;
    target.mTitleTv = null;
    target.mRemainNumTv = null;
    target.mExchangeIntegralNumTv = null;
    target.mUseLimitTimeTv = null;
    target.mUseRangTv = null;
    target.mUseLimitRangTv = null;
    target.mExchangeTv = null;
    target.mUseConditionTv = null;
    target.mDeliveryConditionLl = null;
    target.mUseLimitRangLl = null;
    target.mDeliveryConditionTv = null;
    target.mUseConditionLl = null;
    target.mApplyShopTv = null;
    target.mToolbar = null;
  }
}
