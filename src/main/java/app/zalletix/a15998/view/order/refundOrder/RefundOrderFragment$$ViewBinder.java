/*
 * Looks up the fragment's recycler view and refresh layout by id and assigns them to its fields;
 * findRequiredView fails if either id is missing. unbind nulls both fields.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefundOrderFragment$$ViewBinder<T extends RefundOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView, so the fragment stops
   * holding views once they are destroyed.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
