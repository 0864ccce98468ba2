/*
 * Connects the activity's layout to its view fields. bind looks up each view by id, casts it into
 * the matching field of the target and, for the share icon and the scroll-to-top icon, attaches a
 * click listener that forwards to onViewClick. unbind clears the same seven fields. bind has to
 * run before the activity touches any of these fields.
 */
package app.zalletix.a15998.view.homepage;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.widgets.ShoppingCarView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NYuanOptionalActivity$$ViewBinder<T extends NYuanOptionalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the
        // description string names the field in that error.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onViewClick'");
        target.toolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
        // DebouncingOnClickListener drops rapid repeat taps. onViewClick tells the two icons apart
        // by their view id, so both listeners share one method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_rule_top, "field 'mTvRuleTop'");
        target.mTvRuleTop = finder.castView(view, R.id.tv_rule_top, "field 'mTvRuleTop'");
        view = (View) finder.findRequiredView(source, R.id.scroll_top_iv, "field 'mScrollTopIv' and method 'onViewClick'");
        target.mScrollTopIv = finder.castView(view, R.id.scroll_top_iv, "field 'mScrollTopIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.shop_cart_view, "field 'shopCartView'");
        target.shopCartView = finder.castView(view, R.id.shop_cart_view, "field 'shopCartView'");
    }

    /**
     * Nulls every field set in bind, so the target no longer holds references to the old view
     * tree.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.toolbarRightIv = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mTvRuleTop = null;
        target.mScrollTopIv = null;
        target.shopCartView = null;
    }
}
