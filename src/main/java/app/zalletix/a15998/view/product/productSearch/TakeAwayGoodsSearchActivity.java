/*
 * Screen for searching take-away goods. It has an input box, a panel with search history and hot
 * words shown as tags, and a paged list of goods provided by BaseAbsActivity. A search can start
 * from the "keyWord" intent extra, the keyboard send or enter action, a tapped history row or a
 * tapped hot word. Each of these goes through startSearch, which saves the history entry, writes
 * the word into the input box and calls getData(true). The overridden onDataPrepare then reads the
 * keyword back from that box, so the box holds the current query for every page. Focusing the box
 * brings the history panel back, and CartPosition events posted on EventBus refresh the cart
 * badge.
 */
package app.zalletix.a15998.view.product.productSearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.core.CacheManager;
import app.zalletix.a15998.model.javabean.cache.SearchHistoryBean;
import app.zalletix.a15998.model.javabean.productList.TakeAwayGoodsBean;
import app.zalletix.a15998.model.javabean.productList.TakeAwaySearchConfigBean;
import app.zalletix.a15998.view.product.productMenu.takeAwayProduce.TakeAwayGoodsAdapter;
import app.zalletix.a15998.view.product.productMenu.takeAwayProduce.TakeAwayGoodsCartPresenter;
import app.zalletix.a15998.view.productList.FlowLayout;
import app.zalletix.a15998.view.productList.SearchContentAdapter;
import app.zalletix.a15998.view.productList.TagAdapter;
import app.zalletix.a15998.view.productList.TagFlowLayout;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.modelWork.ShopCartCountModelWork;
import app.zalletix.a15998.view.shopcart.param.CartPosition;
import app.zalletix.center.BorderHelper;
import app.zalletix.center.PageRouter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.base.BaseAbsActivity;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class TakeAwayGoodsSearchActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener {
    @Bind(R.id.title_search_focus_cet)
    ClearEditText titleSearchFocusCet;
    @Bind(R.id.title_search_cet)
    ClearEditText searchCet;
    @Bind(R.id.activity_search_ll)
    LinearLayout searchLl;
    @Bind(R.id.iv_shop_category)
    ImageView ivShopCategory;
    @Bind(R.id.search_scrollView)
    ScrollView searchScrollView;
    @Bind(R.id.tv_cart_proCount)
    TextView tvCartProCount;
    @Bind(R.id.search_flow_layout)
    TagFlowLayout mFlowLayout;
    @Bind(R.id.activity_search_lv)
    ExactlyListView searchLv;
    @Bind(R.id.hot_tv)
    TextView searchHotTv;
    @Bind(R.id.line)
    View lineV;
    @Bind(R.id.ibt_back)
    ImageButton ibtBack;

    /**
     * Footer row that holds the clear-history button. showSearchContent shows it only when there
     * is history to clear.
     */
    private View searchListFooterView;
    /**
     * Cart presenter that acts on the same adapter that shows the goods rows.
     */
    private TakeAwayGoodsCartPresenter takeAwayBuyingView;
    /**
     * Filled by getHotWord. The tag adapter and the tag click handler both index into this list,
     * so a position maps to the same word in both.
     */
    private List<String> hotTitles = new ArrayList<>();
    /**
     * Starts as the intent extra and is then overwritten by startSearch and onDataPrepare.
     */
    private String keyWord = "";
    private boolean isFirstLoading = false;
    private SearchContentAdapter searchContentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFirstLoading = true;
        onCreate(savedInstanceState, R.layout.activity_takeaway_goods_search, 0);
    }

    @Override
    public void initView() {
        super.initView();
        // Needed for onEvent to receive CartPosition events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Binding must happen before initEmptyView and initListener, which use the bound fields.
        ButterKnife.bind(this);
        initEmptyView();
        initListener();
        setFirstLoading(false);
        Intent starActivityIntent = getIntent();
        // This is null when the extra is absent; initData checks it before searching.
        keyWord = starActivityIntent.getStringExtra("keyWord");

        searchListFooterView = getLayoutInflater().inflate(R.layout.item_searchclear, null);
        searchListFooterView.findViewById(R.id.ll_searchclear).setOnClickListener(this);
        // The footer is added before setAdapter below, which older ListView versions require for
        // footers to show.
        searchLv.addFooterView(searchListFooterView);

        searchContentAdapter = new SearchContentAdapter(this);
        searchContentAdapter.setOnClickListener(onClickListener);
        searchLv.setAdapter(searchContentAdapter);
        enableLoadEndViewWhenHasData(false);
        TakeAwayGoodsAdapter takeAwayGoodsAdapter = new TakeAwayGoodsAdapter(this);
        initAdapter(takeAwayGoodsAdapter);
        // The presenter shares the adapter passed to initAdapter, so cart actions apply to the
        // rows shown. This needs AppSession.currentUser to be non-null.
        takeAwayBuyingView = new TakeAwayGoodsCartPresenter(this, takeAwayGoodsAdapter, AppSession.currentUser.getStoreId());
        takeAwayBuyingView.bindActionListener();

        // The request is asynchronous; the tags are filled later from its callback.
        getHotWord();

        // Fills the cart count badge once at start; later updates come through onEvent.
        ShopCartCountModelWork.loadShopCartCount(this, tvCartProCount);
    }

    @Override
    public void initData() {
        // With a keyword from the intent, the search starts at once and both panels are hidden.
        // Without one, the history panel is shown instead.
        if (!StringUtils2.isEmpty(keyWord)) {
            startSearch(keyWord);
            allHide();
        } else {
            showSearchContent();
        }
    }

    /**
     * 获取热搜条目
     */
    private void getHotWord() {
        ApiRequestCallback callback = new ApiRequestCallback(this) {

            @Override
            public void onSuccess(JsonResponse response)
                    throws Exception {
                LogUtil.debug(BaseActivity.TAG,"Hot baseAnalysis="+response);
                // Entries are appended to the field list. getHotWord is called only from initView,
                // so each word appears once.
                JSONArray jsonArray = response.getResultObject().getJSONArray("hotSearchWordList");
                for (int i = 0; i< jsonArray.length(); i++){
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    String hotSearchWord = jsonObject.getString("hotSearchWord");
                    hotTitles.add(hotSearchWord);
                }
                setFlowLayoutData();
            }
            @Override
            public void onFinish(int statusCode) {
            }
        };

        EasySupportApi.getInstance().getHotSearchWordList(AppSession.getCustomerId(), callback);
    }
    private void setFlowLayoutData(){
        // With no hot words, the heading, the divider and the tags are all hidden together.
        if (hotTitles.size() > 0){
            showFlowLayout();
            mFlowLayout.setAdapter(new TagAdapter<String>(hotTitles) {
                @Override
                public View getView(TagFlowLayout parent, int position, String t) {
                    String title = t;
                    LogUtil.debug(BaseActivity.TAG,"width="+android.R.attr.width);
                    if(title.length() >= android.R.attr.width) {
                        title = title.substring(0, android.R.attr.ems) + "...";
                    }
                    // The view is inflated against mFlowLayout without being attached to it, so it
                    // gets the parent's layout params and the flow layout adds it itself.
                    TextView tv = (TextView) getLayoutInflater()
                            .inflate(R.layout.item_flow_layout,
                                    mFlowLayout, false);
                    BorderHelper.getInstance().applyInnerBorder(tv);
                    tv.setText(title);
                    return tv;
                }
            });
            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The position indexes hotTitles, the same list the adapter above was built
                    // from.
                    String searchWord = hotTitles.get(position);
                    hideSoftInputFromWindow();
                    startSearch(searchWord);
                    return true;
                }
            });

        } else {
            hideFlowLayout();
        }
    }
    /**
     * Hides both the history panel and the goods panel, so neither shows while a search is
     * loading.
     */
    private void allHide() {
        searchLl.setVisibility(View.GONE);
        searchScrollView.setVisibility(View.GONE);
    }
    /*
     * 显示搜索界面
     */
    private void showSearchContent(){
        searchScrollView.setVisibility(View.VISIBLE);
        searchLl.setVisibility(View.GONE);
        // History is read only when a user is set. Type 1 matches the type used by startSearch and
        // by the clear handler.
        if (AppSession.currentUser != null) {
            List<SearchHistoryBean> searchHistoryBeens = CacheManager.getInstance().getSearchHistory(AppSession.getCustomerId(), 1);
            searchContentAdapter.setData(searchHistoryBeens);
        }
        // After history is cleared or found empty, the footer is hidden so the clear button does
        // not appear over an empty list.
        if (searchContentAdapter.getData() == null || searchContentAdapter.getData().size() <= 0)
            searchListFooterView.setVisibility(View.GONE);
        else
            searchListFooterView.setVisibility(View.VISIBLE);
    }

    /*
     * 显示商品列表界面
     */
    private void hideSearchContent() {
        searchScrollView.setVisibility(View.GONE);
        searchLl.setVisibility(View.VISIBLE);
        hideSoftInputFromWindow();
    }

    private void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) searchCet.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method reports that it is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(searchCet.getApplicationWindowToken(), 0);
        }
    }

    private void showFlowLayout() {
        searchHotTv.setVisibility(View.VISIBLE);
        lineV.setVisibility(View.VISIBLE);
        mFlowLayout.setVisibility(View.VISIBLE);
    }

    private void hideFlowLayout() {
        searchHotTv.setVisibility(View.GONE);
        lineV.setVisibility(View.GONE);
        mFlowLayout.setVisibility(View.GONE);
    }

    private void initListener() {
        // Focus is requested before the focus listener is attached, so this first focus does not
        // call showSearchContent; initData decides which panel to show instead.
        searchCet.requestFocus();
        searchCet.setOnEditorActionListener(onEditorActionListener);
        searchCet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.debug(BaseActivity.TAG, "onFocusChange=" + v + ";=" + hasFocus);
                if (hasFocus) {
                    // Only gaining focus matters. Losing focus, as in startSearch, leaves the
                    // panels unchanged.
                    showSearchContent();
                }
            }
        });

        searchCet.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the box makes it focusable again and returns false, so the normal touch
                // handling still moves focus into it.
                searchCet.setFocusableInTouchMode(true);
                searchCet.setFocusable(true);
                return false;
            }
        });
    }


    private void initEmptyView() {
        ImageView noGoodImageView = (ImageView) findViewById(R.id.image_nogoods);
        noGoodImageView.setImageResource(R.drawable.empty_image_search);
        TextView promptTextView = (TextView) findViewById(R.id.textNoneData);
        String prompt = "没找到合适的商品，换个其他词试试吧～";
        promptTextView.setText(prompt);
    }

    @Override
    protected void onDataPrepare(final boolean refresh) {
        // Both panels are hidden while the request is in flight.
        allHide();
        // The query comes from the input box, not from the field. For example, startSearch("milk")
        // writes "milk" into the box, so the page request sends "milk", and later pages keep
        // sending whatever the box holds.
        keyWord = searchCet.getText().toString();
        TakeAwaySearchConfigBean searchConfig = new TakeAwaySearchConfigBean();
        searchConfig.setCustomerId(AppSession.getCustomerId() + "");
        searchConfig.setKeyword(keyWord);
        searchConfig.setPageIndex(getIndexPage());
        searchConfig.setPageSize(getPageSize());
        // This requires AppSession.currentUser to be non-null.
        searchConfig.setStoreId(AppSession.currentUser.getStoreId());
        ApiRequestCallback callback = new ApiRequestCallback(TakeAwayGoodsSearchActivity.this) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // Switching to the goods panel happens only on success, which also hides the
                // keyboard.
                hideSearchContent();
                List<TakeAwayGoodsBean> takeAwayGoods = JsonUtil.getInstance().listFromJson(response.getResultString("takeAwayItemList"), TakeAwayGoodsBean.class);
                // The base class merges the page into the adapter, using the total count and
                // whether this is a refresh.
                executeOnLoadDataSuccess(takeAwayGoods, response.getTotal(), refresh);
                // The empty view follows the adapter's total row count. A later page with zero
                // items still keeps it hidden when earlier rows exist.
                if (getAdapter().getModels().size() <= 0) {
                    findViewById(R.id.custom_empty_view).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.custom_empty_view).setVisibility(View.GONE);
                }

                isFirstLoading = false;
            }

            @Override
            public void onFinish(int statusCode) {

                isFirstLoading = false;
                // A failed page may be asked for again.
                executeOnLoadFinish();
            }
        };

        EasySupportApi.getInstance().getTakeAwayItemListByKeyword(searchConfig,callback);

    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * 保存搜索词
     * @param keyWord keyword
     */
    private void startSearch(String keyWord) {
        // History is saved only when a user is set, but the search runs either way.
        if(AppSession.currentUser != null) {
            CacheManager.getInstance().saveSearchHistory(keyWord, AppSession.getCustomerId(), 1);
        }
        this.keyWord = keyWord;
        // The text must be set before getData, because onDataPrepare reads the keyword from this
        // box.
        searchCet.setText(keyWord);
        // Moving focus to the other field takes it off searchCet. A later tap that focuses
        // searchCet then fires its focus listener and brings the history panel back.
        titleSearchFocusCet.setFocusable(true);
        titleSearchFocusCet.requestFocus();
        setFirstLoading(true);
        getData(true);
    }

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Matches the IME send action, or a hardware enter key; event is null for IME actions,
            // hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (!StringUtils2.isEmpty(searchCet.getText().toString()))
                    startSearch(searchCet.getText().toString().trim());
            }
            // Returning false lets the editor's default handling of the action continue.
            return false;
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each history row is expected to carry its index under tag_position; that index is
            // used to fetch the entry from the adapter.
            int position = (Integer) v.getTag(R.id.tag_position);
            SearchHistoryBean searchHistoryBean = (SearchHistoryBean) searchContentAdapter.getItem(position);
            if (searchHistoryBean != null) {
                String keyword = searchHistoryBean.getSearchText();
                startSearch(keyword);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding and unregistering run after super.onDestroy; the fields are released once the
        // activity no longer needs them.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The back button and the cart icon are also wired by the generated binder, which forwards
     * their clicks here.
     */
    @OnClick({R.id.ibt_back, R.id.iv_shop_category})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.iv_shop_category:
                PageRouter.openShopCart(this);
                break;
        }
    }

    /**
     * Delivered on the main thread so the badge view can be updated directly. Only events with
     * position 0 reload the count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartPosition cartPosition) {
        if (cartPosition.getPosition() == 0) {
            ShopCartCountModelWork.loadShopCartCount(this, tvCartProCount);
        }

    }

    /**
     * 点击事件
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // Only the footer's clear row is handled; any other view id is ignored.
        switch (v.getId()) {
            case R.id.ll_searchclear:
                // The in-memory list is cleared first. showSearchContent then reloads the now
                // empty cache and hides the footer.
                searchContentAdapter.clear();
                if (AppSession.currentUser != null)
                    CacheManager.getInstance().deleteSearchHistoryByType(AppSession.getCustomerId(), 1);
                showSearchContent();
                break;
            default:
                break;
        }
    }
}
