/*
 * Shows a two-column grid of goods, with pull-to-refresh and paging. It runs in one of two modes,
 * picked by whether the launching Intent carries a storeId. With no storeId it loads a themed
 * section list, which can show a banner header. With a storeId it loads a country pavilion list
 * and allows sharing. The presenter calls back getModularItemList, getCountryItemList or onError,
 * and these update the adapter, the title, the cart widget and the empty state. Cart count changes
 * arrive as CartPosition events through EventBus.
 */
package app.zalletix.a15998.view.product.productList;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.productList.NationalPavilionCountryListBean;
import app.zalletix.a15998.model.javabean.productList.NationalPavilionModularListBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.utils.ViewScrollHelper;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.product.productArea.brand.BrandAreaAdapter;
import app.zalletix.a15998.view.shopcart.param.CartPosition;
import app.zalletix.a15998.view.widgets.ShoppingCarView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.ShareContent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class NewNationalPavilionActivity extends LdyBaseMvpActivity<NationalPavilionContract.View, NationalPavilionPresenter>
        implements NationalPavilionContract.View {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rcv_national)
    RecyclerView rcvNational;
    @Bind(R.id.scroll_top_iv)
    ImageView scrollTopIv;
    @Bind(R.id.shop_cart_view)
    ShoppingCarView shopCartView;
    @Bind(R.id.srl_national)
    SmartRefreshLayout srlNational;

    /**
     * Read from the "ModularId" extra and sent to the presenter as a string; it is -1 when the
     * extra is missing.
     */
    private int modularId;//专区id
    private int modularType;//专区类型
    private String countryId;//国家馆ID
    private String storeId;//店铺ID
    private View headView;
    private ImageView ivAd;
    private View emptyView;
    private BrandAreaAdapter mAdapter;
    /**
     * Raw country title from the last country response, with no "馆" suffix added. Only startShare
     * reads it, to build the share text.
     */
    private String countryTitle;

    @Override
    protected void onCreateMvp() {
        // The registration here is paired with the unregister call in onDestroy. initData must run
        // before initView, because initRecycleView branches on storeId and its autoRefresh starts
        // the first load using the Intent values.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setImmersion();
        initData();
        initView();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_national_pavilion;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }

    @Override
    @NonNull
    public NationalPavilionPresenter createPresenter() {
        return new NationalPavilionPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each page start here has a matching page end in onPause, under the same page names.
        StatService.onPageStart(this, "国家馆");
        StatService.onPageStart(this, "商品列表");
        MobclickAgent.onResume(this);
        // The session is rebuilt when no current user is held, so that the login checks and the
        // share code can read it.
        if (AppSession.currentUser == null) {
            AppSession.init();
        }
    }

    private void initView() {
        initTitle();
        initRecycleView();
    }

    private void initTitle() {
        toolbarRightIv.setImageResource(R.drawable.ic_black_share_it);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // The numeric extras fall back to -1 when missing, and the string extras stay null.
        modularId = intent.getIntExtra("ModularId", -1);
        countryId = intent.getStringExtra("CountryId");
        storeId = intent.getStringExtra("storeId");
        modularType = intent.getIntExtra("modularType", -1);
    }

    private void initRecycleView() {
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rcvNational.setLayoutManager(layoutManager);
        mAdapter = new BrandAreaAdapter(this);
        mAdapter.setIsBrandPrefecture(true);
        rcvNational.setAdapter(mAdapter);
        // The helper shows or hides the scroll-to-top icon as the grid scrolls. A tap on the icon
        // jumps to the first item and hides the icon; throttleFirst lets through at most one tap
        // per second.
        ViewScrollHelper.bindGridScrollTop(rcvNational, scrollTopIv, layoutManager);
        RxView.clicks(scrollTopIv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                layoutManager.scrollToPosition(0);
                scrollTopIv.setVisibility(View.GONE);
            }
        });
        // The header view and ivAd exist only in section mode. setBanner uses them, and it is
        // reached only from getModularItemList, which loads only when storeId is empty.
        if (StringUtils2.isEmpty(storeId))
            initHeadView();
        srlNational.setEnableHeaderTranslationContent(false);
        srlNational.setDisableContentWhenRefresh(true);
        srlNational.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                // When the user is logged out, the refresh spinner is closed at once and nothing
                // is requested. Example: a logged-out user opening the page sees an empty list and
                // no network call.
                if (AppSession.isLogin()) {
                    if (StringUtils2.isEmpty(storeId)) {
                        // Section mode sends the type together with the section id as a string.
                        // For example, modularId 12 becomes "12", and a missing id becomes "-1".
                        getPresenter().loadModularItemList(true, modularType, "" + modularId);
                    } else {
                        // Store mode branches on storeId, but the request is keyed by countryId.
                        getPresenter().loadCountryItemList(true, countryId);
                    }
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
        // Paging requests take the same mode branch as refresh, with false meaning "next page".
        // Unlike refresh, they are not gated on login.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (StringUtils2.isEmpty(storeId)) {
                    getPresenter().loadModularItemList(false, modularType, "" + modularId);
                } else {
                    getPresenter().loadCountryItemList(false, countryId);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A storeId of 0 on the item opens the plain product detail; any other value opens
                // the in-store detail for that store.
                if (mAdapter.getData().get(position).getStoreId() == 0) {
                    PageRouter.openProductDetail(NewNationalPavilionActivity.this, mAdapter.getData().get(position).getLocalItemId());
                } else {
                    PageRouter.openProductDetailInStore(NewNationalPavilionActivity.this, mAdapter.getData().get(position).getLocalItemId(), String.valueOf(mAdapter.getData().get(position).getStoreId()));
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.llyt_add_car://加入购物车
                        // Items that carry a member price label ignore the add-to-cart tap.
                        // Otherwise the item is added only when it is neither presale nor non-zero
                        // status. A non-zero status shows the stock message, even when the item is
                        // also presale.
                        if (StringUtils2.isEmpty(mAdapter.getData().get(position).getMemberPriceLabel())) {
                            if (bean.getIsPreSale() == 0 && bean.getItemStatus() == 0) {
                                mAdapter.getProductListAddCarView().checkSkuAndAdd((Activity) mContext, view, "" + bean.getLocalItemId());
                            } else {
                                if (bean.getItemStatus() != 0) {
                                    ToastUtils.show(NewNationalPavilionActivity.this, "商品库存不足");
                                } else {
                                    ToastUtils.show(NewNationalPavilionActivity.this, "预售商品暂无法加入购物车");
                                }
                            }
                        }
                        break;
                    // Any other child view opens the in-store detail with the activity's storeId,
                    // not the item's, and only when the item has a local item id.
                    default://打开商详
                        if (bean != null && !StringUtils2.isEmpty(bean.getLocalItemId())) {
                            PageRouter.openProductDetailInStore(NewNationalPavilionActivity.this, bean.getLocalItemId(), String.valueOf(storeId));
                        }
                        break;
                }
            }
        });
        // autoRefresh triggers the onRefresh listener above, which loads the first page.
        srlNational.autoRefresh();
    }

    private void initHeadView() {
        headView = LayoutInflater.from(this).inflate(R.layout.header_national, null);
        ivAd = (ImageView) headView.findViewById(R.id.header_top_iv);
    }


    /**
     * A refresh replaces the list and rebuilds the banner, while a page load appends. The server
     * flag "1" shows both the floating cart and the cart buttons in the adapter; any other value
     * hides them. The total and a page size of 10 are then passed to checkLoadMore.
     */
    @Override
    public void getModularItemList(boolean isRefresh, NationalPavilionModularListBean bean) {
        srlNational.finishRefresh();
        //专区
        StringUtils2.setText(toolbarTitle, StringUtils2.isEmpty(bean.getModularTitle()) ? "商品列表" : bean.getModularTitle());
        shopCartView.setVisibility(NumberUtils.toInt(bean.getIsShowShoppingCart()) == 1 ? View.VISIBLE : View.GONE);
        mAdapter.setShowShoppingCart(NumberUtils.toInt(bean.getIsShowShoppingCart()) == 1);
        if (isRefresh) {
            setBanner(NumberUtils.toInt(bean.getAdvertisementHeight()), bean.getModularBannerUrl());
            mAdapter.setNewData(bean.getModularItemList());
        } else {
            mAdapter.addData(bean.getModularItemList());
        }
        checkLoadMore(isRefresh, mAdapter, NumberUtils.toInt(bean.getTotal()), 10);
        showEmptyView();
    }

    @Override
    public void getCountryItemList(boolean isRefresh, NationalPavilionCountryListBean bean) {
        srlNational.finishRefresh();
        //国家馆
        countryTitle = bean.getCountryTitle();
        // The title falls back to "国家馆" when empty, is kept as is when it already contains "馆",
        // and otherwise gets "馆" appended. Example: "日本" becomes "日本馆".
        StringUtils2.setText(toolbarTitle,
                StringUtils2.isEmpty(bean.getCountryTitle()) ? "国家馆" : bean.getCountryTitle().contains("馆") ? bean.getCountryTitle() : bean.getCountryTitle() + "馆");
        mAdapter.setShowShoppingCart(NumberUtils.toInt(bean.getIsShowShoppingCart()) == 1);
        shopCartView.setVisibility(NumberUtils.toInt(bean.getIsShowShoppingCart()) == 1 ? View.VISIBLE : View.GONE);
        // The share icon is hidden when the reported total is 0 or less, so an empty pavilion
        // cannot be shared.
        toolbarRightIv.setVisibility(NumberUtils.toInt(bean.getTotal()) <= 0 ? View.GONE : View.VISIBLE);
        if (isRefresh) {
            mAdapter.setNewData(bean.getCountryItemList());
        } else {
            mAdapter.addData(bean.getCountryItemList());
        }
        checkLoadMore(isRefresh, mAdapter, NumberUtils.toInt(bean.getTotal()), 10);
        showEmptyView();
    }

    /**
     * A failure clears the list, so the empty view shows. The title falls back to the mode's
     * default: "商品列表" without a storeId, "国家馆" with one.
     */
    @Override
    public void onError() {
        srlNational.finishRefresh();
        mAdapter.setNewData(new ArrayList<GoodsBean>());
        showEmptyView();
        StringUtils2.setText(toolbarTitle, StringUtils2.isEmpty(storeId) ? "商品列表" : "国家馆");
    }

    private void setBanner(int advertisementHeight, String bannerUrl) {
        // The banner scales to the screen width minus 20dp, with the server height taken against a
        // 750-unit design width; integer division rounds down. Example: a width of 1080px, 20dp
        // equal to 60px, and a height of 300 give (1080-60)*300/750 = 408px.
        int imgHeight = (DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 20)) * (advertisementHeight) / 750;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imgHeight);
        // The old header is removed before it may be added again, so repeated refreshes do not
        // stack duplicate banners.
        if (mAdapter.getHeaderLayoutCount() > 0) {
            mAdapter.removeHeaderView(headView);
        }
        // The banner is shown only when the computed height is positive and a URL is present;
        // otherwise the header stays off.
        if (imgHeight > 0 && !StringUtils2.isEmpty(bannerUrl)) {
            ivAd.setLayoutParams(params);
            mAdapter.addHeaderView(headView);
            ImageLoader.getInstance().load(bannerUrl, R.drawable.list_loading_goods2, ivAd);
        } else {
            mAdapter.removeHeaderView(headView);
        }
    }

    private void showEmptyView() {
        // The empty view is inflated once and reused. When the list has data, this method does
        // nothing.
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            if (emptyView == null) {
                emptyView = getLayoutInflater().inflate(R.layout.list_none, null);
                ImageView imageNogoods = (ImageView) emptyView.findViewById(R.id.image_nogoods);
                imageNogoods.setImageResource(R.drawable.empty_image_product_list);
                TextView textNoneData = (TextView) emptyView.findViewById(R.id.textNoneData);
                textNoneData.setText("暂无相关商品，先去其他地方逛逛吧~");
            }
            mAdapter.isUseEmpty(true);
            mAdapter.setEmptyView(emptyView);
        }
    }

    private void startShare(View view) {
        // Sharing does nothing when the user is logged out. The title and text join the business
        // name with countryTitle, which stays null until a country response has arrived.
        if (AppSession.isLogin()) {
            ShareContent shareContent = new ShareContent();
            shareContent.setTitle(AppSession.currentUser.getBusinessName() + countryTitle);
            String imgUrl = AppSession.getLogoUrl();
            if (!StringUtils.isEmpty(imgUrl)) {
                shareContent.setImageUrl(imgUrl);
            }
            // The link carries the sharer's customer id, storeId and countryId, plus an empty
            // location parameter. The common parameters are appended to it before it is set as the
            // target URL.
            String url = AppSession.getH5BaseUrl() + "/nationalPavilionList?shareAgentId=" + AppSession.getCustomerId() + "&storeId=" + storeId + "&countryId=" + countryId + "&location=";
            shareContent.setTargetUrl(UrlParams.appendCommonParams(url));
            shareContent.setContent(AppSession.currentUser.getBusinessName() + countryTitle
                    + "，更多好货等你来抢~");
            ShareHelper.share(this, shareContent, ShareConfig.getSharePlatforms(shareContent), null, null);
        }
    }

    /**
     * This is reached through the debounced listener set up by the view binder; the share icon is
     * the only id it handles.
     */
    @OnClick({R.id.toolbar_right_iv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_iv:
                startShare(view);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartPosition cartPosition) {
        if (cartPosition != null) {
            // Only position 0 is handled, and it updates the cart badge with targetPosition. Other
            // positions are ignored.
            switch (cartPosition.getPosition()) {
                case 0://更新购物车数量
                    // This guards against an event that arrives after unbind has set the view
                    // fields to null.
                    if (shopCartView != null) {
                        shopCartView.setCarNumText(cartPosition.getTargetPosition());
                    }
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "国家馆");
        StatService.onPageEnd(this, "商品列表");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind, all bound view fields are null. Unregistering stops further cart events,
        // and the last call cancels the API requests tied to this activity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        EasySupportApi.getInstance().cancelRequest(this);
    }
}
