/*
 * Shows a fast-delivery storefront: a header with banner, store and delivery-zone details, a
 * sortable and category-filtered product list loaded page by page, and a cart summary with
 * delivery-fee hints. Each onResume resets to page 1 and calls getData(true), which asks
 * SpeedinessPresenter for items; results come back through loadDataCommon or loadDataError. On a
 * first-page result the activity works out which delivery zone the customer's address falls in and
 * sends the customer to an address screen when none matches. Otherwise it fills the header and
 * cart totals, and on the first such result it also builds the tabs. Sort tabs, category tabs and
 * the category drawer all change the shared orderType, orderTypeIndex and jsonItemCategoryId
 * fields before reloading, while the scroll listener and pull-up handler advance indexPage until
 * total items are loaded.
 */
package app.zalletix.a15998.view.product.productArea.speedinesss;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.found.MapInfoBean;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.model.javabean.productList.FirstCategoryBean;
import app.zalletix.a15998.model.javabean.productList.SpeedinessBean;
import app.zalletix.a15998.model.javabean.productList.TakeAwayGoodsBean;
import app.zalletix.a15998.model.modelWork.productList.produceArea.category.CustomerPreferenceCategoryModel;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.presenter.productList.brand.CategoryPresenter;
import app.zalletix.presenter.productList.brand.CategoryPresenterImpl;
import app.zalletix.presenter.productList.brand.SpeedinessPresenter;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.utils.DeliveryAreaUtils;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.customer.addressmanage.mapviewsearch.MapViewSearchDisplayActivity;
import app.zalletix.a15998.view.customer.addressmanage.speeddelivery.SpeedDeliveryAddressManageActivity;
import app.zalletix.a15998.view.found.NewSubbranchInfoActivity;
import app.zalletix.a15998.view.product.productArea.ICategoryView;
import app.zalletix.a15998.view.product.productSearch.SpeedinessSearchActivity;
import app.zalletix.a15998.view.productList.GoodsFooterLayout;
import app.zalletix.a15998.view.productList.IBaseView;
import app.zalletix.a15998.view.productList.brand.CategoryView;
import app.zalletix.a15998.view.productList.brand.CategoryViewImpl;
import app.zalletix.a15998.view.shopcart.param.CartPosition;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.customView.BadgeView;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;
import com.sylarix.module.pulltorefresh.PullToRefreshBase;
import com.sylarix.module.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.view.TextShareUi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 闪速送货页面
 */
public class SpeedinessActivity extends BaseActivity implements ICategoryView, IBaseView<SpeedinessBean> {

    /**
     * Items requested per page; also compared with total to decide whether another page exists and
     * whether pull-up loading is enabled when the app bar collapses.
     */
    private static final int pageSize = 20;
    //顶部背景
    @Bind(R.id.app_bar)
    AppBarLayout appBarLayout;
    /**
     * Root container, made visible in loadDataError and when a first page resolves to a delivery
     * zone.
     */
    @Bind(R.id.activity_speediness)
    RelativeLayout speedinessLayout;
    //抽屉布局
    @Bind(R.id.speediness_brand_prefecture_drawer_layout)
    DrawerLayout drawerLayout;
    //抽屉的内容布局
    @Bind(R.id.speediness_brand_prefecture_right_layout)
    RelativeLayout rootRl;
    @Bind(R.id.speediness_tabs)
    TabLayout goodsTab;
    @Bind(R.id.pull_to_refresh_recycler_view)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.ibt_back)
    ImageButton backIB;
    @Bind(R.id.tv_third_level_name)
    TextView ThirdLevelNameTv;
    @Bind(R.id.address_title_tv)
    TextView addressTv;
    @Bind(R.id.address_sub_title_tv)
    TextView subAddressTv;
    @Bind(R.id.tv_speediness_tip)
    TextView tipTv;
    @Bind(R.id.header_speediness_iv)
    ImageView topIv;
    @Bind(R.id.iv_shopping_rl)
    LinearLayout shoppingLayout;
    @Bind(R.id.iv_shopping_car)
    ImageView carIv;
    @Bind(R.id.tv_cart_proCount)
    TextView tvCartProCount;
    @Bind(R.id.tv_total_money)
    TextView totalMoneyTv;
    /**
     * Empty-state view, shown instead of the recycler when a result carries an empty item list.
     */
    @Bind(R.id.custom_empty_view)
    View noProducts;
    /**
     * Replaces mainContent for error types 1 and 2 in loadDataError, and is hidden again once a
     * first page resolves to a zone.
     */
    @Bind(R.id.custom_no_store)
    View noStoreView;
    @Bind(R.id.speediness_main_layout)
    RelativeLayout mainContent;
    @Bind(R.id.tv_speediness_store_name)
    TextView storeNameTv;
    @Bind(R.id.speediness_category_name_llyt)
    LinearLayout speedinessCategoryLevelNameLayout;
    @Bind(R.id.iv_no_select)
    ImageView noSelectIv;
    @Bind(R.id.tv_speediness_delivery_time)
    TextView deliveryTimeTv;
    @Bind(R.id.llyt_speediness_delivery_time)
    LinearLayout deliveryTimeLayout;
    @Bind(R.id.tv_speediness_shop_tag)
    TextView shopTagTv;
    @Bind(R.id.llyt_speediness_has_address)
    LinearLayout hasAddressLayout;
    @Bind(R.id.llyt_speediness_search)
    LinearLayout searchLayout;
    @Bind(R.id.tv_delivery_fee)
    TextView deliveryFeeTv;
    @Bind(R.id.tv_max_free_delivery_amount_notify)
    TextView maxFreeDeliveryAmountNotifyTv;
    @Bind(R.id.tv_max_free_delivery_amount)
    TextView maxFreeDeliveryAmountTv;
    @Bind(R.id.llyt_delivery_fee_notify)
    LinearLayout deliveryFeeNotifyLayout;
    @Bind(R.id.llyt_delivery_fee)
    LinearLayout deliveryFeeLayout;
    @Bind(R.id.llyt_delivery_fee_free)
    LinearLayout deliveryFeFreeLayout;
    @Bind(R.id.llyt_title)
    LinearLayout titleLayout;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.llyt_second_level_name)
    LinearLayout secondLevelNameLayout;
    @Bind(R.id.tv_second_level_name)
    TextView secondLevelNameTv;
    @Bind(R.id.select_classification_tv)
    TextView classificationSelectedTv;
    @Bind(R.id.speediness_first_level_layout)
    LinearLayout firstClassificationLayout;
    /**
     * First-level category tabs; tab i maps to firstCategoryIds.get(i), with position 0 standing
     * for all categories.
     */
    @Bind(R.id.speediness_first_level_tabs)
    TabLayout classificationTab;
    /**
     * Map view kept in step with the activity lifecycle; isInDistribution passes it to
     * DeliveryAreaUtils for the zone polygon tests, so zone checks need it before onDestroy clears
     * it.
     */
    @Bind(R.id.map)
    MapView map;
    @Bind(R.id.llyt_speediness_search_title)
    LinearLayout searchTitleLayout;
    /**
     * Presenter and view for the category drawer, created in initDrawerLayout; initData relies on
     * mCategoryPresenter already existing.
     */
    private CategoryPresenter mCategoryPresenter;
    private CategoryView mCategoryView;

    private RecyclerView refreshableView;
    /**
     * 1-based page of the latest request. Reset to 1 for any full reload, incremented before a
     * load-more request, and stepped back by loadDataError when that request fails.
     */
    private int indexPage = 1;
    /**
     * Total item count from the last result; load-more stops once indexPage * pageSize reaches it.
     */
    private int total = 0;
    private SpeedinessPresenter presenter;
    private SpeedinessGoodsView goodsView;
    private int orderType = 0;// 0=默认  1=销量  3=价格
    /**
     * Sort direction sent with orderType; the price tab sets 1 for ascending and 0 for descending,
     * and the default and sales tabs carry the current value along.
     */
    private int orderTypeIndex = 0;
    /**
     * Category filter JSON sent with every request, built by getJsonItemCategoryId or taken from
     * the drawer's selection.
     */
    private String jsonItemCategoryId = "";

    private String customName;
    private String bannerUrl;
    private String businessLogo;
    private String businessName;
    private String shareFriendsTips = "";
    /**
     * Delivery zone chosen for the current address in setHeaderData; drives the fee hints in
     * setShopCarNum and is handed to the goods view and the search screen. Null until a first page
     * resolves to a zone.
     */
    private SpeedinessBean.CityDelivery cityDelivery;
    /**
     * Arrow of the price tab's custom view, captured by setTabView; setPageOrderType changes its
     * visibility, so the price tab must be created first.
     */
    private ImageView priceSortIv;
    /**
     * Entries 0 to 2 label the sort tabs built in initTab, and entry 3 labels the category view
     * styled by setCatalogTabView.
     */
    private String[] tabTitles = new String[]{"默认", "销量", "价格", "分类"};
    /**
     * Current price direction, flipped each time the price tab is reselected.
     */
    private boolean isPriceSort;
    /**
     * Passed to the branch info screen when the store name is tapped.
     */
    private String storeId;
    /**
     * Last first-page result that resolved to a zone; passed to the address-management screen.
     */
    private SpeedinessBean city;
    /**
     * True when the pending request reloads from page 1, false for a load-more. loadDataCommon
     * reads it to decide whether to redo the header, and loadDataError reads it to decide whether
     * to roll back indexPage.
     */
    private boolean isDown;
    /**
     * True when the header shows the default address rather than the location address; forwarded
     * to search, address management and the cart.
     */
    private boolean isDefault = false;
    /**
     * Link target for the banner, refilled by setHeaderData and opened when the banner is tapped.
     */
    private BaseModel baseModel;
    /**
     * Set from the address-management result for request 12; when false, zone resolution skips the
     * default address.
     */
    private boolean isCompleteAddress = true;
    private String firstCategoryId;
    /**
     * Category ids in the same order as classificationTab's tabs, starting with "0" for the all
     * tab.
     */
    private List<String> firstCategoryIds = new ArrayList<>();
    /**
     * Makes initTab build the tabs and attach listeners only on the first header fill, even though
     * setHeaderData runs on every first-page load.
     */
    private boolean isFirstIn = true;
    private boolean isShowFirstClassificationLayout = false;
    /**
     * Stops the scroll listener from firing another page request while one is still outstanding.
     */
    private boolean isLoading = false;
    /**
     * Title from the last first-page result, reused as the share title.
     */
    private String quickDeliveryTitle;

    /**
     * Turns raw AppBarLayout offsets into three states and reports only changes: an offset of 0 is
     * EXPANDED, an absolute offset at or past the total scroll range is COLLAPSED, and anything
     * between is IDLE. Example: with a scroll range of 300, offsets 0, -120 and -300 give
     * EXPANDED, IDLE and COLLAPSED, and a second -120 in a row reports nothing.
     */
    public static abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        public enum State {
            EXPANDED,
            COLLAPSED,
            IDLE
        }

        /**
         * Starts as IDLE, so a first offset of 0 fires EXPANDED at once, while a first offset in
         * the middle fires nothing.
         */
        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // map is only assigned by ButterKnife.bind in initView, so initView must have run by the
        // next line.
        super.onCreate(savedInstanceState, R.layout.activity_speediness_layout, 0);
        // The saved state is forwarded to MapView here, and the resume, pause and destroy calls
        // below keep it in step with the activity.
        map.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        map.onResume();
        super.onResume();
        // Every resume reloads from page 1 as a full refresh, which also reruns zone resolution
        // after the customer returns from the address screens.
        indexPage = 1;
        getData(true);
    }

    @Override
    protected void onPause() {
        map.onPause();
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Pairs with the register call at the end of initView.
        EventBus.getDefault().unregister(this);
        // The map is destroyed and cleared here; isInDistribution uses it, so no zone check may
        // run after this point.
        if (map != null) {
            map.onDestroy();
            map = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 11 is started by loadDataCommon when no delivery zone matches; a null result
        // from it finishes this screen.
        if (data == null) {
            if (requestCode == 11) {
                finishAnimation();
            }
            return;
        }

        // Request 12 is the header's address change. The flag is read on the next first-page load,
        // which onResume triggers, and a missing extra counts as false.
        if (requestCode == 12) {
            isCompleteAddress = data.getBooleanExtra("isCompleteAddress", false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartPosition event) {
        if (event.getPosition() == 0 && cityDelivery != null) {//修改闪速送购物车数量需要重新调用服务器
            setShopCarNum();
        }
    }

    @Override
    public void initView() {
        super.initView();

        // Binding comes first because every helper called below touches bound views.
        ButterKnife.bind(this);
        customName = getIntent().getStringExtra("CustomName");

        initTitle();

        // initRcyView creates goodsView, and initDrawerLayout creates the category presenter that
        // initData uses; both must run before any data arrives.
        initRcyView();
        initDrawerLayout();

        // An existing presenter is kept.
        if (presenter == null) {
            presenter = new SpeedinessPresenter(this, this);
        }

        // The first requests are unfiltered, with all three category levels set to 0.
        jsonItemCategoryId = getJsonItemCategoryId("0", "0", "0");

        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Asks for the first-level categories; the answer arrives in setClassificationTab.
        mCategoryPresenter.requestCategoryList(this, 0, "", 0);
    }

    @Override
    public void setClassificationTab(List<FirstCategoryBean> firstCategoryBeen) {
        // A null list leaves both tab rows as they are. For a non-empty list, a leading "0" id and
        // an extra all tab keep firstCategoryIds aligned with tab positions: for categories A and
        // B the ids become [0, A, B] and the tabs read all, A, B.
        if (firstCategoryBeen != null) {
            if (firstCategoryBeen.size() > 0) {
                isShowFirstClassificationLayout = true;
                firstCategoryIds.add(0, "0");
                classificationTab.addTab(classificationTab.newTab().setText("全部"));
                for (FirstCategoryBean b : firstCategoryBeen) {
                    String firstLevelName = b.getFirstLevelName();
                    classificationTab.addTab(classificationTab.newTab().setText(firstLevelName));
                    firstCategoryIds.add(b.getFirstLevelId());
                }
            } else {
                // An empty list shows the sort tabs instead.
                isShowFirstClassificationLayout = false;
            }
            showTab(isShowFirstClassificationLayout);
        }
    }

    /**
     * Shows exactly one of the two tab rows.
     */
    private void showTab(boolean isShowFirstClassificationLayout) {
        if (isShowFirstClassificationLayout) {
            firstClassificationLayout.setVisibility(View.VISIBLE);
            goodsTab.setVisibility(View.GONE);
        } else {
            goodsTab.setVisibility(View.VISIBLE);
            firstClassificationLayout.setVisibility(View.GONE);
        }
    }

    //获取闪送数据
    private void getData(boolean isDown) {
        // Set before the request so the scroll listener cannot queue a duplicate; cleared again in
        // loadDataCommon or loadDataError.
        isLoading = true;
        this.isDown = isDown;
        LogUtil.debug(TAG, "GetQuickDeliveryItemList indexPage ==>" + indexPage + ";orderType=" + orderType + ";orderTypeIndex=" + orderTypeIndex +
                ";jsonItemCategoryId=" + jsonItemCategoryId);
        // Every parameter is sent as a string; for example, page 2 sorted by ascending price sends
        // 2, 20, 3, 1 plus the filter JSON.
        presenter.loadSpeediness(indexPage + "", pageSize + "", orderType + "", orderTypeIndex + "", jsonItemCategoryId, "");
    }

    private void initTitle() {
        // Toolbar navigation closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });

        toolbar.inflateMenu(R.menu.speediness);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The share image falls back from the banner to the business logo to the app logo,
                // each resized to 150. The share URL carries the business id, store id and
                // customer id, and common parameters are appended to it.
                if (item.getItemId() == R.id.iv_share) {//分享
                    String shareImgUrl = AppSession.getLogoUrl();
                    if (!StringUtils2.isEmpty(bannerUrl)) {
                        shareImgUrl = ImageUrlHelper.getResizedUrl(SpeedinessActivity.this, bannerUrl, 150);
                    } else if (!StringUtils2.isEmpty(businessLogo)) {
                        shareImgUrl = ImageUrlHelper.getResizedUrl(SpeedinessActivity.this, businessLogo, 150);
                    }
                    // Reinitialises the session when no user is loaded, since the URL below reads
                    // the current user's ids.
                    if (AppSession.currentUser == null || AppSession.currentUser == null) {
                        AppSession.init();
                    }
                    String shareTitle = quickDeliveryTitle;
                    String shareUrl = AppSession.getH5BaseUrl() + "/fastDeliveryUiCustom" + "?tmallShopId=" + AppSession.currentUser.getBusinessId() + "&storeId=" + AppSession.currentUser.getStoreId() + "&shareAgentId=" + AppSession.getCustomerId();
                    String shareContent = businessName;

                    ShareContent content = new ShareContent();
                    content.setTitle(shareTitle);
                    content.setContent(shareContent);
                    content.setImageDesc(shareImgUrl);
                    content.setTargetUrl(UrlParams.appendCommonParams(shareUrl));

                    Platform[] platforms = ShareConfig.getSharePlatforms(content);
                    TextShareUi textShareUi = new TextShareUi(SpeedinessActivity.this);
                    // An optional HTML tip is shown in the share panel.
                    if (!StringUtils2.isEmpty(shareFriendsTips)) {
                        textShareUi.setText(Html.fromHtml(shareFriendsTips));
                    }
                    ShareHelper.share(SpeedinessActivity.this, content, platforms, textShareUi, null);

                }
                // Every menu item counts as handled.
                return true;
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                LogUtil.debug("STATE", state.name());

                // Pull-down refresh is allowed only while the header is fully expanded.
                if (state == State.EXPANDED) {
                    mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    titleTv.setVisibility(View.VISIBLE);
                    searchTitleLayout.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    titleTv.setVisibility(View.GONE);
                    searchTitleLayout.setVisibility(View.VISIBLE);
                    // When collapsed, pull-up loading is enabled only if there is more than one
                    // page: a total of 25 enables it, a total of 20 turns it off.
                    if (total > pageSize) {
                        mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    } else {
                        mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
                    }
                } else {
                    titleTv.setVisibility(View.GONE);
                    searchTitleLayout.setVisibility(View.VISIBLE);
                    // While the app bar is between states, both pull gestures are off.
                    mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }
        });
    }

    private void initRcyView() {
        refreshableView = mPullToRefreshRecyclerView.getRefreshableView();

        mPullToRefreshRecyclerView.setFooterLayout(new GoodsFooterLayout(this));

        // goodsView renders the items into the recycler and also receives the cart icon.
        goodsView = new SpeedinessGoodsView(this, null, refreshableView, "1", carIv);

        refreshableView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Assumes a LinearLayoutManager.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int findSmile = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                int state = recyclerView.getScrollState();
                // Loads the next page when fewer items than total are shown, the last visible item
                // is within three of the end, no request is running and another page exists.
                // Example with a total of 45: page 1 holds 20 items and reaching position 17
                // requests page 2, then page 3 (40 < 45); after page 3 the 45 items equal total
                // and loading stops.
                if (totalItemCount < total)
                    if ((totalItemCount - 3) <= findSmile && (state == RecyclerView.SCROLL_STATE_IDLE || state == RecyclerView.SCROLL_STATE_DRAGGING)
                            && !isLoading && indexPage * pageSize < total) {
                        indexPage++;
                        getData(false);
                    }

                // Ends any pull indicator on each scroll event.
                mPullToRefreshRecyclerView.onRefreshComplete();
                LogUtil.debug(TAG, "GetQuickDeliveryItemList 上拉加载indexPage=" + indexPage + ";total=" + total);
            }
        });

        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                LogUtil.debug(TAG, "GetQuickDeliveryItemList 下拉刷新");
                // Pull-down restarts from page 1.
                indexPage = 1;
                getData(true);
                mPullToRefreshRecyclerView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Same page guard as the scroll listener, but without the isLoading check.
                if (indexPage * pageSize < total) {
                    indexPage++;
                    getData(false);
                }
                mPullToRefreshRecyclerView.onRefreshComplete();
                LogUtil.debug(TAG, "GetQuickDeliveryItemList 上拉加载indexPage=" + indexPage + ";total=" + total);
            }
        });
    }

    private void initDrawerLayout() {
        //禁止手势滑出抽屉
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Wires the drawer's presenter and view to each other; the select listener feeds drawer
        // choices back into the product request.
        mCategoryPresenter = new CategoryPresenterImpl(this, new CustomerPreferenceCategoryModel());
        mCategoryView = new CategoryViewImpl();
        mCategoryView.setCategoryPresenter(mCategoryPresenter);
        mCategoryView.onCreateView(this, rootRl);
        mCategoryPresenter.setCategoryView(mCategoryView);
        mCategoryPresenter.setOnCategorySelectListener(new CategoryPresenter.OnCategorySelectListener() {
            @Override
            public void onSelect(String idJson) {
                //编辑选中
                orderType = 0;
                // A drawer selection resets sorting to default before the filter is applied.
                orderTypeIndex = 0;
                getSelectValue(idJson);
            }

            @Override
            public void onTabChange(String firstId, String secondName, String firstName) {
                // Moves the first-level tab to the drawer's first-level id by finding its index in
                // firstCategoryIds; firstCategoryId changes only if that id is found.
                for (int i = 0; i < firstCategoryIds.size(); i++) {
                    if (firstCategoryIds.get(i).equals(firstId)) {
                        classificationTab.setScrollPosition(i, 0, true);
                        firstCategoryId = firstId;
                        break;
                    }
                }
                // When both names are empty the breadcrumb row is hidden. With only secondName, it
                // goes into the third-level view and the second-level row hides; when firstName is
                // set, secondName goes to the second-level view and firstName to the third-level
                // view.
                if (StringUtils2.isEmpty(secondName) && StringUtils2.isEmpty(firstName)) {
                    speedinessCategoryLevelNameLayout.setVisibility(View.GONE);
                } else {
                    speedinessCategoryLevelNameLayout.setVisibility(View.VISIBLE);

                    if (StringUtils2.isEmpty(firstName)) {
                        secondLevelNameLayout.setVisibility(View.GONE);
                        if (!StringUtils2.isEmpty(secondName)) {
                            StringUtils2.setText(ThirdLevelNameTv, secondName);
                        }
                    } else {
                        secondLevelNameLayout.setVisibility(View.VISIBLE);
                        StringUtils2.setText(secondLevelNameTv, secondName);
                        StringUtils2.setText(ThirdLevelNameTv, firstName);
                    }
                }

            }
        });
    }

    /**
     * @param jsonItemCategoryId 选择的类目
     */
    private void getSelectValue(String jsonItemCategoryId) {
        // The drawer is toggled before the choice is applied.
        showDrawerLayout();
        LogUtil.debug(TAG, "GetQuickDeliveryItemList JsonItemCategoryId value=" + jsonItemCategoryId);
        // A non-empty selection replaces the filter and reloads page 1; an empty one clears the
        // filter without reloading, so the list keeps its contents until the next load.
        if (!StringUtils2.isEmpty(jsonItemCategoryId)) {
            this.jsonItemCategoryId = jsonItemCategoryId;
            indexPage = 1;
            getData(true);
        } else {
            this.jsonItemCategoryId = "";
        }
    }

    /**
     * 显示抽屉布局
     */
    private void showDrawerLayout() {
        // Toggles the right-hand drawer.
        if (drawerLayout.isDrawerOpen(rootRl)) {
            drawerLayout.closeDrawer(rootRl);
        } else {
            drawerLayout.openDrawer(rootRl);
        }
    }

    private void setShopCarNum() {
        // Fetches the cart count and total for fast delivery, then updates the badge and the
        // delivery-fee hint.
        EasySupportApi.getInstance().getQuickDeliveryStatistics(new ApiRequestCallback(this, false, false) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                int shopCarNum = response.getInt("shopCartNum");
                // Counts above 99 show 99+ with a smaller badge text size; zero or less hides the
                // count but keeps its space, since the view is INVISIBLE rather than GONE.
                if (shopCarNum > 0) {
                    BadgeView badgeView = new BadgeView(tvCartProCount, SpeedinessActivity.this);
                    tvCartProCount.setVisibility(View.VISIBLE);
                    if (shopCarNum > 99) {
                        badgeView.showBadge("99+", 11, 3);
                        tvCartProCount.setText("99+");
                    } else {
                        badgeView.showBadge(shopCarNum + "", 12, 3);
                        tvCartProCount.setText(shopCarNum + "");
                    }

                } else {
                    tvCartProCount.setVisibility(View.INVISIBLE);
                }
                String totalAmount = response.getString("totalAmount");
                StringUtils2.setText(totalMoneyTv, StringUtils2.formatAmount(totalAmount));

                // The fee hints depend on the chosen zone. With no free-delivery threshold, only
                // the fee is shown. Otherwise the cart total is compared with the threshold: with
                // a threshold of 39.00, a total of 45.50 shows the free-delivery row, while 20.00
                // shows the threshold note plus the fee.
                if (cityDelivery != null) {
                    if (StringUtils2.isEmpty(cityDelivery.getMaxFreeDeliveryAmount())) {
                        StringUtils2.setText(deliveryFeeTv, cityDelivery.getDeliveryFee());
                        deliveryFeeLayout.setVisibility(View.VISIBLE);
                        deliveryFeeNotifyLayout.setVisibility(View.GONE);
                        deliveryFeFreeLayout.setVisibility(View.GONE);
                    } else {
                        double maxFreeDeliveryAmount = NumberUtils.toDouble(cityDelivery.getMaxFreeDeliveryAmount());
                        if (NumberUtils.toDouble(totalAmount) >= maxFreeDeliveryAmount) {
                            deliveryFeeLayout.setVisibility(View.GONE);
                            deliveryFeeNotifyLayout.setVisibility(View.GONE);
                            deliveryFeFreeLayout.setVisibility(View.VISIBLE);
                        } else {
                            deliveryFeeNotifyLayout.setVisibility(View.VISIBLE);
                            StringUtils2.setText(maxFreeDeliveryAmountNotifyTv, "¥" + cityDelivery.getMaxFreeDeliveryAmount());
                            StringUtils2.setText(deliveryFeeTv, cityDelivery.getDeliveryFee());
                            deliveryFeeLayout.setVisibility(View.VISIBLE);
                            deliveryFeFreeLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFinish(int reqeutstate) {
            }
        });

    }

    /**
     * Builds the category filter JSON; for example, ids 12, 0, 0 give
     * {"CategoryInfo":[{"FirstCategoryId":"12","SecondCategoryId":"0","ThirdCategoryId":"0"}]}.
     * Values are inserted without escaping, so callers pass plain ids.
     */
    private String getJsonItemCategoryId(String firstCategoryId, String secondCategoryId, String thirdCategoryId) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("{\"CategoryInfo\":");
        stringBuffer.append("[");
        stringBuffer.append("{\"FirstCategoryId\":\"" + firstCategoryId + "\",\"SecondCategoryId\":\"" + secondCategoryId + "\","
                + "\"ThirdCategoryId\":\"" + thirdCategoryId + "\"}");
        stringBuffer.append("]}");
        LogUtil.debug(TAG, "GetNewSearchProductListByKeyword stringBuffer=" + stringBuffer.toString());
        return stringBuffer.toString();
    }

    //tab初始化
    private void initTab(SpeedinessBean city) {
        // The body runs only on the first call; later reloads reach here through setHeaderData but
        // leave the tabs and listeners alone.
        if (isFirstIn) {
            isFirstIn = !isFirstIn;
            classificationSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDrawerLayout();
                }
            });
            classificationTab.setTabMode(TabLayout.MODE_SCROLLABLE);

            classificationTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    LogUtil.info("-------------onTabSelected--------------id:=" + tab.getPosition());
                    // Choosing a first-level tab hides the breadcrumb, filters by that first level
                    // only, resets sorting to default and reloads page 1 through setParameters.
                    // The filter must be set before setParameters, because the reload reads
                    // jsonItemCategoryId.
                    speedinessCategoryLevelNameLayout.setVisibility(View.GONE);
                    int position = tab.getPosition();
                    firstCategoryId = firstCategoryIds.get(position);
                    jsonItemCategoryId = getJsonItemCategoryId(firstCategoryId, "0", "0");
                    indexPage = 1;
                    setParameters(0, 0);
                    // Keeps the drawer's list in step with the chosen first level.
                    mCategoryView.refreshList(firstCategoryId);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // Builds three sort tabs: default, sales, and a price tab with a custom view whose
            // arrow setTabView captures into priceSortIv.
            goodsTab.removeAllTabs();
            //默认tab
            TabLayout.Tab defaultTab = goodsTab.newTab().setText(tabTitles[0]);
            goodsTab.addTab(defaultTab);

            //销售排序tab
            TabLayout.Tab volumeTab = goodsTab.newTab().setText(tabTitles[1]);
            goodsTab.addTab(volumeTab);

            //默认状态价格tab
            TabLayout.Tab defaultTab2 = goodsTab.newTab().setCustomView(setTabView(false, false, null, Color.parseColor("#666666")));
            goodsTab.addTab(defaultTab2);
            goodsTab.setTabMode(TabLayout.MODE_FIXED);
            // Selecting a sort tab goes through setPageOrderType.
            goodsTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    LogUtil.debug(TAG, "onTabSelected-->" + tab);
                    setPageOrderType(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    LogUtil.debug(TAG, "onTabSelected onTabUnselected");
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    LogUtil.debug(TAG, "onTabSelected onTabReselected");
                    int position = tab.getPosition();
                    // Reselecting the price tab flips the direction and reloads with it; for
                    // example, reselecting while descending switches to orderType 3 with index 1.
                    if (position == 2) {
                        LogUtil.debug(TAG, "onTabSelected-4->" + isPriceSort);
                        isPriceSort = !isPriceSort;
                        setTabView(true, isPriceSort, tab, Color.parseColor("#f25d56"));
                    } else if (position == 3) {
                        setDrawerLayout();
                    }
                }
            });

            // With the category-filter flag at 1 and first-level categories present, the
            // first-level row replaces the sort tabs. With the flag set but no categories,
            // visibility stays as showTab left it; otherwise the sort tabs show.
            if (city.getIsShowCategoryFilter() == 1) {
                if (isShowFirstClassificationLayout) {
                    firstClassificationLayout.setVisibility(View.VISIBLE);
                    goodsTab.setVisibility(View.GONE);
                }
            } else {
                goodsTab.setVisibility(View.VISIBLE);
                firstClassificationLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Styles the category tab's label, colour and icon. A null tab inflates a fresh layout;
     * otherwise the tab's own custom view is reused and returned.
     */
    private View setCatalogTabView(TabLayout.Tab tab, int color) {
        View layout = (tab == null) ? LayoutInflater.from(this).inflate(R.layout.tab_goods_second, null) : tab.getCustomView();
        TextView newIncomeTv = (TextView) layout.findViewById(R.id.head_search_price_sort_btn);
        ImageView newIncomeIv = (ImageView) layout.findViewById(R.id.head_search_price_sort_drawable_iv);
        newIncomeTv.setText(tabTitles[3]);
        newIncomeTv.setTextColor(color);
        newIncomeIv.setImageResource(R.drawable.ic_classification);
        newIncomeIv.setVisibility(View.VISIBLE);
        return layout;
    }

    /**
     * Styles the price tab and, when updateData is true and a tab is given, reloads with orderType
     * 3 and index 1 for ascending or 0 for descending. A null tab only inflates a fresh layout for
     * tab creation. Each call also repoints priceSortIv to this layout's arrow.
     */
    private View setTabView(boolean updateData, boolean isAscending, TabLayout.Tab tab, int color) {
        View layout = (tab == null) ? LayoutInflater.from(this).inflate(R.layout.tab_goods_second, null) : tab.getCustomView();
        TextView newIncomeTv = (TextView) layout.findViewById(R.id.head_search_price_sort_btn);
        priceSortIv = (ImageView) layout.findViewById(R.id.head_search_price_sort_drawable_iv);

        newIncomeTv.setText(tabTitles[2]);
        newIncomeTv.setTextColor(color);

        if (isAscending) {
            //升序
            if (updateData && tab != null) {
                setParameters(3, 1);
            }
            priceSortIv.setImageResource(R.drawable.btn_ascending);
        } else {
            //降序
            if (updateData && tab != null) {
                setParameters(3, 0);
            }
            priceSortIv.setImageResource(R.drawable.btn_falling);
        }
        return layout;
    }

    /**
     * Maps tab positions to orderType (0 to 0, 1 to 1, 2 to 3) and keeps the current direction
     * index; position 3 toggles the drawer instead. Each sort branch reloads through
     * setParameters, and afterwards the selected tab is styled active and the others inactive.
     */
    private void setPageOrderType(TabLayout.Tab tab) {
        if (tab != null) {
            LogUtil.debug(TAG, "SelectPosition-3-->;tab=" + tab.getPosition());
            switch (tab.getPosition()) {
                case 0:
                    //综合排序
                    priceSortIv.setVisibility(View.GONE);
                    setParameters(0, orderTypeIndex);

                    break;
                case 1:
                    //销量
                    priceSortIv.setVisibility(View.GONE);
                    setParameters(1, orderTypeIndex);

                    break;
                case 2:
                    //价格
                    priceSortIv.setVisibility(View.VISIBLE);
                    setParameters(3, orderTypeIndex);

                    break;
                case 3:
                    //筛选
                    priceSortIv.setVisibility(View.GONE);
                    setDrawerLayout();

                    break;
            }
            // When the price tab is selected it is restyled as active and given isPriceSort's
            // direction; otherwise it goes back to its inactive look.
            if (tab.getPosition() == 2) {

                setTabView(true, isPriceSort, tab, Color.parseColor("#f25d56"));

            } else {
                setTabView(false, false, goodsTab.getTabAt(2), Color.parseColor("#666666"));
            }

            if (tab.getPosition() == 3) {
                setCatalogTabView(tab, Color.parseColor("#f25d56"));
            } else {
                setCatalogTabView(goodsTab.getTabAt(3), Color.parseColor("#666666"));
            }
        }
    }

    /**
     * Single entry point for sort changes; tabEvent stores them and reloads page 1.
     */
    private void setParameters(int type, int index) {
        tabEvent(type, index);
    }

    /**
     * The toast and progress callbacks do nothing here; feedback comes from loadDataError and the
     * pull-to-refresh view.
     */
    @Override
    public void toast(String msg, int toastType) {

    }

    @Override
    public void showProgress(int type) {

    }

    @Override
    public void hideProgress(int type) {

    }

    @Override
    public void loadDataError(Throwable throwable, int type) {
        // A failed load-more steps indexPage back, so the next attempt asks for the same page; for
        // example, a failed page 3 leaves indexPage at 2. A failed full reload stays on page 1.
        isLoading = false;
        if (!isDown && indexPage > 1) {
            indexPage--;
        }
        speedinessLayout.setVisibility(View.VISIBLE);
        // Type 0 shows a retry toast and keeps the current content; types 1 and 2 replace the main
        // content with the no-store view.
        switch (type) {
            case 0:
                ToastUtils.show(this, "服务器开了会小差，稍后再试吧~");
                break;
            case 1:
                noStoreView.setVisibility(View.VISIBLE);
                mainContent.setVisibility(View.GONE);
                break;
            case 2:
                noStoreView.setVisibility(View.VISIBLE);
                mainContent.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void loadDataCommon(SpeedinessBean city) {
        // Clearing isLoading lets the scroll listener request the next page. loadDataError also
        // clears it, so after a failed load scrolling can request pages again.
        isLoading = false;
        LogUtil.debug(TAG, "GetQuickDeliveryItemList JsonItemCategoryId value=" + city);
        // A null result changes nothing, not even the refresh indicator.
        if (city != null) {
            isDefault = false;
            // total and storeId update on every page; the header and zone work below happen only
            // on full reloads.
            total = city.getTotal();
            storeId = city.getStoreId();
            if (isDown) {
                quickDeliveryTitle = city.getQuickDeliveryTitle();
                //标题
                StringUtils2.setText(titleTv, city.getQuickDeliveryTitle());

                bannerUrl = city.getQuickDeliveryBannerUrl();
                businessLogo = city.getBusinessLogo();
                businessName = city.getBusinessName();
                List<SpeedinessBean.CityDelivery> cityDeliveryList = city.getCityDeliveryList();

                // Address preference; a value of 1 makes the location address decide the zone.
                int selectedPosition = AppPreferenceUtils.getSelectedAddressType();

                int defaultIsInDistribution = -1;
                // The default address counts only when it is set and marked complete; a match
                // makes it the header address.
                if (city.getIsSetDefaultAddress() == 1 && isCompleteAddress) {
                    defaultIsInDistribution = isInDistribution(cityDeliveryList, city.getLatitude(), city.getLongitude());
                    if (defaultIsInDistribution >= 0) {
                        isDefault = true;
                    }
                }

                int customIsInDistribution = -1;
                // The location address is checked when the default did not match or the preference
                // is 1; a match switches the header to it.
                if ((!isDefault || selectedPosition == 1)) {
                    if (city.getIsSetLocationAddress() == 1) {
                        customIsInDistribution = isInDistribution(cityDeliveryList, city.getCustomerLatitude(), city.getCustomerLongitude());
                        if (customIsInDistribution >= 0) {
                            isDefault = false;
                        }
                    }
                }
                // With preference 1, the location address's zone wins even if the default matched.
                // Example: default in zone 2, location in zone 0, preference 1 gives zone 0 and
                // isDefault false.
                if (selectedPosition == 1)
                    defaultIsInDistribution = customIsInDistribution;

                //不在配送范围内
                if (defaultIsInDistribution == -1) {
                    if (city.getIsSetDefaultAddress() == 1 || city.getIsSetLocationAddress() == 1) {
                        //设置过默认配送地址
                        Intent intent = new Intent(SpeedinessActivity.this, SpeedDeliveryAddressManageActivity.class);
                        intent.putExtra("fromCar", false);
                        intent.putExtra("region", city);
                        startActivityForResult(intent, 11);
                    } else {
                        MapInfoBean mapInfo = new MapInfoBean();
                        mapInfo.setCurrentCity(App.getContext().customerCity);
                        mapInfo.setSelectedCity(App.getContext().customerCity);
                        mapInfo.setCurrentCity(true);
                        String cacheLocation = AppPreferenceUtils.getCachedLocation();
                        if (!StringUtils2.isEmpty(cacheLocation)) {
                            String[] localSt = cacheLocation.split(",");
                            double endCustomLongitude = NumberUtils.toDouble(localSt[1]);
                            mapInfo.setEditingLatitude(NumberUtils.toDouble(localSt[0]));
                            mapInfo.setEditingLongitude(endCustomLongitude);
                        }
                        mapInfo.setLatLngs(city);
                        Intent intent = new Intent(this, MapViewSearchDisplayActivity.class);
                        intent.putExtra("mapInfo", mapInfo);
                        startActivityForResult(intent, 11);
                    }
                    return;
                } else {
                    speedinessLayout.setVisibility(View.VISIBLE);
                    noStoreView.setVisibility(View.GONE);
                    mainContent.setVisibility(View.VISIBLE);
                    // Kept for the address-management screen.
                    this.city = city;

                    setHeaderData(city, isDefault, defaultIsInDistribution);
                }
            }

            // Items apply to full reloads and load-more pages alike; goodsView also receives
            // isDown and total.
            List<TakeAwayGoodsBean> itemList = city.getItemList();

            LogUtil.debug(TAG, "GetQuickDeliveryItemList GetTakeAwayFormItemList= >" + (itemList == null ? 0 : itemList.size()));

            if (itemList != null) {
                // An empty item list shows the empty view and hides the recycler.
                if (itemList.size() > 0) {
                    noProducts.setVisibility(View.GONE);
                    mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    goodsView.updateGoodsList(itemList, isDown, total);
                } else {
                    noProducts.setVisibility(View.VISIBLE);
                    mPullToRefreshRecyclerView.setVisibility(View.GONE);
                }
            }
            mPullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * Fills the header from a first-page result. position is the matched zone index from
     * isInDistribution; -1 or an out-of-range value leaves cityDelivery unchanged. Ends by
     * refreshing the cart totals, whose fee hints read cityDelivery, and by building the tabs on
     * the first fill.
     */
    public void setHeaderData(SpeedinessBean city, boolean isDefault, int position) {

        if (StringUtils2.isEmpty(city.getQuickDeliveryBannerUrl())) {
            topIv.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().displayImage(city.getQuickDeliveryBannerUrl(), topIv);
        }
        // baseModel is reused across reloads and read when the banner is tapped.
        if (baseModel == null) {
            baseModel = new BaseModel();
        }
        baseModel.setLinkId(city.getLinkId());
        baseModel.setType(city.getAdvertisementType());
        baseModel.setLinkValue(city.getLinkValue());

        // A flag of 0 hides the delivery time and shows a fixed store label. Otherwise the time
        // and tips are shown, and the tag background changes when the tips equal the resting text.
        if (city.getIsSetDeliveryTime() == 0) {
            deliveryTimeLayout.setVisibility(View.GONE);
            shopTagTv.setBackgroundColor(Color.parseColor("#f25d56"));
            StringUtils2.setText(shopTagTv, "配送门店");
        } else {
            StringUtils2.setText(deliveryTimeTv, city.getDeliveryTime());
            StringUtils2.setText(shopTagTv, city.getDeliveryTips());
            if ("休息中".equals(city.getDeliveryTips())) {
                shopTagTv.setBackgroundColor(Color.parseColor("#d0d0d0"));
            } else {
                shopTagTv.setBackgroundColor(Color.parseColor("#f25d56"));
            }
            deliveryTimeLayout.setVisibility(View.VISIBLE);
            shopTagTv.setVisibility(View.VISIBLE);
        }

        // The header address follows the address that won zone resolution.
        if (isDefault) {
            StringUtils2.setText(addressTv, city.getLocationAdress());
        } else {
            StringUtils2.setText(addressTv, city.getCustomerLocationAdress());
        }

        // The chosen zone is shared with goodsView and later read by setShopCarNum and the search
        // screen.
        if (position != -1) {
            if (city.getCityDeliveryList().size() > position) {
                cityDelivery = city.getCityDeliveryList().get(position);
                if (goodsView != null) {
                    goodsView.setCityDelivery(cityDelivery);
                }

                // The minimum-order line is set only when the zone has a delivery fee.
                if (!StringUtils2.isEmpty(city.getCityDeliveryList().get(position).getDeliveryFee())) {
                    StringUtils2.setText(subAddressTv, city.getCityDeliveryList().get(position).getMinDeliveryAmount() + "元起送");
                }
                if (!StringUtils2.isEmpty(city.getCityDeliveryList().get(position).getMaxFreeDeliveryAmount()) && !"0.00".equals(city.getCityDeliveryList().get(position).getMaxFreeDeliveryAmount())) {
                    StringUtils2.setText(maxFreeDeliveryAmountTv, "订单满¥" + city.getCityDeliveryList().get(position).getMaxFreeDeliveryAmount() + "免配送费");
                    maxFreeDeliveryAmountTv.setVisibility(View.GONE);
                } else {
                    maxFreeDeliveryAmountTv.setVisibility(View.GONE);
                }
            }
        }

        if (StringUtils2.isEmpty(city.getQuickDeliveryTips())) {
            tipTv.setVisibility(View.GONE);
        } else {
            StringUtils2.setText(tipTv, city.getQuickDeliveryTips());
        }

        StringUtils2.setText(storeNameTv, city.getStoreName());
        setShopCarNum();

        initTab(city);
    }

    /**
     * 是否在配送范围，返回配送费最低的配送区域下标，不在范围内返回-1
     */
    public int isInDistribution(List<SpeedinessBean.CityDelivery> cityDeliveryList, String myLatitude, String myLongitude) {
        // Returns the index of the cheapest zone whose polygon contains the point, or -1. Example:
        // fees 5, 3 and 8 with the point inside zones 0 and 2 give 0. Equal fees keep the earlier
        // zone, because the comparison is strict.
        int index = -1;
        if (cityDeliveryList != null && cityDeliveryList.size() > 0) {
            // Coordinates and fees are parsed with Double.parseDouble and Float.parseFloat, which
            // throw NumberFormatException on non-numeric text.
            if (!StringUtils2.isEmpty(myLatitude) || !StringUtils2.isEmpty(myLongitude)) {
                float min = Float.MAX_VALUE;
                for (int i = 0; i < cityDeliveryList.size(); i++) {
                    // The polygon test goes through the map view, so it needs map before onDestroy
                    // runs.
                    boolean currentInDistribution = DeliveryAreaUtils.isInDeliveryPolygonOnMap(map, cityDeliveryList.get(i), new LatLng(Double.parseDouble(myLatitude), Double.parseDouble(myLongitude)));
                    if (currentInDistribution) {
                        float price = Float.parseFloat(cityDeliveryList.get(i).getDeliveryFee());
                        if (min > price) {
                            min = price;
                            index = i;
                        }
                    }
                }
            }
        }
        return index;
    }

    /**
     * 点击tab事件
     */
    public void tabEvent(int type, int order) {
        // Stores the sort and reloads from page 1 as a full refresh.
        orderType = type;
        orderTypeIndex = order;
        indexPage = 1;
        getData(true);
    }


    /**
     * Public toggle used by the category label and the category tab.
     */
    public void setDrawerLayout() {
        //下拉菜单的显示和隐藏
        showDrawerLayout();
    }

    @OnClick({R.id.ibt_back, R.id.llyt_speediness_has_address, R.id.header_speediness_iv,
            R.id.iv_no_select, R.id.llyt_speediness_search,
            R.id.tv_speediness_store_name, R.id.llyt_speediness_search_title})
    void onHeadViewClick(View v) {
        // Back closes the screen. Both search bars open the search screen with the current address
        // type and zone, and the banner opens its link.
        switch (v.getId()) {

            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.llyt_speediness_search_title://搜索
            case R.id.llyt_speediness_search://搜索
                Intent intent = new Intent(this, SpeedinessSearchActivity.class);
                intent.putExtra("addressType", isDefault);

                Bundle bundle = new Bundle();
                intent.putExtra("CityDelivery", cityDelivery);

                startActivity(intent, false);
                break;

            case R.id.header_speediness_iv:
                // baseModel is null until the first header fill.
                PageRouter.openLinkTarget(this, baseModel);
                break;
            case R.id.llyt_speediness_has_address://修改地址
                Intent intent1 = new Intent(this, SpeedDeliveryAddressManageActivity.class);
                intent1.putExtra("fromCar", false);
                intent1.putExtra("region", city);
                intent1.putExtra("isDefault", isDefault);
                // Request 12 returns isCompleteAddress, which onActivityResult handles.
                startActivityForResult(intent1, 12);
                break;
            case R.id.iv_no_select:
                //不限
                speedinessCategoryLevelNameLayout.setVisibility(View.GONE);
                // Keeps the current first level and clears the lower ones, then reloads page 1
                // with default sorting and refreshes the drawer's list.
                jsonItemCategoryId = getJsonItemCategoryId(firstCategoryId, "0", "0");
                setParameters(0, 0);
                mCategoryView.refreshList(firstCategoryId);
                break;
            case R.id.tv_speediness_store_name:
                intent = new Intent(this, NewSubbranchInfoActivity.class);

                SubbranchInfoBean child = new SubbranchInfoBean();
                // Only storeId is filled in on the branch bean.
                child.setStoreId(storeId);
                bundle = new Bundle();
                bundle.putSerializable("subbranchInfo", child);
                intent.putExtras(bundle);
                intent.putExtra("isFromFastSendPage", true);
                startActivity(intent, false);
                break;

        }
    }

    @OnClick({R.id.iv_shopping_rl})
    void onCarClick(View v) {
        // The cart opens with the current address type.
        PageRouter.openShopCartWithOptions(this, isDefault, true, 1);
    }

    /**
     * The request loading and error callbacks do nothing on this screen.
     */
    @Override
    public void showRequestLoading() {

    }

    @Override
    public void dismissRequestLoading() {

    }

    @Override
    public void onRequestError(String msg) {

    }
}
