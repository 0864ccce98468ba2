/*
 * Connects GoodsCollectionFragment's recycler and refresh-layout fields to their views and clears
 * them again on unbind.
 */
package app.zalletix.a15998.view.customer.collection;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class GoodsCollectionFragment$$ViewBinder<T extends GoodsCollectionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView takes the field description used in the failure message, and castView
        // converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views be released once the fragment's view goes away.
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
