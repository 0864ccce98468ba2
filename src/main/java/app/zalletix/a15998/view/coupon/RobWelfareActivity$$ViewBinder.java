/*
 * Looks up the activity's toolbar, tag text, list and refresh layout by resource id and stores
 * them in its fields, then clears those fields again on unbind. bind has to run once the layout is
 * inflated, because each lookup is required and ButterKnife throws if the view is missing.
 */
package app.zalletix.a15998.view.coupon;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RobWelfareActivity$$ViewBinder<T extends RobWelfareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string names the field in the error thrown when the id is absent, and
        // castView converts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tag, "field 'mTag'");
        target.mTag = finder.castView(view, R.id.tag, "field 'mTag'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Once the fields are nulled, the activity no longer holds its views after teardown, and
        // any later use of these fields throws a NullPointerException.
        target.mToolbar = null;
        target.mTag = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
