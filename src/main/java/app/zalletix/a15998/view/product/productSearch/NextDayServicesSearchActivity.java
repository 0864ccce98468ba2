/*
 * Shows a search screen for next-day service goods within one region, read from the launching
 * intent's "regionCode" extra. initView wires the search box, the search-history list and the
 * pull-to-refresh result list, and creates the presenter. A search typed in the box, picked from
 * history, tapped as a hot word or changed by a sort tab goes through getData, which asks
 * NextDayServicePresenter for a page. Results return through loadDataCommon or loadDataError.
 * Paging and sorting live in shared fields (indexPage, isDown, total, orderType, orderTypeIndex,
 * keyWord) that these callbacks read and update.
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
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.core.CacheManager;
import app.zalletix.a15998.model.javabean.cache.SearchHistoryBean;
import app.zalletix.a15998.model.javabean.productList.NextDayServiceBean;
import app.zalletix.presenter.productList.brand.NextDayServicePresenter;
import app.zalletix.a15998.view.product.productArea.speedinesss.SpeedinessGoodsView;
import app.zalletix.a15998.view.productList.FlowLayout;
import app.zalletix.a15998.view.productList.GoodsFooterLayout;
import app.zalletix.a15998.view.productList.IBaseView;
import app.zalletix.a15998.view.productList.SearchContentAdapter;
import app.zalletix.a15998.view.productList.TagAdapter;
import app.zalletix.a15998.view.productList.TagFlowLayout;
import app.zalletix.a15998.view.shopcart.ShopCartActivity;
import app.zalletix.a15998.view.shopcart.param.CartPosition;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.BadgeView;
import com.sylarix.androidframe.customView.ClearEditText;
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
 * Acts as the IBaseView of NextDayServicePresenter. Only loadDataCommon and loadDataError react to
 * results; the other view callbacks are empty.
 */
public class NextDayServicesSearchActivity extends BaseActivity implements IBaseView<NextDayServiceBean> {
    @Bind(R.id.title_search_cancel_tv)
    TextView tvCancel;
    @Bind(R.id.head_search_saling_sort_btn)
    TextView salingText;

    @Bind(R.id.head_search_ordinary_sort_btn)
    TextView defaulText;
    @Bind(R.id.head_search_price_sort_btn)
    TextView priceText;
    @Bind(R.id.head_search_price_sort_drawable_iv)
    ImageView priceSortIv;
    @Bind(R.id.title_search_cet)
    ClearEditText searchCet;
    @Bind(R.id.activity_search_ll)
    LinearLayout searchLl;
    @Bind(R.id.activity_search_lv)
    ExactlyListView searchLv;
    @Bind(R.id.search_tag_tv)
    TextView searchTagTv;
    @Bind(R.id.title_search_focus_cet)
    ClearEditText focusCet;
    @Bind(R.id.search_scrollView)
    ScrollView searchScrollView;
    @Bind(R.id.hot_tv)
    TextView searchHotTv;
    @Bind(R.id.line)
    View lineV;
    @Bind(R.id.search_flow_layout)
    TagFlowLayout mFlowLayout;
    private List<String> hotTitles = new ArrayList<>();
    /**
     * Parallel to sortBtnIds by index, so each sort tab sends its own order type: ordinary sends
     * 0, sales sends 1 and price sends 3.
     */
    private  int[] orderTypes = {0, 1, 3};
    private  int[] sortBtnIds = {R.id.head_search_ordinary_sort_btn, R.id.head_search_saling_sort_btn, R.id.head_search_price_sort_btn};
    @Bind(R.id.search_empty)
    View searchEmpty;
    private NextDayServicePresenter presenter;
    @Bind(R.id.pull_to_refresh_recycler_view)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    private RecyclerView refreshableView;
    private SpeedinessGoodsView goodsView;
    /**
     * One-based page number of the last page requested. getData resets it to 1 for a fresh search,
     * and a pull-up increases it by one.
     */
    private int indexPage = 1;
    private static final int pageSize = 20;
    /**
     * Total number of matching goods from the last response. Pull-up paging compares it with
     * indexPage * pageSize to decide whether another page exists.
     */
    private int total = 0;
    /**
     * Remembers whether the request in flight started a new result set (true) or loads a further
     * page (false). loadDataError and the goods list both read it.
     */
    private boolean isDown;
    private int orderType = 0;
    private int orderTypeIndex = 0;
    /**
     * Category filter JSON, built once in initView. Every category id in it is "0".
     */
    private String jsonItemCategoryId = "";
    /**
     * Region the goods and cart count belong to. It is sent with every product request and with
     * the cart-count request.
     */
    private String regionCode = "";
    private String keyWord;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The history row's position is read from its R.id.tag_position tag. A row without
            // that tag would throw a NullPointerException when the Integer is unboxed.
            int position = (Integer) v.getTag(R.id.tag_position);
            SearchHistoryBean searchHistoryBean = (SearchHistoryBean) searchContentAdapter.getItem(position);
            if (searchHistoryBean != null) {
                String searchWord = searchHistoryBean.getSearchText();
                setSearch(searchWord);
            }
            // Hides the history panel and empty view after a pick, whether or not the item was
            // null.
            allHide();
        }
    };
    @Bind(R.id.ibt_back)
    ImageButton ibtBack;
    private SearchContentAdapter searchContentAdapter;
    @Bind(R.id.custom_no_store)
    View noStoreView;
    @Bind(R.id.iv_shopping_rl)
    RelativeLayout shoppingLayout;
    //购物车
    @Bind(R.id.tv_cart_proCount)
    TextView tvCartProCount;
    /**
     * Inflated "clear history" footer of the history list. showSearchContent shows it only while
     * there is history to clear.
     */
    private View searchListFooterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_speediness_search, 0);
    }

    @Override
    public void initView() {
        super.initView();
        // Views must be bound before the helpers below run, because they touch the bound fields.
        ButterKnife.bind(this);
        // Registers for CartPosition events. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        setFirstLoading(false);
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, so regionCode can become null
            // here and overwrite its "" default.
            regionCode = intent.getStringExtra("regionCode");
        }
        // Both helpers must run before any search: they create searchContentAdapter and goodsView,
        // which later callbacks use.
        initSearchBar();
        initRcyView();
        // The presenter has to exist before getData is first called, because getData uses it
        // without a null check.
        if (presenter == null) {
            presenter = new NextDayServicePresenter(this, this);
        }
        jsonItemCategoryId = getJsonItemCategoryId();
        tvCancel.setVisibility(View.GONE);
        ibtBack.setVisibility(View.VISIBLE);
        searchCet.setOnEditorActionListener(onEditorActionListener);
        searchCet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.debug(TAG, "onFocusChange=" + v + ";=" + hasFocus);
                if (hasFocus) {
                    showSearchContent();
                }
            }
        });

        // Opens the history panel as soon as a finger touches the box, even when the box already
        // has focus and no focus change fires.
        searchCet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    LogUtil.debug(TAG, "onFocusChange event if=" + event.getAction());
                    showSearchContent();
                }
                searchCet.setFocusableInTouchMode(true);
                LogUtil.debug(TAG, "onFocusChange event if---------------->=" + event.getAction());
                searchCet.setFocusable(true);
                // Returning false leaves the touch unconsumed, so the edit text still handles it
                // (cursor placement, clear icon).
                return false;
            }
        });
        // Taking focus at start fires the focus listener above, which shows search history
        // straight away.
        searchCet.requestFocus();
    }

    private void initSearchBar() {
        searchListFooterView =
                getLayoutInflater().inflate(R.layout.item_searchclear, null);
        searchListFooterView.findViewById(R.id.ll_searchclear)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Clears the visible list first, then deletes the stored history of type 3
                        // for a signed-in user. The closing showSearchContent reloads from the
                        // cache, which is now empty, so the footer and heading are hidden.
                        searchContentAdapter.clear();
                        if (AppSession.currentUser != null) {
                            CacheManager.getInstance()
                                    .deleteSearchHistoryByType(AppSession.getCustomerId(), 3);
                        }
                        showSearchContent();
                    }
                });
        // The footer is added before setAdapter, the order ListView requires for header and footer
        // views.
        searchLv.addFooterView(searchListFooterView);
        searchContentAdapter = new SearchContentAdapter(this);
        searchContentAdapter.setOnClickListener(onClickListener);
        searchLv.setAdapter(searchContentAdapter);

    }

    /**
     * 设置热搜关键字
     *
     * @param keyWord
     */
    private void setSearch(String keyWord) {
        // Used when a history row or hot word is picked. The word goes into the box, focus moves
        // to focusCet, and a fresh first page is fetched.
        this.keyWord = keyWord;
        searchCet.setText(this.keyWord);
        focusCet.requestFocus();
        setFirstLoading(true);
        getData(true);
    }

    /**
     * 点击搜索后方法
     */
    private void startSearch(String keyWord) {
        // Used for typed searches. History of type 3 (this screen's history) is saved only for a
        // signed-in user; the query runs either way.
        if (AppSession.currentUser != null) {
            CacheManager.getInstance().saveSearchHistory(keyWord, AppSession.getCustomerId(), 3);
        }
        this.keyWord = keyWord;
        setFirstLoading(true);
        getData(true);
    }

    @Override
    public void initData() {
        super.initData();
        // Fills the cart badge once at start. Later refreshes come through onEvent.
        setShopCarNum();
    }

    private void setShopCarNum() {
        // 获取购物车的数量
        EasySupportApi.getInstance().getNextDayServiceStatistics(regionCode, new ApiRequestCallback(this, false, false) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                // A count above 99 is shown as "99+" with a smaller size argument (11 instead of
                // 12). For example, 150 gives "99+" and 7 gives "7". A count of 0 or less hides
                // the badge text but keeps its space, because it uses INVISIBLE.
                int num = jsonResponse.getInt("shopCartNum");
                if (num > 0) {
                    BadgeView badgeView = new BadgeView(tvCartProCount, NextDayServicesSearchActivity.this);
                    tvCartProCount.setVisibility(View.VISIBLE);
                    if (num > 99) {
                        badgeView.show("99+", 11, 3);
                        tvCartProCount.setText("99+");
                    } else {
                        badgeView.show(num + "", 12, 3);
                        tvCartProCount.setText(num + "");
                    }
                } else {
                    tvCartProCount.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFinish(int resultType) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartPosition cartPosition) {
        // Reloads the cart count only for a CartPosition of 0, and only when a region code is
        // known. A null regionCode counts as empty here if StringUtils2.isEmpty treats null that
        // way.
        if (cartPosition.getPosition() == 0 && !StringUtils2.isEmpty(regionCode)) {
            // 获取购物车的数量
            setShopCarNum();
        }
    }


    /**
     * 热搜
     */
    private void getHotWord() {
        // Reads each "hotSearchWord" from the result's "hotSearchWordList" array and appends it to
        // hotTitles. It then rebuilds the hot-word tags and the history panel.
        EasySupportApi.getInstance().getHotSearchWordList(AppSession.getCustomerId(), new ApiRequestCallback(this) {
            @Override
            public void onSuccess(JsonResponse baseAnalysis) throws Exception {
                LogUtil.debug(BaseActivity.TAG, "Hot baseAnalysis=" + baseAnalysis);
                JSONArray jsonArray = baseAnalysis.getResultObject().getJSONArray("hotSearchWordList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = (JSONObject) jsonArray.get(i);
                    String title = jo.getString("hotSearchWord");
                    hotTitles.add(title);
                }
                setFlowLayoutData();
                showSearchContent();
            }

            @Override
            public void onFinish(int resultType) {

            }
        });
    }

    // 初始化商品列表
    private void initRcyView() {
        refreshableView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setFooterLayout(new GoodsFooterLayout(NextDayServicesSearchActivity.this));
        // goodsView renders results into the pull-to-refresh list. It gets the region through
        // setRemark so it can act on the same region as the search.
        goodsView = new SpeedinessGoodsView(NextDayServicesSearchActivity.this, null, refreshableView, "2");
        goodsView.setRemark(regionCode);

        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                LogUtil.debug(TAG, "GetQuickDeliveryItemList 下拉刷新");
                // A pull-down always restarts at page 1. getData(true) also resets the page
                // itself.
                indexPage = 1;
                getData(true);
                // Ends the refresh animation as soon as the request is sent, without waiting for
                // the response.
                mPullToRefreshRecyclerView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Loads another page only while earlier pages have not covered total. With total
                // 45 and 20 per page, page 1 allows page 2 (20 < 45) and page 2 allows page 3 (40
                // < 45). At page 3 the check is 60 < 45, which fails, so nothing more is
                // requested.
                if (indexPage * pageSize < total) {
                    indexPage++;
                    getData(false);
                }
                mPullToRefreshRecyclerView.onRefreshComplete();
                LogUtil.debug(TAG, "GetQuickDeliveryItemList 上拉加载indexPage=" + indexPage + ";total=" + total);
            }
        });
    }


    /**
     * Returns a fixed filter with every category level set to "0". A StringBuffer is used, though
     * the text is a single constant.
     */
    private String getJsonItemCategoryId() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("{" +
                "\"CategoryInfo\":[" +
                "{\"FirstCategoryId\":\"0\"," +
                "\"SecondCategoryId\":\"0\"," +
                "\"ThirdCategoryId\":\"0\"" +
                "}]}"
        );

        LogUtil.debug(TAG, "GetNewSearchProductListByKeyword stringBuffer=" + stringBuffer.toString());
        return stringBuffer.toString();
    }

    private void getData(boolean isDown) {
        // Every query closes the history panel and the soft keyboard before the request goes out.
        hideSearchContent();
        this.isDown = isDown;
        if (isDown) {
            indexPage = 1;
        }
        LogUtil.debug(TAG, "GetQuickDeliveryItemList indexPage ==>" + indexPage + ";orderType=" + orderType + ";orderTypeIndex=" + orderTypeIndex + ";jsonItemCategoryId=" + jsonItemCategoryId);
        // Sends the page size as the literal "20", the same value pageSize uses for the paging
        // check. keyWord stays null until a search sets it.
        presenter.loadNextDayService(indexPage + "", "20", orderType + "", orderTypeIndex + "", jsonItemCategoryId, keyWord, regionCode);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds views and unregisters from EventBus when the screen is torn down.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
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

    @Override
    public void toast(String str, int type) {

    }

    @Override
    public void showProgress(int type) {

    }

    @Override
    public void hideProgress(int type) {

    }

    @Override
    public void loadDataError(Throwable e, int type) {
        // Rolls back a failed pull-up page so the next pull-up asks for the same page again. For
        // example, if page 3 fails, indexPage returns to 2. A failed fresh search leaves the page
        // at 1.
        if (!isDown && indexPage > 1) {
            indexPage--;
        }
    }

    @Override
    public void loadDataCommon(NextDayServiceBean obj) {
        // Each response first shows the result list and hides the no-goods view. The branches
        // below change this only when the list is empty.
        noStoreView.setVisibility(View.GONE);
        mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
        if (obj != null) {
            // total updates even when the item list is null. In that case the displayed goods stay
            // as they were.
            total = obj.getTotal();//商品总数量
            List goodsItemBeens = obj.getItemList();
            LogUtil.debug(TAG, "GetQuickDeliveryItemList GetTakeAwayFormItemList= >" + (goodsItemBeens == null ? 0 : goodsItemBeens.size()));
            if (goodsItemBeens != null) {
                if (goodsItemBeens.size() > 0) {
                    mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    // isDown and total go to goodsView along with the page, so it can tell a first
                    // page from a further one.
                    goodsView.updateGoodsList(goodsItemBeens, isDown, total);
                } else {
                    // An empty page swaps the list for the no-goods view. This includes an empty
                    // later page.
                    noStoreView.setVisibility(View.VISIBLE);
                    mPullToRefreshRecyclerView.setVisibility(View.GONE);
                }
            }
            // A null response skips this call, so the refresh indicator is left as it is.
            mPullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    @OnClick({R.id.ibt_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;

        }
    }

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
            LogUtil.debug(TAG, "onFocusChange onEditorAction1:" + actionId + ";tv=" + view.getId() + ";tag" + view.getTag());
            // Fires for the IME "send" action, or for an Enter key event; keyEvent is null when
            // the action comes from the IME. The emptiness check uses the untrimmed text, so input
            // of only spaces is searched as an empty keyword.
            if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                searchCet.setFocusable(true);
                searchCet.requestFocus();
                if (!StringUtils2.isEmpty(searchCet.getText().toString())) {
                    startSearch(searchCet.getText().toString().trim());
                }
            }
            // Runs for every editor action, including ones that start no search.
            allHide();
            // Returning false leaves the default editor-action handling in place.
            return false;
        }
    };


    private void keyBoradHandler(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open for the given view.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    private void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) searchCet.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only while the input method reports it is active, using the search
        // box's window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(searchCet.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 显示搜索内容
     */
    private void showSearchContent() {
        // Shows the history list in place of the results area. For a signed-in user it first
        // reloads the history of type 3 from the cache.
        searchScrollView.setVisibility(View.VISIBLE);
        searchLv.setVisibility(View.VISIBLE);
        searchLl.setVisibility(View.GONE);
        if (AppSession.currentUser != null) {
            List<SearchHistoryBean> searchList =
                    CacheManager.getInstance().getSearchHistory(AppSession.getCustomerId(), 3);
            searchContentAdapter.setData(searchList);
        }
        // With saved history, the heading and clear footer appear and the empty view is hidden.
        // Without history, only the heading and footer are hidden.
        if (searchContentAdapter.getData() != null && searchContentAdapter.getData().size() > 0) {//显示最新搜索记录

            searchListFooterView.setVisibility(View.VISIBLE);
            searchEmpty.setVisibility(View.GONE);
            searchTagTv.setVisibility(View.VISIBLE);
        } else {
            searchTagTv.setVisibility(View.GONE);

            searchListFooterView.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏搜索内容
     */
    private void hideSearchContent() {
        // Reverses showSearchContent for a query: the history list is hidden, the results area is
        // shown and the keyboard closes.
        searchLv.setVisibility(View.GONE);
        searchLl.setVisibility(View.VISIBLE);
        hideSoftInputFromWindow();
    }


    /**
     * 显示搜索结果为空
     */
    private void showEmpty() {
        // Shows the empty-result view and hides the history scroll area.
        searchLl.setVisibility(View.VISIBLE);
        searchEmpty.setVisibility(View.VISIBLE);
        searchScrollView.setVisibility(View.GONE);
    }

    private void hideEmpty() {
        searchEmpty.setVisibility(View.GONE);
        searchScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * 全部隐藏
     */
    private void allHide() {
        // Hides both the history scroll area and the empty view, leaving only the results layout.
        searchEmpty.setVisibility(View.GONE);
        searchScrollView.setVisibility(View.GONE);
    }

    private void setFlowLayoutData() {
        // Tags are built only when hot words exist. Otherwise the hot-word heading, divider and
        // tag area are all hidden.
        if (hotTitles.size() > 0) {
            showFlowLayout();
            mFlowLayout.setAdapter(new TagAdapter<String>(hotTitles) {
                @Override
                public View getView(TagFlowLayout parent, int position, String str) {
                    LogUtil.debug(BaseActivity.TAG, "width=" + android.R.attr.width);
                    if (str.length() >= android.R.attr.width) {
                        str = str.substring(0, android.R.attr.ems) + "...";
                    }
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_flow_layout,
                            mFlowLayout, false);
                    BorderHelper.getInstance().applyInnerBorder(tv);
                    tv.setText(str);
                    return tv;
                }

            });

            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // A tapped hot word is saved to history for a signed-in user, then searched as
                    // a fresh first page.
                    String searchWord = hotTitles.get(position);
                    if (AppSession.currentUser != null) {
                        CacheManager.getInstance().saveSearchHistory(searchWord, AppSession.getCustomerId(), 3);
                    }
                    setSearch(searchWord);
                    allHide();
                    // Returning true marks the tag click as handled.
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


    @OnClick({R.id.head_search_ordinary_sort_btn, R.id.head_search_saling_sort_btn, R.id.head_search_price_sort_btn})
    public void onTabClick(View view) {
        // The selected tab turns red and the other tabs go back to the normal colour. The loop
        // also copies the selected tab's order type from orderTypes.
        setFirstLoading(true);
        int viewId = view.getId();
        // 先将选项卡字体变为红色
        ((TextView) view).setTextColor(Color.parseColor("#f94d4d"));
        // 将其它选项卡的字体恢复为普通颜色
        for (int i = 0; i < sortBtnIds.length; i++) {
            if (viewId == sortBtnIds[i]) {
                orderType = orderTypes[i];
                continue;
            }
            ((TextView) findViewById(sortBtnIds[i]))
                    .setTextColor(getResources().getColor(R.color.normal_text_color));
        }
        // 点击非价格排序时，重置价格排序图标
        if (viewId != R.id.head_search_price_sort_btn) {
            // Any tab other than price resets the price arrow icon, but orderTypeIndex keeps its
            // value.
            priceSortIv.setImageResource(R.drawable.btn_same);
        }
        if (viewId == R.id.head_search_price_sort_btn) {
            priceSortIv.setVisibility(View.VISIBLE);
            // Each price tap flips the direction. With 0 the tap sets 1 and shows the ascending
            // icon; the next tap sets 0 and shows the falling icon. The first price tap therefore
            // always sends 1.
            if (orderTypeIndex == 0) {
                orderTypeIndex = 1;
                priceSortIv.setImageResource(R.drawable.btn_ascending);
            } else {
                orderTypeIndex = 0;
                priceSortIv.setImageResource(R.drawable.btn_falling);
            }
        }
        // Any tab change reloads from page 1 with the current keyWord.
        getData(true);

    }

    /**
     * 去购物车
     */
    @OnClick(R.id.iv_shopping_rl)
    void onCarClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, ShopCartActivity.class);
        // Marks the cart screen as opened from the next-day page.
        intent.putExtra("isFromNextDayPage", true);
        startActivity(intent, false);
    }

}
