/*
 * Looks up the fragment's list and refresh layout in the inflated view through ButterKnife's
 * Finder, which fails with the quoted field name if either id is missing. unbind clears both
 * fields, so the fragment drops its view references once its view is gone.
 */
package app.zalletix.a15998.view.groupOn;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupOnItemListFragment$$ViewBinder<T extends GroupOnItemListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
