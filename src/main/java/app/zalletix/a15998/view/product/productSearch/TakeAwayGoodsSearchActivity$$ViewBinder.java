/*
 * ButterKnife view binder for TakeAwayGoodsSearchActivity. bind looks up each required view in
 * source by its id through the Finder, casts it to the field's type and stores it on the activity;
 * unbind sets the same eleven fields back to null. The description strings name the field, and for
 * two ids also the method, so that the Finder can report which binding failed when a view is
 * missing. The back button and the cart icon also get a debouncing click listener that forwards to
 * target.click.
 */
package app.zalletix.a15998.view.product.productSearch;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.productList.TagFlowLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.ExactlyListView;

/**
 * The type parameter bounded by the activity lets the same binder serve the activity and any
 * subclass of it.
 */
public class TakeAwayGoodsSearchActivity$$ViewBinder<T extends TakeAwayGoodsSearchActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is held in a local because it is needed twice: once as the field value and once
        // to attach the click listener.
        view = finder.findRequiredView(source, R.id.ibt_back, "field 'ibtBack' and method 'click'");
        target.ibtBack = finder.castView(view, R.id.ibt_back, "field 'ibtBack'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap on back calls click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The lookup, the cast and the field name are given as one expression for fields that have
        // no click handler.
        target.titleSearchFocusCet = finder.castView(finder.findRequiredView(source, R.id.title_search_focus_cet, "field 'titleSearchFocusCet'"), R.id.title_search_focus_cet, "field 'titleSearchFocusCet'");
        target.searchCet = finder.castView(finder.findRequiredView(source, R.id.title_search_cet, "field 'searchCet'"), R.id.title_search_cet, "field 'searchCet'");
        view = finder.findRequiredView(source, R.id.iv_shop_category, "field 'ivShopCategory' and method 'click'");
        target.ivShopCategory = finder.castView(view, R.id.iv_shop_category, "field 'ivShopCategory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvCartProCount = finder.castView(finder.findRequiredView(source, R.id.tv_cart_proCount, "field 'tvCartProCount'"), R.id.tv_cart_proCount, "field 'tvCartProCount'");
        target.searchLl = finder.castView(finder.findRequiredView(source, R.id.activity_search_ll, "field 'searchLl'"), R.id.activity_search_ll, "field 'searchLl'");
        target.searchScrollView = finder.castView(finder.findRequiredView(source, R.id.search_scrollView, "field 'searchScrollView'"), R.id.search_scrollView, "field 'searchScrollView'");
        target.mFlowLayout = finder.castView(finder.findRequiredView(source, R.id.search_flow_layout, "field 'mFlowLayout'"), R.id.search_flow_layout, "field 'mFlowLayout'");
        target.searchLv = finder.castView(finder.findRequiredView(source, R.id.activity_search_lv, "field 'searchLv'"), R.id.activity_search_lv, "field 'searchLv'");
        target.searchHotTv = finder.castView(finder.findRequiredView(source, R.id.hot_tv, "field 'searchHotTv'"), R.id.hot_tv, "field 'searchHotTv'");
        // lineV is declared as a plain View, so no cast is needed.
        target.lineV = finder.findRequiredView(source, R.id.line, "field 'lineV'");
    }

    /**
     * Only the field references are cleared here; the click listeners set in bind stay on the
     * views themselves.
     */
    public void unbind(T target) {
        target.ibtBack = null;
        target.titleSearchFocusCet = null;
        target.searchCet = null;
        target.ivShopCategory = null;
        target.tvCartProCount = null;
        target.searchLl = null;
        target.searchScrollView = null;
        target.mFlowLayout = null;
        target.searchLv = null;
        target.searchHotTv = null;
        target.lineV = null;
    }
}
