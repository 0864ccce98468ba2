/*
 * Binds ServiceOrderListFragment's RecyclerView and SmartRefreshLayout fields to their views by
 * id. findRequiredView fails, naming the field, when an id is missing. unbind nulls both fields so
 * the fragment no longer refers to the destroyed views.
 */
package app.zalletix.a15998.view.storeService.order;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class ServiceOrderListFragment$$ViewBinder<T extends app.zalletix.a15998.view.storeService.order.ServiceOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
