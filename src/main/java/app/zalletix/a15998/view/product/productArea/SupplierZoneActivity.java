/*
 * Shows one supplier's zone: a header with the supplier's banner, logo, name, address, expandable
 * introduction and sort buttons, above a two-column pull-to-refresh grid of that supplier's goods.
 * Each load goes through onDataPrepare, which sends the page, sort and category fields to
 * EasySupportApi. Its callback fills the header on a refresh, appends or replaces goods in
 * GoodsRcyAdapter, and calls initEmptyView to size the empty view and choose between the empty
 * view and the end-of-list footer. Sort buttons, the category drawer and pull gestures all reset
 * or advance indexPage before reloading. The EventBus registration made in onCreate is removed in
 * onDestroy, and cart-count events update the floating cart view.
 */
package app.zalletix.a15998.view.product.productArea;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.modelWork.productList.produceArea.category.StoreCategoryModel;
import app.zalletix.presenter.productList.brand.CategoryPresenter;
import app.zalletix.presenter.productList.brand.CategoryPresenterImpl;
import app.zalletix.utils.ViewScrollHelper;
import app.zalletix.a15998.view.product.GoodsRcyAdapter;
import app.zalletix.a15998.view.productList.DrawableCenterTextView;
import app.zalletix.a15998.view.productList.GoodsFooterLayout;
import app.zalletix.a15998.view.productList.GoodsRcyDevideDecoration;
import app.zalletix.a15998.view.productList.WrapAdapter;
import app.zalletix.a15998.view.productList.brand.CategoryView;
import app.zalletix.a15998.view.productList.brand.CategoryViewImpl;
import app.zalletix.a15998.view.shopcart.param.CartPosition;
import app.zalletix.a15998.view.widgets.ShoppingCarView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;
import com.sylarix.module.pulltorefresh.PullToRefreshBase;
import com.sylarix.module.pulltorefresh.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.functions.Action1;

public class SupplierZoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set from the response total on every successful load; it bounds pull-up paging and decides
     * when the end-of-list footer shows.
     */
    private int total; //总商品数量
    private PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    private GoodsRcyAdapter mAdapter;
    private WrapAdapter mWrapAdapter;

    /**
     * Read from the SUPPLIER_ID intent extra, defaulting to 0; it is the supplier id sent with
     * both the category request and the item request.
     */
    private int supplierId = 0;
    /**
     * One-based page number; set back to 1 before any full reload and only advanced by pull-up.
     */
    private int indexPage = 1;
    /**
     * Used only in the pull-up check; the request itself passes the literal 20, which matches this
     * value.
     */
    private int pageSize = 20;

    @Bind(R.id.scroll_top_iv)ImageView mScrollTopIv;
    /**
     * Read from the CURRENT_STORE_ID extra in initOther, which must run before initRecyclerView
     * hands it to the adapter.
     */
    private int storeId;
    private ShoppingCarView shoppingCarView;

    /**
     * 列表头部
     */
    private ImageView ivBrandBg;
    private ImageView rivBrandPic;
    private TextView tvBrandName;
    private TextView tvBrandIntro;
    private TextView tvGoodsTotal;
    private ImageView ivArrowDown;
    private View headView;
    private String introduce;
    private boolean isDown = true;
    private GridLayoutManager gridLayoutManager;
    private TextView tvSupplierAdress;

    //分类
    private DrawerLayout drawerLayout;
    private RelativeLayout relativeLayout;
    private CategoryPresenter mCategoryPresenter;
    private CategoryView mCategoryView;

    /**
     * 排序
     */
    private int[] orderTypes = new int[]{0, 1, 2, 3, 4};//0 默认
    private int[] sortBtnIds = new int[]{R.id.head_search_ordinary_sort_btn, R.id.head_search_saling_sort_btn, R.id.head_search_like_sort_btn, R.id.head_search_price_sort_btn, R.id.head_search_category_sort_btn};
    private int orderType = 0;
    /**
     * Price direction sent only when orderType is the price type; it flips between 0 and 1 on each
     * price-button click.
     */
    private int orderTypeIndex = 0;

    private String isFavorBrand;//是否收藏
    /**
     * Starts null and is passed as is until the drawer reports a category; an empty selection sets
     * it to "".
     */
    private String jsonItemCategoryId;
    private DrawableCenterTextView sortPriceBtn;
    private LinearLayout llytArrowDown;
    private TextView tvTitle;
    private View rootLayout;
    /**
     * Makes sure the shared footer layout is added to the wrap adapter only once, however often
     * initEmptyView runs.
     */
    private boolean isRootFirst = true;
    private View emptyV;
    private View footerV;
    /**
     * Character-count threshold worked out in initOther; introductions longer than this take the
     * long-text branch in onDataPrepare.
     */
    private int width;
    private int sp;
    private LayoutInflater inflaters;
    /**
     * Header height measured in the last successful callback; reset to 0 at the start of each
     * request.
     */
    private int height;
    /**
     * Number of introduction lines shown while collapsed.
     */
    private int maxDescripLine = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_brand_prefecture_rcy, R.layout.title_last_point);
        // Registration lets onEvent receive CartPosition events on the main thread until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Order matters: initOther reads storeId before the adapter is built, and initRecyclerView
        // creates mWrapAdapter before addHeaderView adds the header to it.
        initOther();
        initTitle();
        initRecyclerView();
        initDrawerLayout();
        addHeaderView();
    }

    private void initRecyclerView() {
        shoppingCarView = (ShoppingCarView) findViewById(R.id.shop_cart_view);
        mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.pull_to_refresh_recycler_view);
        RecyclerView mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setFooterLayout(new GoodsFooterLayout(this));
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mPullToRefreshRecyclerView.setScrollingWhileRefreshingEnabled(false);
        mRecyclerView.addItemDecoration(new GoodsRcyDevideDecoration(this, R.drawable.recycle_devide_line, true));

        // The adapter is wrapped so a header and footer can sit around the goods; adjustSpanSize
        // is given the RecyclerView so these rows can span the grid, and the inner adapter keeps a
        // reference to its wrapper.
        mAdapter = new GoodsRcyAdapter(this, storeId);
        mAdapter.setSupplierZone(true);
        mWrapAdapter = new WrapAdapter<>(mAdapter);
        mWrapAdapter.adjustSpanSize(mRecyclerView);
        mAdapter.addWrapAdapter(mWrapAdapter);
        mRecyclerView.setAdapter(mWrapAdapter);

        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>(){
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                LogUtil.debug(TAG, "GetBrandItemList onPullUpToRefresh 下拉刷新");
                // Pull-down always restarts at page 1 with refresh set, so the header is refilled
                // and old goods are cleared.
                indexPage = 1;
                onDataPrepare(true);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Loads the next page only while earlier pages hold fewer items than total. With
                // total 45: page 1 gives 20 < 45 so page 2 loads, then 40 < 45 so page 3 loads,
                // then 60 is not below 45 and nothing more is requested.
                if (indexPage * pageSize < total) {
                    indexPage++;
                    onDataPrepare(false);
                }
                // Ends the pull state right away, whether or not a page was requested; the
                // callback ends it again when data arrives.
                mPullToRefreshRecyclerView.onRefreshComplete();
                LogUtil.debug(TAG, "GetBrandItemList onPullUpToRefresh 上拉加载indexPage=" + indexPage+ ";total=" + total);
            }
        });
        ViewScrollHelper.bindGridScrollTop(mRecyclerView, mScrollTopIv, gridLayoutManager);//绑定RecyclerView,回顶部
        bindEvent();
    }

    private void bindEvent() {
        // throttleFirst drops extra taps within one second, so one scroll-to-top runs per burst.
        RxView.clicks(mScrollTopIv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gridLayoutManager.scrollToPosition(0);
                // Hidden right after the jump; ViewScrollHelper can show it again as the user
                // scrolls down.
                mScrollTopIv.setVisibility(View.GONE);
            }
        });
    }

    private void initTitle() {
        findViewById(R.id.ibt_back).setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
    }

    private void initOther() {
        ButterKnife.bind(this);
        Intent intent=getIntent();
        supplierId=intent.getIntExtra("SUPPLIER_ID",0);
        storeId=intent.getIntExtra("CURRENT_STORE_ID",0);

        int screenWidth = DensityUtils.getScreenWidth(this);
        // Width in pixels of 13sp text; the result depends on screen density.
        sp = DensityUtils.sp2px(this, 13.0F);
        // Counts how many sp-sized cells fit across the screen less 30 pixels, then doubles it.
        // Example: a 1080px screen with sp at 39px gives (1050 / 39) = 26 with integer division,
        // times 2 is 52.
        width = ((screenWidth - 30) / sp) * 2;
    }

    private void initDrawerLayout() {
        drawerLayout = (DrawerLayout) findViewById(R.id.activity_brand_prefecture_drawer_layout);
        relativeLayout = (RelativeLayout) findViewById(R.id.activity_brand_prefecture_right_layout);
        // Locked closed so a swipe cannot open the category drawer; only the category sort button
        // unlocks it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Presenter and view are wired to each other before any category request is made; initData
        // later asks this presenter for the category list.
        mCategoryPresenter = new CategoryPresenterImpl(new StoreCategoryModel());
        mCategoryView = new CategoryViewImpl();
        mCategoryView.setCategoryPresenter(mCategoryPresenter);
        mCategoryView.onCreateView(this, relativeLayout);
        mCategoryPresenter.setCategoryView(mCategoryView);
        mCategoryPresenter.setOnCategorySelectListener(new CategoryPresenter.OnCategorySelectListener() {
            @Override
            public void onSelect(String categoryId) {
                // Only the chosen category id is used; tab changes are ignored.
                getSelectValue(categoryId);
            }

            @Override
            public void onTabChange(String itemCategoryType, String level2, String level3) {
            }
        });
    }

    private void addHeaderView() {
        inflaters = LayoutInflater.from(this);
        // Inflated with no parent because the wrap adapter, not a layout, holds the header.
        headView = inflaters.inflate(R.layout.header_supplier_zone, null);

        ImageView ivShadeBg = (ImageView) headView.findViewById(R.id.iv_shade_bg);
        ivBrandBg = (ImageView) headView.findViewById(R.id.iv_brand_bg);
        ivBrandBg.setOnClickListener(this);
        rivBrandPic = (ImageView) headView.findViewById(R.id.iv_brand_pic);
        tvBrandName = (TextView) headView.findViewById(R.id.tv_supplier_name);
        tvSupplierAdress = (TextView) headView.findViewById(R.id.supplier_address_tv);
        tvBrandIntro = (TextView) headView.findViewById(R.id.supplier_desc_info_tv);
        LinearLayout descripLayout = (LinearLayout) headView.findViewById(R.id.description_layout);
        tvGoodsTotal = (TextView) headView.findViewById(R.id.tv_goods_total);
        ivArrowDown = (ImageView) headView.findViewById(R.id.expand_view);

        // This local tvBrandIntro is the default-sort button and hides the field of the same name;
        // initExpandTextView and the callback use the field, which is the description text.
        TextView tvBrandIntro = (TextView)headView.findViewById(R.id.head_search_ordinary_sort_btn);//默认
        TextView tvShare = (TextView)headView.findViewById(R.id.head_search_like_sort_btn);
        TextView tvOnlineTime = (TextView)headView.findViewById(R.id.head_search_saling_sort_btn);//销量
        sortPriceBtn = (DrawableCenterTextView)headView.findViewById(R.id.head_search_price_sort_btn);//价格
        TextView tvOnlineS = (TextView)headView.findViewById(R.id.head_search_category_sort_btn);

        tvBrandIntro.setOnClickListener(sortBtnClickListener);
        tvShare.setOnClickListener(sortBtnClickListener);
        tvOnlineTime.setOnClickListener(sortBtnClickListener);
        sortPriceBtn.setOnClickListener(sortBtnClickListener);
        tvOnlineS.setOnClickListener(sortBtnClickListener);
        initExpandTextView();
        // Added after the header's views are looked up, so the fields used in onDataPrepare are
        // set before any response arrives.
        mWrapAdapter.addHeaderView(headView);
    }

    /**
     * 排序点击
     */
    private View.OnClickListener sortBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setFirstLoading(true);
            int btnId = v.getId();
            ((TextView) v).setTextColor(Color.parseColor("#f94d4d"));
            for (int i = 0; i < sortBtnIds.length; i++) {
                if(btnId == sortBtnIds[i]){
                    orderType = orderTypes[i];
                }else{
                    ((TextView)findViewById(sortBtnIds[i])).setTextColor(getResources().getColor(R.color.normal_text_color));
                }
            }
            // Any button other than price resets the price arrow to the neutral icon, but
            // orderTypeIndex keeps its last value; it is only sent again once price is chosen.
            if(btnId != R.id.head_search_price_sort_btn){
                sortPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_same, 0);
            }

            if(btnId == R.id.head_search_price_sort_btn){
                // Each price tap flips the direction: 0 becomes 1 with the ascending icon, 1
                // becomes 0 with the falling icon.
                if (orderTypeIndex == 0) {
                    orderTypeIndex = 1;
                    sortPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_ascending, 0);
                }else{
                    orderTypeIndex = 0;
                    sortPriceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_falling, 0);
                }
            }

            // The category button also sets orderType to 4 in the loop above, but it only opens
            // the drawer; the next reload, started by a category choice, sends that order type.
            if(btnId == R.id.head_search_category_sort_btn){
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                showDrawerLayout();
            }else{
                // Any other sort button relocks the drawer and reloads from page 1 with refresh
                // set.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                indexPage = 1;
                onDataPrepare(true);
            }
        }
    };

    private void initExpandTextView() {
        // Collapses the description to maxDescripLine lines before the text is set.
        tvBrandIntro.setHeight(tvBrandIntro.getLineHeight() * maxDescripLine);
        // Posted so the line count is read after layout; the arrow shows only when the text needs
        // more lines than the collapsed height allows.
        tvBrandIntro.post(new Runnable() {
            @Override
            public void run() {
                ivArrowDown.setVisibility((tvBrandIntro.getLineCount() > maxDescripLine) ? View.VISIBLE : View.GONE);
            }
        });
        ivArrowDown.setOnClickListener(new View.OnClickListener() {
            // Per-listener toggle state; it starts false, so the first tap expands.
            boolean expanded;
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                tvBrandIntro.clearAnimation();
                final int deltaValue;
                // Both directions start from the current height, so a tap during a running
                // animation reverses it from where it stopped.
                final int startValue = tvBrandIntro.getHeight();
                if (expanded) {
                    // Grows to the full text height. Example: line height 40, 4 lines, collapsed
                    // at 40, so delta is 160 - 40 = 120.
                    deltaValue = tvBrandIntro.getLineHeight() * tvBrandIntro.getLineCount() - startValue;
                    RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(350);
                    animation.setFillAfter(true);
                    ivArrowDown.startAnimation(animation);
                } else {
                    // Shrinks back to one line; from the expanded example, delta is 40 - 160 =
                    // -120.
                    deltaValue = tvBrandIntro.getLineHeight() * maxDescripLine - startValue;
                    RotateAnimation animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(350);
                    animation.setFillAfter(true);
                    ivArrowDown.startAnimation(animation);
                }
                // Custom animation that sets the height on each frame, moving linearly with
                // interpolatedTime from startValue to startValue + deltaValue over 350 ms.
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        tvBrandIntro.setHeight((int) (startValue + deltaValue * interpolatedTime));
                    }
                };
                animation.setDuration(350);
                tvBrandIntro.startAnimation(animation);
            }
        });
    }

    private void getSelectValue(String value) {//接受选中的消息
        // showDrawerLayout toggles, so a selection made while the drawer is open closes it.
        showDrawerLayout();
        LogUtil.debug(TAG, "GetBrandItemList JsonItemCategoryId value=" + value);
        // A non-empty id filters and reloads from page 1; an empty one clears the filter without
        // reloading.
        if (!StringUtils2.isEmpty(value)) {
            jsonItemCategoryId = value;
            indexPage = 1;
            onDataPrepare(true);
        } else {
            jsonItemCategoryId = "";
        }
    }

    private void showDrawerLayout(){
        // Toggles the right-hand drawer: closes it if open, otherwise opens it.
        if (drawerLayout.isDrawerOpen(relativeLayout)) {
            drawerLayout.closeDrawer(relativeLayout);
        } else {
            drawerLayout.openDrawer(relativeLayout);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Category list request for this supplier, with 0 and "" as the other arguments, followed
        // by the first page of goods with refresh set.
        mCategoryPresenter.requestCategoryList(this, 0, "", supplierId);
        onDataPrepare(true);
    }

    /**
     * 网络数据请求
     *
     * @param refresh 是否刷新页面
     */
    protected void onDataPrepare(final boolean refresh) {
        height = 0;
        // Nothing is requested when the user is not logged in, so the list and header stay as they
        // are.
        if (AppSession.isLogin()) {
            int finalOrderTypeIndex = 0;
            // Direction is sent only for price sorting; every other order type sends 0.
            if (orderType == orderTypes[3]) {
                finalOrderTypeIndex = orderTypeIndex;
            }

            ApiRequestCallback callback = new ApiRequestCallback(this, false, false) {
                @Override
                public void onSuccess(JsonResponse response) {
                    if (response != null) {
                        // total is refreshed on every page, not just on refresh, so paging follows
                        // the server's current count.
                        total = response.getTotal();
                    }
                    try {
                        // Header fields are filled only on refresh loads; pull-up pages leave the
                        // header alone.
                        if (refresh) {
                            String bannerUrl = response.getResultString("supplierBannerUrl");
                            String logoUrl = response.getResultString("supplierLogo");
                            // Built by string concatenation, so it is never empty and the check
                            // below always passes.
                            String goodsTotal = "" + response.getTotal();
                            introduce = response.getResultString("supplierIntroduce");
                            String brandName = response.getResultString("supplierName");
                            tvTitle.setText(brandName + "专区");//标题
                            //是否显示购物车
                            String isShowShoppingCart = response.getResultString("isShowShoppingCart");
                            // The same flag both tells the adapter whether to show cart controls
                            // and shows or hides the floating cart view; any value other than "1"
                            // hides them.
                            if (mAdapter != null) {
                                mAdapter.setShowShoppingCart("1".equals(isShowShoppingCart));
                            }
                            if("1".equals(isShowShoppingCart)){
                                shoppingCarView.setVisibility(View.VISIBLE);
                            }else{
                                shoppingCarView.setVisibility(View.GONE);
                            }
                            String supplierAdress=response.getResultString("supplierAddress");
                            tvSupplierAdress.setText(supplierAdress);
                            if (!StringUtils2.isEmpty(goodsTotal)) {
                                String text = "共" + goodsTotal + "件商品";
                                // Colors the count between index 1 and the start of the suffix.
                                // Example: "共35件商品" colors indexes 1 to 3, the digits 35.
                                tvGoodsTotal.setText(SpannableTextUtil.getColorSpan(text, getResources().getColor(R.color.main_color), 1, text.indexOf("件商品")));
                            }
                            //背景照片
                            if (!StringUtils2.isEmpty(bannerUrl)) {
                                ImageLoader.getInstance().displayImage(bannerUrl, R.drawable.img_supplier_bg, ivBrandBg);
                            } else {
                                ivBrandBg.setImageResource(R.drawable.img_supplier_bg);
                            }
                            ImageLoader.getInstance().displayImage(logoUrl, R.drawable.ic_no_picture, rivBrandPic);
                            tvBrandName.setText(brandName);

                            if (!StringUtils2.isEmpty(introduce)) {
                                tvBrandIntro.setVisibility(View.VISIBLE);
                                // Long introductions, longer than the width threshold, go through
                                // setOnClickListener; shorter ones hide the arrow, overriding the
                                // visibility set in initExpandTextView.
                                if(introduce.length() > width){
                                    setOnClickListener();
                                    tvBrandIntro.setText(introduce);
                                }else{
                                    ivArrowDown.setVisibility(View.INVISIBLE);
                                    tvBrandIntro.setText(introduce);
                                }
                            } else {
                                tvBrandIntro.setVisibility(View.GONE);
                            }
                        }
                        String productVoListStr = response.getResultString("itemList");
                        List<GoodsBean> goodsList = JsonUtil.getInstance().listFromJson(productVoListStr, GoodsBean.class);

                        // Measured before the grid changes, so initEmptyView gets the header
                        // height from this layout.
                        height = headView.getHeight();
                        // A refresh replaces the goods; a pull-up page is appended.
                        if (refresh) {
                            mAdapter.clearData();
                        }
                        mAdapter.addData(goodsList);
                        mWrapAdapter.notifyDataSetChanged();
                        initEmptyView(height);
                        mPullToRefreshRecyclerView.onRefreshComplete();
                    } catch (JSONException e) {
                        mPullToRefreshRecyclerView.onRefreshComplete();
                        initEmptyView(height);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish(int taskId) {
                    initEmptyView(height);
                    mPullToRefreshRecyclerView.onRefreshComplete();
                }
            };
            LogUtil.debug(TAG, "GetBrandItemList JsonItemCategoryId=" + jsonItemCategoryId + ";brandId=" + supplierId + ";storeId=" + storeId+";orderType=" + orderType + ";finalOrderTypeIndex=" + finalOrderTypeIndex);
            // The request sends the customer and supplier ids as strings, the current page, a page
            // size of 20, the sort pair and the category filter.
            EasySupportApi.getInstance().getSupplierItemList(AppSession.getCustomerId()+"", supplierId+"", indexPage, 20, orderType, finalOrderTypeIndex, jsonItemCategoryId, callback);
        }
    }

    public void setOnClickListener(){
        // the layout is never bound, so it may still be null here
        if (llytArrowDown != null) {
            llytArrowDown.setOnClickListener(this);
        }
    }

    private void initEmptyView(int height){
        // The footer layout and its two child views are inflated and looked up once, then reused
        // on every call.
        if (rootLayout == null){
            rootLayout = inflaters.inflate(R.layout.brand_all_layout, null);
        }
        if (emptyV == null) {
            emptyV = rootLayout.findViewById(R.id.bran_empty_in);
        }
        if (footerV == null) {
            footerV = rootLayout.findViewById(R.id.brand_footer_in);
        }
        //如果没有商品
        int dHeight = DensityUtils.getScreenHeight((Context)this) - height;//得到减去头部后显示区域的高度

        LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dHeight);
        emptyV.setLayoutParams(params);
        emptyV.setBackgroundColor(Color.WHITE);

        ImageView emptyIvIcon = (ImageView) emptyV.findViewById(R.id.empty_view_iv);
        emptyIvIcon.setImageResource(R.drawable.empty_image_product_list);
        TextView emptyTvPlaceholder = (TextView) emptyV.findViewById(R.id.empty_view_tv);
        emptyTvPlaceholder.setText("暂无相关商品,先去别的地方逛逛吧~");
        emptyTvPlaceholder.setTextSize(12);
        emptyTvPlaceholder.setTextColor(getResources().getColor(R.color.light_text_color));

        TextView noneDataTv = (TextView) footerV.findViewById(R.id.none_data_tv);
        noneDataTv.setText(getString(R.string.loading_end));

        // Adds the footer on the first call only.
        if (isRootFirst) {
            isRootFirst = false;
            mWrapAdapter.addFooterView(rootLayout);
        }
        // No goods shows the empty view; otherwise the end-of-list footer shows only once the
        // adapter holds at least total items, and stays hidden while more pages remain.
        if (mAdapter != null && mAdapter.getItemCount() == 0){
            footerV.setVisibility(View.GONE);
            emptyV.setVisibility(View.VISIBLE);
        }else {
            footerV.setVisibility(View.GONE);
            emptyV.setVisibility(View.GONE);
            if (mAdapter != null && mAdapter.getItemCount() >= total) {
                footerV.setVisibility(View.VISIBLE);
                emptyV.setVisibility(View.GONE);
            }
        }
        // Both adapters are notified so the wrapper picks up the new footer visibility and size.
        mAdapter.notifyDataSetChanged();
        mWrapAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "商家专区");//统计百度
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tied to this activity, then unbinds views and the EventBus registration
        // made in onCreate.
        EasySupportApi.getInstance().cancelRequest(this);
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "商家专区");//统计分析
        MobclickAgent.onResume(this);//友盟
        // Restores the session user if it is missing when the page comes back.
        if (AppSession.currentUser == null) {
            AppSession.init();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press counts: it closes the open drawer, otherwise finishes with the
        // animation. The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (drawerLayout.isDrawerOpen(relativeLayout)) {
                drawerLayout.closeDrawer(relativeLayout);
            }else{
                SupplierZoneActivity.this.finishAnimation();//动画消失
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                SupplierZoneActivity.this.finishAnimation();//动画消失
                break;
            // Category button reaching this listener unlocks and toggles the drawer, matching the
            // branch in sortBtnClickListener.
            case R.id.head_search_category_sort_btn:
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                showDrawerLayout();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //购物车小球右上角数量
    public void onEvent(CartPosition cartPosition){
        if(cartPosition != null){
            // Only position 0 is handled; its target position is shown as the cart count, and
            // other positions are ignored.
            switch (cartPosition.getPosition()){
                case 0:
                    if(shoppingCarView != null){
                        shoppingCarView.setCarNumText(cartPosition.getTargetPosition());
                    }
                    break;
            }
        }
    }
}
