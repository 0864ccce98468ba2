/*
 * Shows a take-away goods screen: an expandable category tree, a grid of second- or third-level
 * subcategories, a sort bar and a paged product list. initData asks the presenter for the category
 * tree. onClassLoad then builds the request config, opens the first group, fills the grid and
 * requests the first page. After that, category taps, grid taps and sort taps change the shared
 * takeAwayConfigBean and reload through getData(true); results come back in onTakeAwayListLoad.
 * The config stays null until categories arrive, and every sort handler and onDataPrepare returns
 * early while it is null. Collapsing the AppBarLayout swaps the grid for a one-line summary built
 * from currentCheckLevel and currentSortName.
 */
package app.zalletix.a15998.view.product.productMenu.takeAwayProduce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewCompat;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.BorderHelper;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;
import app.zalletix.a15998.model.javabean.productList.TakeAwayConfigBean;
import app.zalletix.a15998.model.javabean.productList.TakeAwayGoodsBean;
import app.zalletix.presenter.productList.TakeAwayPresenter;
import app.zalletix.a15998.view.product.productSearch.TakeAwayGoodsSearchActivity;
import app.zalletix.a15998.view.productList.DrawableCenterTextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.immersion.base.OnImmersionListener;
import com.sylarix.module.base.BaseAbsFragment;
import com.sylarix.module.base.U1CityAdapter;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * 外卖商品首页
 */
public class TakeAwayGoodsFragment extends BaseAbsFragment<PullToRefreshListView> implements TakeAwayListView, OnImmersionListener {
    /**
     * tab 距顶部高度
     */
    private int height;
    /**
     * tab 与 刚开始时的偏移值
     */
    private int verticalOffset;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.current_check_level_tv)
    DrawableCenterTextView currentCheckLevelTv;
    @Bind(R.id.fragment_take_away_tab_ll)
    AppBarLayout tabLl;
    //第三级类目adapter
    private TakeAwayThirdClassAdapter takeAwayThirdClassAdapter;
    @Bind(R.id.fragment_take_away_third_class_ll)
    LinearLayout thirdClassLl;
    @Bind(R.id.fragment_take_away_third_class_egv)
    GridView thirdClassEgv;
    //判断三级类目是否选择
    private SparseBooleanArray checkThirdArray = new SparseBooleanArray();
    //当前类目
    private String currentCheckLevel = "全部";
    @Bind(R.id.fragment_take_away_order_by_default_tv)
    TextView fragmentTakeAwayOrderByDefaultTv;
    @Bind(R.id.fragment_take_away_order_by_sales_tv)
    DrawableCenterTextView fragmentTakeAwayOrderBySalesTv;
    @Bind(R.id.fragment_take_away_order_by_price_tv)
    DrawableCenterTextView orderByPriceTv;
    @Bind(R.id.activity_take_away_goods_class_elv)
    ExpandableListView goodsClassElv;
    @Bind(R.id.take_away_top_search_ll)
    LinearLayout mLlTopSearch;
    //搜索Btn
    @Bind(R.id.title_search_btn)
    Button mBtnSearch;
    private TakeAwayGoodsClassAdapter takeAwayGoodsClassAdapter;
    private TakeAwayGoodsCartPresenter takeAwayBuyingView;
    private TakeAwayPresenter presenter;
    /**
     * Created fresh in each onClassLoad, so a new category tree discards any earlier category and
     * sort choice. It carries the category ids, order type and index, paging, customer id and
     * store id sent with each list request.
     */
    private TakeAwayConfigBean takeAwayConfigBean;// 参数态
    /**
     * Second half of the summary label; the sort handlers set it, and updateCurrentLevelTips joins
     * it with currentCheckLevel.
     */
    private String currentSortName = "综合排序";
    /**
     * Created lazily by getImmersion and released in onDestroyImmersion.
     */
    private com.sylarix.androidframe.immersion.ImmersionHelper mImmersionBar = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before init() runs, because the setup code reaches the bound views
        // directly.
        view = inflater.inflate(R.layout.fragment_take_away_goods, null);
        ButterKnife.bind(this, view);
        // openImmersion returns false, so this branch does not run; immersion is applied later
        // through setImmersion when the fragment becomes visible.
        if (openImmersion())
            initImmersion();

        // initData and onDataPrepare both dereference presenter, so it has to exist before any
        // data loading starts.
        presenter = new TakeAwayPresenter(this, this);
        init();
        return view;
    }

    @Override
    public void onLastItemVisible() {
        super.onLastItemVisible();
    }

    @Override
    public void initView() {
        super.initView();
        //分类
        takeAwayGoodsClassAdapter = new TakeAwayGoodsClassAdapter(getActivity());
        //分类选择
        takeAwayGoodsClassAdapter.setOnClassSelectedListener(new TakeAwayGoodsClassAdapter.OnClassSelectedListener() {
            @Override
            public void onLoadFirstClassGoods(GoodsClassBean.FirstLevelList options, String levelId) {
                // Selecting a first-level group asks for the whole group: second- and third-level
                // ids are "0". The sort is reset to default before the reload.
                takeAwayConfigBean.createJsonItemCategoryId(levelId, "0", "0");
                orderByDefault(null);
                showTab();
                startLoading();
                getData(true);
                // The grid is hidden when the adapter reports third levels, which are shown later
                // through showThirdClass, or when the group has no children. Otherwise the grid
                // lists this group's second levels with an "全部" entry first.
                if (takeAwayGoodsClassAdapter.isHasThirdLevel() || options.getChildrenCount() <= 0) {
                    thirdClassLl.setVisibility(View.GONE);
                } else {
                    thirdClassLl.setVisibility(View.VISIBLE);
                    takeAwayThirdClassAdapter.setFirstLevelId(levelId);
                    // A null second-level id makes the grid's getView and onClick treat items as
                    // SecondLevelList. It has to be set before the models are replaced, or the
                    // casts there fail.
                    takeAwayThirdClassAdapter.setSecondLevelId(null);
                    initThirdAdapterBySecondLevelList(options.getSecondLevelList());
                    // Selects cell 0, the "全部" entry that was just ensured.
                    takeAwayThirdClassAdapter.resetArray(0);
                }
            }

            @Override
            public void onLoadSecondClassGoods(String firstLevelId, String secondLevelId) {
                // A second level without a grid underneath: the third-level id is "0", the summary
                // resets to "全部" and the grid is hidden.
                takeAwayConfigBean.createJsonItemCategoryId(firstLevelId, secondLevelId, "0");
                orderByDefault(null);
                showTab();
                currentCheckLevel = "全部";
                startLoading();
                getData(true);
                thirdClassLl.setVisibility(View.GONE);
            }

            @Override
            public void showThirdClass(String firstLevelId, String secondLevelId, List<GoodsClassBean.ThirdLevelList> thirdLevelLists) {

                // With no third levels there is nothing to pick below this second level, so the
                // grid stays hidden. Otherwise the non-null second-level id switches the grid to
                // ThirdLevelList items.
                if (thirdLevelLists == null || thirdLevelLists.size() == 0) {
                    thirdClassLl.setVisibility(View.GONE);
                } else {
                    thirdClassLl.setVisibility(View.VISIBLE);
                    takeAwayThirdClassAdapter.setFirstLevelId(firstLevelId);
                    takeAwayThirdClassAdapter.setSecondLevelId(secondLevelId);
                    initThirdAdapterByThirdLevelList(secondLevelId, thirdLevelLists);
                    takeAwayThirdClassAdapter.resetArray(0);
                }
            }
        });

        // Stays hidden until onClassLoad or a category callback supplies items.
        thirdClassLl.setVisibility(View.GONE);
        goodsClassElv.setAdapter(takeAwayGoodsClassAdapter);
        // The class adapter handles both group and child taps itself, and reports them back
        // through the listener set above.
        goodsClassElv.setOnGroupClickListener(takeAwayGoodsClassAdapter);
        goodsClassElv.setOnChildClickListener(takeAwayGoodsClassAdapter);
        //展开时收起其他分组
        goodsClassElv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                currentCheckLevel = "全部";
                showTab();
                int groupCount = goodsClassElv.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    if (i != groupPosition) {
                        goodsClassElv.collapseGroup(i);
                    }
                }
            }
        });

        // The category callbacks above use this adapter. It is assigned here, before categories
        // can load, so it is set by the time they fire.
        takeAwayThirdClassAdapter = new TakeAwayThirdClassAdapter(getActivity());
        thirdClassEgv.setAdapter(takeAwayThirdClassAdapter);

        TakeAwayGoodsAdapter goodsAdapter = new TakeAwayGoodsAdapter(getActivity());
        initAdapter(goodsAdapter);
        // Connects cart actions to the product adapter for the current user's store;
        // AppSession.currentUser must already be set here.
        takeAwayBuyingView = new TakeAwayGoodsCartPresenter(getActivity(), goodsAdapter, AppSession.currentUser.getStoreId());
        takeAwayBuyingView.bindActionListener();
        initTabLl();
        initEmptyView();
        setFooterViewBgColor(R.color.white);//设置底部背景色
        // Gives the summary its starting text, "全部 - 综合排序".
        updateCurrentLevelTips();
        // Tapping the collapsed summary re-expands the tab bar, which brings the grid back.
        currentCheckLevelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab();
                currentCheckLevelTv.setVisibility(View.GONE);
            }
        });

        // Nested scrolling lets the list's scroll drive the AppBarLayout collapse inside its
        // coordinating parent.
        ViewCompat.setNestedScrollingEnabled(pullToRefreshAdapterViewBase.getRefreshableView(), true);
        pullToRefreshAdapterViewBase.getRefreshableView().setFooterDividersEnabled(false);

    }

    /**
     * Customises the empty-state image and sets a 12sp message for when a category has no goods.
     */
    private void initEmptyView() {
        ((ImageView) findViewById(R.id.image_nogoods)).setImageResource(R.drawable.empty_image_product_list);
        TextView textNoneData = (TextView) findViewById(R.id.textNoneData);
        textNoneData.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textNoneData.setText("暂无相关商品,先去别的地方逛逛吧~");
    }

    /**
     * Expands the bar with animation, shows the grid in place of the summary, and scrolls the list
     * back to its first row so the expanded bar sits above the top item.
     */
    private void showTab() {
        tabLl.setExpanded(true, true);
        thirdClassEgv.setVisibility(View.VISIBLE);
        currentCheckLevelTv.setVisibility(View.GONE);
        pullToRefreshAdapterViewBase.getRefreshableView().smoothScrollToPosition(0);
    }

    private void initTabLl() {
        thirdClassEgv.setFocusable(true);
        tabLl.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset i is 0 when the bar is fully expanded and minus the first child's
                // measured height when fully collapsed. For example, with a 300 px child, an
                // offset of -300 swaps the grid for the summary, and -150 keeps the grid.
                height = appBarLayout.getChildAt(0).getMeasuredHeight();
                verticalOffset = i;
                if (Math.abs(i) == height) {
                    thirdClassEgv.setVisibility(View.GONE);
                    currentCheckLevelTv.setVisibility(View.VISIBLE);
                } else {
                    thirdClassEgv.setVisibility(View.VISIBLE);
                    currentCheckLevelTv.setVisibility(View.GONE);
                }
                thirdClassEgv.setFocusableInTouchMode(true);
            }
        });

        // Once the list is idle or being dragged while its first row is visible, the bar is
        // expanded again. This undoes the collapse that a finger lift causes below.
        pullToRefreshAdapterViewBase.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //当前停止或触摸时，listView滑到顶部
                if ((scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_TOUCH_SCROLL) && view.getFirstVisiblePosition() == 0) {
                    //让AppBarLayout展开
                    showTab();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // Each finger lift on the list collapses the bar and hides the grid. Returning false
        // leaves the touch to the list, so scrolling and item clicks still work.
        pullToRefreshAdapterViewBase.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        //手指抬起时把第三个类目GirdView隐藏掉
                        tabLl.setExpanded(false, true);
                        thirdClassEgv.setVisibility(View.GONE);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 搜索
     */
    public void onSearch(View v) {
        startActivity(new Intent(getActivity(), TakeAwayGoodsSearchActivity.class), false);
    }

    /**
     * 默认排序
     */
    public void orderByDefault(View v) {
        // Before categories have loaded there is no config to change, so the tap is ignored.
        if (takeAwayConfigBean == null) {
            return;
        }
        // Only the text colours are reset; the arrow icons on the sales and price labels keep
        // their last state.
        fragmentTakeAwayOrderByDefaultTv.setTextColor(getResources().getColor(R.color.dark_text_color));
        fragmentTakeAwayOrderBySalesTv.setTextColor(getResources().getColor(R.color.light_text_color));
        orderByPriceTv.setTextColor(getResources().getColor(R.color.light_text_color));
        currentSortName = "综合排序";
        // Order type 0 is the default sort. Here the index is left as it was.
        takeAwayConfigBean.setOrderType(0);
        updateCurrentLevelTips();
    }

    /**
     * 销量排序
     */
    public void orderBySales(View v) {
        if (takeAwayConfigBean == null) {
            return;
        }
        fragmentTakeAwayOrderByDefaultTv.setTextColor(getResources().getColor(R.color.light_text_color));
        fragmentTakeAwayOrderBySalesTv.setTextColor(getResources().getColor(R.color.dark_text_color));
        orderByPriceTv.setTextColor(getResources().getColor(R.color.light_text_color));
        currentSortName = "销量排序";
        // Tapping sales while it is already active flips the direction; otherwise it becomes
        // active with index 0. Trace from default: the first tap gives type 1, index 0 and the
        // falling icon. The second gives index 1 and the ascending icon. The third goes back to
        // index 0 and the falling icon.
        int saleType = takeAwayConfigBean.getOrderType();
        if (saleType == 1) {
            int saleTypeIndex = takeAwayConfigBean.getOrderTypeIndex();
            if (saleTypeIndex == 0) {
                takeAwayConfigBean.setOrderTypeIndex(1);
                fragmentTakeAwayOrderBySalesTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_ascending, 0);
            } else {
                takeAwayConfigBean.setOrderTypeIndex(0);
                fragmentTakeAwayOrderBySalesTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_falling, 0);
            }
        } else {
            takeAwayConfigBean.setOrderType(1);
            takeAwayConfigBean.setOrderTypeIndex(0);
            fragmentTakeAwayOrderBySalesTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_falling, 0);
        }
        updateCurrentLevelTips();
    }

    /**
     * 价格排序
     */
    public void orderByPrice(View view) {
        if (takeAwayConfigBean == null) {
            return;
        }
        fragmentTakeAwayOrderByDefaultTv.setTextColor(getResources().getColor(R.color.light_text_color));
        fragmentTakeAwayOrderBySalesTv.setTextColor(getResources().getColor(R.color.light_text_color));
        orderByPriceTv.setTextColor(getResources().getColor(R.color.dark_text_color));
        currentSortName = "价格排序";
        // Works like orderBySales but with order type 2. The first tap switches to price with
        // index 0, and each later tap toggles between 0 and 1.
        int orderType = takeAwayConfigBean.getOrderType();
        if (orderType == 2) {
            int saleTypeIndex = takeAwayConfigBean.getOrderTypeIndex();
            if (saleTypeIndex == 0) {
                takeAwayConfigBean.setOrderTypeIndex(1);
                orderByPriceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_ascending, 0);
            } else {
                takeAwayConfigBean.setOrderTypeIndex(0);
                orderByPriceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_falling, 0);
            }
        } else {
            takeAwayConfigBean.setOrderType(2);
            takeAwayConfigBean.setOrderTypeIndex(0);
            orderByPriceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_falling, 0);
        }
        updateCurrentLevelTips();
    }

    //更新tab提示内容
    private void updateCurrentLevelTips() {
        // For example, "饮料 - 价格排序" once a grid item and the price sort are chosen.
        currentCheckLevelTv.setText(currentCheckLevel + " - " + currentSortName);
    }

    @Override
    public void initData() {
        // The category tree is requested before the base class starts its own data setup. The
        // first list page is then sent from onClassLoad, not from here.
        presenter.loadGoodsClass();
        super.initData();
    }

    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        // While the config is null, paging requests from the base class are dropped; the initial
        // page is sent by onClassLoad.
        if (takeAwayConfigBean == null) {
            return;
        }
        // The current page size and index are copied into the shared config just before each
        // request, so the presenter gets the paging state of this call.
        takeAwayConfigBean.setPageSize(getPageSize());
        takeAwayConfigBean.setPageIndex(getIndexPage());
        presenter.loadTakeAwayList(takeAwayConfigBean);
        updateCurrentLevelTips();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public View onGetView(int position, View recycle, ViewGroup parent) {
        return null;
    }

    @Override
    public void onTakeAwayListLoad(List<TakeAwayGoodsBean> goodsBeanList, int pageTotal) {
        // Hands the page and total page count to the base fragment, along with whether this load
        // came from a pull-down.
        executeOnLoadDataSuccess(goodsBeanList, pageTotal, isDrawDown());
    }

    @Override
    public void onClassLoad(GoodsClassBean goodsClassBean) {
        takeAwayConfigBean = new TakeAwayConfigBean();
        takeAwayGoodsClassAdapter.setData(goodsClassBean, false);
        // Opening group 0 goes through the group-expand listener, which collapses the others and
        // resets the summary to "全部".
        goodsClassElv.expandGroup(0);
        takeAwayGoodsClassAdapter.setGroupSelected(0, false);

        //展开第一个
        String level = goodsClassBean.getFirstLevelList().get(0).getFirstLevelId();
        takeAwayConfigBean.createJsonItemCategoryId(level, "0", "0");
        takeAwayConfigBean.setOrderType(0);
        takeAwayConfigBean.setOrderTypeIndex(0);
        // The customer id is sent as its decimal string.
        takeAwayConfigBean.setCustomerId("" + AppSession.getCustomerId());
        takeAwayConfigBean.setPageSize(getPageSize());
        takeAwayConfigBean.setPageIndex(getIndexPage());
        takeAwayConfigBean.setStoreId(AppSession.currentUser.getStoreId());
        // The first page is requested directly here, because onDataPrepare does nothing until the
        // config exists.
        presenter.loadTakeAwayList(takeAwayConfigBean);
        //判断二级类目中是否有三级类目
        if (takeAwayGoodsClassAdapter.isHasThirdLevel()) {
            // This branch reads the first second level of the first group without a size check, so
            // that list must be non-empty when third levels exist.
            List<GoodsClassBean.ThirdLevelList> thirdLevelLists = goodsClassBean.getFirstLevelList().get(0).getSecondLevelList().get(0).getThirdLevelList();
            String secondLevel = goodsClassBean.getFirstLevelList().get(0).getSecondLevelList().get(0).getSecondLevelId();
            takeAwayThirdClassAdapter.setFirstLevelId(level);
            takeAwayThirdClassAdapter.setSecondLevelId(secondLevel);
            initThirdAdapterByThirdLevelList(secondLevel, thirdLevelLists);
        }else {
            //展开第一类目下的二级类目
            List<GoodsClassBean.SecondLevelList> secondLevelLists = goodsClassBean.getFirstLevelList().get(0).getSecondLevelList();
            if (secondLevelLists != null) {
                takeAwayThirdClassAdapter.setFirstLevelId(level);
                takeAwayThirdClassAdapter.setSecondLevelId(null);
                initThirdAdapterBySecondLevelList(secondLevelLists);
            }
        }
        // Marks cell 0, the prepended "全部" entry, as selected in the shared selection array.
        takeAwayThirdClassAdapter.resetArray(0);
    }

    /**
     * 当没有三级类目时，则展示二级类目的视图
     */
    private void initThirdAdapterBySecondLevelList(List<GoodsClassBean.SecondLevelList> secondLevelLists) {
        // The grid height is capped at 135dp once there are 8 or more entries; below that it wraps
        // its content. The count is taken before "全部" is added, so 7 real entries plus "全部" make 8
        // cells that still wrap.
        ViewGroup.LayoutParams layoutParams = thirdClassEgv.getLayoutParams();
        if (secondLevelLists.size() >= 8) {
            layoutParams.height = DensityUtils.dip2px(getActivity(), 135f);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        GoodsClassBean.SecondLevelList secondLevelList = new GoodsClassBean.SecondLevelList();
        secondLevelList.setSecondLevelId("0");
        secondLevelList.setSecondLevelName("全部");
        // Adds "全部" with id "0" to the caller's own list. The name check stops a second "全部" being
        // added when the same group is shown again. For example, [A,B] becomes [全部,A,B] on the
        // first call and stays that way on later calls.
        if (!secondLevelLists.isEmpty() && secondLevelLists.get(0).getSecondLevelName().equals("全部")) {
            takeAwayThirdClassAdapter.setModels(secondLevelLists);
        } else {
            secondLevelLists.add(0, secondLevelList);
            takeAwayThirdClassAdapter.setModels(secondLevelLists);
        }
    }

    /**
     * 展开三级类目Grid
     * 函数说明 ：传入当前二级目录id及其三级类目。
     */
    private void initThirdAdapterByThirdLevelList(String secondLevelId, List<GoodsClassBean.ThirdLevelList> thirdLevelLists) {
        // A null or empty list leaves the grid's current models unchanged.
        if (thirdLevelLists == null || thirdLevelLists.size() == 0) return;
        ViewGroup.LayoutParams layoutParams = thirdClassEgv.getLayoutParams();
        if (thirdLevelLists.size() >= 8) {
            layoutParams.height = DensityUtils.dip2px(getActivity(), 135f);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        //手动添加数据
        GoodsClassBean.ThirdLevelList thirdLevelList = new GoodsClassBean.ThirdLevelList();
        thirdLevelList.setThirdLevelId("0");
        // The added "全部" entry keeps its parent second-level id, and its third-level id "0"
        // requests the whole second level.
        thirdLevelList.setSecondLevelIds(secondLevelId);
        thirdLevelList.setThirdLevelName("全部");
        //判断第一个为不为 全部
        if (thirdLevelLists.get(0).getThirdLevelName().equals("全部")) {
            takeAwayThirdClassAdapter.setModels(thirdLevelLists);
        } else {
            thirdLevelLists.add(0, thirdLevelList);
            takeAwayThirdClassAdapter.setModels(thirdLevelLists);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        onDestroyImmersion();
    }

    @OnClick({R.id.fragment_take_away_order_by_default_tv, R.id.fragment_take_away_order_by_sales_tv, R.id.fragment_take_away_order_by_price_tv, R.id.title_search_btn})
    public void onClick(View view) {
        // Each sort tap first updates the config and labels, then shows the loading state and
        // reloads the list with the new order. A search tap only opens the search screen.
        switch (view.getId()) {
            case R.id.fragment_take_away_order_by_default_tv:
                orderByDefault(view);
                startLoading();
                getData(true);
                break;
            case R.id.fragment_take_away_order_by_sales_tv:
                orderBySales(view);
                startLoading();
                getData(true);
                break;
            case R.id.fragment_take_away_order_by_price_tv:
                orderByPrice(view);
                startLoading();
                getData(true);
                break;
            case R.id.title_search_btn://搜索
                onSearch(view);
                break;
        }
    }

    /*      +----------------------------------------------------------------------------+
            | 沉浸状态栏设置                                                               |
            +----------------------------------------------------------------------------+  */

    /**
     * <p>描述：是否开启沉浸式</p>
     */
    @Override
    public boolean openImmersion() {
        // Returning false keeps onCreateView from calling initImmersion; the visibility hooks
        // below still call setImmersion.
        return false;
    }

    /**
     * <p>描述：初始化沉浸式</p>
     */
    @Override
    public void initImmersion() {
        getImmersion();

    }

    /**
     * <p>描述：获取沉浸式</p>
     */
    @Override
    public com.sylarix.androidframe.immersion.ImmersionHelper getImmersion() {
        // The helper is built once on first use and then reused until onDestroyImmersion releases
        // it.
        if (mImmersionBar == null) {
            mImmersionBar = new com.sylarix.androidframe.immersion.ImmersionHelper(getActivity(), this);
        }
        return mImmersionBar;
    }

    /**
     * <p>描述：沉浸状态栏。</p>
     */
    @Override
    public void setImmersion() {
        // Passes the top search bar to the helper as the title-bar view, along with a true flag.
        getImmersion().setTitleBarView(mLlTopSearch, true);

    }

    /**
     * <p>描述：销毁沉浸式</p>
     */
    @Override
    public void onDestroyImmersion() {
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * <p>描述：重写onActivityCreated方法</p>
     * 可见时设置沉浸式。
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The immersion is reapplied each time the fragment becomes visible: here, when shown
        // again after being hidden, and when its user-visible hint turns true.
        if (getUserVisibleHint()) {
            setImmersion();
        }
    }

    //重写隐藏改变
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setImmersion();
        }
    }

    //重写用户可见方法
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            setImmersion();
        }
    }


    /**
     * 类说明 ：第三级类目适配器
     */
    public class TakeAwayThirdClassAdapter extends U1CityAdapter implements View.OnClickListener {
        /**
         * 当前一级类目id
         */
        private String firstLevelId;
        /**
         * 当前二级类目id，为空时显示二级类目，否则显示三级类目
         */
        private String secondLevelId;

        public TakeAwayThirdClassAdapter(Context context) {
            super(context);
            // Builds the initial selection state through resetArray, which covers whatever items
            // the adapter holds at this point.
            resetArray(0);
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        public void setFirstLevelId(String firstLevelId) {
            this.firstLevelId = firstLevelId;
        }

        public void setSecondLevelId(String secondLevelId) {
            this.secondLevelId = secondLevelId;
        }

        public void resetArray(int index) {
            // Writes only positions 0 to getCount()-1 of the fragment's shared checkThirdArray.
            // For example, with 4 items and index 2 it stores false, false, true, false. Positions
            // past the count keep older values, but none of them is drawn.
            for (int i = 0; i < getCount(); i++) {
                if (index == i) {
                    checkThirdArray.put(i, true);
                } else {
                    checkThirdArray.put(i, false);
                }
            }
            notifyDataSetInvalidated();
        }

        @Override
        public View getView(int position, View recycle, ViewGroup parent) {

            if (recycle == null) {
                recycle = LayoutInflater.from(getContext()).inflate(R.layout.item_take_away_goods_third_class, null);
            }
            TextView classTv = (TextView) ViewUtils.get(recycle, R.id.third_class_name);
            // The item type depends on secondLevelId: empty means SecondLevelList, otherwise
            // ThirdLevelList. The ids must match the models set, or these casts throw.
            if (StringUtils2.isEmpty(secondLevelId)) {
                GoodsClassBean.SecondLevelList thirdLevelList = (GoodsClassBean.SecondLevelList) getItem(position);
                StringUtils2.setText(classTv, thirdLevelList.getSecondLevelName());
            } else {
                GoodsClassBean.ThirdLevelList thirdLevelList = (GoodsClassBean.ThirdLevelList) getItem(position);
                StringUtils2.setText(classTv, thirdLevelList.getThirdLevelName());
            }
            // The position stored in the tag is how onClick finds which item was tapped.
            classTv.setTag(position);
            // The selected cell gets the check border and main colour, and every other cell gets
            // the plain border.
            if (checkThirdArray.get(position)) {
                BorderHelper.getInstance().applyLevelCheckBorder(classTv);
                classTv.setTextColor(getResources().getColor(R.color.main_color));
            } else {
                BorderHelper.getInstance().applyInnerBackgroundBorder(classTv);
                classTv.setTextColor(getResources().getColor(R.color.normal_text_color));
            }
            classTv.setOnClickListener(this);
            return recycle;
        }

        @Override
        public void onClick(View view) {
            int tag = (int) view.getTag();
            // Tapping the cell that is already selected does nothing, so it causes no extra
            // reload.
            if (!checkThirdArray.get(tag)) {
                //为空说明点击的是二级类目
                if (StringUtils2.isEmpty(secondLevelId)) {
                    GoodsClassBean.SecondLevelList item = (GoodsClassBean.SecondLevelList) getItem(tag);
                    // A second-level pick keeps the first-level id and uses "0" for the third
                    // level. Picking the prepended "全部" entry sends second-level id "0", which
                    // covers the whole first level.
                    takeAwayConfigBean.createJsonItemCategoryId(firstLevelId, item.getSecondLevelId(), "0");
                    currentCheckLevel = item.getSecondLevelName();
                } else {
                    GoodsClassBean.ThirdLevelList item = (GoodsClassBean.ThirdLevelList) getItem(tag);
                    // A third-level pick sends all three ids. The "全部" entry's id "0" covers the
                    // whole second level.
                    takeAwayConfigBean.createJsonItemCategoryId(firstLevelId, secondLevelId, item.getThirdLevelId());
                    currentCheckLevel = ((GoodsClassBean.ThirdLevelList) getItem(tag)).getThirdLevelName();
                }
                updateCurrentLevelTips();
                // Moves the selection to the tapped cell before redrawing, so the border and
                // colour follow the tap.
                resetArray(tag);
                notifyDataSetChanged();
                // The sort goes back to default through orderByDefault before the first page is
                // reloaded.
                TakeAwayGoodsFragment.this.orderByDefault(null);
                startLoading();
                getData(true);
            }
        }
    }
}
