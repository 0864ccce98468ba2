/*
 * Assigns UpgradeGiftActivity's help icon, toolbar, recycler view and refresh layout from the
 * source in bind, and clears all four in unbind. Every lookup is required, so a layout missing any
 * of these ids stops binding with an error naming the field.
 */
package app.zalletix.a15998.view.customer;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UpgradeGiftActivity$$ViewBinder<T extends UpgradeGiftActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbarRightIv = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv'"), R.id.toolbar_right_iv, "field 'mToolbarRightIv'");
        target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbarRightIv = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
