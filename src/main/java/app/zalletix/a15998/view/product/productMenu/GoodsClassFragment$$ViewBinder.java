/*
 * Connects the views of GoodsClassFragment's layout to its fields. bind looks up each id in source
 * and casts it when the field is narrower than View. It also gives the search row a debouncing
 * listener that forwards taps to target.onClick. unbind sets all fourteen bound fields back to
 * null.
 */
package app.zalletix.a15998.view.product.productMenu;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GoodsClassFragment$$ViewBinder<T extends app.zalletix.a15998.view.product.productMenu.GoodsClassFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_goods_operate_ll, "field 'operateLl'");
    // Fields declared as plain View are assigned directly; only TextView, Button, LinearLayout and
    // FrameLayout fields go through castView.
    target.operateLl = view;
    view = finder.findRequiredView(source, R.id.fragment_goods_new_type_rl, "field 'categoryIndicatorRl'");
    target.categoryIndicatorRl = view;
    view = finder.findRequiredView(source, R.id.fragment_goods_new_type_Tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.fragment_goods_new_type_Tv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.fragment_goods_new_type_indicator_v, "field 'typeIndicator'");
    target.typeIndicator = view;
    view = finder.findRequiredView(source, R.id.fragment_goods_new_brand_rl, "field 'brandIndicatorRl'");
    target.brandIndicatorRl = view;
    view = finder.findRequiredView(source, R.id.fragment_goods_new_brand_Tv, "field 'brandTv'");
    target.brandTv = finder.castView(view, R.id.fragment_goods_new_brand_Tv, "field 'brandTv'");
    view = finder.findRequiredView(source, R.id.fragment_goods_new_brand_indicator_v, "field 'brandIndicator'");
    target.brandIndicator = view;
    view = finder.findRequiredView(source, R.id.fragment_goods_supplier_rl, "field 'supplierIndicatorRl'");
    target.supplierIndicatorRl = view;
    view = finder.findRequiredView(source, R.id.fragment_goods_supplier_Tv, "field 'supplierTv'");
    target.supplierTv = finder.castView(view, R.id.fragment_goods_supplier_Tv, "field 'supplierTv'");
    view = finder.findRequiredView(source, R.id.fragment_goods_supplier_indicator_v, "field 'supplierIndicator'");
    target.supplierIndicator = view;
    view = finder.findRequiredView(source, R.id.title_search_btn, "field 'searchBtn'");
    target.searchBtn = finder.castView(view, R.id.title_search_btn, "field 'searchBtn'");
    // The description names both a field and a method because this one view is stored and also
    // gets the click handler below.
    view = finder.findRequiredView(source, R.id.title_search_rl, "field 'searchRl' and method 'onClick'");
    target.searchRl = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_search_layout, "field 'mGoodsSearchLayout'");
    target.mGoodsSearchLayout = finder.castView(view, R.id.goods_search_layout, "field 'mGoodsSearchLayout'");
    view = finder.findRequiredView(source, R.id.fragment_goods_content, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.fragment_goods_content, "field 'contentLayout'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same set that bind assigned, so none keeps a view after
    // unbinding.
    target.operateLl = null;
    target.categoryIndicatorRl = null;
    target.typeTv = null;
    target.typeIndicator = null;
    target.brandIndicatorRl = null;
    target.brandTv = null;
    target.brandIndicator = null;
    target.supplierIndicatorRl = null;
    target.supplierTv = null;
    target.supplierIndicator = null;
    target.searchBtn = null;
    target.searchRl = null;
    target.mGoodsSearchLayout = null;
    target.contentLayout = null;
  }
}
