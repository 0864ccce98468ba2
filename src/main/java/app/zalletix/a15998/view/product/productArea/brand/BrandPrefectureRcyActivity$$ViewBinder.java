/*
 * Attaches the brand prefecture screen's views to its activity fields by resource id. Clicks from
 * seven of those views go to the activity's single onClick method, which tells them apart by the
 * view it receives. bind must run after the layout exists, because every lookup is required.
 * unbind clears the twenty fields that bind set so the activity stops holding the views, but the
 * click listeners stay on the views themselves.
 */
package app.zalletix.a15998.view.product.productArea.brand;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded to the activity type so that every field and the onClick method used below resolve
 * against it.
 */
public class BrandPrefectureRcyActivity$$ViewBinder<T extends app.zalletix.a15998.view.product.productArea.brand.BrandPrefectureRcyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a click listener, so the same found
    // instance is cast into the field and also wired for clicks.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source.
    // castView converts the view to the field's declared type. A layout change to either the id or
    // the widget type therefore surfaces here, at bind time, rather than later on first use.
    target.rcvBrand = finder.castView((View) finder.findRequiredView(source, R.id.rcv_brand, "field 'rcvBrand'"), R.id.rcv_brand, "field 'rcvBrand'");
    target.srlBrand = finder.castView((View) finder.findRequiredView(source, R.id.srl_brand, "field 'srlBrand'"), R.id.srl_brand, "field 'srlBrand'");
    target.ivBrandAd = finder.castView((View) finder.findRequiredView(source, R.id.iv_brand_ad, "field 'ivBrandAd'"), R.id.iv_brand_ad, "field 'ivBrandAd'");
    target.ivBrandBg = finder.castView((View) finder.findRequiredView(source, R.id.iv_brand_bg, "field 'ivBrandBg'"), R.id.iv_brand_bg, "field 'ivBrandBg'");
    target.ivBrandPic = finder.castView((View) finder.findRequiredView(source, R.id.iv_brand_pic, "field 'ivBrandPic'"), R.id.iv_brand_pic, "field 'ivBrandPic'");
    target.tvBrandName = finder.castView((View) finder.findRequiredView(source, R.id.tv_brand_name, "field 'tvBrandName'"), R.id.tv_brand_name, "field 'tvBrandName'");
    target.tvGoodsTotal = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_total, "field 'tvGoodsTotal'"), R.id.tv_goods_total, "field 'tvGoodsTotal'");
    target.tvBrandIntro = finder.castView((View) finder.findRequiredView(source, R.id.tv_brand_intro, "field 'tvBrandIntro'"), R.id.tv_brand_intro, "field 'tvBrandIntro'");
    // The description names both the field and the method, so a missing view reports every use
    // that would break.
    view = (View) finder.findRequiredView(source, R.id.tv_bran_like, "field 'tvBranLike' and method 'onClick'");
    target.tvBranLike = finder.castView(view, R.id.tv_bran_like, "field 'tvBranLike'");
    // DebouncingOnClickListener drops a click that arrives right after another one has been
    // handled, which keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_arrow_down, "field 'ivArrowDown' and method 'onClick'");
    target.ivArrowDown = finder.castView(view, R.id.iv_arrow_down, "field 'ivArrowDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.toolbarBrand = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_brand, "field 'toolbarBrand'"), R.id.toolbar_brand, "field 'toolbarBrand'");
    // The field name and its id differ in spelling; only the id is used for the lookup.
    target.llBranDetailsTop = finder.castView((View) finder.findRequiredView(source, R.id.ll_brand_details_top, "field 'llBranDetailsTop'"), R.id.ll_brand_details_top, "field 'llBranDetailsTop'");
    target.ivBrandPriceSort = finder.castView((View) finder.findRequiredView(source, R.id.ivBrandPriceSort, "field 'ivBrandPriceSort'"), R.id.ivBrandPriceSort, "field 'ivBrandPriceSort'");
    view = (View) finder.findRequiredView(source, R.id.head_search_category_sort_btn, "field 'headSearchCategorySortBtn' and method 'onClick'");
    target.headSearchCategorySortBtn = finder.castView(view, R.id.head_search_category_sort_btn, "field 'headSearchCategorySortBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlContainer = finder.castView((View) finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'"), R.id.rl_container, "field 'rlContainer'");
    target.dlBrand = finder.castView((View) finder.findRequiredView(source, R.id.dl_brand, "field 'dlBrand'"), R.id.dl_brand, "field 'dlBrand'");
    target.shopCartView = finder.castView((View) finder.findRequiredView(source, R.id.shop_cart_view, "field 'shopCartView'"), R.id.shop_cart_view, "field 'shopCartView'");
    target.ivSrollTop = finder.castView((View) finder.findRequiredView(source, R.id.scroll_top_iv, "field 'ivSrollTop'"), R.id.scroll_top_iv, "field 'ivSrollTop'");
    // Declared as a plain View, so it is stored without a castView step.
    target.view2 = (View) finder.findRequiredView(source, R.id.view2, "field 'view2'");
    // These four sort buttons get only a listener and no field, so the activity reacts to their
    // clicks but keeps no reference to them.
    view = (View) finder.findRequiredView(source, R.id.head_search_ordinary_sort_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.head_search_like_sort_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.head_search_saling_sort_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.head_search_price_sort_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The listeners set in bind still hold target until the views
   * themselves are released.
   */
  @Override
  public void unbind(T target) {
    target.rcvBrand = null;
    target.srlBrand = null;
    target.ivBrandAd = null;
    target.ivBrandBg = null;
    target.ivBrandPic = null;
    target.tvBrandName = null;
    target.tvGoodsTotal = null;
    target.tvBrandIntro = null;
    target.tvBranLike = null;
    target.ivArrowDown = null;
    target.tvTitle = null;
    target.toolbarBrand = null;
    target.llBranDetailsTop = null;
    target.ivBrandPriceSort = null;
    target.headSearchCategorySortBtn = null;
    target.rlContainer = null;
    target.dlBrand = null;
    target.shopCartView = null;
    target.ivSrollTop = null;
    target.view2 = null;
  }
}
