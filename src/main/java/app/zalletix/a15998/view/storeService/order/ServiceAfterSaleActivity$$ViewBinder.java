/*
 * Binds the three views that ServiceAfterSaleActivity uses into its fields and clears them again.
 * bind must run before the activity touches the toolbar, list or refresh layout, and unbind drops
 * those references afterwards.
 */
package app.zalletix.a15998.view.storeService.order;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class ServiceAfterSaleActivity$$ViewBinder<T extends ServiceAfterSaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.service_after_sale_recy, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.service_after_sale_recy, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  /**
   * Nulls exactly the three fields set in bind.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
