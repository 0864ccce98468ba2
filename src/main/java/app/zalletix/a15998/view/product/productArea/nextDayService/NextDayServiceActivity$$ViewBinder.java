/*
 * Connects NextDayServiceActivity's view fields to the views in its layout and wires their click
 * handlers. bind looks up 42 ids in the given source, casts each found view to the field's type
 * and stores it on the target. Six views get a debounced listener that forwards to
 * onHeadViewClick, and one gets a listener that forwards to onCarClick. unbind later sets all 42
 * fields back to null. Every lookup is required, so bind only succeeds once the layout holding
 * these ids exists; after unbind the activity must not read the fields.
 */
package app.zalletix.a15998.view.product.productArea.nextDayService;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter T lets the same binder fill any subclass of NextDayServiceActivity, because
 * it only touches members reachable through that type.
 */
public class NextDayServiceActivity$$ViewBinder<T extends NextDayServiceActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in the order written. The first id missing from source, or found with an
     * incompatible view class, throws and stops binding, which leaves earlier fields assigned and
     * later ones unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The text passed with each id only names the field in the exception message when the
        // lookup or cast fails. It has no effect on a successful bind.
        target.emptyViewTv = finder.castView(finder.findRequiredView(source, R.id.empty_view_tv, "field 'emptyViewTv'"), R.id.empty_view_tv, "field 'emptyViewTv'");
        target.icLogi = finder.castView(finder.findRequiredView(source, R.id.ic_logi, "field 'icLogi'"), R.id.ic_logi, "field 'icLogi'");
        // One local is reused for every view that also needs a listener, so the listener lands on
        // the exact instance that was stored in the field.
        View view;
        // For views with a handler, the description names both the field and the method, since a
        // missing id would break both.
        view = finder.findRequiredView(source, R.id.header_speediness_iv, "field 'headerSpeedinessIv' and method 'onHeadViewClick'");
        target.headerSpeedinessIv = finder.castView(view, R.id.header_speediness_iv, "field 'headerSpeedinessIv'");
        // DebouncingOnClickListener drops further clicks until the main thread has processed its
        // pending re-enable, so a fast double tap calls the handler once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is read when the click happens. The View argument is the clicked view,
                // and it is the only thing the shared handler receives that could tell the six
                // header controls apart.
                target.onHeadViewClick(v);
            }
        });
        target.tempIv = finder.castView(finder.findRequiredView(source, R.id.temp_iv, "field 'tempIv'"), R.id.temp_iv, "field 'tempIv'");
        // tempLine is the only field stored without castView, so its field takes a plain View and
        // any view class at that id is accepted.
        target.tempLine = finder.findRequiredView(source, R.id.temp_line, "field 'tempLine'");
        target.addressTitleTv = finder.castView(finder.findRequiredView(source, R.id.address_title_tv, "field 'addressTitleTv'"), R.id.address_title_tv, "field 'addressTitleTv'");
        target.tvNextDayDeliveryAmount = finder.castView(finder.findRequiredView(source, R.id.tv_next_day_delivery_amount, "field 'tvNextDayDeliveryAmount'"), R.id.tv_next_day_delivery_amount, "field 'tvNextDayDeliveryAmount'");
        target.addressSubTitleTv = finder.castView(finder.findRequiredView(source, R.id.address_sub_title_tv, "field 'addressSubTitleTv'"), R.id.address_sub_title_tv, "field 'addressSubTitleTv'");
        target.tempTo = finder.castView(finder.findRequiredView(source, R.id.temp_to, "field 'tempTo'"), R.id.temp_to, "field 'tempTo'");
        // This is the second of six views routed to onHeadViewClick. The same pattern repeats
        // below for the two search views, selectClassificationTv and ivNoSelect.
        view = finder.findRequiredView(source, R.id.llyt_speediness_has_address, "field 'llytSpeedinessHasAddress' and method 'onHeadViewClick'");
        target.llytSpeedinessHasAddress = finder.castView(view, R.id.llyt_speediness_has_address, "field 'llytSpeedinessHasAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeadViewClick(v);
            }
        });
        target.tvNextDayServicesTip = finder.castView(finder.findRequiredView(source, R.id.tv_next_day_services_tip, "field 'tvNextDayServicesTip'"), R.id.tv_next_day_services_tip, "field 'tvNextDayServicesTip'");
        view = finder.findRequiredView(source, R.id.llyt_speediness_search, "field 'llytSpeedinessSearch' and method 'onHeadViewClick'");
        target.llytSpeedinessSearch = finder.castView(view, R.id.llyt_speediness_search, "field 'llytSpeedinessSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeadViewClick(v);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.llyt_speediness_search_title, "field 'llytSpeedinessSearchTitle' and method 'onHeadViewClick'");
        target.llytSpeedinessSearchTitle = finder.castView(view, R.id.llyt_speediness_search_title, "field 'llytSpeedinessSearchTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeadViewClick(v);
            }
        });
        target.llytTitle = finder.castView(finder.findRequiredView(source, R.id.llyt_title, "field 'llytTitle'"), R.id.llyt_title, "field 'llytTitle'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.toolbarLayout = finder.castView(finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
        target.speedinessFirstLevelTabs = finder.castView(finder.findRequiredView(source, R.id.speediness_first_level_tabs, "field 'speedinessFirstLevelTabs'"), R.id.speediness_first_level_tabs, "field 'speedinessFirstLevelTabs'");
        view = finder.findRequiredView(source, R.id.select_classification_tv, "field 'selectClassificationTv' and method 'onHeadViewClick'");
        target.selectClassificationTv = finder.castView(view, R.id.select_classification_tv, "field 'selectClassificationTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeadViewClick(v);
            }
        });
        target.tvSecondLevelName = finder.castView(finder.findRequiredView(source, R.id.tv_second_level_name, "field 'tvSecondLevelName'"), R.id.tv_second_level_name, "field 'tvSecondLevelName'");
        target.llytSecondLevelName = finder.castView(finder.findRequiredView(source, R.id.llyt_second_level_name, "field 'llytSecondLevelName'"), R.id.llyt_second_level_name, "field 'llytSecondLevelName'");
        target.tvThirdLevelName = finder.castView(finder.findRequiredView(source, R.id.tv_third_level_name, "field 'tvThirdLevelName'"), R.id.tv_third_level_name, "field 'tvThirdLevelName'");
        view = finder.findRequiredView(source, R.id.iv_no_select, "field 'ivNoSelect' and method 'onHeadViewClick'");
        target.ivNoSelect = finder.castView(view, R.id.iv_no_select, "field 'ivNoSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeadViewClick(v);
            }
        });
        target.speedinessCategoryNameLlyt = finder.castView(finder.findRequiredView(source, R.id.speediness_category_name_llyt, "field 'speedinessCategoryNameLlyt'"), R.id.speediness_category_name_llyt, "field 'speedinessCategoryNameLlyt'");
        target.speedinessFirstLevelLayout = finder.castView(finder.findRequiredView(source, R.id.speediness_first_level_layout, "field 'speedinessFirstLevelLayout'"), R.id.speediness_first_level_layout, "field 'speedinessFirstLevelLayout'");
        target.appBar = finder.castView(finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
        // rcvNextDay and srlNextDay are plain casts with no listener. This binder attaches no
        // scroll, adapter or refresh handling to them; that has to come from the activity after
        // bind.
        target.rcvNextDay = finder.castView(finder.findRequiredView(source, R.id.rcv_next_day, "field 'rcvNextDay'"), R.id.rcv_next_day, "field 'rcvNextDay'");
        target.srlNextDay = finder.castView(finder.findRequiredView(source, R.id.srl_next_day, "field 'srlNextDay'"), R.id.srl_next_day, "field 'srlNextDay'");
        target.tvTotalMoney = finder.castView(finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'"), R.id.tv_total_money, "field 'tvTotalMoney'");
        target.tvDeliveryFee = finder.castView(finder.findRequiredView(source, R.id.tv_delivery_fee, "field 'tvDeliveryFee'"), R.id.tv_delivery_fee, "field 'tvDeliveryFee'");
        target.llytDeliveryFee = finder.castView(finder.findRequiredView(source, R.id.llyt_delivery_fee, "field 'llytDeliveryFee'"), R.id.llyt_delivery_fee, "field 'llytDeliveryFee'");
        target.llytDeliveryFeeFree = finder.castView(finder.findRequiredView(source, R.id.llyt_delivery_fee_free, "field 'llytDeliveryFeeFree'"), R.id.llyt_delivery_fee_free, "field 'llytDeliveryFeeFree'");
        target.ivShoppingCar = finder.castView(finder.findRequiredView(source, R.id.iv_shopping_car, "field 'ivShoppingCar'"), R.id.iv_shopping_car, "field 'ivShoppingCar'");
        target.tvCartProCount = finder.castView(finder.findRequiredView(source, R.id.tv_cart_proCount, "field 'tvCartProCount'"), R.id.tv_cart_proCount, "field 'tvCartProCount'");
        // Only this view routes to onCarClick. ivShoppingCar and tvCartProCount, bound just above,
        // get no listener here.
        view = finder.findRequiredView(source, R.id.iv_shopping_rl, "field 'ivShoppingRl' and method 'onCarClick'");
        target.ivShoppingRl = finder.castView(view, R.id.iv_shopping_rl, "field 'ivShoppingRl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same debouncing as the header views applies, so repeated taps on the cart
                // area within one pass of the main thread reach onCarClick once.
                target.onCarClick(v);
            }
        });
        target.llytShoppingCarInfo = finder.castView(finder.findRequiredView(source, R.id.llyt_shopping_car_info, "field 'llytShoppingCarInfo'"), R.id.llyt_shopping_car_info, "field 'llytShoppingCarInfo'");
        target.tvMaxFreeDeliveryAmountNotify = finder.castView(finder.findRequiredView(source, R.id.tv_max_free_delivery_amount_notify, "field 'tvMaxFreeDeliveryAmountNotify'"), R.id.tv_max_free_delivery_amount_notify, "field 'tvMaxFreeDeliveryAmountNotify'");
        target.llytDeliveryFeeNotify = finder.castView(finder.findRequiredView(source, R.id.llyt_delivery_fee_notify, "field 'llytDeliveryFeeNotify'"), R.id.llyt_delivery_fee_notify, "field 'llytDeliveryFeeNotify'");
        target.speedinessMainLayout = finder.castView(finder.findRequiredView(source, R.id.speediness_main_layout, "field 'speedinessMainLayout'"), R.id.speediness_main_layout, "field 'speedinessMainLayout'");
        target.speedinessBrandPrefectureRightLayout = finder.castView(finder.findRequiredView(source, R.id.speediness_brand_prefecture_right_layout, "field 'speedinessBrandPrefectureRightLayout'"), R.id.speediness_brand_prefecture_right_layout, "field 'speedinessBrandPrefectureRightLayout'");
        target.speedinessBrandPrefectureDrawerLayout = finder.castView(finder.findRequiredView(source, R.id.speediness_brand_prefecture_drawer_layout, "field 'speedinessBrandPrefectureDrawerLayout'"), R.id.speediness_brand_prefecture_drawer_layout, "field 'speedinessBrandPrefectureDrawerLayout'");
        // This is the last lookup. Reaching the end of bind means all 42 fields are non-null,
        // because every call here either returns a view or throws.
        target.dataNoneLayout = finder.castView(finder.findRequiredView(source, R.id.data_none_layout, "field 'dataNoneLayout'"), R.id.data_none_layout, "field 'dataNoneLayout'");
    }

    /**
     * Clears every field that bind assigned, in the same order, which drops the activity's
     * references to the view hierarchy. The click listeners set in bind stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        // After unbind the fields read null, so any code in the activity that still runs
        // afterwards has to check them before use.
        target.emptyViewTv = null;
        target.icLogi = null;
        target.headerSpeedinessIv = null;
        target.tempIv = null;
        target.tempLine = null;
        target.addressTitleTv = null;
        target.tvNextDayDeliveryAmount = null;
        target.addressSubTitleTv = null;
        target.tempTo = null;
        target.llytSpeedinessHasAddress = null;
        target.tvNextDayServicesTip = null;
        target.llytSpeedinessSearch = null;
        target.tvTitle = null;
        target.llytSpeedinessSearchTitle = null;
        target.llytTitle = null;
        target.toolbar = null;
        target.toolbarLayout = null;
        target.speedinessFirstLevelTabs = null;
        target.selectClassificationTv = null;
        target.tvSecondLevelName = null;
        target.llytSecondLevelName = null;
        target.tvThirdLevelName = null;
        target.ivNoSelect = null;
        target.speedinessCategoryNameLlyt = null;
        target.speedinessFirstLevelLayout = null;
        target.appBar = null;
        target.rcvNextDay = null;
        target.srlNextDay = null;
        target.tvTotalMoney = null;
        target.tvDeliveryFee = null;
        target.llytDeliveryFee = null;
        target.llytDeliveryFeeFree = null;
        target.ivShoppingCar = null;
        target.tvCartProCount = null;
        target.ivShoppingRl = null;
        target.llytShoppingCarInfo = null;
        target.tvMaxFreeDeliveryAmountNotify = null;
        target.llytDeliveryFeeNotify = null;
        target.speedinessMainLayout = null;
        target.speedinessBrandPrefectureRightLayout = null;
        target.speedinessBrandPrefectureDrawerLayout = null;
        target.dataNoneLayout = null;
    }
}
