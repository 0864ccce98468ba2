/*
 * Binds the fragment's single RecyclerView field by id from source and clears it again in unbind.
 * A missing id makes binding fail, and the quoted field description appears in the error. The
 * fragment's initRv relies on this field already being set.
 */
package app.zalletix.a15998.view.customer.addressmanage.mapviewsearch;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class BottomTabItemFragment$$ViewBinder<T extends app.zalletix.a15998.view.customer.addressmanage.mapviewsearch.BottomTabItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapview_search_bottom_tab_frag_rv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mapview_search_bottom_tab_frag_rv, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
