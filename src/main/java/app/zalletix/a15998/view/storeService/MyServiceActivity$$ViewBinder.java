/*
 * Wires MyServiceActivity's views after its layout is inflated. bind looks up each required id in
 * source, casts the view to the field's type and stores it on the target. unbind sets the same six
 * fields back to null. Only the toolbar's right text view also gets a click listener, which
 * forwards to onViewClick. findRequiredView throws an exception naming the field when an id is
 * absent, so the layout must contain every id listed here.
 */
package app.zalletix.a15998.view.storeService;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyServiceActivity$$ViewBinder<T extends MyServiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
        // One lookup serves both the field and the click binding, which is why the description
        // names both.
        View view = (View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv' and method 'onViewClick'");
        target.mToolbarRightTv = (TextView) finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
        // Further clicks are ignored until the main thread has run again after the first, so a
        // quick double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mToolbarRightLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_layout, "field 'mToolbarRightLayout'"), R.id.toolbar_right_layout, "field 'mToolbarRightLayout'");
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field stops the target from holding its views after they are
        // released.
        target.mToolbarTitle = null;
        target.mToolbarRightTv = null;
        target.mToolbarRightLayout = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
