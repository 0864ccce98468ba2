/*
 * Looks up the search screen's views in an inflated layout and stores each one in a field of the
 * target activity, then clears those fields again. bind fetches each view by resource id from
 * source through the Finder, casts it to the field's type and assigns it. Six of the views also
 * get a debouncing click listener that sends the click to the target's single onViewClick handler,
 * which has to tell them apart by the clicked view. bind must run after the layout exists, and
 * unbind sets the same 24 fields back to null.
 */
package app.zalletix.a15998.view.product.productSearch;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets one binder serve NewProSearchActivity or a subclass of it, because only
 * fields and onViewClick are touched through target.
 */
public class NewProSearchActivity$$ViewBinder<T extends NewProSearchActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup is required, so a layout missing any of these ids makes bind throw and leaves the
   * remaining fields unassigned. The quoted description strings appear only in those error
   * messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The source object is whatever the Finder knows how to search, such as the activity itself or
    // a root view; this binder never inspects it directly.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    // castView converts the found View to the declared field type and fails with the same field
    // description if the layout's widget has a different class.
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.title_search_focus_cet, "field 'titleSearchFocusCet'");
    target.titleSearchFocusCet = finder.castView(view, R.id.title_search_focus_cet, "field 'titleSearchFocusCet'");
    view = finder.findRequiredView(source, R.id.title_search_cet, "field 'titleSearchCet'");
    target.titleSearchCet = finder.castView(view, R.id.title_search_cet, "field 'titleSearchCet'");
    view = finder.findRequiredView(source, R.id.iv_shop_category, "field 'ivShopCategory'");
    target.ivShopCategory = finder.castView(view, R.id.iv_shop_category, "field 'ivShopCategory'");
    // A description that ends in "and method 'onViewClick'" marks the views that receive a click
    // listener. The category sort button and the other views without it get none here.
    view = finder.findRequiredView(source, R.id.title_search_cancel_tv, "field 'titleSearchCancelTv' and method 'onViewClick'");
    target.titleSearchCancelTv = finder.castView(view, R.id.title_search_cancel_tv, "field 'titleSearchCancelTv'");
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // finished dispatching. That gate is shared by every such listener, so a quick tap on one
    // button can suppress a tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        // The listener captures target, so every click reaches the activity instance passed to
        // this bind call.
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.hot_tv, "field 'hotTv'");
    target.hotTv = finder.castView(view, R.id.hot_tv, "field 'hotTv'");
    view = finder.findRequiredView(source, R.id.search_flow_layout, "field 'searchFlowLayout'");
    target.searchFlowLayout = finder.castView(view, R.id.search_flow_layout, "field 'searchFlowLayout'");
    view = finder.findRequiredView(source, R.id.search_tag_tv, "field 'searchTagTv'");
    target.searchTagTv = finder.castView(view, R.id.search_tag_tv, "field 'searchTagTv'");
    view = finder.findRequiredView(source, R.id.rcv_search_record, "field 'rcvSearchRecord'");
    target.rcvSearchRecord = finder.castView(view, R.id.rcv_search_record, "field 'rcvSearchRecord'");
    view = finder.findRequiredView(source, R.id.search_scrollView, "field 'searchScrollView'");
    target.searchScrollView = finder.castView(view, R.id.search_scrollView, "field 'searchScrollView'");
    // All four sort buttons share onViewClick. The price sort icon bound below has no listener of
    // its own, so only the button's click is reported.
    view = finder.findRequiredView(source, R.id.head_search_ordinary_sort_btn, "field 'headSearchOrdinarySortBtn' and method 'onViewClick'");
    target.headSearchOrdinarySortBtn = finder.castView(view, R.id.head_search_ordinary_sort_btn, "field 'headSearchOrdinarySortBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.head_search_saling_sort_btn, "field 'headSearchSalingSortBtn' and method 'onViewClick'");
    target.headSearchSalingSortBtn = finder.castView(view, R.id.head_search_saling_sort_btn, "field 'headSearchSalingSortBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.head_search_like_sort_btn, "field 'headSearchLikeSortBtn' and method 'onViewClick'");
    target.headSearchLikeSortBtn = finder.castView(view, R.id.head_search_like_sort_btn, "field 'headSearchLikeSortBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.head_search_price_sort_btn, "field 'headSearchPriceSortBtn' and method 'onViewClick'");
    target.headSearchPriceSortBtn = finder.castView(view, R.id.head_search_price_sort_btn, "field 'headSearchPriceSortBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBrandPriceSort, "field 'ivBrandPriceSort'");
    target.ivBrandPriceSort = finder.castView(view, R.id.ivBrandPriceSort, "field 'ivBrandPriceSort'");
    view = finder.findRequiredView(source, R.id.head_search_category_sort_btn, "field 'headSearchCategorySortBtn'");
    target.headSearchCategorySortBtn = finder.castView(view, R.id.head_search_category_sort_btn, "field 'headSearchCategorySortBtn'");
    view = finder.findRequiredView(source, R.id.head_search_sort_type_ll, "field 'headSearchSortTypeLl'");
    target.headSearchSortTypeLl = finder.castView(view, R.id.head_search_sort_type_ll, "field 'headSearchSortTypeLl'");
    view = finder.findRequiredView(source, R.id.ll_brand_details_top, "field 'llBrandDetailsTop'");
    target.llBrandDetailsTop = finder.castView(view, R.id.ll_brand_details_top, "field 'llBrandDetailsTop'");
    view = finder.findRequiredView(source, R.id.rcv_search, "field 'rcvSearch'");
    target.rcvSearch = finder.castView(view, R.id.rcv_search, "field 'rcvSearch'");
    view = finder.findRequiredView(source, R.id.srl_search, "field 'srlSearch'");
    target.srlSearch = finder.castView(view, R.id.srl_search, "field 'srlSearch'");
    view = finder.findRequiredView(source, R.id.scroll_top_iv, "field 'scrollTopIv'");
    target.scrollTopIv = finder.castView(view, R.id.scroll_top_iv, "field 'scrollTopIv'");
    view = finder.findRequiredView(source, R.id.shop_cart_view, "field 'shopCartView'");
    target.shopCartView = finder.castView(view, R.id.shop_cart_view, "field 'shopCartView'");
    view = finder.findRequiredView(source, R.id.tv_clear_record, "field 'tvClearRecord' and method 'onViewClick'");
    target.tvClearRecord = finder.castView(view, R.id.tv_clear_record, "field 'tvClearRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    // view2 is assigned without castView, so its field is a plain View and no type check is
    // needed.
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
  }

  /**
   * unbind only nulls the fields. The click listeners set in bind stay attached to the views and
   * keep their reference to target.
   */
  @Override public void unbind(T target) {
    target.llSearch = null;
    target.titleSearchFocusCet = null;
    target.titleSearchCet = null;
    target.ivShopCategory = null;
    target.titleSearchCancelTv = null;
    target.hotTv = null;
    target.searchFlowLayout = null;
    target.searchTagTv = null;
    target.rcvSearchRecord = null;
    target.searchScrollView = null;
    target.headSearchOrdinarySortBtn = null;
    target.headSearchSalingSortBtn = null;
    target.headSearchLikeSortBtn = null;
    target.headSearchPriceSortBtn = null;
    target.ivBrandPriceSort = null;
    target.headSearchCategorySortBtn = null;
    target.headSearchSortTypeLl = null;
    target.llBrandDetailsTop = null;
    target.rcvSearch = null;
    target.srlSearch = null;
    target.scrollTopIv = null;
    target.shopCartView = null;
    target.tvClearRecord = null;
    // Nulling the fields in the same order they were bound makes it easy to check that each field
    // bound above is also cleared here.
    target.view2 = null;
  }
}
