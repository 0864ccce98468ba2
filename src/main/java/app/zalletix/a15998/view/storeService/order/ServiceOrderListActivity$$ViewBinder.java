/*
 * Binds ServiceOrderListActivity's toolbar, tab layout and view pager fields to their views by id,
 * and unbind clears them again. findRequiredView fails, quoting the field name, when an id is
 * missing from the layout. unbind nulls every field that bind set, so the activity no longer holds
 * those views.
 */
package app.zalletix.a15998.view.storeService.order;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class ServiceOrderListActivity$$ViewBinder<T extends app.zalletix.a15998.view.storeService.order.ServiceOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
