/*
 * Attaches SpeedinessActivity's views to its fields and click handlers. bind looks up each view by
 * resource id through ButterKnife's Finder in source, casts it to the field's type and stores it
 * on the target. Eight of those views also get a debounced click listener: seven call
 * onHeadViewClick and one calls onCarClick. unbind runs after bind and clears every field that
 * bind set, so the activity stops holding those views.
 */
package app.zalletix.a15998.view.product.productArea.speedinesss;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by SpeedinessActivity, so a subclass can be bound with this same field set as long
 * as its layout contains every id listed here.
 */
public class SpeedinessActivity$$ViewBinder<T extends SpeedinessActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * target is final because the anonymous click listeners below capture it. Lookups run in the
     * order written, and each one is required. If an id is missing from source, findRequiredView
     * throws with the description naming the field, so bind stops on that line and every later
     * field stays unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each line passes the id twice: once to find the view, and once to castView, which
        // reports it with the description if the view's type does not match the field.
        target.speedinessLayout = finder.castView(finder.findRequiredView(source, R.id.activity_speediness, "field 'speedinessLayout'"), R.id.activity_speediness, "field 'speedinessLayout'");
        target.titleTv = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'"), R.id.tv_title, "field 'titleTv'");
        target.titleLayout = finder.castView(finder.findRequiredView(source, R.id.llyt_title, "field 'titleLayout'"), R.id.llyt_title, "field 'titleLayout'");
        // A single local is reused for every view that is both stored in a field and given a
        // listener, because the same instance must go into the field and receive the click
        // handler.
        View view;
        // The description names both the field and the method, so a missing view is reported
        // against both bindings that depend on it.
        view = finder.findRequiredView(source, R.id.llyt_speediness_search_title, "field 'searchTitleLayout' and method 'onHeadViewClick'");
        target.searchTitleLayout = finder.castView(view, R.id.llyt_speediness_search_title, "field 'searchTitleLayout'");
        // ButterKnife's DebouncingOnClickListener drops any click, on this or another debounced
        // view, that arrives before the main thread runs the re-enable step posted by the previous
        // click. A fast double tap therefore calls the target only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, and it is the only thing that tells
                // onHeadViewClick which of its seven source views fired.
                target.onHeadViewClick(p0);
            }
        });
        target.tvCartProCount = finder.castView(finder.findRequiredView(source, R.id.tv_cart_proCount, "field 'tvCartProCount'"), R.id.tv_cart_proCount, "field 'tvCartProCount'");
        // The cart area is the one view in this binder wired to onCarClick rather than
        // onHeadViewClick.
        view = finder.findRequiredView(source, R.id.iv_shopping_rl, "field 'shoppingLayout' and method 'onCarClick'");
        target.shoppingLayout = finder.castView(view, R.id.iv_shopping_rl, "field 'shoppingLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Runs only when the debounce allows the click, so onCarClick needs no double-tap
                // guard of its own for this view.
                target.onCarClick(p0);
            }
        });
        target.totalMoneyTv = finder.castView(finder.findRequiredView(source, R.id.tv_total_money, "field 'totalMoneyTv'"), R.id.tv_total_money, "field 'totalMoneyTv'");
        target.deliveryFeeNotifyLayout = finder.castView(finder.findRequiredView(source, R.id.llyt_delivery_fee_notify, "field 'deliveryFeeNotifyLayout'"), R.id.llyt_delivery_fee_notify, "field 'deliveryFeeNotifyLayout'");
        target.maxFreeDeliveryAmountNotifyTv = finder.castView(finder.findRequiredView(source, R.id.tv_max_free_delivery_amount_notify, "field 'maxFreeDeliveryAmountNotifyTv'"), R.id.tv_max_free_delivery_amount_notify, "field 'maxFreeDeliveryAmountNotifyTv'");
        target.deliveryFeeLayout = finder.castView(finder.findRequiredView(source, R.id.llyt_delivery_fee, "field 'deliveryFeeLayout'"), R.id.llyt_delivery_fee, "field 'deliveryFeeLayout'");
        target.deliveryFeeTv = finder.castView(finder.findRequiredView(source, R.id.tv_delivery_fee, "field 'deliveryFeeTv'"), R.id.tv_delivery_fee, "field 'deliveryFeeTv'");
        target.deliveryFeFreeLayout = finder.castView(finder.findRequiredView(source, R.id.llyt_delivery_fee_free, "field 'deliveryFeFreeLayout'"), R.id.llyt_delivery_fee_free, "field 'deliveryFeFreeLayout'");
        target.carIv = finder.castView(finder.findRequiredView(source, R.id.iv_shopping_car, "field 'carIv'"), R.id.iv_shopping_car, "field 'carIv'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.mPullToRefreshRecyclerView = finder.castView(finder.findRequiredView(source, R.id.pull_to_refresh_recycler_view, "field 'mPullToRefreshRecyclerView'"), R.id.pull_to_refresh_recycler_view, "field 'mPullToRefreshRecyclerView'");
        target.drawerLayout = finder.castView(finder.findRequiredView(source, R.id.speediness_brand_prefecture_drawer_layout, "field 'drawerLayout'"), R.id.speediness_brand_prefecture_drawer_layout, "field 'drawerLayout'");
        target.rootRl = finder.castView(finder.findRequiredView(source, R.id.speediness_brand_prefecture_right_layout, "field 'rootRl'"), R.id.speediness_brand_prefecture_right_layout, "field 'rootRl'");
        // noStoreView is stored as the plain View that findRequiredView returns, with no castView,
        // so its type is never checked. noProducts below is bound the same way.
        target.noStoreView = finder.findRequiredView(source, R.id.custom_no_store, "field 'noStoreView'");
        // The back button shares onHeadViewClick with the header views and has no handler of its
        // own.
        view = finder.findRequiredView(source, R.id.ibt_back, "field 'backIB' and method 'onHeadViewClick'");
        target.backIB = finder.castView(view, R.id.ibt_back, "field 'backIB'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeadViewClick(p0);
            }
        });
        target.noProducts = finder.findRequiredView(source, R.id.custom_empty_view, "field 'noProducts'");
        target.mainContent = finder.castView(finder.findRequiredView(source, R.id.speediness_main_layout, "field 'mainContent'"), R.id.speediness_main_layout, "field 'mainContent'");
        target.map = finder.castView(finder.findRequiredView(source, R.id.map, "field 'map'"), R.id.map, "field 'map'");
        target.goodsTab = finder.castView(finder.findRequiredView(source, R.id.speediness_tabs, "field 'goodsTab'"), R.id.speediness_tabs, "field 'goodsTab'");
        target.firstClassificationLayout = finder.castView(finder.findRequiredView(source, R.id.speediness_first_level_layout, "field 'firstClassificationLayout'"), R.id.speediness_first_level_layout, "field 'firstClassificationLayout'");
        target.classificationTab = finder.castView(finder.findRequiredView(source, R.id.speediness_first_level_tabs, "field 'classificationTab'"), R.id.speediness_first_level_tabs, "field 'classificationTab'");
        target.classificationSelectedTv = finder.castView(finder.findRequiredView(source, R.id.select_classification_tv, "field 'classificationSelectedTv'"), R.id.select_classification_tv, "field 'classificationSelectedTv'");
        target.ThirdLevelNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_third_level_name, "field 'ThirdLevelNameTv'"), R.id.tv_third_level_name, "field 'ThirdLevelNameTv'");
        target.secondLevelNameLayout = finder.castView(finder.findRequiredView(source, R.id.llyt_second_level_name, "field 'secondLevelNameLayout'"), R.id.llyt_second_level_name, "field 'secondLevelNameLayout'");
        target.secondLevelNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_second_level_name, "field 'secondLevelNameTv'"), R.id.tv_second_level_name, "field 'secondLevelNameTv'");
        target.speedinessCategoryLevelNameLayout = finder.castView(finder.findRequiredView(source, R.id.speediness_category_name_llyt, "field 'speedinessCategoryLevelNameLayout'"), R.id.speediness_category_name_llyt, "field 'speedinessCategoryLevelNameLayout'");
        // noSelectIv is another onHeadViewClick source, so any change to that method's branching
        // must still handle this view.
        view = finder.findRequiredView(source, R.id.iv_no_select, "field 'noSelectIv' and method 'onHeadViewClick'");
        target.noSelectIv = finder.castView(view, R.id.iv_no_select, "field 'noSelectIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeadViewClick(p0);
            }
        });
        target.tipTv = finder.castView(finder.findRequiredView(source, R.id.tv_speediness_tip, "field 'tipTv'"), R.id.tv_speediness_tip, "field 'tipTv'");
        target.maxFreeDeliveryAmountTv = finder.castView(finder.findRequiredView(source, R.id.tv_max_free_delivery_amount, "field 'maxFreeDeliveryAmountTv'"), R.id.tv_max_free_delivery_amount, "field 'maxFreeDeliveryAmountTv'");
        target.deliveryTimeTv = finder.castView(finder.findRequiredView(source, R.id.tv_speediness_delivery_time, "field 'deliveryTimeTv'"), R.id.tv_speediness_delivery_time, "field 'deliveryTimeTv'");
        target.deliveryTimeLayout = finder.castView(finder.findRequiredView(source, R.id.llyt_speediness_delivery_time, "field 'deliveryTimeLayout'"), R.id.llyt_speediness_delivery_time, "field 'deliveryTimeLayout'");
        // The store name text is clickable too, and like the other header views it reaches
        // onHeadViewClick with itself as the argument.
        view = finder.findRequiredView(source, R.id.tv_speediness_store_name, "field 'storeNameTv' and method 'onHeadViewClick'");
        target.storeNameTv = finder.castView(view, R.id.tv_speediness_store_name, "field 'storeNameTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeadViewClick(p0);
            }
        });
        target.shopTagTv = finder.castView(finder.findRequiredView(source, R.id.tv_speediness_shop_tag, "field 'shopTagTv'"), R.id.tv_speediness_shop_tag, "field 'shopTagTv'");
        view = finder.findRequiredView(source, R.id.header_speediness_iv, "field 'topIv' and method 'onHeadViewClick'");
        target.topIv = finder.castView(view, R.id.header_speediness_iv, "field 'topIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeadViewClick(p0);
            }
        });
        // hasAddressLayout and searchLayout below both feed onHeadViewClick, and only the view
        // argument keeps them apart.
        view = finder.findRequiredView(source, R.id.llyt_speediness_has_address, "field 'hasAddressLayout' and method 'onHeadViewClick'");
        target.hasAddressLayout = finder.castView(view, R.id.llyt_speediness_has_address, "field 'hasAddressLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeadViewClick(p0);
            }
        });
        target.addressTv = finder.castView(finder.findRequiredView(source, R.id.address_title_tv, "field 'addressTv'"), R.id.address_title_tv, "field 'addressTv'");
        target.subAddressTv = finder.castView(finder.findRequiredView(source, R.id.address_sub_title_tv, "field 'subAddressTv'"), R.id.address_sub_title_tv, "field 'subAddressTv'");
        view = finder.findRequiredView(source, R.id.llyt_speediness_search, "field 'searchLayout' and method 'onHeadViewClick'");
        target.searchLayout = finder.castView(view, R.id.llyt_speediness_search, "field 'searchLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeadViewClick(p0);
            }
        });
        // This is the last required lookup, so once bind passes it, every field cleared in unbind
        // has been assigned.
        target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.app_bar, "field 'appBarLayout'"), R.id.app_bar, "field 'appBarLayout'");
    }

    /**
     * Clears exactly the fields that bind sets, one for one. The click listeners added in bind
     * stay attached to their views and still reference the target.
     */
    @Override
    public void unbind(T target) {
        // Each line only drops a reference, so the order does not matter. A field added to bind
        // needs a matching line here, or the activity keeps that view after unbind.
        target.speedinessLayout = null;
        target.titleTv = null;
        target.titleLayout = null;
        target.searchTitleLayout = null;
        target.tvCartProCount = null;
        target.shoppingLayout = null;
        target.totalMoneyTv = null;
        target.deliveryFeeNotifyLayout = null;
        target.maxFreeDeliveryAmountNotifyTv = null;
        target.deliveryFeeLayout = null;
        target.deliveryFeeTv = null;
        target.deliveryFeFreeLayout = null;
        target.carIv = null;
        target.toolbar = null;
        target.mPullToRefreshRecyclerView = null;
        target.drawerLayout = null;
        target.rootRl = null;
        target.noStoreView = null;
        target.backIB = null;
        target.noProducts = null;
        target.mainContent = null;
        target.map = null;
        target.goodsTab = null;
        target.firstClassificationLayout = null;
        target.classificationTab = null;
        target.classificationSelectedTv = null;
        target.ThirdLevelNameTv = null;
        target.secondLevelNameLayout = null;
        target.secondLevelNameTv = null;
        target.speedinessCategoryLevelNameLayout = null;
        target.noSelectIv = null;
        target.tipTv = null;
        target.maxFreeDeliveryAmountTv = null;
        target.deliveryTimeTv = null;
        target.deliveryTimeLayout = null;
        target.storeNameTv = null;
        target.shopTagTv = null;
        target.topIv = null;
        target.hasAddressLayout = null;
        target.addressTv = null;
        target.subAddressTv = null;
        target.searchLayout = null;
        target.appBarLayout = null;
    }
}
