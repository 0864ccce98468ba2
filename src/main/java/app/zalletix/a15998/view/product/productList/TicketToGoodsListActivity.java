/*
 * Shows a two-column grid of goods with pull-to-refresh, load-more and three sort tabs. Intent
 * extras decide the query: with an applicableCategoryList the categories are turned into a JSON
 * string for the presenter's category search, otherwise the recordId and type are used. Every sort
 * change, refresh or load-more goes through queryData, and the presenter answers through the four
 * contract callbacks. Each callback re-enables refresh, stops the refresh animation and then
 * fills, extends or clears the adapter.
 */
package app.zalletix.a15998.view.product.productList;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.coupon.CouponDetailBean;
import app.zalletix.a15998.view.customer.collection.GoodsCollectionAdapter;
import app.zalletix.a15998.view.customizedView.common.CustomLoadMoreView;
import app.zalletix.a15998.view.productList.GoodsRcyDevideDecoration;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

// 适用优惠券商品列表
public class TicketToGoodsListActivity extends LdyBaseMvpActivity<TicketToGoodsListContract.View, TicketToGoodsListPresenter> implements TicketToGoodsListContract.View {
    /**
     * Intent extra key for the int passed as type to the record-id query; it defaults to 0.
     */
    public static final String TYPE = "type";

    @Override
    public void setImmersion() {
        //初始化沉浸式
        getImmersion().setTitleBar(mToolbar, true);
    }


    @Bind(R.id.head_goods_secondary_title_tv)
    TextView secondTv;//使用提示
    @Bind(R.id.activity_goods_three_level_tabs)
    TabLayout goodsTab;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.scroll_top_iv)
    ImageView scrollTopIv;

    /**
     * Icon of the price tab; it is reassigned on each setTabView call to the icon found in that
     * call's view.
     */
    private ImageView priceSortIv;

    private GoodsCollectionAdapter mAdapter;
    private String[] tabTitles = {"默认", "销量", "价格"};
    private int orderType = 0;//商品展示排序类型 0：默认  1：价格  2：销量
    private int orderTypeIndex = 0;//0代表降序，1代表升序
    private boolean isPriceSort;//是否价格升序true 降序false

    /**
     * Null when the intent carries no categories; this null check selects which query queryData
     * sends.
     */
    private List<CouponDetailBean.ApplicableCategory> applicableCategoryList;
    private String recordId;
    private int type;
    /**
     * -1 when the extra is absent; only 0 picks the offline-store hint in setSecondTv.
     */
    private int useCouponTerminal;
    private String secondTitle;

    /**
     * Set only when applicableCategoryList is non-null; sent as the category filter of the search
     * query.
     */
    private String jsonItemCategoryId;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_goods_list_for_ticket;
    }

    @Override
    @NonNull
    public TicketToGoodsListPresenter createPresenter() {
        return new TicketToGoodsListPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "商品列表");
        initView();
        initEmptyView();
    }

    private void initView() {
        initTab();
        Intent intent = getIntent();
        if (intent != null) {
            applicableCategoryList = (List<CouponDetailBean.ApplicableCategory>) intent.getSerializableExtra("applicableCategoryList");
            type = intent.getIntExtra(TYPE, 0);
            useCouponTerminal = intent.getIntExtra("useCouponTerminal", -1);
            secondTitle = intent.getStringExtra("secondTitle");
            recordId = intent.getStringExtra("recordId");
            setSecondTv(secondTv);
            if (applicableCategoryList != null) {
                // Builds the filter JSON by hand: one category with ids 1, 2 and 3 gives {
                // "CategoryInfo":
                // [{"FirstCategoryId":"1","SecondCategoryId":"2","ThirdCategoryId":"3" }]}, and an
                // empty list gives { "CategoryInfo": []} because the comma removal is skipped.
                StringBuilder itemCategoryInfo = new StringBuilder("{ \"CategoryInfo\": [");
                for (CouponDetailBean.ApplicableCategory category : applicableCategoryList) {
                    itemCategoryInfo.append(String.format("{\"FirstCategoryId\":\"%s\",\"SecondCategoryId\":\"%s\",\"ThirdCategoryId\":\"%s\" }", StringUtils2.toSafeString(category.getFirstLevelId()), StringUtils2.toSafeString(category.getSecondLevelId()), StringUtils2.toSafeString(category.getThirdCategoryId())));
                    itemCategoryInfo.append(",");
                }
                // 去掉末尾多余的逗号
                if (!applicableCategoryList.isEmpty())
                    itemCategoryInfo.deleteCharAt(itemCategoryInfo.length() - 1);
                itemCategoryInfo.append("]}");
                jsonItemCategoryId = itemCategoryInfo.toString();
            }
            // refresh
            mRefreshLayout.setEnableHeaderTranslationContent(false);//刷新时内容不跟随移动
            mRefreshLayout.setDisableContentWhenRefresh(true);//开启刷新冻结内容
            // Every pull, and the autoRefresh call at the end, runs a first-page query with the
            // current sort.
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    queryData(true);
                }
            });
            // recycler view
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            mRecyclerView.addItemDecoration(new GoodsRcyDevideDecoration(mContext, R.drawable.recycle_devide_line, false));
            mAdapter = new GoodsCollectionAdapter(new ArrayList<GoodsBean>());

            mRecyclerView.setAdapter(mAdapter);
            mAdapter.openLoadAnimation();//开启加载动画
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Pull-to-refresh is turned off while a page loads; each success and error
                    // callback turns it back on.
                    mRefreshLayout.setEnableRefresh(false);
                    queryData(false);
                }
            }, mRecyclerView);

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GoodsBean goodsBean = mAdapter.getItem(position);
                    // Items without a local item id are ignored; storeId 0 opens the plain product
                    // page, and any other value opens it inside that store.
                    if (goodsBean != null && !StringUtils2.isEmpty(goodsBean.getLocalItemId())) {
                        if (goodsBean.getStoreId() == 0)
                            PageRouter.openProductDetail(TicketToGoodsListActivity.this, goodsBean.getLocalItemId());
                        else
                            PageRouter.openProductDetailInStore(TicketToGoodsListActivity.this, goodsBean.getLocalItemId(), String.valueOf(goodsBean.getStoreId()));
                    }
                }
            });
            // Starts the first load through the refresh listener above.
            mRefreshLayout.autoRefresh();
        }
    }

    //空layout
    private void initEmptyView() {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        emptyView.setBackgroundResource(R.color.white);
        TextView textView = (TextView) emptyView.findViewById(R.id.empty_view_tv);
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.empty_view_iv);
        textView.setText("暂无商品");
        imageView.setImageResource(R.drawable.empty_image_product_list);

        // The empty view is registered but hidden until the first reply calls isUseEmpty(true), so
        // it does not show before any data arrives; mAdapter must already exist from initView.
        mAdapter.setEmptyView(emptyView);
        mAdapter.isUseEmpty(false);
    }

    private void setSecondTv(TextView textView) {
        // Hides the hint when secondTitle is empty. Otherwise useCouponTerminal 0 says the item
        // named by secondTitle can be used offline in designated stores, and any other value,
        // including the default -1, says the listed goods apply to it.
        if (StringUtils2.isEmpty(secondTitle))
            textView.setVisibility(View.GONE);
        else {
            if (useCouponTerminal == 0) {
                StringUtils2.setText(textView, "该" + secondTitle + "可在指定门店线下消费使用");
            } else {
                StringUtils2.setText(textView, "以下商品适用于" + secondTitle);
            }
            textView.setVisibility(View.VISIBLE);
        }
    }

    private void initTab() {
        // Default, sales and a custom price tab; the price tab's grey neutral look comes from
        // setTabView with a null tab, which inflates a new view and sends no query.
        goodsTab.addTab(goodsTab.newTab().setText(tabTitles[0]));
        goodsTab.addTab(goodsTab.newTab().setText(tabTitles[1]));
        goodsTab.addTab(goodsTab.newTab().setCustomView(setTabView(false, false, null, Color.parseColor("#666666"), true)));

        goodsTab.setTabMode(TabLayout.MODE_FIXED);
        // Registered after the tabs exist, so adding them triggers no query.
        goodsTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setPageOrderType(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Only the price tab reacts to reselection: each tap flips isPriceSort and queries
                // again in the new direction, while reselecting default or sales does nothing.
                if (tab.getPosition() == 2) {
                    isPriceSort = !isPriceSort;
                    setTabView(true, isPriceSort, tab, Color.parseColor("#f25d56"), false);
                }
            }
        });
    }


    //价格升降序
    private View setTabView(boolean isDown, boolean isPriceDown, TabLayout.Tab tab, int color, boolean isOne) {
        // A null tab means a fresh view is inflated; otherwise the tab's own custom view is
        // updated. isOne shows only the neutral icon. Otherwise a true second flag picks order
        // index 1 with the ascending icon and false picks index 0 with the falling icon, and a
        // query is sent only when isDown is true and a tab was given. Example: reselecting the
        // price tab with isPriceSort now true gives setParameters(1, 1).
        View view;
        TextView textView;

        if (tab == null) {
            view = LayoutInflater.from(this).inflate(R.layout.tab_goods_second, null);
        } else {
            view = tab.getCustomView();
        }

        textView = (TextView) view.findViewById(R.id.head_search_price_sort_btn);
        priceSortIv = (ImageView) view.findViewById(R.id.head_search_price_sort_drawable_iv);
        textView.setText(tabTitles[2]);
        textView.setTextColor(color);
        if (isOne)
            priceSortIv.setImageResource(R.drawable.btn_same);
        else {
            if (isPriceDown) {
                if (isDown && tab != null)
                    setParameters(1, 1);
                priceSortIv.setImageResource(R.drawable.btn_ascending);
            } else {
                if (isDown && tab != null)
                    setParameters(1, 0);
                priceSortIv.setImageResource(R.drawable.btn_falling);
            }
        }
        return view;
    }

    //设置排序类型
    private void setPageOrderType(TabLayout.Tab tab) {
        // Default maps to orderType 0 and sales to 2, both descending, and each queries at once.
        // The price tab queries through setTabView with the last isPriceSort. Choosing another tab
        // resets the price tab to grey with the neutral icon, and that reset sends no query.
        if (tab != null) {
            switch (tab.getPosition()) {
                case 0:
                    setParameters(0, 0);
                    break;
                case 1:
                    setParameters(2, 0);
                    break;
                default:
                    break;
            }
            if (tab.getPosition() == 2)
                setTabView(true, isPriceSort, tab, Color.parseColor("#f25d56"), false);
            else
                setTabView(false, false, goodsTab.getTabAt(2), Color.parseColor("#666666"), true);
        }
    }

    //查询改变
    private void setParameters(int orderType, int orderTypeIndex) {
        // Every sort change reloads from the first page; the stored fields are read by that and
        // all later queries.
        this.orderType = orderType;
        this.orderTypeIndex = orderTypeIndex;
        queryData(true);
    }

    private void queryData(boolean isRefresh) {
        // A null category list means the coupon record query; otherwise the category JSON search
        // runs with the same sort fields.
        if (applicableCategoryList == null)
            getPresenter().loadItemListByCouponRecordId(isRefresh, recordId, orderType, orderTypeIndex, type);
        else
            getPresenter().searchProductsByKeyword(isRefresh, orderType, orderTypeIndex, jsonItemCategoryId);
    }

    @Override
    public void getItemListByCouponRecordId(boolean isRefresh, List<GoodsBean> goodsList, int total) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // A refresh replaces the list and a load-more appends, and the server total and page size
        // then go to checkLoadMore. An empty page on load-more leaves the list unchanged, while an
        // empty refresh clears it and shows the empty view.
        if (!CollectionUtils.isEmpty(goodsList)) {
            if (isRefresh) {
                mAdapter.setNewData(goodsList);
            } else {
                mAdapter.addData(goodsList);
            }
            checkLoadMore(isRefresh, mAdapter, total, getPresenter().getPageSize());
        } else if (isRefresh) {
            mAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void getItemListByCouponRecordIdError() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // A failed load-more is marked on the adapter and keeps the loaded items; any other
        // failure clears the list so the empty view shows.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        } else {
            mAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void getNewSearchProductListByKeyword(boolean isRefresh, List<GoodsBean> goodsList, int total) {
        // Same handling as getItemListByCouponRecordId, for the category search results.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if (!CollectionUtils.isEmpty(goodsList)) {
            if (isRefresh) {
                mAdapter.setNewData(goodsList);
            } else {
                mAdapter.addData(goodsList);
            }
            checkLoadMore(isRefresh, mAdapter, total, getPresenter().getPageSize());
        } else if (isRefresh) {
            mAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void getNewSearchProductListByKeywordError() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        } else {
            mAdapter.setNewData(new ArrayList<>());
        }
    }
}
