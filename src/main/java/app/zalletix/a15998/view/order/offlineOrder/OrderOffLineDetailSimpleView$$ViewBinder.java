/*
 * Wires the views of an OrderOffLineDetailSimpleView to its annotated fields and clears them
 * again. bind looks up each view by its id in the given source and assigns it to the matching
 * field on the target. unbind sets the same thirteen fields back to null. The two methods must
 * stay in step with the @Bind fields on the view class: a field added there needs a lookup here
 * and a reset in unbind.
 */
package app.zalletix.a15998.view.order.offlineOrder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class OrderOffLineDetailSimpleView$$ViewBinder<T extends app.zalletix.a15998.view.order.offlineOrder.OrderOffLineDetailSimpleView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView locates the view in source by id, and under
   * ButterKnife's required-view rule a missing id fails at once, with the quoted field name in the
   * message. castView then converts it to the field's declared type, such as TextView or
   * RecyclerView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.used_coupon_description_tv, "field 'usedCouponDescriptionTv'");
    target.usedCouponDescriptionTv = finder.castView(view, R.id.used_coupon_description_tv, "field 'usedCouponDescriptionTv'");
    view = finder.findRequiredView(source, R.id.used_coupon_tv, "field 'usedCouponTv'");
    target.usedCouponTv = finder.castView(view, R.id.used_coupon_tv, "field 'usedCouponTv'");
    view = finder.findRequiredView(source, R.id.consume_time_tv, "field 'consumeTimeTv'");
    target.consumeTimeTv = finder.castView(view, R.id.consume_time_tv, "field 'consumeTimeTv'");
    view = finder.findRequiredView(source, R.id.consume_store_tv, "field 'consumeStoreTv'");
    target.consumeStoreTv = finder.castView(view, R.id.consume_store_tv, "field 'consumeStoreTv'");
    view = finder.findRequiredView(source, R.id.get_integration_description_tv, "field 'getIntegrationDescriptionTv'");
    target.getIntegrationDescriptionTv = finder.castView(view, R.id.get_integration_description_tv, "field 'getIntegrationDescriptionTv'");
    view = finder.findRequiredView(source, R.id.get_integration_tv, "field 'getIntegrationTv'");
    target.getIntegrationTv = finder.castView(view, R.id.get_integration_tv, "field 'getIntegrationTv'");
    view = finder.findRequiredView(source, R.id.get_coupon_description_tv, "field 'getCouponDescriptionTv'");
    target.getCouponDescriptionTv = finder.castView(view, R.id.get_coupon_description_tv, "field 'getCouponDescriptionTv'");
    view = finder.findRequiredView(source, R.id.get_coupon_rv, "field 'getCouponRv'");
    target.getCouponRv = finder.castView(view, R.id.get_coupon_rv, "field 'getCouponRv'");
    view = finder.findRequiredView(source, R.id.gain_rl, "field 'gainRl'");
    target.gainRl = finder.castView(view, R.id.gain_rl, "field 'gainRl'");
    // No castView here, because the field is declared as a plain View and the found view can be
    // assigned directly.
    view = finder.findRequiredView(source, R.id.bottom_border_view, "field 'bottomBorderView'");
    target.bottomBorderView = view;
    view = finder.findRequiredView(source, R.id.main_ll, "field 'mainLl'");
    target.mainLl = finder.castView(view, R.id.main_ll, "field 'mainLl'");
    view = finder.findRequiredView(source, R.id.main_sv, "field 'mainSv'");
    target.mainSv = finder.castView(view, R.id.main_sv, "field 'mainSv'");
  }

  /**
   * Nulling every field drops the target's references to its views, so none of them can be used
   * through the target until bind runs again.
   */
  @Override public void unbind(T target) {
    target.priceTv = null;
    target.usedCouponDescriptionTv = null;
    target.usedCouponTv = null;
    target.consumeTimeTv = null;
    target.consumeStoreTv = null;
    target.getIntegrationDescriptionTv = null;
    target.getIntegrationTv = null;
    target.getCouponDescriptionTv = null;
    target.getCouponRv = null;
    target.gainRl = null;
    target.bottomBorderView = null;
    target.mainLl = null;
    target.mainSv = null;
  }
}
