/*
 * Binds the six views of TicketToGoodsListActivity by resource id into its fields and clears them
 * again. findRequiredView throws when an id is missing from the layout, and castView throws when
 * the view has another type; the quoted text names the field in those errors. unbind sets every
 * field to null so the activity keeps no view references once unbound, which means bind and unbind
 * must cover the same fields.
 */
package app.zalletix.a15998.view.product.productList;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TicketToGoodsListActivity$$ViewBinder<T extends TicketToGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each line looks up one id in source and casts it to the field's type.
    target.secondTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_goods_secondary_title_tv, "field 'secondTv'"), R.id.head_goods_secondary_title_tv, "field 'secondTv'"));
    target.goodsTab = ((TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_goods_three_level_tabs, "field 'goodsTab'"), R.id.activity_goods_three_level_tabs, "field 'goodsTab'"));
    target.mToolbar = ((Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'"));
    target.mRecyclerView = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'"));
    target.mRefreshLayout = ((SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'"));
    target.scrollTopIv = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_top_iv, "field 'scrollTopIv'"), R.id.scroll_top_iv, "field 'scrollTopIv'"));
  }

  @Override
  public void unbind(T target) {
    target.secondTv = null;
    target.goodsTab = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.scrollTopIv = null;
  }
}
