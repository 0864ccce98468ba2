/*
 * Binds the five view fields of RefundListActivity in bind and clears the same five fields in
 * unbind, so the activity stops holding the views. Each field is looked up as a required view by
 * its id, then cast to the field's type. The field name is passed along to label any lookup error.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class RefundListActivity$$ViewBinder<T extends RefundListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is absent, so every id listed
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.activity_refund_list_tabstrip, "field 'mPagerSlidingTabStrip'");
    target.mPagerSlidingTabStrip = finder.castView(view, R.id.activity_refund_list_tabstrip, "field 'mPagerSlidingTabStrip'");
    view = finder.findRequiredView(source, R.id.activity_refund_list_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.activity_refund_list_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.activity_refund_list_return_goods_tv, "field 'mReturnGoodsTv'");
    target.mReturnGoodsTv = finder.castView(view, R.id.activity_refund_list_return_goods_tv, "field 'mReturnGoodsTv'");
    view = finder.findRequiredView(source, R.id.activity_refund_list_refund_tv, "field 'refundTv'");
    target.refundTv = finder.castView(view, R.id.activity_refund_list_refund_tv, "field 'refundTv'");
  }

  /**
   * Clears exactly the fields that bind set, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
    target.mReturnGoodsTv = null;
    target.refundTv = null;
  }
}
