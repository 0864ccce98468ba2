/*
 * Product search screen that switches between a panel of history and hot words and a paged
 * two-column result list, which can carry a service-card header and be sorted four ways. A keyword
 * can come from the launching intent, the title field, a history row or a hot-word tag. Every
 * path, including pull-to-refresh, load-more and sort taps, goes through startSearch, which asks
 * the presenter for a page; the presenter answers through getNewSearchProductListByKeyword or
 * onError. The fields keyWord, orderType, orderTypeIndex and isShowLoading are shared state that
 * each later refresh, load-more or sort change reads. EventBus registration in initView is paired
 * with unregistration in onDestroy, and cart events update the floating cart view.
 */
package app.zalletix.a15998.view.product.productSearch;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.BorderHelper;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.core.CacheManager;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.cache.SearchHistoryBean;
import app.zalletix.a15998.model.javabean.storeService.SearchCardBean;
import app.zalletix.utils.CustomLinearLayoutManager;
import app.zalletix.utils.ViewScrollHelper;
import app.zalletix.a15998.view.product.productArea.brand.BrandAreaAdapter;
import app.zalletix.a15998.view.productList.FlowLayout;
import app.zalletix.a15998.view.productList.TagAdapter;
import app.zalletix.a15998.view.productList.TagFlowLayout;
import app.zalletix.a15998.view.shopcart.param.CartPosition;
import app.zalletix.a15998.view.widgets.ShoppingCarView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.system.InputMethodUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.JsonResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.functions.Action1;

public class NewProSearchActivity extends LdyBaseMvpActivity<ProSearchContract.View, ProductSearchPresenter> implements View.OnClickListener, ProSearchContract.View {
    @Bind(R.id.title_search_cet)
    ClearEditText titleSearchCet;
    @Bind(R.id.title_search_cancel_tv)
    TextView titleSearchCancelTv;
    @Bind(R.id.title_search_focus_cet)
    ClearEditText titleSearchFocusCet;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.hot_tv)
    TextView hotTv;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.search_flow_layout)
    TagFlowLayout searchFlowLayout;
    @Bind(R.id.search_tag_tv)
    TextView searchTagTv;
    @Bind(R.id.tv_clear_record)
    TextView tvClearRecord;
    @Bind(R.id.rcv_search_record)
    RecyclerView rcvSearchRecord;
    @Bind(R.id.search_scrollView)
    ScrollView searchScrollView;
    @Bind(R.id.rcv_search)
    RecyclerView rcvSearch;
    @Bind(R.id.scroll_top_iv)
    ImageView scrollTopIv;
    @Bind(R.id.shop_cart_view)
    ShoppingCarView shopCartView;
    @Bind(R.id.head_search_ordinary_sort_btn)
    TextView headSearchOrdinarySortBtn;
    @Bind(R.id.head_search_saling_sort_btn)
    TextView headSearchSalingSortBtn;
    @Bind(R.id.head_search_price_sort_btn)
    TextView headSearchPriceSortBtn;
    @Bind(R.id.head_search_like_sort_btn)
    TextView headSearchLikeSortBtn;
    @Bind(R.id.head_search_category_sort_btn)
    TextView headSearchCategorySortBtn;
    @Bind(R.id.head_search_sort_type_ll)
    LinearLayout headSearchSortTypeLl;
    @Bind(R.id.srl_search)
    SmartRefreshLayout srlSearch;
    @Bind(R.id.iv_shop_category)
    ImageView ivShopCategory;
    @Bind(R.id.ivBrandPriceSort)
    ImageView ivBrandPriceSort;
    @Bind(R.id.ll_brand_details_top)
    LinearLayout llBrandDetailsTop;

    /**
     * Result adapter for the grid; its data backs item clicks, add-to-cart and the empty-state
     * check.
     */
    private BrandAreaAdapter mAdapter;
    /**
     * Inflated once, on the first empty result, and reused afterwards.
     */
    private View emptyView;
    /**
     * Holds the intent extra at first, then the last non-empty keyword given to startSearch;
     * refresh, load-more and sort buttons re-run the search with it.
     */
    private String keyWord;
    /**
     * Header holding the service-card list and the goods title row; it sits in mAdapter only while
     * the last refresh returned cards.
     */
    private View cardView;
    private CardSearchAdapter cardSearchAdapter;
    private ProSearchAdapter proSearchAdapter;
    /**
     * Starts true so the first search shows the dialog; startSearch clears it after use, and only
     * the title field's send action and history-row taps set it again, so refreshes, load-more and
     * sort changes normally run without the dialog.
     */
    private boolean isShowLoading = true;
    /**
     * Price sort direction: true pairs with orderTypeIndex 1 and the ascending icon, false with 0
     * and the falling icon.
     */
    private boolean isPriceUp;
    /**
     * Sort code sent to the presenter, picked from orderTypes by changeTextViewState.
     */
    private int orderType = 0;
    /**
     * Extra sort argument; startSearch sends it only when orderType equals the price code,
     * otherwise 0.
     */
    private int orderTypeIndex = 0;
    /**
     * Matches sortBtnIds by position: ordinary 0, sales 2, like 3, price 1, so orderTypes[3] is
     * the price code checked in startSearch.
     */
    private int[] orderTypes = {0, 2, 3, 1};//0综合、1价格、2销量、3好评
    private int[] sortBtnIds = {
            R.id.head_search_ordinary_sort_btn,
            R.id.head_search_saling_sort_btn,
            R.id.head_search_like_sort_btn,
            R.id.head_search_price_sort_btn
    };
    /**
     * Goods title row inside cardView, shown only when the response total is above zero.
     */
    private LinearLayout goodsTitleLl;

    @Override
    protected void onCreateMvp() {
        // initView creates the adapters and registers EventBus before initData may start a search
        // whose callback fills them; listeners are attached last.
        initView();
        initData();
        setListener();
    }

    private void initView() {
        setImmersion();
        // Unregistered in onDestroy; onEvent receives cart count updates.
        EventBus.getDefault().register(this);
        initRecordRecyclerView();
        initGoodsRecycleView();
    }

    private void initGoodsRecycleView() {
        // The category button is hidden, so only the four buttons in sortBtnIds take part in
        // sorting.
        headSearchCategorySortBtn.setVisibility(View.GONE);
        /**
         * 商品列表初始化
         */
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rcvSearch.setLayoutManager(gridLayoutManager);
        mAdapter = new BrandAreaAdapter(NewProSearchActivity.this);
        mAdapter.setIsBrandPrefecture(true);
        rcvSearch.setAdapter(mAdapter);
        ViewScrollHelper.bindGridScrollTop(rcvSearch, scrollTopIv, gridLayoutManager);
        // throttleFirst drops taps within one second of the previous one, so a burst of taps
        // scrolls once.
        RxView.clicks(scrollTopIv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gridLayoutManager.scrollToPosition(0);
                scrollTopIv.setVisibility(View.GONE);
            }
        });
        /**
         * 服务卡头部
         */
        cardView = getLayoutInflater().inflate(R.layout.card_search, null);
        LinearLayout more_ll = (LinearLayout) cardView.findViewById(R.id.card_more_ll);
        more_ll.setOnClickListener(this);
        goodsTitleLl = (LinearLayout) cardView.findViewById(R.id.goods_title_ll);
        RecyclerView card_recyclerview = (RecyclerView) cardView.findViewById(R.id.head_recyclerview);
        card_recyclerview.setLayoutManager(new CustomLinearLayoutManager(this));
        cardSearchAdapter = new CardSearchAdapter(this);
        card_recyclerview.setAdapter(cardSearchAdapter);
        cardSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchCardBean.cardListBean bean = cardSearchAdapter.getData().get(position);
                PageRouter.openCardDetail(NewProSearchActivity.this, bean.getCardId());
            }
        });

        // Content stays in place while the header is pulled, and the list ignores touches during a
        // refresh.
        srlSearch.setEnableHeaderTranslationContent(false);
        srlSearch.setDisableContentWhenRefresh(true);
        srlSearch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Repeats the current keyword with the current sort, and the callback replaces the
                // list.
                startSearch(keyWord, true);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passes isRefresh false, so the callback appends the page instead of replacing
                // the list.
                startSearch(keyWord, false);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items with store id 0 open the plain product page; others open it inside their
                // store, with the id passed as a string.
                if (mAdapter.getData().get(position).getStoreId() == 0) {
                    PageRouter.openProductDetail(NewProSearchActivity.this, mAdapter.getData().get(position).getLocalItemId());
                } else {
                    PageRouter.openProductDetailInStore(NewProSearchActivity.this, mAdapter.getData().get(position).getLocalItemId(), String.valueOf(mAdapter.getData().get(position).getStoreId()));
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.llyt_add_car:
                        // The add-to-cart button acts only when the item has no member price
                        // label; with a label the tap does nothing.
                        if(StringUtils2.isEmpty(mAdapter.getData().get(position).getMemberPriceLabel())){
                            // Adding needs both flags at 0. Stock status is checked before
                            // presale, so an item that is both out of stock and presale shows the
                            // stock message.
                            if (bean.getIsPreSale()==0 &&  bean.getItemStatus()==0) {
                                mAdapter.getProductListAddCarView().checkSkuAndAdd((Activity) mContext, view, bean.getLocalItemId() + "");
                            }else {
                                if(bean.getItemStatus()!=0){
                                    ToastUtils.show(NewProSearchActivity.this, "商品库存不足");
                                }else{
                                    ToastUtils.show(NewProSearchActivity.this, "预售商品暂无法加入购物车");
                                }
                            }
                        }
                        break;
                    default:
                        // Any other child view opens the in-store detail page, skipped when the
                        // bean or its item id is empty.
                        if (bean != null && !StringUtils2.isEmpty(bean.getLocalItemId())) {
                            PageRouter.openProductDetailInStore(NewProSearchActivity.this, bean.getLocalItemId(), String.valueOf(bean.getStoreId()));
                        }
                        break;
                }
            }
        });
    }

    private void initRecordRecyclerView() {
        /**
         * 历史记录初始化
         */
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvSearchRecord.setLayoutManager(manager);
        proSearchAdapter = new ProSearchAdapter();
        rcvSearchRecord.setAdapter(proSearchAdapter);
        proSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // History taps bring the loading dialog back for their search.
                isShowLoading = true;
                startSearch(proSearchAdapter.getData().get(position).getSearchText(), true);
            }
        });
    }

    private void initData() {
        // With a keyword in the intent the search runs at once and hot words are never loaded;
        // without one the keyboard is raised after 500 ms and hot words fill the empty panel.
        keyWord = getIntent().getStringExtra("keyWord");
        if (!StringUtils2.isEmpty(keyWord)) {
            startSearch(keyWord, true);
        } else {
            /**
             * 延时后弹出键盘
             */
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    InputMethodUtils.showKeyboard(titleSearchCet, NewProSearchActivity.this);
                }
            }, 500);
            getPresenter().loadHotSearchWords();
        }
    }

    @Override
    public void setImmersion() {
        super.setImmersion();
        getImmersion().setTitleBar(llSearch, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_search;
    }

    private void setListener() {
        titleSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the send action or an Enter key; event is null for plain IME actions,
                // hence the null check. Returning false lets the default editor handling run as
                // well.
                if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    isShowLoading = true;
                    startSearch(titleSearchCet.getText().toString(), true);
                    InputMethodUtils.hideKeyboard(titleSearchCet, NewProSearchActivity.this);
                }
                return false;
            }
        });

        titleSearchCet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press on the field swaps back to the history panel and hides the cart and
                // scroll-top buttons; returning false keeps the field's own touch handling for
                // cursor and focus.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showSearchView(true);
                    shopCartView.setVisibility(View.GONE);
                    scrollTopIv.setVisibility(View.GONE);
                    titleSearchCet.setFocusableInTouchMode(true);
                    titleSearchCet.setFocusable(true);
                }
                return false;
            }
        });

        titleSearchCet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus reloads history, so it includes searches made since the panel was
                // last shown.
                if (hasFocus) {
                    showSearchView(true);
                    showSearchContent();
                }
            }
        });
    }


    @NonNull
    @Override
    public ProductSearchPresenter createPresenter() {
        return new ProductSearchPresenter(this);
    }

    @Override
    public void getHotSearchWordList(List<String> list) {
        setFlowLayoutData(list);
        // History is reloaded too, since the panel is on screen when hot words arrive.
        showSearchContent();
    }

    @Override
    public void getNewSearchProductListByKeyword(boolean isRefresh, JsonResponse jsonResponse) {
        try {
            // Both spinners stop before any parsing, so a JSONException still leaves the screen
            // idle.
            dismissRequestLoading();
            srlSearch.finishRefresh();
            showSearchView(false);
            // The card header only changes on a refresh; load-more pages leave it as it is.
            if (isRefresh) {
                String searchCardList = jsonResponse.getResultString("cardList");
                List<SearchCardBean.cardListBean> cardList = JsonUtil.getInstance().listFromJson(searchCardList, SearchCardBean.cardListBean.class);
                cardSearchAdapter.setNewData(cardList);
                cardView.setVisibility(CollectionUtils.isEmpty(cardList) ? View.GONE : View.VISIBLE);
                goodsTitleLl.setVisibility(jsonResponse.getTotal()>0?View.VISIBLE:View.GONE);
                if (!CollectionUtils.isEmpty(cardList)) {
                    // The header count checks keep cardView from being added twice or removed when
                    // absent; it is the only header this screen adds.
                    if (mAdapter.getHeaderLayoutCount() == 0) {
                        mAdapter.addHeaderView(cardView);
                    }
                } else {
                    if (mAdapter.getHeaderLayoutCount() > 0) {
                        mAdapter.removeHeaderView(cardView);
                    }
                }
            }
            String localItems = jsonResponse.getResultString("localItems");
            // The flag is parsed with default 0, and only the value 1 enables the item cart
            // buttons and the floating cart view.
            boolean isShowCar = NumberUtils.parseInt(0, jsonResponse.getResultString("isShowShoppingCart")) == 1;
            mAdapter.setShowShoppingCart(isShowCar);
            List<GoodsBean> goodsList = JsonUtil.getInstance().listFromJson(localItems, GoodsBean.class);
            if (isRefresh) {
                mAdapter.setNewData(goodsList);
            } else {
                mAdapter.addData(goodsList);
            }
            // The divider view2 shows when the list is empty or a card header is present.
            view2.setVisibility(CollectionUtils.isEmpty(mAdapter.getData()) || mAdapter.getHeaderLayoutCount() > 0 ? View.VISIBLE : View.GONE);
            checkLoadMore(isRefresh, mAdapter, jsonResponse.getTotal(), 10);
            // The empty view appears only when both goods and cards are empty; cards alone keep
            // the header on screen.
            if (CollectionUtils.isEmpty(mAdapter.getData()) && CollectionUtils.isEmpty(cardSearchAdapter.getData())) {
                showEmptyView();
            }
            if (isShowCar) {
                shopCartView.setVisibility(View.VISIBLE);
            } else {
                shopCartView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError() {
        // Errors stop both spinners but leave the list data unchanged.
        dismissRequestLoading();
        srlSearch.finishRefresh();
    }

    private void showEmptyView() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.brand_all_layout, null);
        }
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_product_list);
        TextView textView = (TextView) emptyView.findViewById(R.id.empty_view_tv);
        textView.setText("暂无相关商品");
        textView.setTextSize(12);
        textView.setTextColor(getResources().getColor(R.color.light_text_color));
        mAdapter.setEmptyView(emptyView);
    }

    private void startSearch(String keyWord, boolean isRefresh) {
        // Empty or null keywords are ignored entirely, so sort taps before any search do nothing.
        if (!StringUtils2.isEmpty(keyWord)) {
            if (AppSession.currentUser != null) {
                // Type 1 marks product history, the same type used when reading and clearing it.
                CacheManager.getInstance().saveSearchHistory(keyWord, AppSession.getCustomerId(), 1);//1商品
            }
            titleSearchCet.setText(keyWord);
            // Moving focus to the second field takes it from titleSearchCet, so that field's focus
            // listener fires again when the user returns to it.
            titleSearchFocusCet.requestFocus();
            InputMethodUtils.hideKeyboard(titleSearchCet, this);
            this.keyWord = keyWord;
            showSearchView(false);
            // Without login the keyword and views still update, but no request is sent and no
            // dialog is shown.
            if (AppSession.isLogin()) {
                // Example: price ascending gives orderType 1 and index 1; sales gives orderType 2
                // and index 0 whatever the price direction.
                int index = orderType == orderTypes[3] ? orderTypeIndex : 0;
                if (isShowLoading) showRequestLoading();
                isShowLoading = false;
                // The cart count is refreshed with each search.
                shopCartView.getShopingCar(this);
                getPresenter().searchProducts(isRefresh, keyWord, index, orderType);
            }
        }
    }

    private void showSearchView(boolean isShow) {
        // true shows the history panel and hides the results and sort bar; false does the reverse.
        searchScrollView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        srlSearch.setVisibility(isShow ? View.GONE : View.VISIBLE);
        llBrandDetailsTop.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }


    private void setFlowLayoutData(List<String> list) {
        if (!CollectionUtils.isEmpty(list)) {
            hotTv.setVisibility(View.VISIBLE);
            searchFlowLayout.setVisibility(View.VISIBLE);
            // Characters allowed per tag: with a 1080 px screen and 13 dp at 39 px, (1080 - 30) /
            // 39 = 26 by integer division, so a 26-character word shows its first 25 characters
            // plus "...".
            final int maxLength = (DensityUtils.getScreenWidth(this) - 30) / DensityUtils.dpToPx(this, 13f);
            if (list.size() > 0) {
                searchFlowLayout.setAdapter(new TagAdapter<String>(list) {
                    @Override
                    public View getView(TagFlowLayout parent, int position, String s) {
                        String searchWord = s;
                        if (searchWord.length() >= maxLength) {
                            searchWord = searchWord.substring(0, maxLength - 1) + "...";
                        }
                        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_flow_layout, searchFlowLayout, false);
                        BorderHelper.getInstance().applyInnerBorder(tv);
                        tv.setText(searchWord);
                        return tv;
                    }
                });
                searchFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Tag taps search the full word from the list, not the shortened label.
                        String searchWord = list.get(position);
                        startSearch(searchWord, true);
                        return true;
                    }
                });
            }
        } else {
            hotTv.setVisibility(View.GONE);
            searchFlowLayout.setVisibility(View.GONE);
        }
    }

    private void showSearchContent() {
        // Without a current user nothing changes, and the history views keep their previous state.
        if (AppSession.currentUser != null) {
            List<SearchHistoryBean> list = CacheManager.getInstance().getSearchHistory(AppSession.getCustomerId(), 1);
            proSearchAdapter.setNewData(list);
            // The label, list and clear button hide together when history is empty.
            searchTagTv.setVisibility(CollectionUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
            rcvSearchRecord.setVisibility(CollectionUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
            tvClearRecord.setVisibility(CollectionUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_clear_record, R.id.head_search_ordinary_sort_btn, R.id.head_search_saling_sort_btn
            , R.id.head_search_price_sort_btn, R.id.head_search_like_sort_btn, R.id.title_search_cancel_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_record:
                if (AppSession.currentUser != null) {
                    // Only type 1 history is cleared; the reload then hides the history views.
                    CacheManager.getInstance().deleteSearchHistoryByType(AppSession.getCustomerId(), 1);
                }
                showSearchContent();
                break;
            case R.id.head_search_ordinary_sort_btn:
                changeTextViewState(view);
                break;
            case R.id.head_search_saling_sort_btn:
                changeTextViewState(view);
                break;
            case R.id.head_search_price_sort_btn:
                // Each tap flips the direction; since isPriceUp starts false, the first price tap
                // sorts ascending.
                if (isPriceUp) {
                    isPriceUp = false;
                    orderTypeIndex = 0;
                    ivBrandPriceSort.setImageResource(R.drawable.btn_falling);
                } else {
                    isPriceUp = true;
                    orderTypeIndex = 1;
                    ivBrandPriceSort.setImageResource(R.drawable.btn_ascending);
                }
                changeTextViewState(view);
                break;
            case R.id.head_search_like_sort_btn:
                changeTextViewState(view);
                break;
            case R.id.title_search_cancel_tv:
                finishAnimation();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_more_ll:
                // The "more" row in the card header opens the service-card area.
                PageRouter.openServiceCardArea(this);
                break;
        }
    }

    private void changeTextViewState(View view) {
        ((TextView) view).setTextColor(Color.parseColor("#f94d4d"));
        // Example: tapping the like button matches index 2 in sortBtnIds and sets orderType to
        // orderTypes[2] = 3, while the other three buttons return to the normal color.
        for (int i = 0; i < sortBtnIds.length; i++) {
            if (view.getId() == sortBtnIds[i]) {
                orderType = orderTypes[i];
            } else {
                ((TextView) findViewById(sortBtnIds[i])).setTextColor(getResources().getColor(R.color.normal_text_color));
            }
        }
        // Other sorts show the neutral arrow but keep isPriceUp and orderTypeIndex, so the next
        // price tap flips from the last direction.
        if (view.getId() != R.id.head_search_price_sort_btn) {
            ivBrandPriceSort.setImageResource(R.drawable.btn_same);
        }
        // A sort change restarts the search from the first page.
        startSearch(keyWord, true);
    }

    /**
     * Delivered on the main thread, so it may update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartPosition cartPosition) {
        if (cartPosition != null) {
            // Only position 0 updates the badge, using targetPosition as the count; other
            // positions are ignored.
            switch (cartPosition.getPosition()) {
                case 0:
                    if (shopCartView != null) {
                        shopCartView.setCarNumText(cartPosition.getTargetPosition());
                    }
                default:
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end is reported to both analytics libraries when the screen pauses.
        MobclickAgent.onPause(this);
        com.baidu.mobstat.StatService.onPageEnd(this, "商品搜索");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests tied to this activity are cancelled, and the EventBus registration made
        // in initView is released.
        EasySupportApi.getInstance().cancelRequest(this);
        EventBus.getDefault().unregister(this);
    }
}
