/*
 * Shows one brand's area page: a header with the brand's details, a favorite toggle and a
 * collapsible introduction, above a two-column grid of the brand's goods that loads page by page
 * through BrandAreaPresenter. Each list request carries the brand id, the current sort type, the
 * price direction and the category filter, all kept in fields. Sort buttons, the category drawer's
 * selection callback and pull-to-refresh each update those fields and then ask for a fresh first
 * page. Results come back to getBranAreaData, which either replaces the list and refills the
 * header, or appends a page. EventBus registration, made on create and undone on destroy, keeps
 * the cart badge count current.
 */
package app.zalletix.a15998.view.product.productArea.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.BorderHelper;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.customer.EventRefreshBean;
import app.zalletix.a15998.model.javabean.productDetail.BrandAreaBean;
import app.zalletix.a15998.model.modelWork.productList.produceArea.category.ShopCategoryModel;
import app.zalletix.presenter.productList.brand.CategoryPresenter;
import app.zalletix.presenter.productList.brand.CategoryPresenterImpl;
import app.zalletix.utils.ViewScrollHelper;
import app.zalletix.a15998.view.productList.brand.CategoryViewImpl;
import app.zalletix.a15998.view.shopcart.param.CartPosition;
import app.zalletix.a15998.view.widgets.ShoppingCarView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Activity that is also the presenter's view: the presenter created in createPresenter calls back
 * into getBranAreaData on success and error on failure.
 */
public class BrandPrefectureRcyActivity extends LdyBaseMvpActivity<BrandAreaContract.View, BrandAreaPresenter> implements BrandAreaContract.View {

    @Bind(R.id.toolbar_brand)
    Toolbar toolbarBrand;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rcv_brand)
    RecyclerView rcvBrand;
    @Bind(R.id.srl_brand)
    SmartRefreshLayout srlBrand;
    @Bind(R.id.dl_brand)
    DrawerLayout dlBrand;
    @Bind(R.id.rl_container)
    RelativeLayout rlContainer;
    @Bind(R.id.shop_cart_view)
    ShoppingCarView shopCartView;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.scroll_top_iv)
    ImageView ivSrollTop;
    @Bind(R.id.iv_brand_pic)
    ImageView ivBrandPic;
    @Bind(R.id.tv_brand_name)
    TextView tvBrandName;
    @Bind(R.id.tv_bran_like)
    TextView tvBranLike;
    @Bind(R.id.tv_brand_intro)
    TextView tvBrandIntro;
    @Bind(R.id.iv_brand_ad)
    ImageView ivBrandAd;
    @Bind(R.id.tv_goods_total)
    TextView tvGoodsTotal;
    @Bind(R.id.ll_brand_details_top)
    LinearLayout llBranDetailsTop;
    @Bind(R.id.head_search_category_sort_btn)
    TextView headSearchCategorySortBtn;
    @Bind(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @Bind(R.id.iv_brand_bg)
    ImageView ivBrandBg;
    @Bind(R.id.ivBrandPriceSort)
    ImageView ivBrandPriceSort;

    /**
     * Parallel to sortBtnIds, so the tapped button at index i selects orderTypes[i] as the sort
     * type. For example, the price button at index 3 gives type 3, the only type for which
     * requestData sends the price direction.
     */
    private int[] orderTypes = {0, 1, 2, 3, 4};
    private int[] sortBtnIds = {R.id.head_search_ordinary_sort_btn, R.id.head_search_saling_sort_btn, R.id.head_search_like_sort_btn,
            R.id.head_search_price_sort_btn, R.id.head_search_category_sort_btn};
    /**
     * Current sort type sent with every list request; starts at 0, the first button's type.
     */
    private int orderType = 0;
    /**
     * Price sort direction, 0 or 1, flipped on each price-button tap and kept while other sorts
     * are active.
     */
    private int orderTypeIndex = 0;       //排序 正降序
    /**
     * Brand id from the launching intent, 0 when the extra is missing; used for list and category
     * requests.
     */
    private int brandId;
    private CategoryPresenterImpl mCategoryPresenter;
    /**
     * Null until the drawer reports a selection, then never null: an empty selection is stored as
     * an empty string.
     */
    private String jsonItemCategoryId; //筛选的itemCategoryId
    private BrandAreaAdapter mAdapter;
    /**
     * "0" means not favorited; the header and the toggle treat every other value, null included,
     * as favorited.
     */
    private String isFavorBrand;            //品牌是否收藏
    /**
     * Brand id as returned by the server; the favorite request uses this rather than the intent's
     * brandId.
     */
    private String brandIds;                //品牌编号
    private String introduce;
    /**
     * True while the introduction is shown collapsed to two lines; reset to true each time the
     * header is refilled.
     */
    private boolean isDown = true;
    private int storeId;
    private CategoryViewImpl mCategoryView;
    private String mBrandName;


    @Override
    protected void onCreateMvp() {
        // Binding must precede initData, which writes the title into the bound tvTitle. initView
        // runs last because it starts the first auto-refresh, which needs brandId from initData.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "品牌专区");
        MobclickAgent.onResume(this);
        // Rebuilds the session when the process has lost the current user, before any request
        // reads login state.
        if (AppSession.currentUser == null) AppSession.init();
    }

    @NonNull
    @Override
    public BrandAreaPresenter createPresenter() {
        return new BrandAreaPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_brand_prefecture_rcy;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbarBrand, true);
    }

    private void initView() {
        setImmersion();
        initTitle();
        initRecycView();
        initDrawerLayout();
    }

    private void initData() {
        Intent intent = getIntent();
        brandId = intent.getIntExtra("CURRENT_BRAND_ID", 0);
        storeId = intent.getIntExtra("CURRENT_BRAND_STOREID", 0);
        mBrandName = intent.getStringExtra("CURRENT_BRAND_NAME");
        StringUtils2.setText(tvTitle, mBrandName);
    }

    /**
     * Nothing is requested while the user is not logged in.
     */
    private void requestData(boolean clearList) {
        if (AppSession.isLogin()) {
            // This local shadows the field: the direction is sent only for price sort and is 0
            // otherwise. For example, orderType 2 with a stored direction of 1 sends 0.
            int orderTypeIndex = 0;
            if (orderType == orderTypes[3])
                orderTypeIndex = this.orderTypeIndex;
            getPresenter().loadBrandArea(clearList, "" + brandId, orderType, orderTypeIndex, jsonItemCategoryId);
        }
    }

    private void initTitle() {
        toolbarBrand.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    private void initRecycView() {
        shopCartView.getShopingCar(this);
        llBranDetailsTop.setVisibility(View.VISIBLE);
        // Two goods per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rcvBrand.setLayoutManager(layoutManager);

        mAdapter = new BrandAreaAdapter(this);
        mAdapter.setStoreId(storeId);
        mAdapter.setIsBrandPrefecture(true);
        rcvBrand.setAdapter(mAdapter);

        //滑动到顶部
        ViewScrollHelper.bindGridScrollTop(rcvBrand, ivSrollTop, layoutManager);
        // throttleFirst drops repeat taps within one second, so a double tap scrolls only once.
        RxView.clicks(ivSrollTop).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                layoutManager.scrollToPosition(0);
                ivSrollTop.setVisibility(View.GONE);
            }
        });

        // The refresh header does not push the list down, and the list ignores touches while a
        // refresh runs.
        srlBrand.setEnableHeaderTranslationContent(false);
        srlBrand.setDisableContentWhenRefresh(true);
        // A refresh asks for a first page that replaces the list, while load-more asks for the
        // next page to append; getBranAreaData tells them apart by the same flag.
        srlBrand.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestData(true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData(false);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean item = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.llyt_add_car:
                        // A goods item with a member-price label ignores add-to-cart taps
                        // entirely.
                        if (StringUtils2.isEmpty(mAdapter.getData().get(position).getMemberPriceLabel())) {
                            //预售、缺货商品不能直接加入购物车
                            if (item.getIsPreSale() == 0 && item.getItemStatus() == 0) {
                                // Only a non-presale item with status 0 reaches the cart flow. A
                                // non-zero status shows the stock toast even for presale items,
                                // and a presale item with status 0 shows the presale toast.
                                mAdapter.getProductListAddCarView().checkSkuAndAdd((Activity) mContext, view,"" + item.getLocalItemId());
                            } else if (item.getItemStatus() != 0) {
                                ToastUtils.show(BrandPrefectureRcyActivity.this, "商品库存不足");
                            } else {
                                ToastUtils.show(BrandPrefectureRcyActivity.this, "预售商品暂无法加入购物车");
                            }
                        }
                        break;
                    default:
                        // Any other child tap opens the product detail for this store, but only
                        // when the item has a local id.
                        if (item != null && !StringUtils2.isEmpty(item.getLocalItemId())) {
                            PageRouter.openProductDetailInStore((Context) BrandPrefectureRcyActivity.this, item.getLocalItemId(), String.valueOf(storeId));
                        }
                        break;
                }
            }
        });
        // This triggers onRefresh and so the first request, which is why the listeners above are
        // set first.
        srlBrand.autoRefresh();
    }


    private void initDrawerLayout() {
        //初始化DrawerLayout相关
        dlBrand.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        mCategoryPresenter = new CategoryPresenterImpl(new ShopCategoryModel());
        // Category options for this brand are requested as soon as the drawer is set up, before
        // the drawer view is built.
        mCategoryPresenter.requestCategoryList(this, brandId, "", 0);

        mCategoryView = new CategoryViewImpl();
        mCategoryView.setPresenter(mCategoryPresenter);
        mCategoryView.onCreateView(this, rlContainer);

        mCategoryPresenter.setCategoryView(mCategoryView);
        mCategoryPresenter.setOnCategorySelectListener(new CategoryPresenter.OnCategorySelectListener() {
            @Override
            public void onTabChange(String name, String tab, String childTab) {
            }

            @Override
            public void onSelect(String jsonItemCategoryId) {
                // The drawer's selection is the only path that sets the category filter.
                getSelectValue(jsonItemCategoryId);
            }
        });
    }

    /**
     * 获取分类筛选条件
     */
    private void getSelectValue(String jsonItemCategoryId) {
        // The drawer is toggled, so a selection made while it is open also closes it.
        showDrawerLayout();
        if (!StringUtils2.isEmpty(jsonItemCategoryId)) {
            this.jsonItemCategoryId = jsonItemCategoryId;
        } else {
            this.jsonItemCategoryId = "";
        }
        // Requests the first page directly through the presenter, passing the stored direction and
        // filter as they stand.
        getPresenter().loadBrandArea(true, "" + brandId, orderType, orderTypeIndex, this.jsonItemCategoryId);

    }

    /**
     * The favorite label and isFavorBrand change only after the server accepts the request. On
     * success an EventRefreshBean is posted so that other subscribers can reload their brand
     * favorites.
     */
    private void setLikeSetting(String brandId, final String status) {
        //id代表 品牌的ID,status 0=取消，1=收藏
        ApiRequestCallback callback = new ApiRequestCallback(this) {
            @Override
            public void onSuccess(JsonResponse response) {
                if ("0".equals(status)) {
                    setLikeTvDrawable(tvBranLike, "收藏", R.drawable.productlist_brand_collection_unselected_ic);
                } else {
                    setLikeTvDrawable(tvBranLike, "已收藏", R.drawable.productlist_brand_collection_selected_ic);
                }
                isFavorBrand = status;
                EventRefreshBean eventRefreshBean = new EventRefreshBean();
                eventRefreshBean.setRefreshBrandCollection(true);
                EventBus.getDefault().post(eventRefreshBean);
            }

            @Override
            public void onFinish(int requestId) {
            }

        };
        EasySupportApi.getInstance().submitBrandFavor(AppSession.getCustomerId()+"", brandId, status, callback);
    }

    private void setLikeTvDrawable(TextView textView, String textStr, int drawableId) {
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // the drawable's minimum size first.
        Drawable left = getApplicationContext().getResources().getDrawable(drawableId);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        textView.setCompoundDrawables(left, null, null, null);
        textView.setCompoundDrawablePadding(5);
        // The not-favorited label gets the main color and border; every other label gets the light
        // style.
        if ("收藏".equals(textStr)) {
            textView.setTextColor(getResources().getColor(R.color.main_color));
            textView.setPadding(10, 3, 10, 3);
            BorderHelper.getInstance().setMainBorder(textView);
        } else {
            textView.setTextColor(getResources().getColor(R.color.light_text_color));
            textView.setPadding(10, 3, 10, 3);
            BorderHelper.getInstance().setLightBorder(textView);
        }
        textView.setText(textStr);
    }

    /**
     * 打开或关闭Drawerlayout
     */
    private void showDrawerLayout() {
        // Used both to open the drawer from the category button and to close it after a selection.
        if (dlBrand.isDrawerOpen(rlContainer)) {
            dlBrand.closeDrawer(rlContainer);
        } else {
            dlBrand.openDrawer(rlContainer);
        }
    }

    @Override
    public void getBranAreaData(boolean clearList, BrandAreaBean brandAreaBean) {
        // A first page also refills the header from the same response. A later page only appends
        // goods.
        if (clearList) {
            srlBrand.finishRefresh(true);
            setBrandInfoData(brandAreaBean);
            mAdapter.setNewData(brandAreaBean.getItemList());
        } else {
            mAdapter.addData(brandAreaBean.getItemList());
        }
        // The total arrives as a string and is parsed before being passed, with a page size of 10,
        // to the shared load-more check.
        checkLoadMore(clearList, mAdapter, NumberUtils.toInt(brandAreaBean.getTotal()), 10);

        // view2 is visible only while the list is empty, and the empty view is attached to the
        // adapter at the same time.
        view2.setVisibility(CollectionUtils.isEmpty(mAdapter.getData()) ? View.VISIBLE : View.GONE);
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            showEmptyView();
        }
    }

    @Override
    public void error(String error) {
        // Ends the pull-to-refresh as failed and marks load-more as failed, so either path can be
        // retried.
        srlBrand.finishRefresh(false);
        mAdapter.loadMoreFail();
    }

    /**
     * Ensures the introduction is measured by only one layout listener, the first one added,
     * across all refreshes.
     */
    private boolean isFirstIn = true;

    private void setBrandInfoData(BrandAreaBean mBrandModel) {
        isFavorBrand = mBrandModel.getIsFavorBrand();
        introduce = mBrandModel.getBrandIntroduce();
        brandIds = mBrandModel.getBrandId();
        // A flag of "1" shows cart controls on items and the floating cart view; any other value
        // hides both.
        if (mAdapter != null)
            mAdapter.setShowShoppingCart("1".equals(mBrandModel.getIsShowShoppingCart()));

        if ("1".equals(mBrandModel.getIsShowShoppingCart())) {
            shopCartView.setVisibility(View.VISIBLE);
        } else {
            shopCartView.setVisibility(View.GONE);
        }
        // Replaces the title from the intent with the server's brand name plus a suffix.
        tvTitle.setText(mBrandModel.getBrandName() + "专区");
        if ("0".equals(isFavorBrand)) {
            setLikeTvDrawable(tvBranLike, "收藏", R.drawable.productlist_brand_collection_unselected_ic);
        } else {
            setLikeTvDrawable(tvBranLike, "已收藏", R.drawable.productlist_brand_collection_selected_ic);
        }
        //设置颜色
        if (!StringUtils2.isEmpty(mBrandModel.getTotalItemNum())) {
            String sb = "共" + mBrandModel.getTotalItemNum() + "件商品";
            // Colors from index 1, just after the first character, up to the suffix, so only the
            // count is highlighted. For example, a total of "12" colors characters 1 to 2.
            tvGoodsTotal.setText(SpannableTextUtil.buildColorSpan(sb, getResources().getColor(R.color.main_color), 1, sb.indexOf("件商品")));
        }

        if (StringUtils2.isEmpty(mBrandModel.getBrandBannerUrl())) {
            ivBrandAd.setVisibility(View.GONE);
            ivBrandBg.setVisibility(View.VISIBLE);
            ivBrandBg.setImageResource(R.drawable.ic_brand_bg);
        } else {
            ivBrandAd.setVisibility(View.VISIBLE);
            ivBrandBg.setVisibility(View.GONE);
            ImageLoader.getInstance().loadImage(mBrandModel.getBrandBannerUrl(), R.drawable.ic_img_default, ivBrandAd);
        }
        ImageLoader.getInstance().loadImage(mBrandModel.getBrandLogo(), R.drawable.ic_img_default, ivBrandPic);
        tvBrandName.setText(mBrandModel.getBrandName());

        isDown = true;
        if (!StringUtils2.isEmpty(introduce)) {
            tvBrandIntro.setVisibility(View.VISIBLE);
            tvBrandIntro.setText(introduce);
            ViewTreeObserver vto = tvBrandIntro.getViewTreeObserver();
            // The line count is known only after layout, so a one-shot listener measures it,
            // removes itself, and clamps text longer than two lines to two lines with an ellipsis
            // and a visible arrow.
            if (isFirstIn) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        isFirstIn = false;
                        tvBrandIntro.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        if (tvBrandIntro.getLineCount() > 2) {
                            ivArrowDown.setVisibility(View.VISIBLE);
                            tvBrandIntro.setMaxLines(2);
                            tvBrandIntro.setEllipsize(TextUtils.TruncateAt.END);
                        } else {
                            ivArrowDown.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } else {
            // With no introduction the arrow is hidden and the text view is cleared to the empty
            // or null value.
            ivArrowDown.setVisibility(View.GONE);
            tvBrandIntro.setText(introduce);
        }
    }

    private View emptyView;

    /**
     * 加载空视图
     */
    private void showEmptyView() {
        // Inflated once and reused; the icon and text are set again on each call.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.brand_all_layout, null);
        }
        ImageView ivIcon = (ImageView) emptyView.findViewById(R.id.empty_view_iv);
        ivIcon.setImageResource(R.drawable.empty_image_product_list);
        TextView tv = (TextView) emptyView.findViewById(R.id.empty_view_tv);
        tv.setText("暂无相关商品,先去别的地方逛逛吧~");
        tv.setTextSize(12);
        tv.setTextColor(getResources().getColor(R.color.light_text_color));
        mAdapter.setEmptyView(emptyView);
    }

    @OnClick({R.id.head_search_ordinary_sort_btn, R.id.head_search_saling_sort_btn, R.id.head_search_like_sort_btn,
            R.id.head_search_category_sort_btn, R.id.head_search_price_sort_btn, R.id.tv_bran_like, R.id.iv_arrow_down})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_search_ordinary_sort_btn:
                changeTextViewState(v);
                break;
            case R.id.head_search_saling_sort_btn:
                changeTextViewState(v);
                break;
            case R.id.head_search_price_sort_btn:
                // The direction flips before changeTextViewState runs its request, so the request
                // it sends uses the new direction. Example: first tap with orderTypeIndex 0 sets 1,
                // shows the ascending icon and requests with 1.
                if (orderTypeIndex == 0) {
                    orderTypeIndex = 1;
                    ivBrandPriceSort.setImageResource(R.drawable.btn_ascending);
                } else {
                    orderTypeIndex = 0;
                    ivBrandPriceSort.setImageResource(R.drawable.btn_falling);
                }
                changeTextViewState(v);
                break;
            case R.id.head_search_like_sort_btn:
                changeTextViewState(v);
                break;
            case R.id.head_search_category_sort_btn:
                changeTextViewState(v);
                dlBrand.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                showDrawerLayout();
                break;
            case R.id.tv_bran_like:
                // Flips the state: "0" sends "1", and any other value sends "0".
                String status = "0".equals(isFavorBrand) ? "1" : "0";
                setLikeSetting("" + brandIds, status);
                break;
            case R.id.iv_arrow_down:
                // Expanding raises the limit to 100 lines, and collapsing returns to two lines
                // with an ellipsis. The text is set again each time so the new limit applies.
                if (isDown) {
                    isDown = false;
                    ivArrowDown.setImageResource(R.drawable.ic_arrow_up);
                    tvBrandIntro.setMaxLines(100);
                    tvBrandIntro.setEllipsize(TextUtils.TruncateAt.END);
                    tvBrandIntro.setText(introduce);
                } else {
                    isDown = true;
                    ivArrowDown.setImageResource(R.drawable.ic_arrow_down);
                    ivArrowDown.setVisibility(View.VISIBLE);
                    tvBrandIntro.setMaxLines(2);
                    tvBrandIntro.setEllipsize(TextUtils.TruncateAt.END);
                    tvBrandIntro.setText(introduce);
                }
                break;
        }
    }

    /**
     * Highlights the tapped sort button with a fixed color and resets the others, and takes
     * orderType from the tapped button's index. Tapping category therefore sets type 4, which the
     * later drawer selection carries.
     */
    private void changeTextViewState(View view) {
        ((TextView) view).setTextColor(Color.parseColor("#f94d4d"));
        for (int i = 0; i < sortBtnIds.length; i++) {
            if (view.getId() == sortBtnIds[i]) {
                orderType = orderTypes[i];
            } else {
                ((TextView) findViewById(sortBtnIds[i])).setTextColor(getResources().getColor(R.color.normal_text_color));
            }
        }
        // Every sort other than price resets the price arrow to its neutral icon, but keeps the
        // stored direction.
        if (view.getId() != R.id.head_search_price_sort_btn)
            ivBrandPriceSort.setImageResource(R.drawable.btn_same);
        // Category taps send no request here; the drawer's selection does. Every other sort locks
        // the drawer closed again and loads the first page.
        if (view.getId() != R.id.head_search_category_sort_btn) {
            dlBrand.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            requestData(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first, non-repeated back press closes an open drawer instead of leaving the page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (dlBrand.isDrawerOpen(rlContainer)) {
                dlBrand.closeDrawer(rlContainer);
            } else {
                finishAnimation();
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartPosition cartPosition) {
        if (cartPosition != null) {
            // Only position 0 events update the cart badge, and they use the event's target
            // position as the count.
            switch (cartPosition.getPosition()) {
                case 0:
                    if (shopCartView != null) shopCartView.setCarNumText(cartPosition.getTargetPosition());
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        // Ends the analytics page sessions that onResume started.
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "品牌专区");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the registration in onCreateMvp, so cart events stop
        // reaching a destroyed page.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }


}
