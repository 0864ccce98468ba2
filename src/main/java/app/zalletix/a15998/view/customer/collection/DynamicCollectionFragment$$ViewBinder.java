/*
 * Binds the dynamic collection fragment's recycler view and refresh layout by id through
 * ButterKnife's required lookup, so a missing view fails at bind time. Unbind nulls both fields,
 * so the fragment keeps no reference to destroyed views.
 */
package app.zalletix.a15998.view.customer.collection;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class DynamicCollectionFragment$$ViewBinder<T extends DynamicCollectionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");

        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");

    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
