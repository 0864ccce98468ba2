/*
 * Connects ProFullCutActivity's widget fields to views in its layout by resource id, casting each
 * found view to the field's type. The share icon and the scroll-top button also get click
 * listeners that send their clicks to the activity. Binding must run before the activity touches
 * those fields, and unbind clears all seven of them.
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

public class ProFullCutActivity$$ViewBinder<T extends ProFullCutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup names its field in the description, so a missing required view reports which
    // field it was for.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // Both clickable views get debouncing listeners that forward to target.onViewClick, which then
    // decides what to do from the view id.
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onViewClick'");
    target.toolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_rule_top, "field 'mTvRuleTop'");
    target.mTvRuleTop = finder.castView(view, R.id.tv_rule_top, "field 'mTvRuleTop'");
    view = finder.findRequiredView(source, R.id.scroll_top_iv, "field 'mScrollTopIv' and method 'onViewClick'");
    target.mScrollTopIv = finder.castView(view, R.id.scroll_top_iv, "field 'mScrollTopIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_cart_view, "field 'shopCartView'");
    target.shopCartView = finder.castView(view, R.id.shop_cart_view, "field 'shopCartView'");
  }

  /**
   * Setting every field to null drops the activity's references to the bound views after
   * unbinding.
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
