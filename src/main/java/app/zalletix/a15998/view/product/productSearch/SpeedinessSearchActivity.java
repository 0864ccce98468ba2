/*
 * Runs a product search screen for quick-delivery goods. The user types a keyword, picks a saved
 * history entry or taps a hot-word tag, and results come back page by page through
 * SpeedinessPresenter, which calls back into loadDataCommon or loadDataError. The fields keyWord,
 * indexPage, total, orderType and orderTypeIndex together hold the current query: each search
 * entry point sets them and then calls getData, which hides the history panel and sends the
 * request. Search history is stored per customer in CacheManager under type 2 and is shown
 * whenever the search box gains focus or is touched. The cart badge count is fetched in initData
 * and fetched again when a CartPosition event with position 0 arrives on the main thread.
 */
package app.zalletix.a15998.view.product.productSearch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.center.BorderHelper;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.core.CacheManager;
import app.zalletix.a15998.model.javabean.cache.SearchHistoryBean;
import app.zalletix.a15998.model.javabean.productList.SpeedinessBean;
import app.zalletix.presenter.productList.brand.SpeedinessPresenter;
import app.zalletix.a15998.view.product.productArea.speedinesss.SpeedinessGoodsView;
import app.zalletix.a15998.view.productList.FlowLayout;
import app.zalletix.a15998.view.productList.GoodsFooterLayout;
import app.zalletix.a15998.view.productList.IBaseView;
import app.zalletix.a15998.view.productList.SearchContentAdapter;
import app.zalletix.a15998.view.productList.TagAdapter;
import app.zalletix.a15998.view.productList.TagFlowLayout;
import app.zalletix.a15998.view.shopcart.param.CartPosition;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.BadgeView;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;
import com.sylarix.module.pulltorefresh.PullToRefreshBase;
import com.sylarix.module.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描    述:速易搜索页
 */
public class SpeedinessSearchActivity extends BaseActivity implements IBaseView<SpeedinessBean> {

    @Bind(R.id.title_search_cancel_tv)
    TextView tvCancel;
    @Bind(R.id.ibt_back)
    ImageButton ibtBack; // 返回按钮
    @Bind(R.id.pull_to_refresh_recycler_view)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.custom_no_store)
    View noStoreView;
    @Bind(R.id.search_empty)
    View searchEmpty;//没有搜索到
    @Bind(R.id.activity_search_ll)
    LinearLayout searchLl;//搜索结果区域
    @Bind(R.id.activity_search_lv)
    ExactlyListView searchLv;//搜索历史

    private RecyclerView refreshableView;
    @Bind(R.id.title_search_focus_cet)
    ClearEditText focusCet;//正在搜索，假的
    @Bind(R.id.title_search_cet)
    ClearEditText searchCet;// 搜索框搜搜
    @Bind(R.id.search_scrollView)
    ScrollView searchScrollView;
    @Bind(R.id.search_tag_tv)
    TextView searchTagTv;//搜索历史
    @Bind(R.id.search_flow_layout)
    TagFlowLayout mFlowLayout;//热门搜索
    @Bind(R.id.hot_tv)
    TextView searchHotTv;//热门搜索
    @Bind(R.id.line)
    View lineV;//分割线

    @Bind(R.id.head_search_ordinary_sort_btn)
    TextView defaulText;
    @Bind(R.id.head_search_saling_sort_btn)
    TextView salingText;
    @Bind(R.id.head_search_price_sort_btn)
    TextView priceText;
    @Bind(R.id.head_search_price_sort_drawable_iv)
    ImageView priceSortIv;//升序降序


    @Bind(R.id.iv_shopping_rl)
    RelativeLayout shoppingLayout; // 购物车
    @Bind(R.id.tv_cart_proCount)
    TextView tvCartProCount;

    private View searchListFooterView;
    private SearchContentAdapter searchContentAdapter;
    private List<String> hotTitles = new ArrayList<>();//热门搜索的集合
    /**
     * Sort codes sent to the server, matched by index with sortBtnIds: the default button sends 0,
     * the sales button 1 and the price button 3.
     */
    private int[] orderTypes = {0, 1, 3};
    /**
     * Must stay in the same order as orderTypes, because onTabClick uses one array's index to read
     * the other.
     */
    private int[] sortBtnIds = {R.id.head_search_ordinary_sort_btn, R.id.head_search_saling_sort_btn, R.id.head_search_price_sort_btn};
    /**
     * Together with total, this decides whether pull-up may load more. With total 45: page 1 (20 <
     * 45) goes to 2, page 2 (40 < 45) goes to 3, and page 3 (60) stops.
     */
    private static final int pageSize = 20;
    /**
     * One-based page number. Every fresh search, sort change and pull-down resets it to 1, and
     * only pull-up raises it.
     */
    private int indexPage = 1;
    /**
     * Item count reported by the last successful response. It stays 0 until then, so pull-up
     * cannot page before a first result.
     */
    private int total = 0;
    private int orderType = 0; //搜索的排序类型
    /**
     * Only a price-button tap changes this, but every request sends it, whatever sort button is
     * active.
     */
    private int orderTypeIndex = 0;//1 升序 0 降序
    /**
     * Filled once in initView from getJsonItemCategoryId and sent unchanged with every request.
     */
    private String jsonItemCategoryId = "";
    private SpeedinessPresenter presenter;
    /**
     * Records the mode of the request in flight. loadDataCommon uses it to replace or append the
     * list, and loadDataError uses it to decide whether to roll the page back.
     */
    private boolean isDown;
    private SpeedinessGoodsView goodsView;
    private String keyWord;//搜索关键词
    /**
     * Read from the ADDRESSTYPE extra, defaulting to true, and only passed on when the cart is
     * opened.
     */
    private boolean isDefault;//常态闪购，还是速易购
    public final static String ADDRESSTYPE = "addressType"; // 是否是常态配送
    /**
     * Comes from the "CityDelivery" extra and is given to goodsView in initRcyView, so it must be
     * read before that call.
     */
    private SpeedinessBean.CityDelivery cityDelivery;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is handed to the base class's onCreate overload, not set here.
        super.onCreate(savedInstanceState, R.layout.activity_speediness_search, 0);
    }

    @Override
    public void initView() {
        super.initView();
        // Binding must come before any use of the @Bind fields below. The EventBus registration is
        // matched by unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setFirstLoading(false);
        Intent intent = this.getIntent();
        if (intent != null) {
            isDefault = intent.getBooleanExtra(ADDRESSTYPE, true);
            // Read before initRcyView runs so that goodsView gets the delivery data when it is
            // built.
            cityDelivery = (SpeedinessBean.CityDelivery) intent.getExtras().get("CityDelivery");
        }
        initSearchBar();
        initRcyView();
        // getData calls the presenter directly, so it must exist before any search can start.
        if (presenter == null)
            presenter = new SpeedinessPresenter(this, this);
        jsonItemCategoryId = getJsonItemCategoryId();
        tvCancel.setVisibility(View.GONE);
        ibtBack.setVisibility(View.VISIBLE);
        // The keyboard's send or Enter action starts a search from the typed text.
        searchCet.setOnEditorActionListener(onEditorActionListener);
        searchCet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.debug(TAG, "onFocusChange=" + v + ";=" + hasFocus);
                // Gaining focus brings back the history panel, so tapping into the box after a
                // search shows history again.
                if (hasFocus) {
                    showSearchContent();
                }
            }
        });
        searchCet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Focus does not change again if the box is already focused, so a touch-down also
                // reopens history. Returning false lets the edit text handle the touch as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    LogUtil.debug(TAG, "onFocusChange event if=" + event.getAction());
                    showSearchContent();
                }
                searchCet.setFocusableInTouchMode(true);
                LogUtil.debug(TAG, "onFocusChange event if---------------->=" + event.getAction());
                searchCet.setFocusable(true);
                return false;
            }
        });
        // Focusing at start fires the focus listener, so the screen opens with the history panel
        // showing.
        searchCet.requestFocus();
    }

    /**
     * 初始化搜索页
     */
    private void initSearchBar() {
        // Footer row that clears history. It empties the adapter, deletes the stored type-2
        // history for a logged-in user, then calls showSearchContent so the footer and title hide.
        searchListFooterView = getLayoutInflater().inflate(R.layout.item_searchclear, null);
        searchListFooterView.findViewById(R.id.ll_searchclear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchContentAdapter.clear();
                if (AppSession.currentUser != null) {
                    CacheManager.getInstance().deleteSearchHistoryByType(AppSession.getCustomerId(), 2);
                }
                showSearchContent();
            }
        });
        // The footer is added before setAdapter so that it shows below the history rows.
        searchLv.addFooterView(searchListFooterView);
        searchContentAdapter = new SearchContentAdapter(this);
        searchContentAdapter.setOnClickListener(onClickListener);
        searchLv.setAdapter(searchContentAdapter);
    }

    /**
     * 跳转到搜索结果
     */
    private void setSearch(String search) {
        // Handles taps on history and hot-word tags. It writes the chosen word into the box and
        // moves focus to focusCet, so the search box loses focus and its listener does not reopen
        // history. Callers save the history entry themselves first.
        keyWord = search;
        indexPage = 1;
        searchCet.setText(keyWord);
        focusCet.requestFocus();
        setFirstLoading(true);
        getData(true);
    }

    private void startSearch(String search) {
        // Handles keyboard submits. Unlike setSearch, it saves history itself and leaves the box
        // text and focus as they are. Both reset to page 1 and replace the list.
        if (AppSession.currentUser != null) {
            CacheManager.getInstance().saveSearchHistory(search, AppSession.getCustomerId(), 2);
        }
        keyWord = search;
        indexPage = 1;
        setFirstLoading(true);
        getData(true);
    }


    @Override
    public void initData() {
        super.initData();
        setShopCarNum();
    }

    /*获取购物车数量*/
    private void setShopCarNum() {
        EasySupportApi.getInstance().getQuickDeliveryStatistics(new ApiRequestCallback(this, false, false) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // Counts above 99 show as "99+", so 150 shows "99+" and 7 shows "7". Zero or below
                // hides the counter with INVISIBLE, which keeps its layout space.
                int shopCartNum = response.getInt("shopCartNum");
                if (shopCartNum > 0) {
                    BadgeView badge = new BadgeView(tvCartProCount, SpeedinessSearchActivity.this);
                    tvCartProCount.setVisibility(View.VISIBLE);
                    if (shopCartNum > 99) {
                        badge.showBadge("99+", 11, 3);
                        tvCartProCount.setText("99+");
                    } else {
                        badge.showBadge("" + shopCartNum, 12, 3);
                        tvCartProCount.setText(shopCartNum + "");
                    }
                } else {
                    tvCartProCount.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFinish(int i) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartPosition cartPosition) {
        // Only position 0 triggers a count refresh. Other positions are ignored.
        if (cartPosition.getPosition() == 0) {
            setShopCarNum();
        }
    }

    /*获取热词*/
    private void getHotWord() {
        EasySupportApi.getInstance().getHotSearchWordList(AppSession.getCustomerId(), new ApiRequestCallback(this) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                LogUtil.debug(TAG, "Hot baseAnalysis=" + response);
                // Each word is appended to hotTitles without clearing it first, so a second
                // successful call would repeat words in the tag list.
                JSONArray jsonArray = response.getResultObject().getJSONArray("hotSearchWordList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = (JSONObject) jsonArray.get(i);
                    String hotSearchWord = jsonObj.getString("hotSearchWord");

                    hotTitles.add(hotSearchWord);
                }
                setFlowLayoutData();
                showSearchContent();
            }

            @Override
            public void onFinish(int i) {

            }
        });
    }

    private void initRcyView() {
        refreshableView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setFooterLayout(new GoodsFooterLayout(this));
        // goodsView owns the recycler contents. loadDataCommon feeds it through updateGoodsList.
        goodsView = new SpeedinessGoodsView(this, null, refreshableView, "1");
        goodsView.setCityDelivery(cityDelivery);
        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                LogUtil.debug(TAG, "GetQuickDeliveryItemList \u4e0b\u62c9\u5237\u65b0");
                // A pull-down restarts from page 1 and replaces the list. onRefreshComplete runs
                // straight after the request is sent, not when it answers.
                indexPage = 1;
                getData(true);
                mPullToRefreshRecyclerView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // More pages load only while the items already requested are fewer than total.
                // Otherwise the gesture just ends the refresh.
                if (indexPage * pageSize < total) {
                    indexPage += 1;
                    getData(false);
                }
                mPullToRefreshRecyclerView.onRefreshComplete();
                LogUtil.debug(TAG, "GetQuickDeliveryItemList \u4e0a\u62c9\u52a0\u8f7dindexPage=" + indexPage + ";total=" + total);
            }
        });
    }


    /**
     * 获取搜索参数
     */
    private String getJsonItemCategoryId() {
        // Always returns the same string: a CategoryInfo object holding one entry with all three
        // category ids set to "0".
        StringBuffer stringBuffer = new StringBuffer();
        String jsonItemCategoryId = "[{\"FirstCategoryId\":\"0\",\"SecondCategoryId\":\"0\",\"ThirdCategoryId\":\"0\"}]";
        stringBuffer.append("{").append("\"CategoryInfo\":").append(jsonItemCategoryId).append("}");
        LogUtil.debug(TAG, "GetNewSearchProductListByKeyword stringBuffer=" + stringBuffer.toString());
        return stringBuffer.toString();
    }

    /**
     * @param isDown true 时重新加载，false 时加载下一页
     */
    private void getData(boolean isDown) {
        // Every request first hides history and the keyboard, so the results area is visible when
        // data arrives.
        hideSearchContent();
        this.isDown = isDown;
        LogUtil.debug(TAG, "GetQuickDeliveryItemList indexPage ==>" + indexPage
                + ";orderType=" + orderType + ";orderTypeIndex=" + orderTypeIndex + ";jsonItemCategoryId=" + jsonItemCategoryId);
        // The presenter takes all values as strings, in this order: page, page size, sort code,
        // direction, category JSON and keyword.
        presenter.loadSpeediness("" + indexPage, "" + pageSize, orderType + "", orderTypeIndex + "", jsonItemCategoryId, keyWord);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void toast(String msg, int code) {

    }

    @Override
    public void showProgress(int code) {

    }

    @Override
    public void hideProgress(int code) {

    }

    @Override
    public void loadDataError(Throwable thr, int code) {
        // A failed next-page load rolls the page back so the next pull-up asks for the same page
        // again. For example, if page 2 fails, indexPage goes back to 1 and pull-up requests 2
        // once more. Reloads stay at page 1.
        if (!isDown && indexPage > 1) {
            indexPage--;
        }
    }

    @Override
    public void loadDataCommon(SpeedinessBean speedinessBean) {
        noStoreView.setVisibility(View.GONE);
        mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
        LogUtil.debug(TAG, "GetQuickDeliveryItemList JsonItemCategoryId value=" + speedinessBean);
        if (speedinessBean != null) {
            // total is updated even when the item list is null.
            total = speedinessBean.getTotal();
            List itemList = speedinessBean.getItemList();
            LogUtil.debug(TAG, "GetQuickDeliveryItemList GetTakeAwayFormItemList= >" + (itemList == null ? 0 : itemList.size()));
            if (itemList != null) {
                // A non-empty list is replaced or appended according to isDown. An empty list on
                // any page, including a later one, hides the recycler and shows noStoreView.
                if (itemList.size() > 0) {
                    mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    goodsView.updateGoodsList(itemList, isDown, total);
                } else {
                    noStoreView.setVisibility(View.VISIBLE);
                    mPullToRefreshRecyclerView.setVisibility(View.GONE);
                }
            }
            // Runs only for a non-null bean. A null bean leaves the list visible and the refresh
            // state unchanged.
            mPullToRefreshRecyclerView.onRefreshComplete();
        }

    }

    @Override
    public void showRequestLoading() {

    }

    @Override
    public void dismissRequestLoading() {

    }

    @Override
    public void onRequestError(String msg) {

    }

    @OnClick({R.id.ibt_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                // The back button finishes through the base class's animated finish.
                finishAnimation();
                break;
            default:
                break;
        }
    }

    private void keyBoradHandler(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    private void hideSoftInputFromWindow() {
        InputMethodManager inputMethodManager = (InputMethodManager) searchCet.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the search box's window token, and only when the input
        // method reports itself active.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(searchCet.getApplicationWindowToken(), 0);
        }
    }


    private void showSearchContent() {
        searchScrollView.setVisibility(View.VISIBLE);
        searchLv.setVisibility(View.VISIBLE);
        searchLl.setVisibility(View.GONE);
        // When logged out, the adapter keeps whatever data it already held, since nothing is
        // reloaded from the cache.
        if (AppSession.currentUser != null) {
            List<SearchHistoryBean> list = CacheManager.getInstance().getSearchHistory(AppSession.getCustomerId(), 2);
            searchContentAdapter.setData(list);
        }
        // The footer and history title show only when there is at least one entry. searchEmpty is
        // hidden only in that branch.
        if (searchContentAdapter.getData() != null &&
                searchContentAdapter.getData().size() > 0) {
            searchListFooterView.setVisibility(View.VISIBLE);
            searchEmpty.setVisibility(View.GONE);
            searchTagTv.setVisibility(View.VISIBLE);
        } else {
            searchTagTv.setVisibility(View.GONE);
            searchListFooterView.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏历史记录
     */
    private void hideSearchContent() {
        // Shows the results area without hiding searchScrollView. Callers that need it hidden call
        // allHide.
        searchLv.setVisibility(View.GONE);
        searchLl.setVisibility(View.VISIBLE);
        hideSoftInputFromWindow();
    }

    /**
     * 显示空的页面
     */
    private void showEmpty() {
        searchLl.setVisibility(View.VISIBLE);
        searchEmpty.setVisibility(View.VISIBLE);
        searchScrollView.setVisibility(View.GONE);
    }

    /**
     * 隐藏空的页面
     */
    private void hideEmpty() {
        searchEmpty.setVisibility(View.GONE);
        searchScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏所有的界面
     */
    private void allHide() {
        // Called after every history tap, tag tap and editor action, so the scroll view closes
        // even when no search starts.
        searchEmpty.setVisibility(View.GONE);
        searchScrollView.setVisibility(View.GONE);
    }

    /*搜索历史*/
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter stores each row's position under R.id.tag_position. A missing tag would
            // fail this unboxing.
            int position = (Integer) v.getTag(R.id.tag_position);
            SearchHistoryBean bean = (SearchHistoryBean) searchContentAdapter.getItem(position);
            if (bean != null) {
                String query = bean.getSearchText();
                if (AppSession.currentUser != null) {
                    // The chosen entry is saved again before searching. allHide below runs even
                    // when the bean is null.
                    CacheManager.getInstance().saveSearchHistory(query, AppSession.getCustomerId(), 2);
                }
                setSearch(query);
            }
            allHide();
        }
    };
    /**
     * 搜索框的点击搜索事件
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            LogUtil.debug(TAG, "onFocusChange onEditorAction1:" + actionId + ";tv=" + v.getId() + ";tag" + v.getTag());
            // A search starts on IME_ACTION_SEND or on an Enter key event. Other actions only
            // reach allHide.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) { // start search
                searchCet.setFocusable(true);
                searchCet.requestFocus();
                // The empty check uses the untrimmed text and the search uses the trimmed text, so
                // an all-space entry still calls startSearch with an empty keyword.
                if (!StringUtils2.isEmpty(searchCet.getText().toString())) {
                    startSearch(searchCet.getText().toString().trim());
                }
            }
            allHide();
            // Returning false leaves the event to the default editor handling as well.
            return false;
        }
    };

    private void setFlowLayoutData() {
        // With no hot words the tag area is hidden, and no adapter or click listener is set.
        if (hotTitles.size() > 0) {
            showFlowLayout();
            mFlowLayout.setAdapter(new TagAdapter<String>(hotTitles) {
                @Override
                public View getView(TagFlowLayout parent, int position, String s) {
                    String title = s;
                    LogUtil.debug(TAG, "width=" + android.R.attr.width);
                    // Titles that pass this length check are cut short and end with "...".
                    if (title.length() >= android.R.attr.width) {
                        title = title.substring(0, android.R.attr.ems);
                        title = title + "...";
                    }
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_flow_layout,
                            mFlowLayout, false);
                    // Each tag view is inflated without attaching, then gets the shared inner
                    // border before its text is set.
                    BorderHelper.getInstance().applyInnerBorder(tv);
                    tv.setText(title);
                    return tv;
                }
            });
            //设置点击事件
            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The tapped position indexes hotTitles directly, so the list must not change
                    // while the tags are shown.
                    String query = hotTitles.get(position);
                    if (AppSession.currentUser != null) {
                        CacheManager.getInstance().saveSearchHistory(query, AppSession.getCustomerId(), 2);
                    }
                    setSearch(query);
                    allHide();
                    // Returning true consumes the tag click after the search starts.
                    return true;
                }
            });
        } else {
            hideFlowLayout();
        }
    }

    private void hideFlowLayout() {
        searchHotTv.setVisibility(View.GONE);
        lineV.setVisibility(View.GONE);
        mFlowLayout.setVisibility(View.GONE);
    }

    private void showFlowLayout() {
        searchHotTv.setVisibility(View.GONE);
        lineV.setVisibility(View.GONE);
        mFlowLayout.setVisibility(View.GONE);
    }

    @OnClick({R.id.head_search_ordinary_sort_btn, R.id.head_search_saling_sort_btn,
            R.id.head_search_price_sort_btn
    })
    public void onTabClick(View view) {
        setFirstLoading(true);
        int id = view.getId();
        ((TextView) view).setTextColor(Color.parseColor("#f94d4d"));
        for (int i = 0; i < sortBtnIds.length; i++) {
            if (id == sortBtnIds[i]) {
                orderType = orderTypes[i];
            } else {
                ((TextView) findViewById(sortBtnIds[i])).setTextColor(getResources().getColor(R.color.normal_text_color));
            }
        }
        // Any non-price sort resets the arrow to the neutral icon but keeps orderTypeIndex, so
        // coming back to price continues the toggle from its last value.
        if (id != R.id.head_search_price_sort_btn) {
            priceSortIv.setImageResource(R.drawable.btn_same);
        }

        if (id == R.id.head_search_price_sort_btn) {
            priceSortIv.setVisibility(View.VISIBLE);
            // Each price tap flips the direction. From 0 the first tap gives 1 with the ascending
            // icon, and the next gives 0 with the falling icon.
            if (orderTypeIndex == 0) {
                orderTypeIndex = 1;
                priceSortIv.setImageResource(R.drawable.btn_ascending);
            } else {
                orderTypeIndex = 0;
                priceSortIv.setImageResource(R.drawable.btn_falling);
            }
        }
        // Changing the sort always reloads from the first page with a replace, not an
        // append.
        indexPage = 1;
        getData(true);
    }

    @OnClick({R.id.iv_shopping_rl})
    void onCarClick(View view) {
        // Opens the cart and passes isDefault from the launching intent.
        PageRouter.openShopCartWithOptions(this, isDefault, true,1);
    }
}
