/*
 * Wires the search screen's widgets and click handlers into a SpeedinessSearchActivity using
 * ButterKnife. bind looks up each view by resource id in the given source, casts it to the field's
 * type and stores it on the target. It also attaches debounced click listeners that call the
 * activity's onClick, onTabClick and onCarClick methods. unbind clears the same view fields
 * afterwards, so bind must run after the layout exists and before the fields are read.
 */
package app.zalletix.a15998.view.product.productSearch;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.productList.TagFlowLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.sylarix.module.pulltorefresh.PullToRefreshRecyclerView;

/**
 * ButterKnife binder typed to the activity, so subclasses of SpeedinessSearchActivity can reuse
 * the same field and method wiring.
 */
public class SpeedinessSearchActivity$$ViewBinder<T extends app.zalletix.a15998.view.product.productSearch.SpeedinessSearchActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Fills every view field of target from source in one pass; the finder decides whether source is
   * searched as an activity, dialog or view, and target is final so the anonymous listeners can
   * call back into it.
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails instead of returning null when the id is absent, and castView fails
    // on a type mismatch; the quoted field name is only used to make that error message readable.
    target.mPullToRefreshRecyclerView = ((PullToRefreshRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.pull_to_refresh_recycler_view, "field 'mPullToRefreshRecyclerView'"), R.id.pull_to_refresh_recycler_view, "field 'mPullToRefreshRecyclerView'"));
    // Fields declared as plain View need no cast, so the lookup result is assigned directly.
    target.noStoreView = ((View)finder.findRequiredView(source, R.id.custom_no_store, "field 'noStoreView'"));
    target.searchLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.activity_search_ll, "field 'searchLl'"), R.id.activity_search_ll, "field 'searchLl'"));
    target.searchScrollView = ((ScrollView)finder.castView((View)finder.findRequiredView(source, R.id.search_scrollView, "field 'searchScrollView'"), R.id.search_scrollView, "field 'searchScrollView'"));
    target.searchHotTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.hot_tv, "field 'searchHotTv'"), R.id.hot_tv, "field 'searchHotTv'"));
    target.mFlowLayout = ((TagFlowLayout)finder.castView((View)finder.findRequiredView(source, R.id.search_flow_layout, "field 'mFlowLayout'"), R.id.search_flow_layout, "field 'mFlowLayout'"));
    target.searchTagTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.search_tag_tv, "field 'searchTagTv'"), R.id.search_tag_tv, "field 'searchTagTv'"));
    target.searchLv = ((ExactlyListView)finder.castView((View)finder.findRequiredView(source, R.id.activity_search_lv, "field 'searchLv'"), R.id.activity_search_lv, "field 'searchLv'"));
    target.searchEmpty = ((View)finder.findRequiredView(source, R.id.search_empty, "field 'searchEmpty'"));
    target.searchCet = ((ClearEditText)finder.castView((View)finder.findRequiredView(source, R.id.title_search_cet, "field 'searchCet'"), R.id.title_search_cet, "field 'searchCet'"));
    target.focusCet = ((ClearEditText)finder.castView((View)finder.findRequiredView(source, R.id.title_search_focus_cet, "field 'focusCet'"), R.id.title_search_focus_cet, "field 'focusCet'"));
    // The local view is kept so the same lookup serves both the field assignment and the listener
    // registration, and its description names both because a missing id breaks both.
    View view = (View)finder.findRequiredView(source, R.id.ibt_back, "field 'ibtBack' and method 'onClick'");
    target.ibtBack = ((ImageButton)finder.castView(view, R.id.ibt_back, "field 'ibtBack'"));
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, then forwards the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.tvCancel = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title_search_cancel_tv, "field 'tvCancel'"), R.id.title_search_cancel_tv, "field 'tvCancel'"));
    target.lineV = ((View)finder.findRequiredView(source, R.id.line, "field 'lineV'"));
    target.priceSortIv = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.head_search_price_sort_drawable_iv, "field 'priceSortIv'"), R.id.head_search_price_sort_drawable_iv, "field 'priceSortIv'"));
    // The default, sales and price sort buttons all route to the single onTabClick, so that method
    // must tell the tabs apart by the clicked view, for example by its id.
    view = (View)finder.findRequiredView(source, R.id.head_search_ordinary_sort_btn, "field 'defaulText' and method 'onTabClick'");
    target.defaulText = ((TextView)finder.castView(view, R.id.head_search_ordinary_sort_btn, "field 'defaulText'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onTabClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.head_search_saling_sort_btn, "field 'salingText' and method 'onTabClick'");
    target.salingText = ((TextView)finder.castView(view, R.id.head_search_saling_sort_btn, "field 'salingText'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onTabClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.head_search_price_sort_btn, "field 'priceText' and method 'onTabClick'");
    target.priceText = ((TextView)finder.castView(view, R.id.head_search_price_sort_btn, "field 'priceText'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onTabClick(clicked);
      }
    });
    target.tvCartProCount = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_cart_proCount, "field 'tvCartProCount'"), R.id.tv_cart_proCount, "field 'tvCartProCount'"));
    // The cart area is bound as a RelativeLayout, and the whole layout, not just an icon inside
    // it, receives the onCarClick handler.
    view = (View)finder.findRequiredView(source, R.id.iv_shopping_rl, "field 'shoppingLayout' and method 'onCarClick'");
    target.shoppingLayout = ((RelativeLayout)finder.castView(view, R.id.iv_shopping_rl, "field 'shoppingLayout'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onCarClick(clicked);
      }
    });
  }
  
  /**
   * Sets each bound view field back to null so the activity stops referring to the views; the
   * click listeners set in bind stay attached to the views themselves.
   */
  public void unbind(T target)
  {
    target.mPullToRefreshRecyclerView = null;
    target.noStoreView = null;
    target.searchLl = null;
    target.searchScrollView = null;
    target.searchHotTv = null;
    target.mFlowLayout = null;
    target.searchTagTv = null;
    target.searchLv = null;
    target.searchEmpty = null;
    target.searchCet = null;
    target.focusCet = null;
    target.ibtBack = null;
    target.tvCancel = null;
    target.lineV = null;
    target.priceSortIv = null;
    target.defaulText = null;
    target.salingText = null;
    target.priceText = null;
    target.tvCartProCount = null;
    target.shoppingLayout = null;
  }
}
