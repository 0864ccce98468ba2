/*
 * Shows a two-column, paged grid of goods that the user filters with a category menu (parent and
 * child types) and a five-option sort menu. When the user is logged in, it fetches the type list
 * and the goods pages from EasySupportApi. Once both responses have arrived, it caches them
 * together, and it reads that cache back when the network is unavailable. Pull-down reloads page
 * 1, pull-up appends the next page while more remain, and broadcasts or a DetailInfo event trigger
 * full reloads. The load flags gate menu-driven refreshes and caching, and the select fields carry
 * the chosen category from one reload to the next.
 */
package app.zalletix.a15998.view.product.productMenu;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseFragment;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.core.CacheManager;
import app.zalletix.a15998.model.event.DetailInfo;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.utils.ViewScrollHelper;
import app.zalletix.a15998.view.BannerAdapter;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.product.GoodsRcyAdapter;
import app.zalletix.a15998.view.product.productSearch.NewProSearchActivity;
import app.zalletix.a15998.view.productList.GoodsFooterLayout;
import app.zalletix.a15998.view.productList.GoodsRcyDevideDecoration;
import app.zalletix.a15998.view.productList.WrapAdapter;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.network.NetworkUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.sylarix.androidframe.customView.expandtabview.DefaultExpandPopWindow;
import com.sylarix.androidframe.customView.expandtabview.ExpandTabView;
import com.sylarix.androidframe.customView.expandtabview.GoodsTypeModel;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;
import com.sylarix.module.pulltorefresh.PullToRefreshBase;
import com.sylarix.module.pulltorefresh.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 商品列表Fragment
 */
public class GoodsFragment extends LdyBaseFragment implements View.OnClickListener, ExpandTabView.IRefreshCallBack {
    private static final String TAG = GoodsFragment.class.getSimpleName();
    /**
     * Set by onResume and onPause; the favor-count broadcast reads it to tell whether this tab is
     * currently on screen.
     */
    private boolean isPause = false;
    /**
     * Row to restore in the first category menu; -1 means none, so loadGoodsType skips
     * setSelection. It becomes the selected id whenever a first-menu row's text is built and that
     * id is above 0, and 0 when the parent id resolves to 0.
     */
    public int selectPosition = -1;
    /**
     * Last resolved parent and child type ids; onDataPrepare falls back to these when the menus
     * give no usable selection.
     */
    public int selectParentId = 0;
    public int selectChildId = 0;
    /**
     * Label of the current category: the child name, or the parent name when the child is empty or
     * "全部". It is passed back to the menu when types reload.
     */
    public String selectTypeName = "";
    /**
     * Set by the main-refresh broadcast and consumed by the next onDataPrepare, which then ignores
     * both menu selections for that one call.
     */
    public boolean isRefreshMain = false;

    /*商品和类型都加载完成*/
    private boolean isGoodsLoad = false;
    /**
     * Both this flag and isGoodsLoad must be true before cacheGoodsFragment writes anything;
     * onRefresh needs at least one of them.
     */
    private boolean isGoodsTypeLoad = false;
    /*是否第一次加载*/
    private boolean isFirstLoading = true;
    /*缓存获取获取数据*/
    private JSONObject goods = null;
    /**
     * Raw JSON of the latest goods and type responses, saved to the cache as a pair.
     */
    private JSONObject goodsType = null;


    /**
     * 1-based page requested next.
     */
    private int indexPage = 1;//刷新的页数
    /**
     * pageSize is not sent with the request; it only enters the pull-up check indexPage * pageSize
     * < total.
     */
    private int pageSize = 20;//请求的条目数量
    /**
     * Maps the sort menu's selected row id to the sortType sent to the server; the mapping is
     * one-to-one, so row 3 sends 3.
     */
    private int[] orders = new int[]{0, 1, 2, 3, 4};
    /**
     * Makes sure the empty/footer layout is added to the wrap adapter only once.
     */
    private boolean isRootFirst = true;

    /**
     * The tab view must be assigned before both init*ExpandTabView calls, and those pop windows
     * must exist before any onDataPrepare runs, because it reads their selections. The EventBus
     * registration here is paired with the unregister in onDestroyView.
     */
    @Override
    protected void onViewCreated() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REFRESH_FAVOR_NUM");
        filter.addAction("ACTION_REFRESH_MAINACTIVITY");
        setIntentFilter(filter);

        mGoodsSearchLayout = ((LinearLayout) findViewById(R.id.goods_search_layout));
        findViewById(R.id.title_search_btn).setOnClickListener(this);

        initRecyclerView();
        initHeadView();

        //初始化
        expandTabView = (ExpandTabView) findViewById(R.id.fragment_goods_etv);

        initCategaryExpandTabView();
        initOrderExpandTabView();

        expandTabView.windowTouchIntercepte();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        // Baidu page start here pairs with the page end in onPause, so the statistic spans the
        // visible period.
        StatService.onPageStart(getActivity(), "商品列表");
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        StatService.onPageEnd(getActivity(), "商品列表");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_goods;
    }

    /**
     * Both requests are asynchronous, so the types and the first goods page may complete in either
     * order.
     */
    @Override
    protected void lazyLoadData() {

        // When offline, only cached data is shown; no request is made.
        if (false == NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNetworkError(getActivity());
            dismissRequestLoading();
            getCache();
        } else {
            // Keeps menu-driven onRefresh calls from firing until a goods or type load clears this
            // flag.
            isFirstLoading = true;
            LogUtil.error(TAG, "GetBrandItemList initData4 selectPosition=" + selectPosition);
            //先获取商品分类
            getGoodsType();
            //加载商品
            onDataPrepare(true);
        }

    }

    @Override
    public void setImmersion() {
        getImmersion()
                .setTitleBar(mGoodsSearchLayout, true);
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {

        // Assumes the host is MainActivity; the cast fails otherwise.
        String action = intent.getAction();
        int currentTab = ((MainActivity) getActivity()).getCurrentTab();

        if ("ACTION_REFRESH_FAVOR_NUM".equals(action)) {
            // The condition reduces to currentTab != 1 || isPause, so the list reloads unless tab
            // 1 is the one being shown and is resumed. For example, tab 1 with isPause false skips
            // the reload.
            if (currentTab != 1 || (currentTab == 1 && isPause)) {
                onDataPrepare(true);
            }
        } else if ("ACTION_REFRESH_MAINACTIVITY".equals(action)) {

            // Resets category and sort to their defaults before reloading types and page 1;
            // isRefreshMain makes onDataPrepare use the cleared ids (0, 0) instead of whatever
            // rows the menus still hold.
            isRefreshMain = true;
            selectPosition = -1;
            selectParentId = 0;
            selectChildId = 0;
            //重置排序
            orderPopWindow.getFirstMenuAdapter().setSelectedId(0);
            orderTab.setText("默认排序");


            /*先获取商品分类*/
            LogUtil.error(TAG, "GetBrandItemList onReceiveBroadCast3 selectPosition=" + selectPosition);
            getGoodsType();
            //加载商品
            onDataPrepare(true);
        }
    }

    private PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    LinearLayout mGoodsSearchLayout;

    ImageView mScrollTopIv;

    /**
     * Builds the grid: GoodsRcyAdapter holds the items and is wrapped in WrapAdapter, which later
     * receives the footer layout. Pull gestures drive paging, and scrolling is disabled while a
     * refresh runs.
     */
    private void initRecyclerView() {
        mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.pull_to_refresh_recycler_view);
        RecyclerView recyclerView = mPullToRefreshRecyclerView.getRefreshableView();

        mPullToRefreshRecyclerView.setFooterLayout(new GoodsFooterLayout((getContext())));

        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setLayoutManager(gridLayoutManager);

        mPullToRefreshRecyclerView.setScrollingWhileRefreshingEnabled(false);

        recyclerView.addItemDecoration(new GoodsRcyDevideDecoration(getActivity(), R.drawable.recycle_devide_line, false));
        mAdapter = new GoodsRcyAdapter(getContext(), 0);
        mAdapter.setGoodsType(5);
        mWrapAdapter = new WrapAdapter(mAdapter);
        mWrapAdapter.adjustSpanSize(recyclerView);
        mAdapter.addWrapAdapter(mWrapAdapter);

        recyclerView.setAdapter(mWrapAdapter);

        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                LogUtil.debug(TAG, "GetBrandItemList onPullUpToRefresh 下拉刷新");
                //重新开始获取
                isFirstLoading = true;
                indexPage = 1;
                onDataPrepare(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Requests another page only if earlier pages have not covered total. Example:
                // total 45, page 2 gives 40 < 45, so page 3 loads; at page 3, 60 is not < 45, so
                // it stops.
                if (indexPage * pageSize < total) {
                    indexPage++;
                    onDataPrepare(false);
                }
                // Ends the pull indicator at once, even when no request was made; when one is
                // made, the callback completes it again.
                mPullToRefreshRecyclerView.onRefreshComplete();
                LogUtil.debug(TAG, "GetBrandItemList onPullUpToRefresh 上拉加载" + "indexPage=" + indexPage + ";total=" + total);
            }
        });


        mScrollTopIv = (ImageView) findViewById(R.id.scroll_top_iv);
        ViewScrollHelper.bindGridScrollTop(recyclerView, mScrollTopIv, gridLayoutManager);

        bindEvent();
    }

    private void bindEvent() {
        // throttleFirst drops further taps within one second of the first, so repeated taps scroll
        // only once.
        RxView.clicks(mScrollTopIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gridLayoutManager.scrollToPosition(0);
                        mScrollTopIv.setVisibility(View.GONE);
                    }
                });
    }

    /*商品总数量*/
    private int total;
    private BannerAdapter bannerAdapter;
    private GoodsRcyAdapter mAdapter;
    private WrapAdapter mWrapAdapter;
    private BannerViewPager bannerVp;
    private CirclePageIndicator circlePageIndicator;
    private View headView;
    private LayoutInflater inflaters;
    private RelativeLayout bannerRl;


    /**
     * Builds a header with an empty banner pager and indicator; loadGoods reads its height to size
     * the empty view.
     */
    private void initHeadView() {
        inflaters = LayoutInflater.from(getActivity());
        headView = inflaters.inflate(R.layout.head_goods, null);
        bannerVp = (BannerViewPager) headView.findViewById(R.id.head_goods_fragment_banner_bvp);
        circlePageIndicator = (CirclePageIndicator) headView.findViewById(R.id.head_goods_fragment_indicator);
        ArrayList<BaseModel> list = new ArrayList<>();
        bannerAdapter = new BannerAdapter(getActivity(), list);
        bannerVp.setAdapter(bannerAdapter);
        circlePageIndicator.setViewPager(bannerVp);

        bannerRl = (RelativeLayout) headView.findViewById(R.id.head_goods_fragment_banner_rl);
    }

    /**
     * 按所选分类和排序加载商品列表
     */
    protected void onDataPrepare(boolean isRefresh) {
        // A refresh starts again at page 1, and the caller's list is cleared later in loadGoods.
        if (isRefresh) {
            indexPage = 1;
        }
        // Reset so that, if the request fails before loadGoods runs, onFinish sizes the empty view
        // to the full screen height.
        height = 0;
        GoodsTypeModel gl = null;

        GoodsTypeModel firstMenuItem = (GoodsTypeModel) (categaryPopWindow.getFirstMenuAdapter().getSelectedItem());
        GoodsTypeModel.SubGoodsTypeModel secondMenuItem = (GoodsTypeModel.SubGoodsTypeModel) (categaryPopWindow.getSecondMenuAdapter().getSelectedItem());

        // With isRefreshMain, gl stays null and the child item is dropped, so both ids fall back
        // to the cleared select fields, which are 0 and 0 after the main-refresh broadcast.
        if (isRefreshMain) {
            isRefreshMain = false;
            secondMenuItem = null;
        } else {
            gl = firstMenuItem;
        }

        boolean isFirst = categaryPopWindow.getFirstMenuAdapter().getIsItemOnClick();
        String parentId, childId;
        String parentName, childName;

        // A parent item is used if its id is positive, or if the first menu was just clicked
        // (isFirst), so clicking an item whose id is 0 still takes effect. Integer.parseInt throws
        // NumberFormatException on a non-numeric id.
        if ((gl != null && Integer.parseInt(gl.getId()) > 0) || (gl != null && isFirst)) {
            parentId = gl.getId();
            selectParentId = Integer.parseInt(parentId);
            parentName = gl.getName();
        } else {
            parentId = "" + selectParentId;
            parentName = "";
        }

        // Child ids of 0 and above are accepted; otherwise the last selectChildId is reused with
        // an empty name.
        if (secondMenuItem != null && Integer.parseInt(secondMenuItem.getId()) >= 0) {
            childId = secondMenuItem.getId();
            selectChildId = Integer.parseInt(childId);
            childName = secondMenuItem.getName();
        } else {
            childId = "" + selectChildId;
            childName = "";
        }


        // Example: parent "饮料" with child "全部" gives "饮料"; a named child gives the child's name.
        if ("全部".equals(childName) || StringUtils.isEmpty(childName)) {
            selectTypeName = parentName;
        } else {
            selectTypeName = childName;
        }

        // Parent 0 means all categories, so the child id and menu position are reset with it.
        if (selectParentId == 0) {
            selectPosition = 0;
            selectChildId = 0;
        }

        // With parent 0, any child id is replaced by "0", so all goods are requested.
        if ("0".equals(parentId)) {
            childId = "0";
        }

        int sortType = orders[orderPopWindow.getFirstMenuAdapter().getSelectedId()];

        // isSearch is false only when both ids are "0"; it is passed on to loadGoods.
        boolean isSearch = true;

        /*首先判断是否 两个列表的ID都为指定列表*/
        if ("0".equals(parentId) && "0".equals(childId)) {
            isSearch = false;
        }

        // Nothing is requested when logged out, so the page and menus stay as they were.
        if (AppSession.isLogin()) {
            /*商品未加载*/
            isGoodsLoad = false;

            final boolean isSearchValue = isSearch;
            ApiRequestCallback apiRequestCallback = new ApiRequestCallback(this) {
                // Records whether this request succeeded, so that onFinish can undo the page
                // increment of a failed load-more.
                private boolean pageLoaded = false;

                @Override
                public void onSuccess(JsonResponse jsonResponse) throws JSONException {

                    // The new total drives the pull-up check and the end-of-list footer.
                    total = jsonResponse.getTotal();
                    // The server sends 1 to show the shopping-cart control on items; any other
                    // value hides it.
                    boolean isShoppingCart = 1 == jsonResponse.getInt("isShowShoppingCart");
                    mAdapter.setShowShoppingCart(isShoppingCart);
                    isGoodsLoad = true;

                    mPullToRefreshRecyclerView.onRefreshComplete();
                    loadGoods(jsonResponse.getJson(), isSearchValue, isRefresh);
                    pageLoaded = true;
                    isFirstLoading = false;
                    categaryPopWindow.getFirstMenuAdapter().setIsItemOnClick(false);
                }

                @Override
                public void onFinish(int taskId) {
                    // Example: a load-more of page 3 fails, so indexPage returns to 2 and the next
                    // pull-up asks for page 3 again.
                    if (!isRefresh && !pageLoaded && indexPage > 1) {
                        indexPage--;
                    }
                    // Runs after success and failure alike, so the empty or end footer always
                    // matches the current item count.
                    initEmptyView(height);
                    mPullToRefreshRecyclerView.onRefreshComplete();
                }
            };
            LogUtil.info("GetBrandItemList indexPage=" + indexPage + ";isSearch=" + isSearch + "一级分类" + parentId + "; 二级分类" + childId + "; 排序" + sortType);
            // The page size is not a parameter of this call.
            EasySupportApi.getInstance().getNewCustomerProductList("" + AppSession.getCustomerId(), indexPage, parentId, childId, AppSession.currentUser.getBusinessId(), sortType, apiRequestCallback);
        }
    }

    /**
     * Header height in pixels, subtracted from the screen height to size the empty view.
     */
    private int height = 0;

    /**
     * Parses the response and stores the raw JSON for the cache. A refresh replaces the list, and
     * a later page appends to it. Before returning, it updates the footer and tries to write the
     * cache.
     */
    private void loadGoods(JSONObject json, boolean isSearch, boolean isRefresh) {

        try {

            goods = json;
            // Result is read as text and parsed again; a missing Result or items field throws
            // JSONException, which the catch below handles.
            JSONObject json1 = new JSONObject(json.getString("Result").toString());
            List<GoodsBean> goodList = JsonUtil.getInstance().listFromJson(json1.getString("items").toString(), GoodsBean.class);

            ArrayList<BaseModel> baseModels = new ArrayList<>();

            /*商品加载完成*/
            isGoodsLoad = true;

            LogUtil.error("记录总数" + goodList.size());

            /* 1：获取可视区域高度等于HeadView */
            height = headView.getHeight();

            // Without a refresh, the new page is appended to the items already shown.
            if (isRefresh) {
                mAdapter.clearData();
            }

            /* 2：添加数据 */
            mAdapter.addData(goodList);

            /* 3：刷新 */
            mWrapAdapter.notifyDataSetChanged();

            /* 4： 空 视图刷新 */
            initEmptyView(height);


            if (baseModels.size() > 0) {
                if (baseModels.size() == 1) {
                    circlePageIndicator.setVisibility(View.GONE);
                } else {
                    circlePageIndicator.setVisibility(View.VISIBLE);
                }
                //banner
                bannerAdapter.setBanners(baseModels);
                bannerVp.setAdapter(bannerAdapter);
                bannerRl.setVisibility(View.VISIBLE);
            } else {
                bannerRl.setVisibility(View.GONE);

            }


            // Writes only if the type list has also loaded in this session; otherwise nothing is
            // cached yet.
            cacheGoodsFragment();
            // Clears the "just clicked" flag, so later reloads again need a positive parent id to
            // use the menu row.
            categaryPopWindow.getFirstMenuAdapter().setIsItemOnClick(false);

        } catch (JSONException e) {
            // On a parse failure the current items stay, and only the pull indicator and the
            // footer views are updated.
            mPullToRefreshRecyclerView.onRefreshComplete();
            /* 4： 空 视图刷新 */
            initEmptyView(height);

            e.printStackTrace();

        }
    }

    /**
     * 获取商品类别
     */
    private void getGoodsType() {
        // Clears isGoodsTypeLoad until the new list arrives, which also blocks caching in the
        // meantime.
        if (AppSession.isLogin()) {
            //获取商品类型未完毕
            isGoodsTypeLoad = false;

            ApiRequestCallback apiRequestCallback = new ApiRequestCallback(this) {
                @Override
                public void onSuccess(JsonResponse jsonResponse) {
                    /*商品类型已加载*/
                    isGoodsTypeLoad = true;

                    LogUtil.error(TAG, "GetBrandItemList getGoodsType2 selectPosition=" + selectPosition);
                    // The empty onFinish means a failure changes no flags, so isGoodsTypeLoad
                    // stays false.
                    loadGoodsType(jsonResponse.getJson());
                }

                @Override
                public void onFinish(int taskId) {
                }
            };
            EasySupportApi.getInstance().getCustomerProTypeList("" + AppSession.getCustomerId(), AppSession.currentUser.getBusinessId(), apiRequestCallback);
        }
    }

    /**
     * 加载商品类别
     */
    private void loadGoodsType(JSONObject json) {
        //获取商品类别
        this.goodsType = json;
        try {
            JSONObject jsonObject = new JSONObject(json.optString("Result").toString());
            List<GoodsTypeModel> indexImgList = JsonUtil.getInstance().listFromJson(jsonObject.getString("oneTypes").toString(), GoodsTypeModel.class);
            categaryPopWindow.setFirstMenuItems(indexImgList, selectTypeName);
            categaryPopWindow.getFirstMenuAdapter().notifyDataSetChanged();
            cacheGoodsFragment();
            LogUtil.error(TAG, "GetBrandItemList loadGoodsType1 selectPosition=" + selectPosition);
            if (selectPosition >= 0) {
                categaryPopWindow.getFirstMenuAdapter().setSelection(selectPosition);
            }

            // From here on, menu refresh callbacks reach onDataPrepare.
            isFirstLoading = false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 缓存商品和类别
     */
    private void cacheGoodsFragment() {
        // Goods and types are always saved together, so the cache never holds one without the
        // other from this code.
        if (isGoodsLoad && true == isGoodsTypeLoad) {

            CacheManager.getInstance().saveGoodsCache(goods, goodsType);
        }
    }


    /**
     * 分类选择
     */
    private DefaultExpandPopWindow categaryPopWindow;

    /**
     * The tab label is selectTypeName when one is set, and "全部分类" otherwise.
     */
    private void initCategaryExpandTabView() {
        String categary = "全部分类";
        if (!StringUtils.isEmpty(selectTypeName)) {
            categary = selectTypeName;
        }

        final ToggleButton categaryTab = expandTabView.newTab(R.layout.expandtab_toggle_button, categary);
        categaryTab.setBackgroundResource(R.drawable.expand_tab_left_selector);

        categaryPopWindow = new DefaultExpandPopWindow(getActivity(), categaryTab) {
            @Override
            public String onGetFirstMenuItemText(int position) {
                // Runs each time a row's text is built, as a side effect: a positive selected id
                // is stored as selectPosition for later restores.
                final int fId = categaryPopWindow.getFirstMenuAdapter().getSelectedId();
                if (fId > 0) {
                    selectPosition = fId;
                }

                return ((GoodsTypeModel) getFirstMenuAdapter().getItem(position)).getName();
            }

            @Override
            public void refresh() {

                // Goes through onRefresh, so a menu choice is ignored while the first load is
                // still running.
                GoodsFragment.this.onRefresh();
            }

            @Override
            public String onGetSecondMenuItemText(int position) {
                return ((GoodsTypeModel.SubGoodsTypeModel) getSecondMenuAdapter().getItem(position)).getName();
            }


            @Override
            public List getSecondMenuItems(Object value) {
                // The second menu lists the subtypes of the chosen parent.
                return ((GoodsTypeModel) value).getSubGoodsTypes();
            }
        };
        categaryPopWindow.setSecondMenuEnable(true);
        categaryPopWindow.setContentBackgroundColor(getResources().getColor(R.color.over_lay_color));
        // Registers this fragment as the tab's refresh callback, whose refreshData reloads the
        // type list.
        expandTabView.addTab(categaryTab, categaryPopWindow, true, this);
    }


    /**
     * 排序
     */

    private DefaultExpandPopWindow orderPopWindow;
    private ToggleButton orderTab;

    /**
     * The five fixed labels are indexed in the same order as orders, so the selected row gives the
     * sortType directly.
     */
    private void initOrderExpandTabView() {
        orderTab = expandTabView.newTab(R.layout.expandtab_toggle_button, "");
        orderTab.setBackgroundResource(R.drawable.expand_tab_right_selector);
        orderPopWindow = new DefaultExpandPopWindow(getActivity(), orderTab) {
            @Override
            public String onGetFirstMenuItemText(int position) {
                return (String) getFirstMenuAdapter().getItem(position);
            }

            @Override
            public void refresh() {
                // Records a Umeng event before each sort-driven reload.
                MobclickAgent.onEvent(getActivity(), "goodsSortEvent");
                GoodsFragment.this.onRefresh();
            }
        };
        orderPopWindow.setSecondMenuEnable(false);

        List<String> classifies = Arrays.asList("默认排序", "最受收藏", "销量优先", "价格由高到低", "价格由低到高");
        orderPopWindow.setFirstMenuItems(classifies, "");
        orderPopWindow.setContentBackgroundColor(getResources().getColor(R.color.over_lay_color));

        expandTabView.addTab(orderTab, orderPopWindow, false, null);
    }

    private View emptyV;
    private View rootLayout;
    private View footerV;

    private ExpandTabView expandTabView;
    private GridLayoutManager gridLayoutManager;

    /**
     * 初始化空视图
     */
    private void initEmptyView(int height) {
        if (rootLayout == null) {
            rootLayout = inflaters.inflate(R.layout.brand_all_layout, null);
        }
        if (emptyV == null) {
            emptyV = rootLayout.findViewById(R.id.bran_empty_in);
        }
        if (footerV == null) {
            footerV = rootLayout.findViewById(R.id.brand_footer_in);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.getScreenHeight(getContext())
                        - height);

        emptyV.setLayoutParams(params);
        emptyV.setBackgroundColor(Color.WHITE);
        ImageView imageView = (ImageView) emptyV.findViewById(R.id.empty_view_iv);
        imageView.setImageResource(R.drawable.empty_image_product_list);
        TextView textView = (TextView) emptyV.findViewById(R.id.empty_view_tv);
        textView.setText("暂无相关商品,先去别的地方逛逛吧~");
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#999999"));

        TextView footerTv = (TextView) footerV.findViewById(R.id.none_data_tv);
        footerTv.setText(getString(R.string.loading_end));

        // The same layout instance is added to the wrap adapter a single time; later calls only
        // change its children.
        if (isRootFirst) {
            isRootFirst = false;
            mWrapAdapter.addFooterView(rootLayout);
        }


        // With no items, only the empty state shows; otherwise both are hidden unless the list is
        // complete.
        if (mAdapter != null && mAdapter.getItemCount() == 0) {
            /*显示空布局*/
            footerV.setVisibility(View.GONE);
            emptyV.setVisibility(View.VISIBLE);
        } else {
            footerV.setVisibility(View.GONE);
            emptyV.setVisibility(View.GONE);

            // Example: total 45 with 45 items loaded shows the end footer; with 40 loaded, both
            // stay hidden.
            if (mAdapter != null && mAdapter.getItemCount() >= total) {
                footerV.setVisibility(View.VISIBLE);
                emptyV.setVisibility(View.GONE);
            }
        }


        mAdapter.notifyDataSetChanged();
        mWrapAdapter.notifyDataSetChanged();
    }


    /*获取缓存*/
    private void getCache() {
        SparseArray<JSONObject> cache = CacheManager.getInstance().getGoodsCache();
        if (cache != null) {
            JSONObject goodsCache = cache.get(0);
            JSONObject goodsTypeCache = cache.get(1);

            if (null != goodsCache) {
                LogUtil.debug(TAG, "getCache:" + goodsCache.toString());
                loadGoods(goodsCache, false, true);
            }
            if (null != goodsTypeCache) {
                LogUtil.debug(TAG, "getCache:" + goodsTypeCache.toString());
                LogUtil.error(TAG, "GetBrandItemList getCache3 selectPosition=" + selectPosition);
                loadGoodsType(goodsTypeCache);
            }
        }


    }

    /**
     * Ignored while a first load is running, or before goods or types have loaded even once.
     */
    public void onRefresh() {
        if (!isFirstLoading && (isGoodsLoad || isGoodsTypeLoad)) {
            onDataPrepare(true);
        }
    }

    /**
     * 刷新商品分类
     */
    @Override
    public void refreshData() {
        isFirstLoading = true;
        LogUtil.debug(TAG, "GetBrandItemList onResult9 refreshData=" + selectPosition + ";isFirstLoading" + isFirstLoading);
        getGoodsType();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_search_btn:

                MobclickAgent.onEvent(getActivity(), "goodsSearchEvent");
                /*商品搜索页面*/
                startActivity(new Intent(getActivity(), NewProSearchActivity.class), false);

                break;
        }
    }

    /**
     * Delivered on the main thread; it returns to page 1 and reloads types and goods, keeping the
     * current menu selections.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DetailInfo detailInfo) {
        indexPage = 1;
        getGoodsType();
        onDataPrepare(true);
    }
}
