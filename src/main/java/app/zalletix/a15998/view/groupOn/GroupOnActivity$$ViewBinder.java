/*
 * Binds the activity's toolbar, share icon, list and refresh layout from the inflated source
 * through ButterKnife's Finder, which fails with the quoted field description if a required id is
 * missing. The share icon also gets a click listener that forwards to the activity's onViewClick.
 * unbind nulls the same four fields, so the activity keeps no view references after teardown.
 */
package app.zalletix.a15998.view.groupOn;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupOnActivity$$ViewBinder<T extends GroupOnActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        View view;
        // One lookup serves both the field and the click handler, so the listener sits on the same
        // view that is stored in toolbarRightIv.
        view = (View) finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onViewClick'");
        target.toolbarRightIv = (ImageView) finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.toolbarRightIv = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
