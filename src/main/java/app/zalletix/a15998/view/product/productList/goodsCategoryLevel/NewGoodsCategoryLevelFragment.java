/*
 * Shows a two-column grid of goods for one category, with sort tabs, a price tab that flips
 * between descending and ascending, an optional brand tab that opens a right-hand brand filter
 * drawer, pull-to-refresh and load-more. onCreate reads the three level ids from the arguments and
 * picks the deepest valid one. View setup then builds the tabs, list, scroll-to-top button and
 * drawer, and asks the presenter for drawer brands. Tab changes, drawer confirmation and pulls all
 * go through autoRefresh, whose listener calls loadData; the presenter answers through
 * getTabDataSuccess or getDataError.
 */
package app.zalletix.a15998.view.product.productList.goodsCategoryLevel;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.productList.GoodsAllBrandBean;
import app.zalletix.utils.GridDividerItemDecoration;
import app.zalletix.utils.ViewScrollHelper;
import app.zalletix.a15998.view.customView.GoodsCategoryDrawerView;
import app.zalletix.a15998.view.productDetail.widget.ProductSkuController;

import butterknife.Bind;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.module.common.LogUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * ==================================
 * 类描述: 商品列表二级界面的Fragment
 * ==================================
 */
public class NewGoodsCategoryLevelFragment
        extends LdyBaseMvpFragment<NewGoodsCategoryLevelFragmentContract.View, GoodsCategoryLevelFragmentPresenter>
        implements NewGoodsCategoryLevelFragmentContract.View {

    protected static final int NO_PRE_SALE = 0;
    private static final String TAG = NewGoodsCategoryLevelFragment.class.getSimpleName();
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String IS_SHOW_BRAND = "flag";
    private static final String FIRST_LEVEL_ID = "firstLevelId";
    private static final String SECOND_LEVEL_ID = "secondLevelId";
    private static final String THREE_LEVEL_ID = "threeLevelId";

    @Bind(R.id.fragment_new_goods_category_level_fragment_root_dl)
    DrawerLayout mDlRoot;
    @Bind(R.id.new_goods_category_level_fragment_sort_tl)
    TabLayout mTlSort;
    @Bind(R.id.new_goods_category_level_fragment_refresh_srl)
    SmartRefreshLayout mSrlRefresh;
    @Bind(R.id.new_goods_category_level_fragment_main_show_rv)
    RecyclerView mRvGoodsShow;
    @Bind(R.id.new_goods_category_level_fragment_scroll_top_iv)
    ImageView mIvScrollTop;
    @Bind(R.id.new_goods_category_level_fragment_right_drawer_rl)
    RelativeLayout mRlRightDrawerContainer;

    private GoodsCategoryDrawerView mDrawerRightView;
    GoodsCategoryLevelAdapter mGoodsCategoryLevelAdapter;

    private ImageView mIvPriceSort;

    @LayoutRes
    private static final int EMPTY_VIEW_LAYOUT = R.layout.empty_goods_category_level_fragment;
    private static final int ITEM_DECORATION_SIZE = 4;
    @ColorRes
    private static final int ITEM_DECORATION_COLOR = R.color.background_color;
    private ProductSkuController productListAddCarView;

    private boolean isShowBrandTab;

    private static final String FRAGMENT_COUNT = "fragmentCount";
    private static final String POSITION = "viewPagePosition";
    /**
     * "0" marks a level id as absent. It is also passed as both ids to ProductSkuController.
     */
    private static final String UNVALID_LEVEL_ID = "0";
    private String m1stLevelId;
    private String m2ndLevelId;
    private String m3rdLevelId;

    private String mCategoryCode;
    private String mCategoryLevelId;

    protected static final int IS_PRE_SALE = 1;

    /**
     * 排序类别，默认，销量，人气。。。
     */
    private int mCurPriceSortType = SortType.DEFAULT_PRICE;
    /**
     * SortType value sent as the sort id. The price tab sends DEFAULT_PRICE here and carries the
     * direction in mOrderTypeIndex.
     */
    private int mOrderType = 0;
    /**
     * 0 means descending and 1 ascending, per the private constants below, not SortType values.
     */
    private int mOrderTypeIndex = 0;

    /**
     * These private constants shadow the SortType names inside this class: unqualified
     * DESCENDING_PRICE is 0 and ASCENDING_PRICE is 1, used only as mOrderTypeIndex values, while
     * SortType.DESCENDING_PRICE is 5.
     */
    private static final int DESCENDING_PRICE = 0;
    private static final int ASCENDING_PRICE = 1;

    private static final int LDY_CATEGORY_PLATFORM_TYPE = 0;

    /**
     * Selected-brands JSON from the drawer. It is null until the drawer callback sets it, and is
     * sent unchanged with every load.
     */
    private String jsonBrandId;


    /**
     * Packs the brand-tab flag and the three level ids into the arguments so they are available
     * again when the fragment is re-created.
     */
    public static NewGoodsCategoryLevelFragment newInstance(boolean isShowBrandTab,
                                                            String firstLevel, String secondLevel, String thirdLevel,
                                                            int type, int index) {

        NewGoodsCategoryLevelFragment levelFragment = new NewGoodsCategoryLevelFragment();

        Bundle args = new Bundle();
        args.putBoolean(IS_SHOW_BRAND, isShowBrandTab);
        args.putString(FIRST_LEVEL_ID, firstLevel);
        args.putString(SECOND_LEVEL_ID, secondLevel);
        args.putString(THREE_LEVEL_ID, thirdLevel);

        levelFragment.setArguments(args);
        return levelFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        productListAddCarView = new ProductSkuController(getContext(), UNVALID_LEVEL_ID, UNVALID_LEVEL_ID);

        Bundle args = getArguments();
        if (args != null) {
            isShowBrandTab = args.getBoolean(IS_SHOW_BRAND);
            m1stLevelId = args.getString(FIRST_LEVEL_ID);
            m2ndLevelId = args.getString(SECOND_LEVEL_ID);
            m3rdLevelId = args.getString(THREE_LEVEL_ID);

            // Picks the deepest valid level. For first "12", second "0" and third null, the third
            // and second ids fail isLevelIdValid, so mCategoryCode becomes "1" and
            // mCategoryLevelId "12". If no id is valid, both stay null.
            if (isLevelIdValid(m3rdLevelId)) {
                mCategoryCode = "3";
                mCategoryLevelId = m3rdLevelId;
            } else if (isLevelIdValid(m2ndLevelId)) {
                mCategoryCode = "2";
                mCategoryLevelId = m2ndLevelId;
            } else if (isLevelIdValid(m1stLevelId)){
                mCategoryCode = "1";
                mCategoryLevelId = m1stLevelId;
            }
        }
    }

    @NonNull
    @Override
    public GoodsCategoryLevelFragmentPresenter createPresenter() {
        return new GoodsCategoryLevelFragmentPresenter(getContext());
    }

    @Override
    protected void onViewCreatedMvp() {
        //沉浸式状态栏
        setImmersion();

        initView();
    }

    /**
     * Order matters: initDrawerLayout creates mDrawerRightView before requesting brands, so
     * getDrawerBrandDataSuccess has a view to fill.
     */
    protected void initView() {
        initTabLayout();

        initRv();

        initScrollTopView();

        initDrawerLayout();
    }


    private void initScrollTopView() {
        ViewScrollHelper.bindScrollTop(mRvGoodsShow, mIvScrollTop);
        // throttleFirst drops further taps for one second after the first, so quick repeated taps
        // scroll only once.
        RxView.clicks(mIvScrollTop)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // 滑动到顶部
                        scrollToTop(aVoid);
                    }

                    private void scrollToTop(Void event) {
                        mRvGoodsShow.scrollToPosition(0);
                        mIvScrollTop.setVisibility(View.GONE);
                    }
                });
    }

    private void initRv() {
        // Two columns, vertical, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2,
                GridLayoutManager.VERTICAL, false);
        mRvGoodsShow.setLayoutManager(layoutManager);

        RecyclerView.ItemDecoration itemDecoration = new GridDividerItemDecoration(
                mContext, ITEM_DECORATION_SIZE, ITEM_DECORATION_COLOR);
        mRvGoodsShow.addItemDecoration(itemDecoration);

        mGoodsCategoryLevelAdapter = new GoodsCategoryLevelAdapter(getContext(), R.layout.item_goods_category_level);

        // 设置EmptyView
        mGoodsCategoryLevelAdapter.setEmptyView(EMPTY_VIEW_LAYOUT, mRvGoodsShow);
        // The empty view stays off until the first response, so the empty layout does not show
        // while the first load runs; both result callbacks switch it on.
        mGoodsCategoryLevelAdapter.isUseEmpty(false);
        mGoodsCategoryLevelAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page with the current sort. isRefresh false makes
                // getTabDataSuccess append instead of replace.
                loadData(false, mOrderType, mOrderTypeIndex);
            }
        }, mRvGoodsShow);
        mGoodsCategoryLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                go2GoodsDetail(position);
            }
        });
        mGoodsCategoryLevelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                addGoods2ShopCart(view, position);
            }
        });
        mRvGoodsShow.setAdapter(mGoodsCategoryLevelAdapter);

        mSrlRefresh.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh runs.
        mSrlRefresh.setDisableContentWhenRefresh(true);
        // Every autoRefresh call in this class ends here, so tab changes, drawer confirmation and
        // the lazy first load all replace the list through loadData(true, ...).
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true, mOrderType, mOrderTypeIndex);
            }
        });
    }

    private void go2GoodsDetail(int position) {
        GoodsBean goods = mGoodsCategoryLevelAdapter.getData().get(position);
        // Items without a local item id do nothing on tap. The detail page opens for the current
        // user's store.
        if (goods == null || StringUtils.isEmpty(goods.getLocalItemId())){
            return;
        }
        PageRouter.openProductDetailInStore(getContext(), goods.getLocalItemId(), AppSession.currentUser.getStoreId());
    }

    /**
     * Expects getSortTitles to return at least four titles, and a fifth when the brand tab is
     * shown. Tab 3 is the price tab with a custom view, and tab 4 is the brand tab.
     */
    private void initTabLayout() {
        final List<String> tabTitleList = getPresenter().getSortTitles();

        mTlSort.addTab(mTlSort.newTab().setText(tabTitleList.get(0)));
        mTlSort.addTab(mTlSort.newTab().setText(tabTitleList.get(1)));
        mTlSort.addTab(mTlSort.newTab().setText(tabTitleList.get(2)));
        mTlSort.addTab(mTlSort.newTab().setCustomView(
                setPriceSortTabView(tabTitleList.get(3), SortType.DEFAULT_PRICE, null)));
        if (isShowBrandTab) {
            mTlSort.addTab(mTlSort.newTab().setText(tabTitleList.get(4)));
        }

        mTlSort.setTabMode(TabLayout.MODE_FIXED);

        mTlSort.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the price tab always starts at descending. Selecting any other tab
                // resets the price tab's view to the neutral state.
                if (tab.getPosition() == 3) {
                    mCurPriceSortType = SortType.DESCENDING_PRICE;
                    setPriceSortTabView(tabTitleList.get(3), mCurPriceSortType, tab);
                } else {
                    mCurPriceSortType = SortType.DEFAULT_PRICE;
                    setPriceSortTabView(tabTitleList.get(3), mCurPriceSortType, mTlSort.getTabAt(3));
                }
                // Any newly selected tab starts with index 0, descending.
                mOrderTypeIndex = DESCENDING_PRICE;
                switch (tab.getPosition()) {
                    case 0:
                        mOrderType = SortType.DEFAULT;
                        break;
                    case 1:
                        mOrderType = SortType.SALES;
                        break;
                    case 2:
                        mOrderType = SortType.FAVORITE;
                        break;
                    // The price tab sends DEFAULT_PRICE as the order type; the direction goes in
                    // mOrderTypeIndex.
                    case 3:
                        mOrderType = SortType.DEFAULT_PRICE;
                        break;
                    case 4:
                        showDrawerLayout();
                        break;
                    default:
                        break;
                }

                // The brand tab only toggles the drawer; its reload waits for the drawer callback.
                if (tab.getPosition() != 4) {
                    mSrlRefresh.autoRefresh();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 3) {
                    // ASCENDING_PRICE (4) and DESCENDING_PRICE (5) add up to 9, so this flips
                    // between them: 5 becomes 4 and 4 becomes 5. Selecting the tab already set the
                    // value to DESCENDING_PRICE, so it is not DEFAULT_PRICE here.
                    mCurPriceSortType = 9 - mCurPriceSortType;
                    setPriceSortTabView(tabTitleList.get(3), mCurPriceSortType, tab);

                    // Maps the arrow state to the request index: 5 gives 0 and 4 gives 1.
                    mOrderTypeIndex = mCurPriceSortType == SortType.DESCENDING_PRICE ? DESCENDING_PRICE : ASCENDING_PRICE;
                    mSrlRefresh.autoRefresh();
                } else if (tab.getPosition() == 4) {
                    showDrawerLayout();
                }
            }
        });
    }

    private void initDrawerLayout() {
        if (mDrawerRightView == null) {
            // Created only once, even if initDrawerLayout runs again. The callback stores the
            // chosen brands, toggles the drawer and reloads with the new filter.
            mDrawerRightView = new GoodsCategoryDrawerView(getContext(), mRlRightDrawerContainer, new GoodsCategoryDrawerView.RightOutCallback() {
                @Override
                public void rightOut() {
                    jsonBrandId = createString();
                    showDrawerLayout();
                    mSrlRefresh.autoRefresh();
                }
            });
        }
        // Locked closed, so the drawer cannot be opened by swiping; it opens only through
        // showDrawerLayout.
        mDlRoot.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Brands are requested for the category chosen in onCreate. The reply arrives in
        // getDrawerBrandDataSuccess.
        getPresenter().loadDrawerBrands(mCategoryCode, mCategoryLevelId);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_new_goods_category_level;
    }

    @Override
    protected void lazyLoadData() {
        // Starting the first load through autoRefresh runs the refresh listener, so the first page
        // takes the same loadData path as a pull.
        mSrlRefresh.autoRefresh();
    }

    private boolean isLevelIdValid(String levelId) {
        // Null, empty and "0" all count as no level.
        return !StringUtils.isEmpty(levelId) && !UNVALID_LEVEL_ID.equals(levelId);
    }

    /**
     * With a null tab, inflates a fresh tab view, as done while building the tabs. Otherwise it
     * updates that tab's existing custom view in place. Text uses the normal colour only for
     * DEFAULT_PRICE and the main colour for either direction. The arrow follows sortType, and any
     * other value leaves the image unchanged.
     */
    private View setPriceSortTabView(String title, int sortType, TabLayout.Tab tab) {
        View view;

        if (tab == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.tab_goods_second, null);
        } else {
            view = tab.getCustomView();
        }

        TextView tvPriceSort = (TextView) view.findViewById(R.id.head_search_price_sort_btn);
        tvPriceSort.setText(title);
        tvPriceSort.setTextColor(SortType.DEFAULT_PRICE == sortType
                ? ContextCompat.getColor(getContext(), R.color.normal_text_color) : ContextCompat.getColor(getContext(), R.color.main_color));

        mIvPriceSort = (ImageView) view.findViewById(R.id.head_search_price_sort_drawable_iv);
        switch (sortType) {
            case SortType.DEFAULT_PRICE:
                mIvPriceSort.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_same));
                break;
            case SortType.ASCENDING_PRICE:
                mIvPriceSort.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_ascending));
                break;
            case SortType.DESCENDING_PRICE:
                mIvPriceSort.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_falling));
                break;
            default:
                break;
        }

        return view;
    }

    @Override
    public void getDrawerBrandDataSuccess(List<GoodsAllBrandBean> drawerList) {
        // A null list leaves the drawer's brands as they were.
        if (drawerList != null) {
            mDrawerRightView.setBrands(drawerList);
        }
    }

    @Override
    public void getTabDataSuccess(boolean isRefresh, List<GoodsBean> list) {
        //刷新接口
        mSrlRefresh.finishRefresh();
        // Re-enables refresh and switches the empty view on for the first time.
        mSrlRefresh.setEnableRefresh(true);
        mGoodsCategoryLevelAdapter.isUseEmpty(true);

        if (list != null) {
            // The host activity must be a NewGoodsCategoryLevelActivity, or the cast on the next
            // line throws ClassCastException.
            mGoodsCategoryLevelAdapter.setShowAddShopCart(getPresenter().isShowShoppingCart());
            ((NewGoodsCategoryLevelActivity) getActivity()).showShopCartView(getPresenter().isShowShoppingCart());

            if (isRefresh) {
                mGoodsCategoryLevelAdapter.setNewData(list);
            } else {
                mGoodsCategoryLevelAdapter.addData(list);
            }

            // Load-more stays open while the presenter's total exceeds the items held. A total of
            // 45 with 40 loaded goes to checkLoadMore. A total of 40 with 40 loaded ends load-more
            // and hides its footer.
            if (getPresenter().getTotal() > mGoodsCategoryLevelAdapter.getData().size()) {
                checkLoadMore(isRefresh, mGoodsCategoryLevelAdapter, getPresenter().getTotal(), getPresenter().getPage());
            } else {
                mGoodsCategoryLevelAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void getDataError() {
        mSrlRefresh.finishRefresh();
        mSrlRefresh.setEnableRefresh(true);
        mGoodsCategoryLevelAdapter.isUseEmpty(true);
        // Only a running load-more is marked failed; a failed refresh just stops the spinner.
        if (mGoodsCategoryLevelAdapter.isLoading()) {
            mGoodsCategoryLevelAdapter.loadMoreFail();
        }
    }

    private String createString() {
        return mDrawerRightView.getSelectedBrandsJson();
    }

    /**
     * Toggles the right drawer and its lock mode. While open it is unlocked so it can be swiped
     * shut; once closed it is locked closed again.
     */
    public void showDrawerLayout() {
        if (mDlRoot.isDrawerOpen(mRlRightDrawerContainer)) {
            mDlRoot.closeDrawer(mRlRightDrawerContainer);
            mDlRoot.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            mDlRoot.openDrawer(mRlRightDrawerContainer);
            mDlRoot.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Callers pass the fields themselves. The presenter also receives the brand JSON, the category
     * JSON and platform type 0.
     */
    private void loadData(boolean isRefresh, int orderType, int orderIndex) {
        mOrderType = orderType;
        mOrderTypeIndex = orderIndex;

        getPresenter().loadTabData(isRefresh, mOrderType, mOrderTypeIndex, jsonBrandId, getJsonItemCategoryId(),
                LDY_CATEGORY_PLATFORM_TYPE);
    }

    /**
     * Example: ids "12", "34" and null give
     * {"CategoryInfo":[{"FirstCategoryId":"12","SecondCategoryId":"34","ThirdCategoryId":"0"}]}.
     * Only the third id is replaced by "0" when empty.
     */
    private String getJsonItemCategoryId() {
        StringBuilder idSb = new StringBuilder();

        idSb.append("{\"CategoryInfo\":[")
                .append("{")

                .append("\"FirstCategoryId\":").append("\"").append(m1stLevelId).append("\",")
                .append("\"").append("SecondCategoryId").append("\"").append(":").append("\"").append(m2ndLevelId).append("\"").append(",")
                .append("\"").append("ThirdCategoryId").append("\"").append(":").append("\"").append(StringUtils.isEmpty(m3rdLevelId) ? "0" : m3rdLevelId).append("\"")

                .append("}")
                .append("]}");

        LogUtil.debug(TAG, "GetNewSearchProductListByKeyword " + "idSb=" + idSb.toString());

        return idSb.toString();
    }

    private void addGoods2ShopCart(View view, int position) {
        GoodsBean bean = mGoodsCategoryLevelAdapter.getData().get(position);
        // Items with a member price label are skipped without any toast.
        if (!StringUtils.isEmpty(bean.getMemberPriceLabel())) {
            //不满足条件无法购买
            return;
        }

        // Only items that are not pre-sale and have status 0 go to the SKU check. A non-zero
        // status shows the out-of-stock toast, even for pre-sale items. A pre-sale item with
        // status 0 shows the pre-sale toast.
        if (bean.getIsPreSale() == NO_PRE_SALE && bean.getItemStatus() == 0) {
            productListAddCarView.checkSkuAndAdd(getActivity(), view, bean.getLocalItemId());
        } else {
            if (bean.getItemStatus() != 0) {
                ToastUtils.showToast(mContext, "商品库存不足");
            } else {
                ToastUtils.showToast(mContext, "预售商品暂无法加入购物车");
            }
        }
    }
}
