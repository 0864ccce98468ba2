/*
 * Shows a paged list of next-day-delivery products with first-level category tabs, a category
 * drawer, a header banner, and a cart summary with badge and delivery-fee rows. onCreateMvp binds
 * views, registers for EventBus and builds the title, tabs, drawer and list; the list setup starts
 * the first item load. On each fresh response, setHeaderData picks the region code from the
 * response, requests the category list once, and asks for cart statistics, which then fill the
 * badge and fee rows. The category filter (jsonItemCategoryId) and regionCode are shared state
 * that tab selection, drawer selection, pull-to-refresh, load-more and address-picker results all
 * read or replace. firstCategoryIds must stay index-aligned with the tabs.
 */
package app.zalletix.a15998.view.product.productArea.nextDayService;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productList.FirstCategoryBean;
import app.zalletix.a15998.model.javabean.productList.NextDayServiceBean;
import app.zalletix.a15998.model.javabean.productList.TakeAwayGoodsBean;
import app.zalletix.a15998.model.modelWork.productList.produceArea.category.CustomerCategoryModel;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.presenter.productList.brand.CategoryPresenter;
import app.zalletix.presenter.productList.brand.CategoryPresenterImpl;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.product.productArea.ICategoryView;
import app.zalletix.a15998.view.product.productSearch.NextDayServicesSearchActivity;
import app.zalletix.a15998.view.productList.brand.CategoryViewImpl;
import app.zalletix.a15998.view.shopcart.ShopCartActivity;
import app.zalletix.a15998.view.shopcart.param.CartPosition;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.view.TextShareUi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Acts as the view for two presenters: NextDayServicePresenter, built in createPresenter, and the
 * CategoryPresenterImpl that drives the category drawer.
 */
public class NextDayServiceActivity extends LdyBaseMvpActivity<NextDayServiceContract.View, NextDayServicePresenter> implements ICategoryView, NextDayServiceContract.View {

    @Bind(R.id.tv_next_day_services_tip)
    TextView tvNextDayServicesTip;
    @Bind(R.id.header_speediness_iv)
    ImageView headerSpeedinessIv;
    @Bind(R.id.tv_next_day_delivery_amount)
    TextView tvNextDayDeliveryAmount;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @Bind(R.id.tv_cart_proCount)
    TextView tvCartProCount;
    @Bind(R.id.ic_logi)
    ImageView icLogi;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_delivery_fee)
    TextView tvDeliveryFee;
    @Bind(R.id.tv_max_free_delivery_amount_notify)
    TextView tvMaxFreeDeliveryAmountNotify;
    @Bind(R.id.iv_shopping_rl)
    LinearLayout ivShoppingRl;
    @Bind(R.id.rcv_next_day)
    RecyclerView rcvNextDay;
    @Bind(R.id.srl_next_day)
    SmartRefreshLayout srlNextDay;
    @Bind(R.id.data_none_layout)
    RelativeLayout dataNoneLayout;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.speediness_first_level_tabs)
    TabLayout speedinessFirstLevelTabs;
    @Bind(R.id.speediness_first_level_layout)
    LinearLayout speedinessFirstLevelLayout;
    @Bind(R.id.select_classification_tv)
    TextView selectClassificationTv;
    @Bind(R.id.iv_no_select)
    ImageView ivNoSelect;
    @Bind(R.id.tv_second_level_name)
    TextView tvSecondLevelName;
    @Bind(R.id.tv_third_level_name)
    TextView tvThirdLevelName;
    @Bind(R.id.speediness_category_name_llyt)
    LinearLayout speedinessCategoryNameLlyt;
    @Bind(R.id.empty_view_tv)
    TextView emptyViewTv;
    @Bind(R.id.speediness_brand_prefecture_right_layout)
    RelativeLayout speedinessBrandPrefectureRightLayout;
    @Bind(R.id.speediness_brand_prefecture_drawer_layout)
    DrawerLayout speedinessBrandPrefectureDrawerLayout;
    @Bind(R.id.speediness_main_layout)
    RelativeLayout speedinessMainLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @Bind(R.id.address_title_tv)
    TextView addressTitleTv;
    @Bind(R.id.address_sub_title_tv)
    TextView addressSubTitleTv;
    @Bind(R.id.temp_to)
    ImageView tempTo;
    @Bind(R.id.temp_iv)
    ImageView tempIv;
    @Bind(R.id.temp_line)
    View tempLine;
    @Bind(R.id.llyt_title)
    LinearLayout llytTitle;
    @Bind(R.id.llyt_delivery_fee)
    LinearLayout llytDeliveryFee;
    @Bind(R.id.llyt_delivery_fee_free)
    LinearLayout llytDeliveryFeeFree;
    @Bind(R.id.llyt_delivery_fee_notify)
    LinearLayout llytDeliveryFeeNotify;
    @Bind(R.id.llyt_shopping_car_info)
    LinearLayout llytShoppingCarInfo;
    @Bind(R.id.llyt_speediness_search)
    LinearLayout llytSpeedinessSearch;
    @Bind(R.id.llyt_speediness_search_title)
    LinearLayout llytSpeedinessSearchTitle;
    @Bind(R.id.llyt_speediness_has_address)
    LinearLayout llytSpeedinessHasAddress;
    @Bind(R.id.llyt_second_level_name)
    LinearLayout llytSecondLevelName;

    /**
     * Drawer view and presenter are created together in initDrawerLayout and wired to each other
     * there; tab and clear-selection handlers call refreshList on this view.
     */
    private CategoryViewImpl mCategoryView;
    private CategoryPresenterImpl mCategoryPresenter;

    private View emptyView;

    /**
     * Link target for the header banner; created on the first fresh load, updated on every later
     * one, and passed to PageRouter when the banner is clicked.
     */
    private BaseModel baseModel;
    /**
     * Latest item response, replaced on both fresh and append loads; the fee rows and the address
     * picker read their values from it.
     */
    private NextDayServiceBean mNextDayServiceBean;
    private NextDayServiceAdapter mAdapter;
    /**
     * Ids in the same order as the tabs, so a tab position indexes straight into this list;
     * emptied together with the tabs in setClassificationTab.
     */
    private List<String> firstCategoryIds = new ArrayList<>();
    private String firstCategoryId;
    /**
     * Holds one of the TransformAddressType constants chosen in setHeaderData and is passed to the
     * address picker.
     */
    private int addressType;
    /**
     * Region sent with every item and statistics request; it stays null until a response or an
     * address-picker result sets it.
     */
    private String regionCode;

    /**
     * Gates the category-list request in setHeaderData so it runs on the first fresh load and
     * again only after the address picker has been opened.
     */
    private boolean isRefreshCategory = true;
    /**
     * Banner, logo, business name and title below are captured on fresh loads only and feed the
     * share dialog.
     */
    private String bannerUrl;
    private String businessLogo;
    private String businessName;
    private String quickDeliveryTitle;
    /**
     * Category filter string reused by pull-to-refresh, load-more and the address-picker result;
     * it holds either the JSON built by getJsonItemCategoryId, a category id taken as given from
     * the drawer, or an empty string.
     */
    private String jsonItemCategoryId = "";

    @Override
    protected void onCreateMvp() {

        // Views must be bound before setImmersion and initView touch them, and EventBus
        // registration here is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setImmersion();
        initView();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_next_day_service_layout;
    }


    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    @NonNull
    @Override
    public NextDayServicePresenter createPresenter() {
        return new NextDayServicePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The drawer is built before the list because the list setup starts the first load, and the
     * response path calls mCategoryPresenter and mAdapter.
     */
    public void initView() {
        initTitle();
        initTab();
        initDrawerLayout();
        initRcyView();
    }

    private void initTitle() {

        // Placeholder only; getNextDayServiceItemList replaces it with the title from each fresh
        // response.
        tvTitle.setText("次日达专区");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimation();
            }
        });
        toolbar.inflateMenu(R.menu.speediness);
        // Every menu item is consumed by returning true, but startShare acts only on
        // R.id.iv_share.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                startShare(id);
                return true;
            }
        });
    }

    private void initTab() {

        speedinessFirstLevelTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        speedinessFirstLevelTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                speedinessCategoryNameLlyt.setVisibility(View.GONE);
                int position = tab.getPosition();
                // Works because setClassificationTab adds ids in tab order; with tabs [leading, A,
                // B] and ids ["0", idA, idB], selecting position 2 yields idB.
                firstCategoryId = firstCategoryIds.get(position);

                // Selecting a tab resets the second and third levels to "0" and hides the
                // category-name bar, so any drawer sub-selection is dropped; the call below builds
                // the same string again from the same position.
                jsonItemCategoryId = getJsonItemCategoryId(firstCategoryId, "0", "0");
                getPresenter().loadNextDayServiceItems(true, "0", "0", getJsonItemCategoryId(firstCategoryIds.get(tab.getPosition()), "0", "0"), "", regionCode);
                //获取当前tab第一个分类ID  刷新分类列表
                mCategoryView.refreshList(firstCategoryId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initDrawerLayout() {

        // Locked closed so swiping cannot open it; showDrawerLayout's explicit open and close
        // calls are the way it is shown.
        speedinessBrandPrefectureDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Presenter and view hold references to each other: the view gets the presenter, is
        // inflated into the right-hand layout, and then is handed back to the presenter.
        mCategoryPresenter = new CategoryPresenterImpl(this, new CustomerCategoryModel());

        mCategoryView = new CategoryViewImpl();
        mCategoryView.setPresenter(mCategoryPresenter);
        mCategoryView.onCreateView(this, speedinessBrandPrefectureRightLayout);

        mCategoryPresenter.setCategoryView(mCategoryView);
        mCategoryPresenter.setOnCategorySelectListener(new CategoryPresenter.OnCategorySelectListener() {

            @Override
            public void onSelect(String categoryId) {

                // Toggles the drawer, so picking a category while it is open closes it.
                showDrawerLayout();

                // A non-empty id becomes the filter exactly as given, with no wrapping, and
                // reloads the first page; an empty id only clears the filter, so the next refresh
                // or load-more sends "".
                if (!StringUtils2.isEmpty(categoryId)) {
                    jsonItemCategoryId = categoryId;
                    getPresenter().loadNextDayServiceItems(true, "0", "0", jsonItemCategoryId, "", regionCode);
                } else {
                    jsonItemCategoryId = "";
                }
            }

            @Override
            public void onTabChange(String firstCategoryId, String secondCategoryId, String thirdCategoryId) {

                //标签变化
                for (int i = 0; i < firstCategoryIds.size(); i++) {
                    if (TextUtils.equals(firstCategoryId, firstCategoryIds.get(i))) {
                        NextDayServiceActivity.this.firstCategoryId = firstCategoryId;
                        speedinessFirstLevelTabs.setScrollPosition(i, 0, true);
                        break;
                    }
                }

                //分类名称显示
                if (StringUtils2.isEmpty(secondCategoryId) && StringUtils2.isEmpty(thirdCategoryId)) {
                    //全部
                    speedinessCategoryNameLlyt.setVisibility(View.GONE);
                } else {
                    // The passed strings are written into the text views as they are; with only
                    // the second level set, it goes into the third-level view and the second-level
                    // row is hidden, and with both set both rows show.
                    speedinessCategoryNameLlyt.setVisibility(View.VISIBLE);
                    if (StringUtils2.isEmpty(thirdCategoryId)) {
                        llytSecondLevelName.setVisibility(View.GONE);
                        if (!StringUtils2.isEmpty(secondCategoryId)) {
                            StringUtils2.setText(tvThirdLevelName, secondCategoryId);
                        }
                    } else {
                        llytSecondLevelName.setVisibility(View.VISIBLE);
                        StringUtils2.setText(tvSecondLevelName, secondCategoryId);
                        StringUtils2.setText(tvThirdLevelName, thirdCategoryId);
                    }
                }
            }
        });
    }

    private void initRcyView() {

        // Starts with every level at "0", giving
        // {"CategoryInfo":[{"FirstCategoryId":"0","SecondCategoryId":"0","ThirdCategoryId":"0"}]};
        // regionCode has not been set yet for this first request.
        jsonItemCategoryId = getJsonItemCategoryId("0", "0", "0");

        showRequestLoading();
        getPresenter().loadNextDayServiceItems(true, "0", "0", jsonItemCategoryId, "", regionCode);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvNextDay.setLayoutManager(manager);
        mAdapter = new NextDayServiceAdapter(this, ivShoppingCar);
        rcvNextDay.setAdapter(mAdapter);

        // The header stays over the content while pulling, and the list ignores touches until
        // finishRefresh is called on a response or error.
        srlNextDay.setEnableHeaderTranslationContent(false);
        srlNextDay.setDisableContentWhenRefresh(true);
        srlNextDay.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // true asks for the first page again, and the response replaces the adapter data
                // rather than appending.
                getPresenter().loadNextDayServiceItems(true, "0", "0", jsonItemCategoryId, "", regionCode);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false asks for the next page, and getNextDayServiceItemList appends the result.
                getPresenter().loadNextDayServiceItems(false, "0", "0", jsonItemCategoryId, "", regionCode);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's own data list; the product page gets the current
                // user's store id, the literal "2" and the current region.
                TakeAwayGoodsBean takeAwayGoodsBean = mAdapter.getData().get(position);
                PageRouter.openProductDetailWithRegion(NextDayServiceActivity.this, takeAwayGoodsBean.getLocalItemId(), AppSession.currentUser.getStoreId(), "2", regionCode);
            }
        });
    }

    /**
     * Rebuilds tabs and ids from scratch; an empty or null list leaves both empty, so no tab can
     * be selected.
     */
    @Override
    public void setClassificationTab(List<FirstCategoryBean> firstCategoryBeanList) {

        speedinessFirstLevelTabs.removeAllTabs();
        firstCategoryIds.clear();

        if (!CollectionUtils.isEmpty(firstCategoryBeanList)) {
            // The "0" id is added before its tab because adding a tab with selected set to true
            // triggers onTabSelected at once, which reads firstCategoryIds at that position.
            firstCategoryIds.add(0, "0");
            speedinessFirstLevelTabs.addTab(speedinessFirstLevelTabs.newTab().setText("全部"), 0, true);
            for (FirstCategoryBean firstCategoryBean : firstCategoryBeanList) {

                String firstCategoryName = firstCategoryBean.getFirstLevelName();
                // Later tabs are added unselected, at the end, with their ids appended in the same
                // order to keep the index alignment.
                speedinessFirstLevelTabs.addTab(speedinessFirstLevelTabs.newTab().setText(firstCategoryName));
                firstCategoryIds.add(firstCategoryBean.getFirstLevelId());
            }
        }
    }

    /**
     * Called for both fresh and append results; the header, title and share fields change only on
     * fresh loads, and the region resolution in setHeaderData happens only then.
     */
    @Override
    public void getNextDayServiceItemList(boolean isFresh, NextDayServiceBean nextDayServiceBean) {

        // Stops both the pull indicator and the initial loading dialog, whichever started the
        // request.
        srlNextDay.finishRefresh();
        dismissRequestLoading();
        mNextDayServiceBean = nextDayServiceBean;

        if (isFresh) {
            quickDeliveryTitle = nextDayServiceBean.getNextDayServiceTitle();
            bannerUrl = nextDayServiceBean.getNextDayServiceBannerUrl();
            businessLogo = nextDayServiceBean.getBusinessLogo();
            businessName = nextDayServiceBean.getBusinessName();

            StringUtils2.setText(tvTitle, nextDayServiceBean.getNextDayServiceTitle());
            setHeaderData(nextDayServiceBean);
            mAdapter.setNewData(nextDayServiceBean.getItemList());
        } else {
            mAdapter.addData(nextDayServiceBean.getItemList());
        }
        // Undoes the no-data state that onError cases 1 and 2 set, whenever a response arrives.
        dataNoneLayout.setVisibility(View.GONE);
        speedinessMainLayout.setVisibility(View.VISIBLE);
        // Load-more is judged from the server total with a page size of 10 and whether this was a
        // fresh load.
        checkLoadMore(isFresh, mAdapter, nextDayServiceBean.getTotal(), 10);

        // Checked after merging, so an empty append to a non-empty list does not show the empty
        // view.
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            showEmptyView();
        }
    }

    /**
     * The empty view is inflated once and reused for later empty results.
     */
    private void showEmptyView() {
        mAdapter.isUseEmpty(true);
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.empty_view_speediness, null);
        }

        mAdapter.setEmptyView(emptyView);
    }

    /**
     * Badge example: shopCartNum 150 shows "99+" at size 11, 7 shows "7" at size 12; zero or below
     * hides the count but keeps its space because INVISIBLE is used.
     */
    @Override
    public void getNextDayServiceStatistics(JsonResponse jsonResponse) {

        try {
            int productCount = jsonResponse.getInt("shopCartNum");
            if (productCount > 0) {
                com.sylarix.androidframe.customView.BadgeView badge = new com.sylarix.androidframe.customView.BadgeView(tvCartProCount, this);
                tvCartProCount.setVisibility(View.VISIBLE);
                if (productCount > 99) {
                    badge.show("99+", 11, 3);
                    tvCartProCount.setText("99+");
                } else {
                    badge.show(productCount + "", 12, 3);
                    tvCartProCount.setText(productCount + "");
                }
            } else {
                tvCartProCount.setVisibility(View.INVISIBLE);
            }

            // Fee rows are chosen only when an item response is held; before one arrives only the
            // badge and total change.
            String totalAmount = jsonResponse.getString("totalAmount");

            StringUtils2.setText(tvTotalMoney, StringUtils2.safeText(totalAmount));

            if (mNextDayServiceBean != null) {

                // No free-delivery threshold means only the plain fee row is shown.
                if (StringUtils2.isEmpty(mNextDayServiceBean.getNextDayMaxFreeDeliveryAmount())) {

                    StringUtils2.setText(tvDeliveryFee, mNextDayServiceBean.getNextDayDeliveryFee());
                    llytDeliveryFee.setVisibility(View.VISIBLE);
                    llytDeliveryFeeNotify.setVisibility(View.GONE);
                    llytDeliveryFeeFree.setVisibility(View.GONE);
                } else {

                    // Example: threshold "99" and total "120.5" give 120.5 >= 99, so only the free
                    // row shows; total "50" shows the notify row with "¥99" and the fee row.
                    double maxFreeDeliveryAmount = NumberUtils.toDouble(mNextDayServiceBean.getNextDayMaxFreeDeliveryAmount());
                    if (NumberUtils.toDouble(totalAmount) >= maxFreeDeliveryAmount) {

                        llytDeliveryFee.setVisibility(View.GONE);
                        llytDeliveryFeeNotify.setVisibility(View.GONE);
                        llytDeliveryFeeFree.setVisibility(View.VISIBLE);
                    } else {

                        llytDeliveryFeeNotify.setVisibility(View.VISIBLE);
                        StringUtils2.setText(tvMaxFreeDeliveryAmountNotify, "¥" + mNextDayServiceBean.getNextDayMaxFreeDeliveryAmount());
                        StringUtils2.setText(tvDeliveryFee, mNextDayServiceBean.getNextDayDeliveryFee());
                        llytDeliveryFee.setVisibility(View.VISIBLE);
                        llytDeliveryFeeFree.setVisibility(View.GONE);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 0 keeps the current list and only shows a toast, while types 1 and 2 both swap the list
     * for the no-data layout; any other type only stops the loading indicators.
     */
    @Override
    public void onError(int type) {

        srlNextDay.finishRefresh();
        dismissRequestLoading();

        switch (type) {

            case 0:
                ToastUtils.show(this, "服务器开了会小差，稍后再试吧~");
                break;

            case 1:
                dataNoneLayout.setVisibility(View.VISIBLE);
                speedinessMainLayout.setVisibility(View.GONE);
                break;

            case 2:
                dataNoneLayout.setVisibility(View.VISIBLE);
                speedinessMainLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The same toggle serves the category button and drawer selections.
     */
    private void showDrawerLayout() {

        //分类抽屉开关
        if (speedinessBrandPrefectureDrawerLayout.isDrawerOpen(speedinessBrandPrefectureRightLayout)) {

            speedinessBrandPrefectureDrawerLayout.closeDrawer(speedinessBrandPrefectureRightLayout);
        } else {

            speedinessBrandPrefectureDrawerLayout.openDrawer(speedinessBrandPrefectureRightLayout);
        }
    }

    /**
     * Fills the header from a fresh response and then resolves the region: the customer address
     * wins, then the default address, otherwise the address picker opens.
     */
    private void setHeaderData(NextDayServiceBean nextDayServiceBean) {

        // The image load is still requested when the banner URL is empty; only the view's
        // visibility depends on it.
        headerSpeedinessIv.setVisibility(StringUtils2.isEmpty(nextDayServiceBean.getNextDayServiceBannerUrl()) ? View.GONE : View.VISIBLE);
        ImageLoader.getInstance().displayImage(nextDayServiceBean.getNextDayServiceBannerUrl(), headerSpeedinessIv);
        if (baseModel == null) {
            baseModel = new BaseModel();
        }
        baseModel.setLinkId(nextDayServiceBean.getLinkId());
        baseModel.setType(nextDayServiceBean.getAdvertisementType());
        baseModel.setLinkValue(nextDayServiceBean.getLinkValue());

        tvNextDayServicesTip.setVisibility(StringUtils2.isEmpty(nextDayServiceBean.getNextDayServiceTips()) ? View.GONE : View.VISIBLE);
        StringUtils2.setText(tvNextDayServicesTip, nextDayServiceBean.getNextDayServiceTips());

        tvNextDayDeliveryAmount.setVisibility(StringUtils2.isEmpty(nextDayServiceBean.getNextDayMinDeliveryAmount()) ? View.GONE : View.VISIBLE);
        // The suffix is appended even when the amount is empty, but the view is hidden in that
        // case.
        StringUtils2.setText(tvNextDayDeliveryAmount, nextDayServiceBean.getNextDayMinDeliveryAmount() + "元起送");

        StringUtils2.setText(addressSubTitleTv, nextDayServiceBean.getNextDayDeliveryTimeTips());

        // Both flags must equal 1 exactly; any other value falls through to the next branch.
        if (nextDayServiceBean.getNextDayIsSetCustomerAddress() == 1 && nextDayServiceBean.getNextDayIsCustomerRange() == 1) {

            addressType = TransformAddressType.TEMP_ADDRESS;
            regionCode = nextDayServiceBean.getNextDayCustomerRegionCode();

            StringUtils2.setText(addressTitleTv, StringUtils2.safeText(nextDayServiceBean.getNextDayCustomerProvinceName()) + " " + StringUtils2.safeText(nextDayServiceBean.getNextDayCustomerCityName()) + " " + StringUtils2.safeText(nextDayServiceBean.getNextDayCustomerRegionName()));

            // Category list requests after the first wait until the address picker sets the flag
            // back to true, so repeated refreshes do not reload the drawer.
            if (isRefreshCategory) {
                mCategoryPresenter.requestCategoryList(this, 0, regionCode, 0);
                isRefreshCategory = false;
            }

            // The adapter gets the region, and the statistics request fills the badge and fee rows
            // through getNextDayServiceStatistics.
            mAdapter.setRegionCode(regionCode);
            getPresenter().loadNextDayServiceStatistics(regionCode);

        } else if (nextDayServiceBean.getNextDayIsSetDefaultAddress() == 1 && nextDayServiceBean.getNextDayIsRange() == 1) {

            addressType = TransformAddressType.DEFAULT_ADDRESS;
            regionCode = nextDayServiceBean.getNextDayRegionCode();

            // This branch writes the default address into the title view, like the customer
            // branch, so the delivery time tip set above stays in the subtitle.
            StringUtils2.setText(addressTitleTv, StringUtils2.safeText(nextDayServiceBean.getNextDayProvinceName()) + " " + StringUtils2.safeText(nextDayServiceBean.getNextDayCityName()) + " " + StringUtils2.safeText(nextDayServiceBean.getNextDayRegionName()));

            if (isRefreshCategory) {
                mCategoryPresenter.requestCategoryList(this, 0, regionCode, 0);
                isRefreshCategory = false;
            }

            mAdapter.setRegionCode(regionCode);
            getPresenter().loadNextDayServiceStatistics(regionCode);
        } else {

            // Without a usable address the picker opens with request code 10; if it returns no
            // data, onActivityResult closes this screen.
            addressType = TransformAddressType.NO_ADDRESS;
            Intent intent = new Intent(this, NextDaySerAddressSelectActivity.class);
            intent.putExtra("addreessType", addressType);
            intent.putExtra("addressData", nextDayServiceBean);
            startActivityForResult(intent, 10, false);
        }
    }

    /**
     * Example: ("12", "0", "0") gives
     * {"CategoryInfo":[{"FirstCategoryId":"12","SecondCategoryId":"0","ThirdCategoryId":"0"}]},
     * with each id inserted as given.
     */
    private String getJsonItemCategoryId(String firstCategoryId, String secondCategoryId, String thirdCategoryId) {

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("{\"CategoryInfo\":[" + "{\"FirstCategoryId\":\"" + firstCategoryId + "\"" + ","
                + "\"SecondCategoryId\":\"" + secondCategoryId + "\"" + ","
                + "\"ThirdCategoryId\":\"" + thirdCategoryId + "\"}" + "]}");
        return stringBuffer.toString();
    }

    private void startShare(int id) {

        switch (id) {

            case R.id.iv_share:

                String defaultLogo = AppSession.getLogoUrl();
                String shareImage = "";

                // Image priority is banner, then business logo, both resized to 150, then the
                // session logo unchanged.
                if (!StringUtils2.isEmpty(bannerUrl)) {
                    shareImage = ImageUrlHelper.getResizedUrl(this, bannerUrl, 150);
                } else if (!StringUtils2.isEmpty(businessLogo)) {
                    shareImage = ImageUrlHelper.getResizedUrl(this, businessLogo, 150);
                } else {
                    shareImage = defaultLogo;
                }

                // Makes sure the session is initialised before currentUser is read for the ids in
                // the share URL.
                if (AppSession.currentUser == null || AppSession.currentUser == null) {
                    AppSession.init();
                }

                String shareTitle = quickDeliveryTitle;
                // The shared link carries business, store and customer ids from the current user,
                // and common parameters are appended before it is set as the target.
                String shareUrl = AppSession.getH5BaseUrl() + "/nextDayArriveUiCustom"
                        + "?tmallShopId=" + AppSession.currentUser.getBusinessId()
                        + "&storeId=" + AppSession.currentUser.getStoreId()
                        + "&shareAgentId=" + AppSession.currentUser.getCustomerId();

                String shareText = businessName;
                ShareContent config = new ShareContent();
                config.setTitle(shareTitle);
                config.setContent(shareText);
                config.setImageDesc(shareImage);
                config.setTargetUrl(UrlParams.appendCommonParams(shareUrl));
                ShareHelper.share(this, config, ShareConfig.getSharePlatforms(config), new TextShareUi(this), null);
                break;

            default:
                break;
        }
    }

    /**
     * Any request code with data is handled the same way: an empty regionCode clears the region
     * without reloading, and a non-empty one reloads the first page with the current filter. A
     * null result closes the screen only for request code 10, so a cancelled picker opened from
     * the address row keeps the page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {

            String defaultRegionCode = data.getStringExtra("regionCode");
            if (StringUtils2.isEmpty(defaultRegionCode)) {
                regionCode = "";
            } else {
                regionCode = defaultRegionCode;
                getPresenter().loadNextDayServiceItems(true, "0", "0", jsonItemCategoryId, "", regionCode);
            }
        } else {

            if (requestCode == 10) {
                finishAnimation();
            }
        }
    }

    @OnClick({R.id.llyt_speediness_search_title, R.id.llyt_speediness_search, R.id.header_speediness_iv, R.id.llyt_speediness_has_address, R.id.select_classification_tv, R.id.iv_no_select})
    void onHeadViewClick(View v) {

        switch (v.getId()) {

            case R.id.llyt_speediness_search_title:
            case R.id.llyt_speediness_search:

                Intent intent = new Intent(this, NextDayServicesSearchActivity.class);
                intent.putExtra("regionCode", regionCode);
                startActivity(intent, false);
                break;

            case R.id.header_speediness_iv:
                //跳转链接
                PageRouter.openLinkTarget(this, baseModel);
                break;

            case R.id.llyt_speediness_has_address:

                // Set before opening the picker so the next fresh response requests the category
                // list again for the region that may now be chosen.
                isRefreshCategory = true;
                Intent selsctIntentAddress = new Intent(this, NextDaySerAddressSelectActivity.class);
                selsctIntentAddress.putExtra("addreessType", addressType);
                Bundle bundle = new Bundle();
                bundle.putSerializable("addressData", mNextDayServiceBean);
                selsctIntentAddress.putExtras(bundle);
                startActivityForResult(selsctIntentAddress, 20, false);
                break;

            case R.id.select_classification_tv:
                //显示分类list
                showDrawerLayout();
                break;

            // Drops the second and third levels but keeps the current tab's first-level id,
            // matching what tab selection does.
            case R.id.iv_no_select:

                //取消选中分类
                speedinessCategoryNameLlyt.setVisibility(View.GONE);

                jsonItemCategoryId = getJsonItemCategoryId(firstCategoryId, "0", "0");
                getPresenter().loadNextDayServiceItems(true, "0", "0", jsonItemCategoryId, "", regionCode);
                //获取当前tab第一个分类ID  刷新分类列表
                mCategoryView.refreshList(firstCategoryId);
                break;
        }
    }

    /**
     * The extra tells the cart screen it was opened from this page.
     */
    @OnClick(R.id.iv_shopping_rl)
    void onCarClick(View v) {

        Intent intent = new Intent();
        intent.setClass(this, ShopCartActivity.class);
        intent.putExtra("isFromNextDayPage", true);
        startActivity(intent, false);
    }

    /**
     * Runs on the main thread; cart statistics are refreshed only for position 0 and only once a
     * region is known.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartPosition cartPosition) {
        if (cartPosition.getPosition() == 0 && !StringUtils2.isEmpty(regionCode)) {
            getPresenter().loadNextDayServiceStatistics(regionCode);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the view bindings and the EventBus registration made in onCreateMvp.
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
