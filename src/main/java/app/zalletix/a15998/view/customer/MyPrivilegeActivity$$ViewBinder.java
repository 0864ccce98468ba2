/*
 * Connects MyPrivilegeActivity to its layout. bind finds four required views by id in source: the
 * toolbar's right text, the toolbar, a RecyclerView and a SmartRefreshLayout. It casts each to its
 * field's type and assigns it to the target, failing with the quoted field name if a view is
 * missing or of another type. unbind nulls the same four fields.
 */
package app.zalletix.a15998.view.customer;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPrivilegeActivity$$ViewBinder<T extends MyPrivilegeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
        target.mToolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbarRightTv = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
