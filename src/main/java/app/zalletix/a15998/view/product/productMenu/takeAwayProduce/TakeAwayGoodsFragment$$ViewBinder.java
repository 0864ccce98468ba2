/*
 * Binds a TakeAwayGoodsFragment to its layout through ButterKnife. bind looks up each required
 * view by id, casts it to its field type and stores it in the fragment, and unbind clears those
 * fields. Four of the views, the three sort options and the search button, also get click
 * listeners that forward to the fragment's onClick, so that method must tell them apart by the
 * clicked view. bind must run after the fragment's view exists, and the fields are null again
 * after unbind.
 */
package app.zalletix.a15998.view.product.productMenu.takeAwayProduce;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.productList.DrawableCenterTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TakeAwayGoodsFragment$$ViewBinder<T extends TakeAwayGoodsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if an id is missing from the source, and castView throws if the
        // view isn't of the field's type. The quoted text names the field in that error.
        target.goodsClassElv = (ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.activity_take_away_goods_class_elv, "field 'goodsClassElv'"), R.id.activity_take_away_goods_class_elv, "field 'goodsClassElv'");
        target.tabLl = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragment_take_away_tab_ll, "field 'tabLl'"), R.id.fragment_take_away_tab_ll, "field 'tabLl'");
        target.thirdClassEgv = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_take_away_third_class_egv, "field 'thirdClassEgv'"), R.id.fragment_take_away_third_class_egv, "field 'thirdClassEgv'");
        target.thirdClassLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragment_take_away_third_class_ll, "field 'thirdClassLl'"), R.id.fragment_take_away_third_class_ll, "field 'thirdClassLl'");
        // The same local variable is reused for each clickable view, so each listener is attached
        // right after its field is set.
        View view = (View) finder.findRequiredView(source, R.id.fragment_take_away_order_by_price_tv, "field 'orderByPriceTv' and method 'onClick'");
        target.orderByPriceTv = (DrawableCenterTextView) finder.castView(view, R.id.fragment_take_away_order_by_price_tv, "field 'orderByPriceTv'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
        // finished handling the previous one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fragment_take_away_order_by_default_tv, "field 'fragmentTakeAwayOrderByDefaultTv' and method 'onClick'");
        target.fragmentTakeAwayOrderByDefaultTv = (TextView) finder.castView(view, R.id.fragment_take_away_order_by_default_tv, "field 'fragmentTakeAwayOrderByDefaultTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fragment_take_away_order_by_sales_tv, "field 'fragmentTakeAwayOrderBySalesTv' and method 'onClick'");
        target.fragmentTakeAwayOrderBySalesTv = (DrawableCenterTextView) finder.castView(view, R.id.fragment_take_away_order_by_sales_tv, "field 'fragmentTakeAwayOrderBySalesTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.currentCheckLevelTv = (DrawableCenterTextView) finder.castView((View) finder.findRequiredView(source, R.id.current_check_level_tv, "field 'currentCheckLevelTv'"), R.id.current_check_level_tv, "field 'currentCheckLevelTv'");
        target.collapsingToolbarLayout = (CollapsingToolbarLayout) finder.castView((View) finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'"), R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
        view = (View) finder.findRequiredView(source, R.id.title_search_btn, "field 'mBtnSearch' and method 'onClick'");
        target.mBtnSearch = (Button) finder.castView(view, R.id.title_search_btn, "field 'mBtnSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlTopSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.take_away_top_search_ll, "field 'mLlTopSearch'"), R.id.take_away_top_search_ll, "field 'mLlTopSearch'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are set to null here; the click listeners stay attached to the views.
        target.goodsClassElv = null;
        target.tabLl = null;
        target.thirdClassEgv = null;
        target.thirdClassLl = null;
        target.orderByPriceTv = null;
        target.fragmentTakeAwayOrderByDefaultTv = null;
        target.fragmentTakeAwayOrderBySalesTv = null;
        target.currentCheckLevelTv = null;
        target.collapsingToolbarLayout = null;
        target.mBtnSearch = null;
        target.mLlTopSearch = null;
    }
}
