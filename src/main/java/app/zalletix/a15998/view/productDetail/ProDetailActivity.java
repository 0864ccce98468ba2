/*
 * Shows one product's detail page. It reads the product, store, stock and region keys from the
 * launching Intent, asks ProductPresenter and ProSkuPresenter for detail and SKU data, and spreads
 * the returned ProDetailBean over the section views, the banner pager, the embedded detail web
 * page and the footer buttons. Presenter callbacks are registered in getProDetailData before any
 * request is sent, and a successful detail reply starts the follow-up loads. Footer taps open
 * NewProdetailSkuDialog with the cached proSkuInfoBean, and the dialog calls back into buyNow or
 * addCart, which pass the choice to the presenter. When the product has a video, its texture view
 * moves between the banner's VideoLayout and a small floating layer as the page scrolls, and is
 * handed to a full-screen activity through a sticky EventBus event.
 */
package app.zalletix.a15998.view.productDetail;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.RequiresPermission;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.center.EventPoster;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.center.ViewStyleHelper;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.CheckState;
import app.zalletix.a15998.model.event.VideoImageEvent;
import app.zalletix.a15998.model.event.VideoPlayerState;
import app.zalletix.a15998.model.javabean.coupon.CashCouponBean;
import app.zalletix.a15998.model.javabean.customer.EventRefreshBean;
import app.zalletix.a15998.model.javabean.liveShow.LiveEventBean;
import app.zalletix.a15998.model.javabean.liveShow.LiveInfoBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.productDetail.CloseProductDetailEvent;
import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.a15998.model.javabean.productDetail.NextDayAddressBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailPackageInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.a15998.model.javabean.productList.SpeedinessBean;
import app.zalletix.a15998.model.javabean.share.ShareBusinessConfigBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.a15998.presenter.productDetail.ProSkuContract;
import app.zalletix.a15998.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.a15998.presenter.productDetail.ProductDetailContract;
import app.zalletix.a15998.presenter.productDetail.ProductPresenter;
import app.zalletix.a15998.presenter.productDetail.ProSkuPresenter;
import app.zalletix.a15998.sdk.IM.ContactManager;
import app.zalletix.a15998.sdk.IM.ContactServiceState;
import app.zalletix.a15998.sdk.IM.IMManager;
import app.zalletix.a15998.sdk.IM.IMMessageConverter;
import app.zalletix.a15998.sdk.IM.IMProductCache;
import app.zalletix.a15998.sdk.IM.IMUnReadView;
import app.zalletix.a15998.sdk.IM.PushEvent;
import app.zalletix.sdk.umeng.share.ProductShareCallback;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.BannerAdapter;
import app.zalletix.a15998.view.BannerVideoImageAdapter;
import app.zalletix.a15998.view.PosterShareDialogType;
import app.zalletix.a15998.view.ShareWithPosterDialog;
import app.zalletix.a15998.view.bargain.BargainDetailActivity;
import app.zalletix.a15998.view.customView.ConfirmDialog;
import app.zalletix.a15998.view.customView.ShareIntegralPopupWindow;
import app.zalletix.a15998.view.groupOn.GroupTipsDialog;
import app.zalletix.a15998.view.productDetail.ui.ProDetailBrandInfoUI;
import app.zalletix.a15998.view.productDetail.ui.ProDetailCountDownUI;
import app.zalletix.a15998.view.productDetail.ui.ProDetailCouponUI;
import app.zalletix.a15998.view.productDetail.ui.ProDetailDeliveryModeUI;
import app.zalletix.a15998.view.productDetail.ui.ProDetailEvaluateInfoUI;
import app.zalletix.a15998.view.productDetail.ui.ProDetailGroupInfoUI;
import app.zalletix.a15998.view.productDetail.ui.ProDetailLabelInfoUI;
import app.zalletix.a15998.view.productDetail.ui.ProDetailLiveInfoUI;
import app.zalletix.a15998.view.productDetail.ui.ProDetailMealUI;
import app.zalletix.a15998.view.productDetail.ui.ProDetailPriceUI;
import app.zalletix.a15998.view.productDetail.ui.ProDetailPromotionInfoUI;
import app.zalletix.a15998.view.productDetail.ui.ProDetailServiceTipInfoUI;
import app.zalletix.a15998.view.productDetail.ui.ProDetailShopInfoUI;
import app.zalletix.a15998.view.productDetail.ui.ProDetailTitleInfoUI;
import app.zalletix.a15998.view.productDetail.widget.SlideDetailsLayout;
import app.zalletix.a15998.view.productDetail.widget.TimeCountDownView;
import app.zalletix.a15998.view.shopcart.ShopCartActivity;
import app.zalletix.a15998.view.shopcart.param.CartPosition;
import app.zalletix.a15998.view.video.MediaController;
import app.zalletix.a15998.view.video.OnCoverImageClickListener;
import app.zalletix.a15998.view.video.VideoImageActivity;
import app.zalletix.a15998.view.video.VideoLayout;
import app.zalletix.a15998.utils.share.ShareHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.dalrovex.pldroidplayer.PlayerHelper;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.network.NetworkUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.ShareTextEngine;
import welrevio.umengcenter.share.view.ProductShareUi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

/**
 * 商品详情
 */

public class ProDetailActivity extends LdyBaseActivity implements ProductPresenter.PackageListListener, NewProdetailSkuDialog.SkuOperationListener {
    @Bind(R.id.rlTitle)
    Toolbar rlTitle;
    @Bind(R.id.sdl_pro)
    SlideDetailsLayout sdlPro;
    @Bind(R.id.pro_detail_shop_info_view)
    ProDetailShopInfoUI proDetailShopInfoView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.pro_detail_img_vp)
    ViewPager proDetailImgVp;
    @Bind(R.id.pro_img_page_tv)
    TextView proImgPageTv;
    @Bind(R.id.pro_detail_price_view)
    ProDetailPriceUI proDetailPriceView;
    @Bind(R.id.pro_detail_title_info_view)
    ProDetailTitleInfoUI proDetailTitleInfoView;
    @Bind(R.id.pro_detail_delivery_mode_view)
    ProDetailDeliveryModeUI proDetailDeliveryModeView;
    @Bind(R.id.pro_detail_coupon_view)
    ProDetailCouponUI proDetailCouponView;
    @Bind(R.id.pro_detail_evaluate_info_view)
    ProDetailEvaluateInfoUI proDetailEvaluateInfoView;
    @Bind(R.id.pro_detail_promotion_info_view)
    ProDetailPromotionInfoUI proDetailPromotionInfoView;
    @Bind(R.id.pro_detail_label_info_view)
    ProDetailLabelInfoUI proDetailLabelInfoView;
    @Bind(R.id.pro_detail_live_info_view)
    ProDetailLiveInfoUI proDetailLiveInfoView;
    @Bind(R.id.pro_detail_web_view)
    TouchWebView proDetailWebView;
    @Bind(R.id.pro_detail_banner_rl)
    RelativeLayout proDetailBannerRl;
    @Bind(R.id.pro_detail_brand_info_view)
    ProDetailBrandInfoUI proDetailBrandInfoView;
    @Bind(R.id.pro_detail_count_down_view)
    ProDetailCountDownUI proDetailCountDownView;
    @Bind(R.id.add_cart_btn)
    Button addCartBtn;
    @Bind(R.id.pro_empty_ll)
    LinearLayout proEmptyLl;
    @Bind(R.id.collect_tv)
    TextView collectTv;
    @Bind(R.id.buy_btn)
    Button buyBtn;
    @Bind(R.id.detail_error_info_tv)
    TextView detailErrorInfoTv;
    @Bind(R.id.pro_detail_footer_ll)
    LinearLayout proDetailFooterLl;
    @Bind(R.id.group_buy_ll)
    LinearLayout groupBuyLl;
    @Bind(R.id.buy_now_btn)
    Button buyNowBtn;
    @Bind(R.id.group_buy_now_btn)
    Button groupBuyNowBtn;
    @Bind(R.id.open_group_btn)
    Button openGroupBtn;
    @Bind(R.id.add_cart_buy_ll)
    LinearLayout addCartBuyLl;
    @Bind(R.id.sell_out_btn)
    Button sellOutBtn;
    @Bind(R.id.tv_group_time)
    TimeCountDownView tvGroupTime;
    @Bind(R.id.pro_detail_group_info_view)
    ProDetailGroupInfoUI proDetailGroupInfoView;
    @Bind(R.id.meal_view)
    ProDetailMealUI mealView;
    @Bind(R.id.pro_detail_service_tip_view)
    ProDetailServiceTipInfoUI proDetailServiceTipView;
    @Bind(R.id.id_video_pro_detail)
    ImageView proDetailVideoView;
    @Bind(R.id.price_discuss_tv1)
    TextView priceDisCussTv;
    @Bind(R.id.ll_pro_detail)
    LinearLayout llProDetail;
    @Bind(R.id.price_discuss_ll)
    LinearLayout priceDiscussLl;
    @Bind(R.id.price_discuss_iv)
    ImageView PriceDiscussIv;
    @Bind(R.id.pro_detail_scroll_view)
    NestedScrollView proDetailScrollView;
    @Bind(R.id.btn_catering)
    Button btnCatering;
    @Bind(R.id.activity_pro_detail_new)
    LinearLayout activityProDetailNew;
    @Bind(R.id.cart_tv)
    TextView cartTv;
    @Bind(R.id.product_detail_im_notice_tv)
    IMUnReadView productDetailImNoticeTv;
    @Bind(R.id.contact_guider_rl)
    RelativeLayout contactGuiderRl;
    @Bind(R.id.tv_cart_proCount)
    TextView tvCartProCount;
    @Bind(R.id.collect_rl)
    RelativeLayout collectRl;
    @Bind(R.id.cart_rl)
    RelativeLayout cartRl;
    /**
     * 分享
     */
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.guider_alias_tv)
    TextView guiderAliasTv;

    /**
     * 展示高度
     **/
    private int displayHeight;
    /**
     * 引导分享
     */
    private ShareIntegralPopupWindow shareGetIntegralPopupWindow;
    @Bind(R.id.tv_detail_stock_hint)
    TextView tvDetailStockHint;
    @Bind(R.id.video_texture_view)
    PLVideoTextureView mFloatPLVideoTextureView;
    @Bind(R.id.media_controller)
    MediaController mFloatPortraitMC;
    @Bind(R.id.rlyt_float_video)
    RelativeLayout mFloatVideoRlyt;
    @Bind(R.id.video_texture_group)
    FrameLayout mFloatVideoTextureGroup;
    /**
     * Only one of the two adapters is attached at a time, chosen in showBannerPager by whether the
     * product has a video URL; onPageSelected reads the matching one for the page counter.
     */
    private BannerVideoImageAdapter bannerVideoAdapter;
    private BannerAdapter bannerAdapter;
    /**
     * Rebuilt on every detail display with the main picture first; the same list is handed to the
     * full-screen viewer in goVideoImageActivity, which also takes its first entry as the cover.
     */
    private ArrayList<BaseModel> banners;
    /**
     * Set when a slide to the detail layer opens the floating video; onStatucChanged then hides a
     * visible float on a later status change.
     */
    private boolean isSlideShow;

    //视频播放
    private VideoLayout mVideoLayout;
    /**
     * False until initStartFloatVideo has built the floating player once; after that
     * showFloatVideo only moves the banner's texture view into the float.
     */
    private boolean mIsInitedPLVideo;
    /**
     * Passed unchanged from the Intent into every paramsMap call made for the SKU dialog.
     */
    private String liveType;
    private ConfirmDialog confirmDialog;
    /**
     * Set when a catering product offers delivery type 2; decides in onClick whether the catering
     * button opens the SKU dialog or the catering entrance.
     */
    private boolean isSupportPackage;
    /**
     * 配送时效
     */
    private SpeedinessBean.CityDelivery cityDelivery;

    /**
     * BasePresenter层
     **/
    private ProductPresenter productPresenter;
    /**
     * 商品数据
     **/
    private ProDetailBean proDetailBean;
    /**
     * sku数据
     **/
    private ProSkuInfoBean proSkuInfoBean;
    private ProSkuPresenter proSkuPresenter;
    /**
     * One dialog instance serves add-to-cart, buy and open-group; each footer tap sets its
     * operation type before showing it.
     */
    private NewProdetailSkuDialog skuDialog;

    /**
     * 是否收藏(0 未收藏 1已收藏)
     **/
    private int hasCollect = 0;
    /**
     * 商品ID
     **/
    private String proId;
    /**
     * 直播ID
     **/
    private String liveId;
    /**
     * 商品类型
     **/
    private String proType;
    /**
     * 库存类型
     **/
    private String stockType = "0";
    /**
     * 地区编号
     **/
    private String regionCode = "";
    /**
     * 商品详情url
     **/
    private String detailURL;

    /**
     * 折叠状态
     **/
    private boolean isCollapsedState;

    private String storeId;
    /**
     * Holds "0" when the Intent names no package; getSkuInfo turns that into an empty PackageId.
     */
    private String packageId;


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_pro_detail_new;
    }

    @Override
    protected void onCreate() {

        initView();
        // initView must run first: initData reads proId, stockType and regionCode, which
        // dealWithIntentParams fills during initView.
        initData();
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(rlTitle, true);
    }

    public void initView() {
        // Registration happens while the page is built, so the unread-count, cart, close,
        // check-state and player-state handlers can fire as soon as events arrive; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initTitle();
        dealWithIntentParams();
        setListener();
        initShareView();
        // The contact label reads "客服" when either the online or the guider chat service is
        // available; otherwise it shows the stored guider alias, or "导购" when none is stored.
        if (ContactServiceState.isOnlineServiceAvailable() || ContactServiceState.isGuiderServiceAvailable()) {
            guiderAliasTv.setText("客服");

        } else {
            //聊天未开启状态
            guiderAliasTv.setText(StringUtils2.isEmpty(AppPreferenceUtils.getGuiderAlias(this))
                    ? "导购"
                    : AppPreferenceUtils.getGuiderAlias(this));
        }

        //检查网络连接情况
        if (NetworkUtils.isNetworkConnected(this)) {
            // Only the panel state is set here; offline, the error panel shows the fixed message
            // and initData skips the network loads, so the panel stays until something reloads.
            showErrorInfo(false, null);
        } else {
            showErrorInfo(true, "当前网络连接不可用");
        }
        //初始化sku弹框
        skuDialog = new NewProdetailSkuDialog(this);
        // The activity itself is the dialog's SkuOperationListener, so confirmed choices come back
        // through buyNow and addCart.
        skuDialog.setSkuOperationListener(this);
        // The banner is made square by giving its container a height equal to the screen width,
        // and displayHeight keeps that same pixel value as the banner's bottom edge for the
        // floating-video threshold in onScrollChanged.
        ViewGroup.LayoutParams layoutParams = proDetailBannerRl.getLayoutParams();
        layoutParams.height = DensityUtils.getScreenWidth((Context) this);
        proDetailBannerRl.setLayoutParams(layoutParams);
        displayHeight = DensityUtils.getScreenWidth((Context) this);

    }

    private void initTitle() {
        tvTitle.setText("商品详情");
        setImmersion();
        // The header starts transparent with a hidden title; the content below is padded by status
        // bar plus action bar height because the immersive toolbar overlaps the top of the window.
        setExpandedState();

        /**
         * 沉浸式
         */
        llProDetail.setPadding(0, com.blankj.utilcode.util.BarUtils.getStatusBarHeight() + com.blankj.utilcode.util.BarUtils.getActionBarHeight(), 0, 0);
    }

    /**
     * 处理Intent参数
     */
    private void dealWithIntentParams() {
        Intent intent = getIntent();
        if (intent != null) {
            // An app-indexing launch carries only itemId, liveId, liveType and CityDelivery:
            // AppSession is initialised so the current user's store can be read, proType,
            // stockType and packageId get fixed defaults, and regionCode keeps its empty default.
            if (App.getContext().getAppIndexingManager().isAppIndexingIntent(intent)) {
                AppSession.init();
                storeId = AppSession.currentUser.getStoreId();
                proId = intent.getStringExtra("itemId");
                proType = "1";
                liveId = intent.getStringExtra("liveId");
                liveType = intent.getStringExtra("liveType");
                stockType = "0";
                packageId = "0";
                cityDelivery = (SpeedinessBean.CityDelivery) intent.getSerializableExtra("CityDelivery");
            } else {
                storeId = intent.getStringExtra("storeId");
                // A missing store or the value "0" falls back to the signed-in user's store, which
                // later cart, coupon, brand and share calls use.
                if (StringUtils2.isEmpty(storeId) || TextUtils.equals("0", storeId)) {
                    storeId = AppSession.currentUser.getStoreId();
                }
                proId = intent.getStringExtra("itemId");
                proType = intent.getStringExtra("ItemType");
                if (StringUtils2.isEmpty(proType)) {
                    proType = "1";
                }
                liveId = intent.getStringExtra("liveId");
                liveType = intent.getStringExtra("liveType");

                // Empty extras are normalised, StockType to "0" and packageId to "0"; initData
                // compares stockType numerically against 1 and 2, and getSkuInfo sends a packageId
                // of "0" as an empty string.
                stockType = intent.getStringExtra("StockType");
                if (StringUtils2.isEmpty(stockType)) {
                    stockType = "0";
                }
                packageId = intent.getStringExtra("packageId");
                if (StringUtils2.isEmpty(packageId)) {
                    packageId = "0";
                }
                regionCode = intent.getStringExtra("RegionCode");
                cityDelivery = (SpeedinessBean.CityDelivery) intent.getSerializableExtra("CityDelivery");
            }
            // Both section views get the launch values before any detail reply, so they are in
            // place when showProDetailData fills the sections.
            proDetailPromotionInfoView.setStockType(stockType);
            //设置配送时效
            proDetailDeliveryModeView.setCityDelivery(cityDelivery);
        }
    }

    private void initShareView() {
        ivShare.setVisibility(View.VISIBLE);
        /**
         * 是否开启引导分享
         */
        if (AppPreferenceUtils.getShareConfig().isOpenShareItemSendIntegral()) {
            // Only the artwork changes here; the same share-config flag later decides whether the
            // integral tip popup appears and which callback share() uses.
            ivShare.setBackgroundResource(R.drawable.ic_share_detail_new);
        } else {
            ivShare.setBackgroundResource(R.drawable.ic_share02_detail_new);
        }
    }

    private void setListener() {
        rlTitle.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Two triggers move a playing video into the small float: a full slide to the detail layer
        // (status OPEN) and scrolling past the banner; the reverse conditions move it back.
        sdlPro.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {
                ///滑动出现浮层视频
                if (mVideoLayout == null) {
                    return;
                }
                // The slide branch opens the float only while the video plays and the float is
                // hidden; the else branch hides a visible float only once isSlideShow has been set
                // by such a slide.
                if (status == SlideDetailsLayout.Status.OPEN
                        && mVideoLayout.getPlayerState() == PlayerState.PLAYING
                        && mFloatVideoRlyt.getVisibility() == View.GONE
                ) {
                    isSlideShow = true;
                    showFloatVideo();
                } else if (isSlideShow && mFloatVideoRlyt.getVisibility() == View.VISIBLE) {
                    hideFloatVideo();
                }

            }

            @Override
            public void onScrollChanged(int scrolly) {
                // 30 pixels is the header switch point: scrolly 29 keeps the transparent header,
                // 30 fills it with the toolbar color and shows the title.
                if (scrolly >= 30) {
                    isCollapsedState = true;
                    setCollapsedState();
                } else {
                    isCollapsedState = false;
                    setExpandedState();
                }
                ///滑动出现浮层视频
                if (mVideoLayout == null) {
                    return;
                }
                Log.e("video", "displayHeight" + displayHeight);
                Log.e("scrollY", "scrollY" + scrolly);
                // Threshold is the banner bottom minus a 56dp bar and the navigation bar. E.g.
                // displayHeight 1080, 56dp = 168 px at density 3 and a 144 px navigation bar give
                // 768: at scrolly 800 a playing video moves into the float, and at 768 or less a
                // visible float is hidden.
                if (scrolly >= displayHeight - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(56.0F) - DensityUtils.getNavigationBarHeight(ProDetailActivity.this)
                        && mVideoLayout.getPlayerState() == PlayerState.PLAYING
                        && mFloatVideoRlyt.getVisibility() == View.GONE
                ) {
                    showFloatVideo();
                } else if (scrolly <= displayHeight - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(56.0F) - DensityUtils.getNavigationBarHeight(ProDetailActivity.this)
                        && mFloatVideoRlyt.getVisibility() == View.VISIBLE
                ) {
                    hideFloatVideo();
                }
            }
        });

        proDetailImgVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Adapters are attached only in showBannerPager after proDetailBean is set, so the
                // bean is present when pages change; with a video, page 0 is the video page.
                if (StringUtils2.isNotEmpty(proDetailBean.getVideoUrl())) {
                    bannerVideoAdapter.setCurrentposition(position);
                    // On the video page a paused video resumes; while the player is in any
                    // non-idle state the counter, play icon and group timer are hidden so they do
                    // not cover it, and an idle player shows them again.
                    if (position == 0) {
                        if (mVideoLayout != null && mVideoLayout.getPlayerState() == PlayerState.PAUSED) {
                            mVideoLayout.restartCurVideoView();
                        }
                        if (mVideoLayout != null && mVideoLayout.getPlayerState() != PlayerState.IDLE) {
                            proImgPageTv.setVisibility(View.GONE);
                            proDetailVideoView.setVisibility(View.GONE);
                            tvGroupTime.setVisibility(View.GONE);
                        } else {
                            proImgPageTv.setText((position + 1) + "/" + bannerVideoAdapter.getCount());
                            proImgPageTv.setVisibility(View.VISIBLE);
                            proDetailVideoView.setVisibility(View.VISIBLE);
                            if (!StringUtils2.isEmpty(proDetailBean.getGroupActivityId())) {
                                // The group countdown appears only for a group activity without a
                                // member price label, the same rule showProDetailData uses when it
                                // first lays out the timer.
                                if (StringUtils2.isEmpty(proDetailBean.getMemberPriceLabel())) {
                                    tvGroupTime.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        // Leaving the video page hides the play icon and pauses a playing video,
                        // so a return to page 0 resumes it through restartCurVideoView.
                        proDetailVideoView.setVisibility(View.GONE);
                        if (mVideoLayout != null && mVideoLayout.getPlayerState() == PlayerState.PLAYING) {
                            mVideoLayout.pauseCurVideoView();
                        }
                        proImgPageTv.setText((position + 1) + "/" + bannerVideoAdapter.getCount());
                        proImgPageTv.setVisibility(View.VISIBLE);
                        if (!StringUtils2.isEmpty(proDetailBean.getGroupActivityId())) {
                            if (StringUtils2.isEmpty(proDetailBean.getMemberPriceLabel())) {
                                tvGroupTime.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    // Without a video only the counter changes, e.g. the third of five pictures
                    // reads "3/5".
                    proImgPageTv.setText((position + 1) + "/" + bannerAdapter.getCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 收起状态
     */
    private void setExpandedState() {
        // blendARGB with ratio 0 returns the first color, Color.TRANSPARENT, so the toolbar
        // becomes clear; alpha 0 hides the title.
        rlTitle.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT,
                ContextCompat.getColor(this, R.color.u1city_frame_toolbar_bg_color), 0));

        tvTitle.setAlpha(0);
    }

    /**
     * 折叠状态
     */
    private void setCollapsedState() {
        // Ratio 1 returns the toolbar color itself, and the title becomes fully opaque.
        rlTitle.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT,
                ContextCompat.getColor(this, R.color.u1city_frame_toolbar_bg_color), 1));

        tvTitle.setAlpha(1);
    }

    public void initData() {
        // Presenters are built after the Intent has been parsed; getProDetailData registers every
        // view callback before loadDetailData and getSkuInfo start requests, and offline neither
        // request is sent.
        productPresenter = new ProductPresenter(this);
        proSkuPresenter = new ProSkuPresenter(this);
        productPresenter.setPackageListener(this);

        //查询本地缓存配送信息
        if (NumberUtils.toInt(stockType) != 1 && NumberUtils.toInt(stockType) != 2) {
            // For stock types other than 1 and 2, a region cached in the local NextDayAddressBean
            // table for this proId overrides the Intent value; the first matching row wins, and
            // with no row the Intent's regionCode stays.
            List<NextDayAddressBean> list = DataSupport.where("proId = ?", proId).find(NextDayAddressBean.class);
            if (!CollectionUtils.isEmpty(list)) {
                regionCode = list.get(0).getRegionCode();
            }
        }
        getProDetailData();
        if (NetworkUtils.isNetworkConnected(this)) {
            loadDetailData();
            getSkuInfo();
        }
    }

    /**
     * 加载商品详情
     */
    private void loadDetailData() {

        if (productPresenter != null) {
            // Sends the customer id as a string, the customer's coordinates, stockType, and
            // regionCode with null turned into ""; the last argument is an empty string here.
            productPresenter.loadProductDetail("" + AppSession.getCustomerId(), proId,
                    App.getContext().customerLng,
                    App.getContext().customerLat,
                    stockType,
                    StringUtils2.isEmpty(regionCode) ? "" : regionCode,
                    "");

        }
    }

    /**
     * 处理后台返回数据
     */
    private void getProDetailData() {
        // A detail reply and an error reply with code "002" both fill the page and then, in the
        // same order, refresh the cart badge, request the side sections in getModularData, set up
        // the share tip popup and refresh the unread-message count.
        productPresenter.setDetailView(new ProductDetailContract() {
            @Override
            public void getProductDetailBean(ProDetailBean productDetailBean) {
                showProDetailData(productDetailBean, 0);
                setShopCarNum();
                //初始化其他控件
                getModularData();
                initShareGetIntegralTipsPopupWindow();
                //请求待读消息数量
                IMManager.getInstance().refreshUnreadCount();
            }

            @Override
            public void itemLiveInfo(List<LiveInfoBean> list) {
                // The view field is null after ButterKnife.unbind in onDestroy, so a live-info
                // reply arriving later is dropped rather than dereferenced.
                if (proDetailLiveInfoView != null) {
                    proDetailLiveInfoView.setLiveInfo(liveId, list);
                }
            }

            @Override
            public void itemEvaluationInfo(ProEvaluationInfoBean evaluationInfoBean) {
                if (evaluationInfoBean != null) {
                    proDetailEvaluateInfoView.setEvaluateData(evaluationInfoBean, proId);
                }
            }

            @Override
            public void itemCouponList(List<CashCouponBean> availableCoupons, List<CashCouponBean> unableCoupons) {
                proDetailCouponView.setStoreId(storeId);
                proDetailCouponView.setCouponInfoData(proDetailBean, availableCoupons, unableCoupons);
                // With no available coupons the promotion section gets 10dp of top padding; with
                // any available coupon the padding is 0.
                proDetailPromotionInfoView.setPadding(0, CollectionUtils.isEmpty(availableCoupons) ? DensityUtils.dp2px(ProDetailActivity.this, 10) : 0, 0, 0);
            }

            @Override
            public void itemPromotionTagInfo(PromotionTagListBean promotionTagListBean) {
                proDetailPromotionInfoView.setPromotionInfoData(proDetailBean, promotionTagListBean);
                // The service-tip section follows the same rule, 10dp of top padding when the
                // promotion tag list is empty and 0 otherwise.
                proDetailServiceTipView.setPadding(0, CollectionUtils.isEmpty(promotionTagListBean.getPromotionTagList()) ? DensityUtils.dp2px(ProDetailActivity.this, 10) : 0, 0, 0);
            }

            @Override
            public void joinGroupImmediately(int status, ContentValues values) {
                dealGroupBuyData(status, values);
            }

            @Override
            public void error(JsonResponse response) {
                // Code "002" carries a full product in result, shown with footerClickCode 1, the
                // off-shelf footer; "003" and "006" show the server message in the error panel,
                // and any other code shows a generic message.
                switch (response.getCode()) {
                    case "002":
                        proDetailBean = JsonUtil.getGson().fromJson(response.getResult(), ProDetailBean.class);
                        showProDetailData(proDetailBean, 1);
                        setShopCarNum();
                        //初始化其他控件
                        getModularData();
                        initShareGetIntegralTipsPopupWindow();
                        //请求待读消息数量
                        IMManager.getInstance().refreshUnreadCount();
                        break;
                    case "003":
                        showErrorInfo(true, response.getMessage());
                        break;
                    case "006":
                        showErrorInfo(true, response.getMessage());
                        break;
                    // The empty panel's first child is cast to ImageView to swap in the message
                    // image before the group-info error text is shown.
                    case "009":
                        ((ImageView) proEmptyLl.getChildAt(0)).setImageResource(R.drawable.emty_image_message);
                        showErrorInfo(true, "~获取商品拼团信息失败~");
                        break;
                    default:
                        showErrorInfo(true, "获取商品信息错误");
                        break;
                }
            }
        });
        productPresenter.setCollectListener(new ProductPresenter.CollectCallbackListener() {
            @Override
            public void requestSuccess() {
                // The direction is read from hasCollect when the reply arrives; onClick sent the
                // opposite flag, so success flips the state and shows the matching toast.
                if (hasCollect == 0) {
                    changeCollectState(1);
                    ToastUtils.show(ProDetailActivity.this, "成功收藏该商品~");
                } else {
                    changeCollectState(0);
                    ToastUtils.show(ProDetailActivity.this, "取消收藏该商品~");
                }
            }
        });
        productPresenter.setSkuDialogView(new ProSkuDialogContract() {
            @Override
            public void addCartSuccess(int operationType) {
                ToastUtils.show(ProDetailActivity.this, "添加购物车成功");
                // After a successful add the cart-change broadcast and a live-room event are
                // posted, and SKU data is reloaded so proSkuInfoBean is replaced by a new
                // response.
                EventPoster.getInstance().postCartChange();
                //添加购物车成功 通知直播
                EventBus.getDefault().post(new LiveEventBean(0, "LIVE_ADD_CART"));
                getSkuInfo();
            }

            @Override
            public void takeAwayCartResult(String tag, int count, int businessId) {

            }


            @Override
            public void buyResult(String buyUrl) {
                // Purchase continues in an H5 page at the URL the presenter returns; SKU data is
                // reloaded afterwards, as after adding to cart.
                MobclickAgent.onEvent(ProDetailActivity.this, "goodsDetailBuyEvent");
                PageRouter.openH5Activity(ProDetailActivity.this, buyUrl);
                getSkuInfo();
            }


            @Override
            public void contractError(int code, JsonResponse response, String message) {
                // Only contract error code 1 is handled. Within it "001" and "004" reload the
                // detail and toast the Message field; "005", "006", "007" and "008" open
                // GroupTipsDialog with types 0, 2, 1 and 3; any other code toasts the message.
                switch (code) {
                    case 1:
                        switch (response.getCode()) {
                            case "001":
                            case "004":
                                //重新获取商品详情
                                loadDetailData();
                                ToastUtils.showLong(ProDetailActivity.this, response.getString("Message"));
                                break;
                            case "005":
                                new GroupTipsDialog(ProDetailActivity.this)
                                        .setProData(proDetailBean, 0, message, response.getResult());
                                break;
                            case "006":
                                new GroupTipsDialog(ProDetailActivity.this)
                                        .setProData(proDetailBean, 2, message, response.getResult());
                                break;
                            case "007":
                                new GroupTipsDialog(ProDetailActivity.this)
                                        .setProData(proDetailBean, 1, message, response.getResult());
                                break;
                            case "008":
                                new GroupTipsDialog(ProDetailActivity.this)
                                        .setProData(proDetailBean, 3, message, response.getResult());
                                break;
                            default:
                                showToast(response.getMessage());
                                break;
                        }
                        break;
                }
            }

        });
        proSkuPresenter.setContract(new ProSkuContract() {
            @Override
            public void itemSkuInfo(ProSkuInfoBean skuInfoBean) {
                // The reply is stamped with this page's product id, region and stock type before
                // it is cached, and the SKU dialog opens with this bean; "0" as stockType becomes
                // 0.
                proSkuInfoBean = skuInfoBean;
                proSkuInfoBean.setLocalItemId(proId);
                proSkuInfoBean.setRegionCode(regionCode);
                proSkuInfoBean.setStockType(NumberUtils.toInt(stockType));
            }

            @Override
            public void getAreaListSuccess(String addressName) {

            }

            @Override
            public void getAreaListError() {

            }
        });
    }

    /**
     * 请求其他数据
     */
    private void getModularData() {
        // Only the package section depends on the detail flag (1) and the live section on a
        // non-empty liveId; promotion tags, evaluation and coupons are requested for each loaded
        // product.
        if (proDetailBean.getIsShowPackageItem() == 1) {
            //请求搭配
            productPresenter.loadPackageInfo(proId);
        }
        if (!StringUtils2.isEmpty(liveId)) {
            //itemLiveInfo
            productPresenter.loadLiveInfo(AppSession.getCustomerId(), proId);
        }
        //promotionTagListInfo
        productPresenter.loadPromotionTags(proId);
        //evaluationInfo
        productPresenter.loadEvaluation(AppSession.getCustomerId(), proId);
        //itemCouponList
        productPresenter.loadCoupons("" + AppSession.getCustomerId(), proId);

    }

    /**
     * 设置购物车商品数量
     */
    private void setShopCarNum() {
        if (proDetailBean != null) {
            // Runs only once a product is shown; the count is read from the "num" field and set as
            // badge text, e.g. 3 becomes "3".
            EasySupportApi.getInstance().getShopCartCount("", "", "", new ApiRequestCallback(this, true, false) {
                @Override
                public void onSuccess(JsonResponse response) throws Exception {
                    int count = response.getInt("num");
                    PageRouter.setBadgeText(tvCartProCount, count + "");
                }

                @Override
                public void onFinish(int requestCode) {

                }

            });
        }
    }

    /**
     * 获取sku数据
     */
    private void getSkuInfo() {
        // Keys are the request's parameter names; an empty regionCode becomes "", and a packageId
        // that is null or "0" is sent as "", so only a real package id is passed.
        Map<String, Object> map = new HashMap<>();
        map.put("CustomerId", AppSession.getCustomerId());
        map.put("ItemId", proId);
        map.put("StockType", stockType);
        map.put("RegionCode", StringUtils2.isEmpty(regionCode) ? "" : regionCode);
        map.put("PackageId", packageId != null && !"0".equals(packageId) ? packageId : "");
        if (proSkuPresenter != null) {
            proSkuPresenter.loadSkuInfo(map);
        }
    }

    private void initShareGetIntegralTipsPopupWindow() {
        if (ivShare != null) {
            // The popup is anchored to ivShare, so it waits for the next global layout; the
            // listener removes itself first, so each registration shows the popup at most once,
            // and only when integral sharing is on.
            final ViewTreeObserver viewTreeObserver = ivShare.getViewTreeObserver();
            if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this);
                        }
                        if (AppPreferenceUtils.getShareConfig().isOpenShareItemSendIntegral()) {
                            shareGetIntegralPopupWindow = new ShareIntegralPopupWindow();
                            shareGetIntegralPopupWindow.show(ivShare);
                        }
                    }
                });
            }
        }
    }


    /**
     * 处理社区团购信息
     */
    private void dealGroupBuyData(int status, ContentValues values) {
        // Group join check results: 0 opens the order page in orderParams, 1 and 2 report an ended
        // group or activity, 3 reports already joined, 4 offers to pay an unpaid order, 5 shows
        // the waiting dialog; other values do nothing.
        if (status == 1) {
            showToast("该团已结束，您可直接开团~");
        } else if (status == 2) {
            showToast("活动已结束~");
        } else if (status == 5) {
            //活动等待成团
            notifyWaittingComplete();
        } else if (status == 4) {
            //存在待支付订单
            notifyHasNotPayOrder(values.getAsString("orderParams"), values.getAsString("proType"),
                    values.getAsString("orderId"), values.getAsString("orderNo"), true);
        } else if (status == 3) {
            showToast("您已参与该团！");
        } else if (status == 0) {
            String orderParams = values.getAsString("orderParams");
            String proType = values.getAsString("proType");
            PageRouter.openH5Activity(ProDetailActivity.this, orderParams);
        }
    }

    /**
     * 等待成团提醒
     */
    private void notifyWaittingComplete() {
        BaseDialog dialog = new BaseDialog(this, R.layout.dialog_waitting_group_complete) {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_i_known:
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        // The dialog object is its own click listener, so the button's tap reaches its onClick,
        // which dismisses it.
        dialog.findViewById(R.id.tv_i_known).setOnClickListener(dialog);
        dialog.show();
    }

    /**
     * 是否含有未支付订单
     */
    private void notifyHasNotPayOrder(final String orderParams, final String proType, final String orderId,
                                      final String orderNo, final boolean fromGroup) {
        BaseDialog dialog = new BaseDialog(this, R.layout.dialog_has_not_pay_order) {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_go_pay:
                        OrderBean orderBean = new OrderBean();
                        orderBean.setTid(orderId);
                        orderBean.setTaobaoTradeId(orderNo);
                        PageRouter.openPayPage(ProDetailActivity.this, orderBean);
                        this.dismiss();
                        break;
                    case R.id.tv_go_join_group:
                        PageRouter.openH5Activity(ProDetailActivity.this, orderParams);
                        this.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        TextView tvGoPay = (TextView) dialog.findViewById(R.id.tv_go_pay);
        TextView tvGoJoinGroup = (TextView) dialog.findViewById(R.id.tv_go_join_group);
        View vwDiv = dialog.findViewById(R.id.vw_v_div);
        // The join-group option and its divider are hidden, leaving the pay action, which opens
        // the pay page for orderId and orderNo.
        tvGoJoinGroup.setVisibility(View.GONE);
        vwDiv.setVisibility(View.GONE);
        tvGoJoinGroup.setOnClickListener(dialog);
        tvGoPay.setOnClickListener(dialog);
        dialog.show();
    }

    /**
     * 确保数据不为空
     */
    private void showProDetailData(ProDetailBean productDetailBean, int footerClickCode) {
        // proDetailBean is never left null, and the parameter is pointed at it once the header
        // fields are read, so the getter calls below never see a null bean.
        proDetailBean = productDetailBean == null ? new ProDetailBean() : productDetailBean;
        // hasCollect and detailURL are read from the raw argument, so a null reply keeps the
        // previous collect state and web URL; the URL's H5 base has "http:" replaced by "https:".
        if (productDetailBean != null) {
            hasCollect = productDetailBean.getHasLike();
            detailURL = String.format("%s/pageDetail?itemId=%s&itemType=%s",
                    AppSession.getH5BaseUrl().replace("http:", "https:"), productDetailBean.getLocalItemId(), productDetailBean.getItemType());
        }
        productDetailBean = proDetailBean;

        //商品轮播图
        showBannerPager();
        //商品倒计时
        proDetailCountDownView.setCountDownData(productDetailBean);
        //商品价格
        proDetailPriceView.setUIData(productDetailBean);
        //商品信息
        proDetailTitleInfoView.setProDataInfo(productDetailBean);
        //设置商品标签
        proDetailLabelInfoView.setProLabelInfo(productDetailBean.getItemLabelList());
        //商品配送方式
        proDetailDeliveryModeView.setDeliveryModeData(productDetailBean);

        //我的拼团
        if (!StringUtils2.isEmpty(productDetailBean.getGroupActivityId())
                && StringUtils2.isEmpty(productDetailBean.getMemberPriceLabel())) {
            tvGroupTime.setVisibility(View.VISIBLE);
            tvGroupTime.setTvStyle(R.drawable.bg_solid_corner_5d5d5d, Color.parseColor("#5d5d5d"), true);
            tvGroupTime.setTimeData(productDetailBean);
        } else {
            tvGroupTime.setVisibility(View.GONE);
        }
        //服务说明
        proDetailServiceTipView.setServiceTipInfoData(productDetailBean, productDetailBean.getItemServiceTipsList());
        //更多拼团
        proDetailGroupInfoView.setGroupInfoData(productDetailBean, productDetailBean.getGroupList(), 0);
        //品牌信息
        proDetailBrandInfoView.setBrandInfo(productDetailBean, storeId);
        //店铺信息
        proDetailShopInfoView.setShopInfoData(productDetailBean);
        //商品详情web view
        proDetailWebView.loadUrl(detailURL);

        // Collect state and footer are set last, after every section; changeCollectState also
        // posts the collection refresh event on each detail display.
        changeCollectState(hasCollect);
        changeFooterBtn(productDetailBean, footerClickCode);

    }

    /**
     * 设置banner数据
     */
    private void showBannerPager() {
        ViewStyleHelper.getInstance().applyBackground(proImgPageTv, 180, R.color.pro_detail_indicator_color);
        // Banner order is the main picture first, then gallery pictures that differ from it. E.g.
        // main A with gallery [A, B, C] gives [A, B, C]; gallery [B, C] gives [A, B, C]; a null
        // gallery leaves just [A].
        String[] picsPathList = proDetailBean.getPicsPathList();
        banners = new ArrayList<>();
        BaseModel baseModel = new BaseModel();
        baseModel.setPicUrl(proDetailBean.getPicUrl());
        banners.add(baseModel);
        if (picsPathList != null && picsPathList.length > 0) {
            for (int i = 0; i < picsPathList.length; i++) {
                if (!StringUtils2.isEqual(picsPathList[i], proDetailBean.getPicUrl())) {
                    BaseModel baseModel2 = new BaseModel();
                    baseModel2.setPicUrl(picsPathList[i]);
                    banners.add(baseModel2);
                }
            }
        }
        int width = DensityUtils.getScreenWidth((Context) this);
        //如果视频地址不为空
        if (StringUtils2.isNotEmpty(proDetailBean.getVideoUrl())) {
            // A new VideoLayout is created on every detail display that has a video; the play icon
            // is shown and the counter starts at 1 of banners.size() pages.
            mVideoLayout = new VideoLayout(this);
            proDetailVideoView.setVisibility(View.VISIBLE);
            proImgPageTv.setText("1/" + banners.size());
            setVideoViewClick();
            mVideoLayout.setOnCoverImageClickListener(new OnCoverImageClickListener() {
                @Override
                public void onCoverImageClickListener() {
                    coverImageClick();
                }
            });
            // The video adapter receives the same VideoLayout whose player state onPageSelected
            // and the scroll callbacks query.
            bannerVideoAdapter = new BannerVideoImageAdapter(this,
                    banners,
                    width,
                    ImageView.ScaleType.FIT_CENTER,
                    1,
                    R.drawable.ic_default_pro_bg,
                    proDetailBean.getVideoUrl(),
                    mVideoLayout);
            proDetailImgVp.setAdapter(bannerVideoAdapter);
        } else {
            proDetailVideoView.setVisibility(View.GONE);
            bannerAdapter = new BannerAdapter(this,
                    banners,
                    width,
                    ImageView.ScaleType.FIT_CENTER,
                    1,
                    R.drawable.ic_default_pro_bg);
            proDetailImgVp.setAdapter(bannerAdapter);
            proImgPageTv.setText("1/" + bannerAdapter.getCount());
        }

    }

    /**
     * 设置视频播放按钮点击事件
     */
    private void setVideoViewClick() {
        if (proDetailVideoView != null) {
            proDetailVideoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coverImageClick();
                }
            });
        }
    }

    /**
     * 占位图点击
     */
    private void coverImageClick() {
        // Starting playback hides everything drawn over the banner; with no VideoLayout, i.e. no
        // video URL, the tap is ignored.
        if (mVideoLayout != null) {
            mVideoLayout.startCurVideoView();
            proDetailVideoView.setVisibility(View.GONE);
            tvGroupTime.setVisibility(View.GONE);
            proImgPageTv.setVisibility(View.GONE);
        }
    }

    /**
     * 硬件键盘事件监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                changeVoice();
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                changeVoice();
                break;
        }
        // The event is still passed to the superclass, so the normal volume handling takes place;
        // the video layout is only notified.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 控制声音大小
     */
    public void changeVoice() {
        if (mVideoLayout != null) {
            mVideoLayout.changeVoice();
        }
    }

    /********************************************************************************浮层视频 *****************************************************************/

    /**
     * 首次进入初始化
     */
    private void initStartFloatVideo(PLVideoTextureView videoTextureView) {
        //如果不为空,移除多余内容
        if (videoTextureView != null) {
            // A View can have only one parent, so the texture view is detached from the
            // VideoLayout and the float container emptied before it is added there;
            // mFloatPLVideoTextureView then refers to the banner's player view.
            mVideoLayout.removeVideoView();
            mFloatVideoTextureGroup.removeAllViews();
            //替换视频播放控件对象
            mFloatPLVideoTextureView = videoTextureView;
        }
        //设置视频地址
        mFloatPLVideoTextureView.setVideoPath(proDetailBean.getVideoUrl());
        PlayerHelper.applyOptions(mFloatPLVideoTextureView, new PlayerHelper.PlayerOptions().setDisplayMode(2));
        //设置媒体控制条
        mFloatPLVideoTextureView.setMediaController(mFloatPortraitMC);
        //设置视频画面宽高比
        mFloatPLVideoTextureView.setDisplayAspectRatio(2);
        //调整大小
        reSizeFloatVideo(mVideoLayout.getPLVideoTextureView().getWidth(), mVideoLayout.getPLVideoTextureView().getHeight());
        //添加到容器
        mFloatVideoTextureGroup.addView(mFloatPLVideoTextureView, -1);
        //设置在当前媒体控制条依附的View
        mFloatPortraitMC.setAnchorView(mFloatPLVideoTextureView);
        //设置视频播放完毕后是否进行循环播放的内部逻辑
        mFloatPLVideoTextureView.setLooping(true);
        //浮层可见
        mFloatVideoRlyt.setVisibility(View.VISIBLE);
        //设置非第一次加载
        mIsInitedPLVideo = true;

        // Tapping the float opens the full-screen viewer; the listener is set only in this first
        // setup, as later shows reuse the same container.
        mFloatVideoTextureGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goVideoImageActivity();
            }
        });

    }

    /**
     * 关闭浮层视频
     */
    public void closeFloatVideo() {
        // Moves the texture view back into the VideoLayout and pauses it, then sizes the banner
        // player using the float container's width and height as the ratio; hideFloatVideo does
        // the same without pausing, so the video keeps playing in the banner.
        mFloatVideoRlyt.setVisibility(View.GONE);
        mFloatVideoTextureGroup.removeAllViews();
        mVideoLayout.removeVideoView();
        mVideoLayout.onPortraitChanged(mFloatPLVideoTextureView);
        mVideoLayout.pauseCurVideoView();
        mFloatVideoRlyt.setVisibility(View.GONE);
        //恢复视频播放控件对象尺寸大小
        resize(mFloatVideoTextureGroup.getWidth(), mFloatVideoTextureGroup.getHeight());
    }

    /**
     * 显示浮层视频
     */
    public void showFloatVideo() {
        // The first show runs the full setup in initStartFloatVideo; later shows only move the
        // banner player's texture view into the float and resize it.
        if (!mIsInitedPLVideo) {
            initStartFloatVideo(mVideoLayout.getPLVideoTextureView());
        } else {
            //移除视频播放控件
            mVideoLayout.removeVideoView();
            mFloatVideoTextureGroup.removeAllViews();
            //调整大小
            reSizeFloatVideo(mVideoLayout.getPLVideoTextureView().getWidth(), mVideoLayout.getPLVideoTextureView().getHeight());
            //添加到容器
            mFloatVideoTextureGroup.addView(mVideoLayout.getPLVideoTextureView(), -1);
            //浮层可见
            mFloatVideoRlyt.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Used by the scroll and slide callbacks to move the video back into the banner without
     * stopping it.
     */
    public void hideFloatVideo(){
        mFloatVideoRlyt.setVisibility(View.GONE);
        mFloatVideoTextureGroup.removeAllViews();
        mVideoLayout.removeVideoView();
        mVideoLayout.onPortraitChanged(mFloatPLVideoTextureView);
        mFloatVideoRlyt.setVisibility(View.GONE);
        //恢复视频播放控件对象尺寸大小
        resize(mFloatVideoTextureGroup.getWidth(), mFloatVideoTextureGroup.getHeight());
    }

    /**
     * 在主线程中进入
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoPlayerState state) {
        if (state != null) {
            // Fired when the full-screen viewer returns: a visible float is hidden and the pager
            // jumps to state.getProgress(), which is used here as the page index.
            if (mFloatVideoRlyt.getVisibility() == View.VISIBLE) {
                mFloatVideoRlyt.setVisibility(View.GONE);
            }
            proDetailImgVp.setCurrentItem(state.getProgress());
            bannerVideoAdapter.setCurrentposition(state.getProgress());
            //显示等团
            if (!StringUtils2.isEmpty(proDetailBean.getGroupActivityId())) {
                if (StringUtils2.isEmpty(proDetailBean.getMemberPriceLabel())) {
                    tvGroupTime.setVisibility(View.VISIBLE);
                }
            }
            // Mode 0 or page 0 restores the play icon and a "1/N" counter on the banner.
            if (state.getMode() == 0 || state.getProgress() == 0) {
                proDetailVideoView.setVisibility(View.VISIBLE);
                proImgPageTv.setText("1/" + bannerVideoAdapter.getCount());
                proImgPageTv.setVisibility(View.VISIBLE);
            }
            PLVideoTextureView plVideoTextureView = state.getVideoView();
            // A returned texture view replaces the one in the VideoLayout and its playback is
            // stopped.
            if (plVideoTextureView != null) {
                mVideoLayout.removeVideoView();
                mVideoLayout.onPortraitChanged(plVideoTextureView);
                mVideoLayout.stopCurVideoView();
            }
        }

    }

    /**
     * 跳转视频播放页
     */
    public void goVideoImageActivity() {
        // The float container is emptied so its texture view can be attached elsewhere by the
        // full-screen page.
        mFloatVideoTextureGroup.removeAllViews();

        // Posted sticky before the activity starts, so VideoImageActivity receives it when it
        // registers; it carries the float's view, the banners, the video URL, the first banner
        // picture and the float's size.
        VideoImageEvent videoImageEvent = new VideoImageEvent(0,
                mFloatPLVideoTextureView,
                false,
                banners,
                0,
                proDetailBean.getVideoUrl(),
                banners.get(0).getPicUrl(),
                mFloatVideoTextureGroup.getWidth(),
                mFloatVideoTextureGroup.getHeight()
        );
        EventBus.getDefault().postSticky(videoImageEvent);
        startActivity(new Intent(this, VideoImageActivity.class));
    }

    /**
     * 重新设置浮层视频播放控件宽高
     */
    private void reSizeFloatVideo(int videoWidth, int videoHeight) {
        // videoWidth must be non-zero, i.e. the source view is laid out, or the integer division
        // throws. The float is 160dp wide with a height keeping the source ratio: at density 3
        // that is 480 px, and a 1080x608 source gives 480*608/1080 = 270 px.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mFloatPLVideoTextureView.getLayoutParams();
        lp.width = DensityUtils.dp2px(this, 160);
        lp.height = (DensityUtils.dp2px(this, 160) * videoHeight) / videoWidth;
        mFloatPLVideoTextureView.setLayoutParams(lp);
    }

    /**
     * 重置视频播放控件对象尺寸大小
     */
    private void resize(int videoWidth, int videoHeight) {
        // Fits the video into the VideoLayout's box keeping the given ratio, centred. E.g. box
        // 1080x1080 and ratio 480x270: 1080*270 = 291600 < 1080*480 = 518400, so width 1080 and
        // height 1080*270/480 = 607; a taller ratio fills the height instead.
        int width = mVideoLayout.getWidth();
        int height = mVideoLayout.getHeight();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mVideoLayout.getVideoTextureGroup().getLayoutParams();
        if (width * videoHeight < height * videoWidth) {
            lp.width = width;
            lp.height = (width * videoHeight) / videoWidth;
        } else {
            lp.height = height;
            lp.width = (height * videoWidth) / videoHeight;
        }
        lp.gravity = Gravity.CENTER;
        mVideoLayout.getVideoTextureGroup().setLayoutParams(lp);
    }

    /**
     * 改变收藏状态
     * <p>
     * 收藏状态(0 未收藏 1 已收藏)
     */
    private void changeCollectState(int hasCollectState) {
        // Any value other than 1 shows the not-collected icon and text.
        this.hasCollect = hasCollectState;
        Drawable drawable;
        if (hasCollectState == 1) {
            drawable = getResources().getDrawable(R.drawable.ic_collect_sel);
            collectTv.setText("已收藏");
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_collect_nor);
            collectTv.setText("收藏");
        }
        collectTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        //设置刷新商品收藏数据
        EventRefreshBean bean = new EventRefreshBean();
        // The refresh event is posted on every call, including the initial display from
        // showProDetailData, not only after a user toggle.
        bean.setRefreshGoodsCollection(true);
        EventBus.getDefault().post(bean);
    }

    /**
     * 改变底部数据
     * <p>
     * 0 正常  1 已下架
     */
    private void changeFooterBtn(ProDetailBean proDetailBean, int footerClickCode) {
        switch (footerClickCode) {
            case 0:
                // Non-group product: stock of 0 or below shows the sold-out button and returns at
                // once, so the member-price row and catering button handled after the switch keep
                // their previous state.
                if (StringUtils2.isEmpty(proDetailBean.getGroupActivityId())) {
                    groupBuyLl.setVisibility(View.GONE);
                    if (proDetailBean.getStoreCount() <= 0) {
                        sellOutBtn.setVisibility(View.VISIBLE);
                        addCartBuyLl.setVisibility(View.GONE);
                        buyNowBtn.setVisibility(View.GONE);
                        if (stockType.equals("0")) {
                            // A missing delivery type list is treated as empty; delivery type 4
                            // with a known regionCode re-enables buying even at zero stock.
                            for (DeliveryTypeBean deliveryTypeBean : CollectionUtils.isEmpty(proDetailBean.getDeliveryTypeList()) ? new ArrayList<DeliveryTypeBean>() : proDetailBean.getDeliveryTypeList()) {
                                if (deliveryTypeBean.getDeliveryTypeId() == 4 && !StringUtils2.isEmpty(regionCode)) {
                                    sellOutBtn.setVisibility(View.GONE);
                                    addCartBuyLl.setVisibility(View.VISIBLE);
                                    buyNowBtn.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                            sellOutBtn.setText("商品补货中");
                        } else {
                            sellOutBtn.setText(CollectionUtils.isEmpty(proDetailBean.getDeliveryTypeList()) ? "暂不支持线上销售" : "暂不支持购买");
                        }
                        sellOutBtn.setText("商品补货中");
                        return;
                    } else {
                        addCartBuyLl.setVisibility(View.VISIBLE);

                        // In stock, stock types "1" and "2" hide buyBtn; otherwise buyBtn shows
                        // only when some delivery entry has business type "1" or "3", compared
                        // case-insensitively.
                        switch (stockType) {
                            case "1":
                            case "2":
                                buyBtn.setVisibility(View.GONE);
                                break;
                            default:
                                boolean isSupport = false;
                                if (!CollectionUtils.isEmpty(proDetailBean.getDeliveryTypeList())) {
                                    for (DeliveryTypeBean deliveryTypeBean : proDetailBean.getDeliveryTypeList()) {
                                        String deliveryBusinessType = deliveryTypeBean.getDeliveryBusinessType();
                                        if (deliveryBusinessType.equalsIgnoreCase("1") || deliveryBusinessType.equalsIgnoreCase("3")) {
                                            isSupport = true;
                                            break;
                                        }
                                    }
                                }
                                if (isSupport) {
                                    buyBtn.setVisibility(View.VISIBLE);
                                } else {
                                    buyBtn.setVisibility(View.GONE);
                                }

                                // Presale hides add-to-cart. Status 1 disables buyBtn with "敬请期待";
                                // 2 only recolours it; 3 disables buyBtn when it is shown, or else
                                // buyNowBtn, with "预售结束". Without presale, add-to-cart shows.
                                if (proDetailBean.getIsPreSale() == 1) {
                                    addCartBtn.setVisibility(View.GONE);
                                    switch (proDetailBean.getPreSaleStatus()) {
                                        case 1:
                                            buyBtn.setText("敬请期待");
                                            buyBtn.setEnabled(false);
                                            buyBtn.setBackgroundColor(Color.parseColor("#38a4ee"));
                                            break;
                                        case 2:

                                            buyBtn.setBackgroundColor(getResources().getColor(R.color.main_color));
                                            break;
                                        case 3:

                                            if (isSupport) {
                                                buyBtn.setText("预售结束");
                                                buyBtn.setEnabled(false);
                                                buyBtn.setBackgroundColor(getResources().getColor(R.color.light_text_color));
                                            } else {
                                                buyNowBtn.setText("预售结束");
                                                buyNowBtn.setEnabled(false);
                                                buyNowBtn.setBackgroundColor(getResources().getColor(R.color.light_text_color));
                                            }

                                            break;
                                    }
                                } else {
                                    addCartBtn.setVisibility(View.VISIBLE);
                                    buyBtn.setBackgroundColor(getResources().getColor(R.color.main_color));
                                }
                                break;
                        }
                    }
                } else {
                    // Group product: the add-to-cart row is hidden; stock of exactly 0 swaps the
                    // group buttons for the sold-out button, though the group button labels below
                    // are still set.
                    addCartBuyLl.setVisibility(View.GONE);

                    if (proDetailBean.getStoreCount() == 0) {
                        groupBuyLl.setVisibility(View.GONE);
                        buyNowBtn.setVisibility(View.GONE);
                        sellOutBtn.setVisibility(View.VISIBLE);
                        sellOutBtn.setText("商品补货中");
                    }
                    if (proDetailBean.getGroupStauts() == 1) {
                        groupBuyNowBtn.setText("查看我的团");
                        openGroupBtn.setText("邀请好友");
                    } else {
                        // The shortage hint appears only when stock is positive but below the
                        // group size: groupNum "3" with stock 2 shows "库存不足3件"; stock 0 or 3 hides
                        // it.
                        if (proDetailBean.getStoreCount() < NumberUtils.toInt(proDetailBean.getGroupNum()) && proDetailBean.getStoreCount() > 0) {
                            tvDetailStockHint.setVisibility(View.VISIBLE);
                            StringUtils2.setText(tvDetailStockHint, "库存不足" + proDetailBean.getGroupNum() + "件");
                        } else {
                            tvDetailStockHint.setVisibility(View.GONE);
                        }
                        // For a price range the lower bound is shown; the direct-buy label takes
                        // it from getMemberPrice while the group label takes it from getGroupPrice.
                        groupBuyNowBtn.setText("¥" + (proDetailBean.getMemberPrice().contains("~") ? proDetailBean.getMemberPrice().split("~")[0] : proDetailBean.getMemberPrice()) + "\n直接购买");
                        // E.g. groupPrice "15~20" with groupNum "3" reads "¥15\n3人团".
                        openGroupBtn.setText("¥" + (proDetailBean.getGroupPrice().contains("~") ? proDetailBean.getGroupPrice().split("~")[0] : proDetailBean.getGroupPrice()) + "\n" + proDetailBean.getGroupNum() + "人团");
                    }
                }
                break;
            // Off-shelf, used for the "002" error reply: only a disabled grey "已下架" button
            // remains.
            case 1:
                sellOutBtn.setVisibility(View.GONE);
                addCartBuyLl.setVisibility(View.GONE);
                groupBuyLl.setVisibility(View.GONE);
                buyNowBtn.setVisibility(View.VISIBLE);
                buyNowBtn.setText("已下架");
                buyNowBtn.setEnabled(false);
                buyNowBtn.setBackgroundColor(Color.parseColor("#c9c9c9"));
                break;
        }
        // A member price label takes precedence: it shows the price-discussion row, with the phone
        // icon only when a business mobile exists, and onClick needs both. Without a label, a
        // product in industry "1" shows the catering button, labelled add-to-cart when delivery
        // type 2 is offered.
        priceDiscussLl.setVisibility(View.GONE);
        if (!StringUtils2.isEmpty(proDetailBean.getMemberPriceLabel())) {
            priceDiscussLl.setVisibility(View.VISIBLE);
            priceDisCussTv.setText(proDetailBean.getMemberPriceLabel());
            PriceDiscussIv.setBackgroundResource(StringUtils2.isEmpty(proDetailBean.getBusinessMobile()) ? 0 : R.drawable.ic_mianyi);
        } else {
            if (!CollectionUtils.isEmpty(proDetailBean.getBelongIndustryList())) {
                if (proDetailBean.getBelongIndustryList().contains("1")) {//属于餐饮行业
                    btnCatering.setVisibility(View.VISIBLE);
                    for (DeliveryTypeBean deliveryTypeBean : proDetailBean.getDeliveryTypeList()) {
                        if (deliveryTypeBean.getDeliveryTypeId() == 2) {
                            isSupportPackage = true;
                            break;
                        }
                    }
                    btnCatering.setText(isSupportPackage ? "加入购物车" : "前往点餐专区下单>");

                } else {
                    btnCatering.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 展示错误
     */
    private void showErrorInfo(boolean isShow, String content) {
        // Offline hides the footer first; only the isShow branch keeps it hidden, as the other
        // branch makes the footer visible again.
        if (!NetworkUtils.isNetworkConnected(this)) {
            proDetailFooterLl.setVisibility(View.GONE);
        }
        if (isShow) {
            proEmptyLl.setVisibility(View.VISIBLE);
            proDetailBannerRl.setVisibility(View.GONE);
            sdlPro.setVisibility(View.GONE);
            proDetailFooterLl.setVisibility(View.GONE);
            detailErrorInfoTv.setText(content);
        } else {
            proDetailFooterLl.setVisibility(View.VISIBLE);
            proEmptyLl.setVisibility(View.GONE);
            proDetailBannerRl.setVisibility(View.VISIBLE);
            sdlPro.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicks are routed by view.getId() against R.id values; the SKU-dialog actions do nothing
     * until the SKU reply has set proSkuInfoBean.
     */
    @OnClick({2131755304, 2131755841, 2131755843, 2131755845, 2131755846, 2131755851, 2131755334, 2131755848,
            2131755849, 2131755852, 2131755855, 2131755302})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_video_close:
                closeFloatVideo();
                break;
            case R.id.contact_guider_rl:
                if (proDetailBean != null) {
                    // The product is converted into a chat message and cached with sending enabled
                    // before the guider chat opens.
                    IMProductCache.setProductMessage(IMMessageConverter.fromProductDetail(proDetailBean));
                    IMProductCache.setSendEnabled(true);
                    MobclickAgent.onEvent(this, "goodsDetailContactEvent");
                    IMManager.getInstance().openChat(ProDetailActivity.this,
                            ContactManager.getInstance().getGuiderInfo());
                }
                break;
            case R.id.buy_btn:
                if (skuDialog != null && proSkuInfoBean != null) {
                    skuDialog.setDataAndOperationType(proSkuInfoBean, NewProdetailSkuDialog.OPERATION_TYPE_TO_BUY);
                    skuDialog.show();
                }
                break;
            case R.id.collect_rl:
                // The request carries the opposite of the current state, 1 to collect and 0 to
                // uncollect; hasCollect changes only when requestSuccess runs.
                int operationFlag = hasCollect == 0 ? 1 : 0;
                productPresenter.collectProduct(AppSession.getCustomerId(), NumberUtils.toInt(proType), proId, operationFlag);
                break;
            case R.id.cart_rl:
                if (proDetailBean != null) {
                    MobclickAgent.onEvent(this, "goodsDetailCartEvent");

                    Intent intent = new Intent();
                    intent.setClass(this, ShopCartActivity.class);
                    // The cart page receives the product's business id as a string, the page's
                    // storeId and sortType 0.
                    intent.putExtra("businessId", String.valueOf(proDetailBean.getBusinessId()));
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("sortType", 0);
                    startActivity(intent, false);
                }
                break;
            case R.id.buy_now_btn:
                if (skuDialog != null && proSkuInfoBean != null) {
                    skuDialog.setDataAndOperationType(proSkuInfoBean, NewProdetailSkuDialog.OPERATION_TYPE_TO_BUY);
                    skuDialog.show();
                }
                break;
            case R.id.group_buy_now_btn:
                // When groupStauts is 1, the same state that labels this button "查看我的团", the group
                // page opens with the group detail id, or the activity id when that is empty.
                if (proDetailBean.getGroupStauts() == 1) {
                    //查看我的团
                    PageRouter.openGroupOnDetail(ProDetailActivity.this, StringUtils2.isEmpty(proDetailBean.getGroupDetailId()) ? proDetailBean.getGroupActivityId() : proDetailBean.getGroupDetailId(), proDetailBean.getGroupStauts());
                } else {
                    if (skuDialog != null && proSkuInfoBean != null) {
                        skuDialog.setDataAndOperationType(proSkuInfoBean, NewProdetailSkuDialog.OPERATION_TYPE_TO_BUY);
                        skuDialog.show();
                    }
                }

                break;
            case R.id.open_group_btn:
                if (skuDialog != null && proSkuInfoBean != null) {
                    // The operation type is set before the branch; with groupStauts 1 the invite
                    // share opens instead of the dialog, and mCurShareWay becomes INVITE_SHARE so
                    // a later poster uses the group poster URL.
                    skuDialog.setDataAndOperationType(proSkuInfoBean, NewProdetailSkuDialog.OPERATION_TYPE_OPEN_GROUP);
                }
                //开团后分享
                if (proDetailBean.getGroupStauts() == 1) {
                    mCurShareWay = ProDetailActivity.INVITE_SHARE;
                    PageRouter.shareGroupOnWithCallback(ProDetailActivity.this,
                            proDetailBean.getGroupDetailId(),
                            "" + proDetailBean.getSurplusNum(),
                            "", AppSession.currentUser.getStoreId(),
                            proDetailBean.getTitle(),
                            proDetailBean.getPicUrl(),
                            "",
                            "",
                            mShareCallback);
                } else {
                    skuDialog.show();
                }

                break;
            case R.id.add_cart_btn:

                if (skuDialog != null && proSkuInfoBean != null) {
                    skuDialog.setDataAndOperationType(proSkuInfoBean, NewProdetailSkuDialog.OPERATION_TYPE_ADD_CART);
                    skuDialog.show();
                }
                break;
            case R.id.price_discuss_ll:
                if (!StringUtils2.isEmpty(proDetailBean.getMemberPriceLabel()) && !StringUtils2.isEmpty(proDetailBean.getBusinessMobile())) {
                    showPriceDiscussDialog();
                }
                break;
            case R.id.btn_catering:
                if (isSupportPackage) {
                    if (skuDialog != null && proSkuInfoBean != null) {
                        skuDialog.setDataAndOperationType(proSkuInfoBean, NewProdetailSkuDialog.OPERATION_TYPE_ADD_CART);
                        skuDialog.show();
                    }
                } else {
                    PageRouter.openCateringEntrance(this);
                }
                break;
        }
    }

    /**
     * 显示议价的联系电话
     */
    private void showPriceDiscussDialog() {
        // The dialog is created once and refilled on each call. Pressing call requests CALL_PHONE
        // and dismisses the dialog at once; the number is dialled only in the permission success
        // callback.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.getTopTittle().setVisibility(View.VISIBLE);
        confirmDialog.getTopTittle().setText("拨打商家客服电话");
        confirmDialog.getTitleView().setText(proDetailBean.getBusinessMobile());
        confirmDialog.getRightButton().setText("呼叫");
        confirmDialog.getRightButton().setTextColor(Color.parseColor("#ff5252"));
        confirmDialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
                ProDetailActivity.this.requestPermission(new OnPermissionListener() {

                    @Override
                    public void onPermissionSuccessful() {
                        toCallPhone();
                    }

                    @Override
                    public void onPermissionFailure() {

                    }
                }, new String[][]{permissions});
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @RequiresPermission(Manifest.permission.CALL_PHONE)
    private void toCallPhone() {
        // ACTION_CALL dials without a confirmation screen, which is why CALL_PHONE is required;
        // the number is the business mobile as stored.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + proDetailBean.getBusinessMobile())));
    }

    /*** SKUdialog回调 */
    @Override
    public void buyNow(Map<String, Object> map, Button button) {

        // Operation type 3 is the open-group purchase: with a group activity and a non-empty group
        // list, joinGroup gets the dialog's map; without either it falls back to buyNow, as every
        // other operation type does.
        switch (skuDialog.getmOperationType()) {
            case 3://开团购买

                if (!StringUtils2.isEmpty(proDetailBean.getGroupActivityId())) {
                if (!CollectionUtils.isEmpty(proDetailBean.getGroupList())) {
                    //进行开团
                    productPresenter.joinGroup(proDetailBean, map);
                } else {
                    productPresenter.buyNow(button, proDetailBean, skuDialog.getmOperationType(), skuDialog.paramsMap(proType, "", liveId, liveType,"0","0"));
                }
                } else {//没有团
                productPresenter.buyNow(button, proDetailBean, skuDialog.getmOperationType(), skuDialog.paramsMap(proType, "", liveId, liveType,"0","0"));
                }
                break;
            default:
                productPresenter.buyNow(button, proDetailBean, skuDialog.getmOperationType(), skuDialog.paramsMap(proType, "", liveId, liveType,"0","0"));
                break;

        }
    }

    @Override
    public void addCart(Map<String, Object> map, Button button) {
        // Parameters come from the dialog's paramsMap built with the page's proType, liveId and
        // liveType.
        productPresenter.addToCart(button, skuDialog.paramsMap(proType, "", liveId, liveType,"0","0"));
    }

    @Override
    public void packageItemInfoCallback(ProDetailPackageInfoBean proDetailPackageInfoBean) {
        // The package view gets the package count and the data together with the product id as an
        // int.
        mealView.setTotalPackNum(proDetailPackageInfoBean.getPackageNum());
        mealView.setData(proDetailPackageInfoBean, NumberUtils.toInt(proId));
    }

    @OnClick(R.id.iv_share)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                if (proDetailBean != null) {
                    share();
                }
                break;
        }
    }

    /**
     * Select the poster link in getShareUrl: TOP_SHARE uses the item poster URL and INVITE_SHARE
     * the group poster URL.
     */
    private static final int TOP_SHARE = 0;
    private static final int INVITE_SHARE = 1;

    @interface shareWay {
    }

    /**
     * Set to TOP_SHARE by share() and to INVITE_SHARE by the open-group click; read when the
     * poster dialog is built.
     */
    @shareWay
    private int mCurShareWay;

    private void share() {
        // The share way is reset before the title check, so even a share that stops for a missing
        // title leaves the next poster on the item URL.
        mCurShareWay = TOP_SHARE;
        //分享
        if (proDetailBean == null || StringUtils2.isEmpty(proDetailBean.getTitle())) {
            //商品信息为空或者商品内容为空
            return;
        }
        MobclickAgent.onEvent(this, "goodsDetailShareEvent");
        String title = proDetailBean.getTitle();
        String businessName = proDetailBean.getBusinessName();

        // The landing link carries item id, item type, the sharer's customer id and the store;
        // "&fromFound=1" is added when the product belongs to another business, e.g. product
        // business 12 with user business "12" gets no flag.
        String receiverUrl = String.format("%s/businessItemDetail?businessItemId=%s&itemType=%s&shareAgentId=%s&app=1&storeId=%s",
                AppSession.getH5BaseUrl(), proDetailBean.getLocalItemId(), proDetailBean.getItemType(), AppSession.getCustomerId(),storeId);
        String imgUrl = StringUtils2.isEmpty(proDetailBean.getPicUrl()) ? "" : proDetailBean.getPicUrl();

        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(title);
        shareContent.setContent(businessName);
        shareContent.setImageDesc(imgUrl);
        ShareTextEngine shareTextEngine = new ShareTextEngine();
        shareTextEngine.setText("扫码查看更多商品信息");
        shareContent.setEngine(shareTextEngine);
        if (proDetailBean.getBusinessId() == NumberUtils.toInt(AppSession.currentUser.getBusinessId())) {
            shareContent.setTargetUrl(UrlParams.appendCommonParams(receiverUrl));
        } else {
            shareContent.setTargetUrl(UrlParams.appendCommonParams(receiverUrl + "&fromFound=1"));
        }

        // With integral sharing on, a ProductShareCallback of type 1 for this item receives the
        // results and the share UI shows the points; otherwise mShareCallback routes status codes
        // to handleShareResultByStatusCode, where 8 opens the poster dialog.
        Platform[] platforms = ShareConfig.getPlatformsByCode(4);
        ShareBusinessConfigBean shareBusinessConfigBean = AppPreferenceUtils.getShareConfig();
        /**
         * 判断是否已开启引导分享
         */
        if (shareBusinessConfigBean.isOpenShareItemSendIntegral()) {
            ProductShareCallback shareCallback = new ProductShareCallback(this);
            shareCallback.setShareType(1);
            shareCallback.setGoodsId(proDetailBean.getLocalItemId());

            ProductShareUi productShareUi = new ProductShareUi(this);
            productShareUi.showPoints(shareBusinessConfigBean.getShareItemIntegralNum(), shareBusinessConfigBean.getMaxItemIntegralNum(), 1);

            ShareHelper.share(this, shareContent, platforms, productShareUi, shareCallback);
        } else {
            ShareHelper.share(this, shareContent, platforms, null, mShareCallback);
        }


    }

    /**
     * 聊天信息未读通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushEvent pushEvent) {

        // The view field is null after ButterKnife.unbind, so a push arriving after teardown is
        // ignored.
        if (productDetailImNoticeTv != null) {
            IMManager.getInstance().updateUnreadView(pushEvent, productDetailImNoticeTv, false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartPosition cartPosition){
        // Only position 0 refreshes the cart badge and SKU data; other positions are ignored.
        if(cartPosition.getPosition()==0){
            setShopCarNum();
            getSkuInfo();
        }

    }

    /**
     * As a sticky subscriber it also receives a CloseProductDetailEvent posted before this
     * activity registered, and finishes on it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CloseProductDetailEvent closeProductDetailEvent) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckState check_state) {
        if (check_state != null) {
            // Any CheckState reloads the detail; the status bar turns black when checked, and
            // otherwise follows the header, the toolbar color when collapsed and transparent when
            // expanded.
            loadDetailData();
            if (check_state.isChecked()) {
                getImmersion().setStatusBarColor(R.color.black, false);
            } else {
                getImmersion().setStatusBarColor(isCollapsedState ? R.color.u1city_frame_toolbar_bg_color : R.color.transparents, true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When handleIndexingBack returns true for this launch Intent the page just finishes;
        // otherwise the normal back handling runs.
        if (App.getContext().getAppIndexingManager().handleIndexingBack(this, getIntent())) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //页面不可见,视频也暂停
        if (mVideoLayout != null && mVideoLayout.getPlayerState() == PlayerState.PLAYING) {
            mVideoLayout.pauseCurVideoView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests for this activity are cancelled and the countdown stopped before the
        // views are unbound; then the tip popup, the banner player and the floating texture view
        // are released.
        EasySupportApi.getInstance().cancelRequest(this);
        proDetailCountDownView.cancelCountDown();

        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        if (shareGetIntegralPopupWindow != null) {
            shareGetIntegralPopupWindow.dismiss();
        }
        if (mVideoLayout != null) {
            mVideoLayout.onActivityDestroy();
        }
        //浮层视频移除
        if (mFloatPLVideoTextureView != null) {
            mFloatPLVideoTextureView.stopPlayback();
        }

    }

    /**
     * 显示分享弹层
     */
    public void showPosterDialog() {
        // Built once; after a save, the media scanner is asked to index the saved file so it
        // appears in the gallery, and the dialog closes.
        if (mShareWithPosterDialog == null) {
            mShareWithPosterDialog = new ShareWithPosterDialog(this);
            mShareWithPosterDialog.setSave2AlbumCallback(new BargainDetailActivity.Save2AlbumCallback() {
                @Override
                public void saveSuccess(String albumPath) {
                    mContext.sendBroadcast(
                            new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(FileUtils.getFileByPath(albumPath))
                            )
                    );
                    closeSharePosterDialogSafely();
                    showToast("保存成功");
                }

                @Override
                public void saveFail() {
                    showToast("图片保存失败");
                }

                @Override
                public void shareCompleted(int statusCode) {
                    handleShareResultByStatusCode(statusCode);
                }

            });
        }
        // bestPrice is the lower bound of the group or member price depending on the promotion
        // type, topOri the lower bound of the original price, and the link follows mCurShareWay.
        int promotionType = getPromotionType();
        double topOri = getTopOri();
        double bestPrice = getBestPrice(promotionType);
        String shareUrl = getShareUrl();
        mShareWithPosterDialog.showDialog(
                PosterShareDialogType.FROM_PRO_DETAIL,
                proDetailBean.getPicUrl(),
                proDetailBean.getTitle(),
                bestPrice,
                topOri,
                shareUrl,
                promotionType,
                proDetailBean.getPromotionTag()
        );
    }

    private String getShareUrl() {
        return (mCurShareWay == TOP_SHARE)
                ? proDetailBean.getItemDetailPosterUrl()
                : proDetailBean.getGroupDetailPosterUrl();
    }

    /**
     * 0无优惠 1限时优惠 2拼团优惠
     */
    @CheckResult
    private int getPromotionType() {
        // A group activity takes precedence; otherwise DISCOUNT stays only when IsPromotion is 1,
        // and NONE applies in every other case.
        int promotionType = PromotionTypeOfProDetailAnn.DISCOUNT;
        if (!TextUtils.isEmpty(proDetailBean.getGroupActivityId())) {
            promotionType = PromotionTypeOfProDetailAnn.GROUP;
        } else if (1 != proDetailBean.getIsPromotion()) {
            promotionType = PromotionTypeOfProDetailAnn.NONE;
        }
        return promotionType;
    }

    private double getBestPrice(int promotionType) {
        String grpPriceStr = promotionType == PromotionTypeOfProDetailAnn.GROUP
                ? proDetailBean.getGroupPrice()
                : proDetailBean.getMemberPrice();
        // Null becomes 0; a range keeps its lower bound, e.g. "9.9~19.9" gives 9.9; a non-numeric
        // string makes Double.parseDouble throw NumberFormatException.
        return grpPriceStr == null
                ? 0
                : grpPriceStr.contains("~")
                ? Double.parseDouble(grpPriceStr.split("~")[0])
                : Double.parseDouble(grpPriceStr);
    }

    private double getTopOri() {
        String priceStr = proDetailBean.getPrice();
        // Same parsing for the original price, e.g. "59~99" gives 59.0 and null gives 0.
        return priceStr == null
                ? 0
                : priceStr.contains("~")
                ? Double.parseDouble(priceStr.split("~")[0])
                : Double.parseDouble(priceStr);
    }

    private ShareWithPosterDialog mShareWithPosterDialog;

    private void closeSharePosterDialogSafely() {
        if (mShareWithPosterDialog != null) {
            mShareWithPosterDialog.dismiss();
        }
    }

    // 0 成功 1 失败 2 取消 8 显示海报
    private void handleShareResultByStatusCode(int statusCode) {
        // Failure only shows a toast and leaves an open poster dialog in place; success and cancel
        // also close it; other codes are ignored.
        switch (statusCode) {
            case 0:
                closeSharePosterDialogSafely();
                showToast("分享成功");
                break;
            case 1:
                showToast("分享失败");
                break;
            case 2:
                closeSharePosterDialogSafely();
                showToast("取消分享");
                break;
            case 8:
                showPosterDialog();
                break;
        }
    }

    /**
     * Default share callback for top-icon shares without integral and for group invite shares;
     * every status is passed to handleShareResultByStatusCode.
     */
    private ShareCallback mShareCallback = new ShareCallback() {
        @Override
        public void onShareComplete(int statusCode, Platform platform) {
            handleShareResultByStatusCode(statusCode);
        }
    };

}
