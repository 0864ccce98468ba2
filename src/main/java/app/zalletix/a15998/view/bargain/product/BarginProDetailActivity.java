/*
 * Shows a bargain product's detail page and lets the customer start a bargain for it. initData
 * reads the item, region, bargain and stock-type extras, may replace the region with a locally
 * cached one, and registers presenter callbacks before requesting detail, evaluation and SKU data
 * (only when online). The detail callback fills the header, delivery, group-info, promotion and
 * web views and sets up the footer buttons. The right footer button checks delivery support, then
 * opens the SKU dialog, loads delivery addresses or submits an order; address and pickup fields
 * arrive later in a ShareParams EventBus event that completes the order. The header video texture
 * view is moved between the header and a floating window as the page scrolls or the detail slide
 * opens, so the two containers share one player and mIsInitedPLVideo, isSlideShow and mVideoLayout
 * track where it is.
 */
package app.zalletix.a15998.view.bargain.product;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.CheckState;
import app.zalletix.a15998.model.event.IntentPayload;
import app.zalletix.a15998.model.event.ShareParams;
import app.zalletix.a15998.model.event.VideoImageEvent;
import app.zalletix.a15998.model.event.VideoPlayerState;
import app.zalletix.a15998.model.javabean.StoreBean;
import app.zalletix.a15998.model.javabean.coupon.CashCouponBean;
import app.zalletix.a15998.model.javabean.customer.AddressBean;
import app.zalletix.a15998.model.javabean.liveShow.LiveInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.a15998.model.javabean.share.ShareBusinessConfigBean;
import app.zalletix.a15998.presenter.productDetail.ProSkuContract;
import app.zalletix.a15998.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.a15998.presenter.productDetail.ProSkuPresenter;
import app.zalletix.a15998.presenter.productDetail.ProductDetailContract;
import app.zalletix.a15998.presenter.productDetail.ProductPresenter;
import app.zalletix.a15998.sdk.IM.ContactManager;
import app.zalletix.a15998.sdk.IM.ContactServiceState;
import app.zalletix.a15998.sdk.IM.IMProductCache;
import app.zalletix.a15998.sdk.IM.IMMessageConverter;
import app.zalletix.a15998.sdk.IM.IMManager;
import app.zalletix.a15998.sdk.IM.IMUnReadView;
import app.zalletix.a15998.sdk.IM.PushEvent;
import app.zalletix.sdk.umeng.share.ProductShareCallback;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.PosterShareDialogType;
import app.zalletix.a15998.view.ShareWithPosterDialog;
import app.zalletix.a15998.view.bargain.BargainDetailActivity;
import app.zalletix.a15998.view.customView.ShareIntegralTipsPopupWindow;
import app.zalletix.a15998.view.productDetail.NewProdetailSkuDialog;
import app.zalletix.a15998.view.productDetail.TouchWebView;
import app.zalletix.a15998.view.productDetail.ui.ProDetailEvaluateInfoUI;
import app.zalletix.a15998.view.productDetail.ui.ProDetailGroupInfoUI;
import app.zalletix.a15998.view.productDetail.ui.ProDetailPromotionInfoUI;
import app.zalletix.a15998.view.productDetail.widget.SlideDetailsLayout;
import app.zalletix.a15998.view.video.MediaController;
import app.zalletix.a15998.view.video.VideoImageActivity;
import app.zalletix.a15998.view.video.VideoLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.dalrovex.pldroidplayer.PlayerHelper;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.network.NetworkUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrevio.amapcenter.AmapLocation;
import welrevio.amapcenter.LocationCenter;
import welrevio.amapcenter.OnceLocationBusiness;
import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.view.ProductShareUi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 功能描述:砍价商品详情
 */
public class BarginProDetailActivity extends LdyBaseActivity implements AddressContract.View, NewProdetailSkuDialog.SkuOperationListener {
    /**
     * Values compared with the product's bargain type: the free type stages its order and waits
     * for address selection, while the normal type submits the order directly.
     */
    public static final int BARGIN_FREE_TYPE = 1;
    public static final int BARGIN_NORMOR_TYPE = 2;
    /**
     * Dialog types for showDialog; they decide what its button does: open the running bargain, or
     * open the bargain list after the bargain has ended.
     */
    public static final int BARGIN_PROGRESSING_ERROR = 3;
    public static final int BARGIN_END_ERROR = 4;
    /**
     * View fields are bound by ButterKnife from the layout returned by setLayoutResId.
     */
    @Bind(R.id.rlTitle)
    Toolbar rlTitle;
    @Bind(R.id.toolbar_right_layout)
    LinearLayout toolbarRightLayout;

    @Bind(R.id.bargin_empty_ll)
    LinearLayout barginEmptyLl;
    @Bind(R.id.detail_error_info_tv)
    TextView detailErrorInfoTv;
    @Bind(R.id.btn_left)
    Button btnLeft;
    @Bind(R.id.btn_right)
    Button btnRight;
    @Bind(R.id.bargin_detail_footer_ll)
    LinearLayout barginDetailFooterLl;
    @Bind(R.id.bargin_detail_scroll_view)
    NestedScrollView barginDetailScrollView;
    @Bind(R.id.ll_bargin_pro_detail)
    LinearLayout llBarginProDetail;
    @Bind(R.id.tv_productdetail)
    TextView tvProductdetail;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Item id from the "itemId" extra; it is set to "" rather than null when missing and is used
     * as the local cache key, as a request parameter and in getJsonItemId.
     */
    private String proId;
    private ProSkuPresenter proSkuPresenter;
    private ProductPresenter productPresenter;
    /**
     * Loads delivery addresses and pickup stores; because this activity is passed as its view,
     * results come back through getDeliveryDetailList and getEnableStorePickList.
     */
    private DeliveryStorePresenter addressPresenter;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.contact_guider_rl)
    RelativeLayout contactGuiderRl;

    @Bind(R.id.bargin_guider_message)
    IMUnReadView cardGuiderMessage;
    @Bind(R.id.guider_alias_tv)
    TextView guiderAliasTv;

    /**
     * Screen height in pixels, set at the end of initData and used by onScrollChanged to work out
     * when the header video has scrolled off screen.
     */
    private int displayHeight;
    @Bind(R.id.sdl_bargin)
    SlideDetailsLayout sdlBargin;
    @Bind(R.id.bargin_pro_detail_head_view)
    BarginProHeadUI barginProDetailHeadView;
    @Bind(R.id.bargin_pro_detail_delivery_view)
    BarginProDeliveryModeUI barginProDetailDeliveryView;
    @Bind(R.id.bargin_pro_detail_info_view)
    ProDetailGroupInfoUI barginProDetailInfoView;
    @Bind(R.id.bargin_pro_detail_web_view)
    TouchWebView barginProDetailWebView;
    @Bind(R.id.bargin_detail_promotion_info_view)
    ProDetailPromotionInfoUI barginDetailPromotionInfoView;
    @Bind(R.id.bargin_detail_evaluate_info_view)
    ProDetailEvaluateInfoUI barginDetailEvaluateInfoView;
    @Bind(R.id.iv_video_close)
    ImageView ivVideoClose;
    @Bind(R.id.rlyt_float_video)
    RelativeLayout mFloatVideoRlyt;
    @Bind(R.id.video_texture_group)
    FrameLayout mFloatVideoTextureGroup;
    @Bind(R.id.video_texture_view)
    PLVideoTextureView mFloatPLVideoTextureView;
    @Bind(R.id.media_controller)
    MediaController mFloatPortraitMC;
    @Bind(R.id.controller_progress_bar)
    SeekBar controllerProgressBar;

    /**
     * 收货地址（配送快递）
     */
    private BarginSelectAddressDialog addressDialog;
    /**
     * 地址list
     */
    private List<AddressBean> addressBeanList;
    /**
     * 自提提示语
     */
    private String pickSelfTip;
    /**
     * Bargain id from the "barginId" extra; it is sent with the detail and SKU requests and must
     * be non-empty for the ended-bargain dialog to open the bargain list.
     */
    private String bargainId;
    /**
     * Stock type defaults to "0" when the extra is missing; values 1 and 2 keep the region code
     * from the intent instead of the cached one.
     */
    private String stockType = "";
    private String regionCode = "";
    /**
     * Rebuilt by checkDeliveryType with the supported delivery type ids as strings ("1" for
     * express, "3" for self-pickup); the address flow reads it to decide whether to query pickup
     * stores.
     */
    private List<String> deliveryIdList = new ArrayList<>();
    /**
     * Start from the app-wide customer coordinates and are overwritten when the one-shot location
     * returns; they are only used for the pickup-store query.
     */
    private double longitude;
    private double latitude;
    private String currentCity;
    private ProDetailBean mProdetailBean;
    /**
     * Banner list taken from the header view after the detail loads; its first item supplies the
     * cover picture in goVideoImageActivity and its size drives the "1/N" page label.
     */
    private ArrayList<BaseModel> banners;
    /**
     * Set in showProDetailData, so it stays null until the detail arrives; the video handlers
     * check for null before using it.
     */
    private VideoLayout mVideoLayout;
    /**
     * True once initStartFloatVideo has configured the floating player; later calls to
     * showFloatVideo only move the existing view instead of configuring it again.
     */
    private boolean mIsInitedPLVideo;
    /**
     * Set from ShareParams.isEnabled; when true, the next changeFooterBtn(1) disables the right
     * footer button.
     */
    private boolean isBarginEnd;
    /**
     * Order parameters staged by buyNow for a free bargain without an address; onDetailEvent adds
     * the address and pickup fields and submits them.
     */
    private Map freeBarginParms;
    /**
     * SKU id chosen in the SKU dialog; getJsonItemId falls back to "0" while it is empty.
     */
    private String selectSkuId;
    private ShareWithPosterDialog mShareWithPosterDialog;
    /**
     * True while the slide content is scrolled 30 px or more; onEvent(CheckState) uses it to
     * restore the matching status bar color.
     */
    private boolean isCollapsedState;
    /**
     * Share callback used when integral-for-share is off; it hands the status code to
     * handleShareResultByStatusCode.
     */
    private ShareCallback mShareCallback = new ShareCallback() {
        @Override
        public void onShareComplete(int statusCode, Platform platform) {
            handleShareResultByStatusCode(statusCode);
        }
    };
    /**
     * Marks a floating video that was opened because the detail slide opened, so a later slide
     * status change can hide it again.
     */
    private boolean isSlideShow;
    private ShareIntegralTipsPopupWindow shareGetIntegralPopupWindow;
    private NewProdetailSkuDialog skuDialog;
    /**
     * Last SKU info received; submitBuyBargain and onDetailEvent do nothing until it is set.
     */
    private ProSkuInfoBean mProSkuInfoBean;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_bargin_pro_detail;
    }

    /**
     * initView runs first so the views, the SKU dialog and the EventBus registration exist before
     * initData creates presenters and starts requests.
     */
    @Override
    protected void onCreate() {
        initView();
        initData();
        setListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The header video is paused only if it is playing; nothing resumes it automatically on
        // return.
        if (mVideoLayout != null && mVideoLayout.getPlayerState() == PlayerState.PLAYING) {
            mVideoLayout.pauseCurVideoView();
        }
    }

    @Override
    public void setImmersion() {
        /*沉浸式状态栏*/
        getImmersion().setTitleBar(rlTitle, true);
    }

    //初始化数据
    private void initData() {
        // With no intent, all ids keep their field defaults and the requests below go out with
        // them.
        Intent intent = getIntent();
        if (intent != null) {
            // A missing or empty extra becomes "", so proId is never null after this line.
            proId = StringUtils2.isEmpty(intent.getStringExtra("itemId")) ? "" : intent.getStringExtra("itemId");
            // The region, bargain and stock-type extras are read only when the app indexing
            // manager does not handle the intent; otherwise those fields keep their declared
            // defaults.
            if (!App.getContext().getAppIndexingManager().handleIntent(intent)) {
                regionCode = StringUtils2.isEmpty(intent.getStringExtra("RegionCode")) ? "" : intent.getStringExtra("RegionCode");
                bargainId = StringUtils2.isEmpty(intent.getStringExtra("barginId")) ? "" : intent.getStringExtra("barginId");
                stockType = StringUtils2.isEmpty(intent.getStringExtra("StockType")) ? "0" : intent.getStringExtra("StockType");
            }
        }
        /*从本地缓存读取区域码*/
        if (!(NumberUtils.toInt(stockType) == 1 || NumberUtils.toInt(stockType) == 2)) {
            // For stock types other than 1 and 2, the region code is replaced by the one saved
            // with the first locally stored SKU row for this item. For example, stock type "0"
            // with a cached row overrides the intent's "RegionCode".
            List<ProSkuInfoBean> prolist = DataSupport.where("localItemId = ?", proId).find(ProSkuInfoBean.class);
            if (!CollectionUtils.isEmpty(prolist)) {
                regionCode = prolist.get(0).getRegionCode();
            }
        }
        //数据初始化
        productPresenter = new ProductPresenter(this);
        // Both presenters must exist before getProDetailData, which attaches callbacks to them.
        proSkuPresenter = new ProSkuPresenter(this);
        addressPresenter = new DeliveryStorePresenter(this, this);
        // Callbacks are registered before loadDetailData and getSkuInfo fire, so every response
        // finds its contract in place.
        getProDetailData();
        getLocationData();
        // When offline, no request is made; initView has already switched to the error layout.
        if (NetworkUtils.isConnected(this)) {
            loadDetailData();
            getSkuInfo();
        }

         /*获取屏高*/
        displayHeight = DensityUtils.getScreenHeight(this);

    }

    private void initView() {
        initShareView();
        setImmersion();
        setExpandedState();
        // ButterKnife binding; the helper calls above touch bound views such as ivShare, rlTitle
        // and tvTitle.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; the four @Subscribe methods below receive events on
        // the main thread.
        EventBus.getDefault().register(this);
        // Created once for the activity's lifetime; as its listener, this activity receives buyNow
        // when the customer confirms a SKU.
        skuDialog = new NewProdetailSkuDialog(this);
        skuDialog.setSkuOperationListener(this);
        IMManager.getInstance().refreshUnreadCount();
        // Pushes the content below the toolbar overlaid on it. For example, a 63 px status bar
        // plus a 147 px action bar gives a top padding of 210 px.
        llBarginProDetail.setPadding(0, BarUtils.getStatusBarHeight() + BarUtils.getActionBarHeight(), 0, 0);
        // In official or store service mode the guider alias label is cleared; otherwise it shows
        // the stored alias, or "" if none.
        if (ContactServiceState.isOfficialServiceMode() || ContactServiceState.isStoreServiceMode()) {
            guiderAliasTv.setText("");
        } else {
            guiderAliasTv.setText(StringUtils2.isEmpty(AppPreferenceUtils.getGuiderAlias(this)) ? "" : AppPreferenceUtils.getGuiderAlias(this));
        }

        // Sets the first layout from connectivity alone; later responses can switch it again
        // through showErrorInfo.
        if (NetworkUtils.isConnected(this)) {
            showErrorInfo(false, null);
        } else {
            showErrorInfo(true, "当前网络连接不可用");
        }
    }

    private void setListener() {
        rlTitle.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation icon behaves like the system back button.
                BarginProDetailActivity.this.onBackPressed();
            }
        });

        sdlBargin.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {
                // Video follow-up is skipped until the detail has loaded and the header has
                // provided its video layout.
                if (mVideoLayout == null)
                    return;
                //当图文详情展示时，悬浮视频
                if (status == SlideDetailsLayout.Status.OPEN && mVideoLayout.getPlayerState() == PlayerState.PLAYING && mFloatVideoRlyt.getVisibility() == View.GONE) {
                    // Only a float opened through this path is hidden by the next status change; a
                    // float opened by scrolling is handled by onScrollChanged.
                    isSlideShow = true;
                    showFloatVideo();
                } else if (isSlideShow && mFloatVideoRlyt.getVisibility() == View.VISIBLE) {//再次收起时，不展示悬浮，并刷新视频控件
                    hideFloatVideo();
                }
            }

            @Override
            public void onScrollChanged(int scrollY) {
                // A 30 px scroll switches the toolbar between the transparent and solid states and
                // records the state for the status bar handler.
                if (scrollY >= 30) {
                    isCollapsedState = true;
                    setCollapsedState();
                } else {
                    isCollapsedState = false;
                    setExpandedState();
                }
                if (mVideoLayout == null){
                    return;
                }
                // The threshold is screen height minus 56 dp minus the status bar, i.e. the point
                // where the header video leaves view. For example, 1920 - 168 - 72 = 1680 px at 3x
                // density. At exactly the threshold a visible float is hidden, because the show
                // branch needs it GONE.
                if (scrollY >= displayHeight - DensityUtil.dp2px(56.0F) - DensityUtils.getStatusBarHeight(BarginProDetailActivity.this) && mVideoLayout.getPlayerState() == PlayerState.PLAYING && mFloatVideoRlyt.getVisibility() == View.GONE) {
                    showFloatVideo();
                } else if (scrollY <= (displayHeight - DensityUtil.dp2px(56.0F) - DensityUtils.getStatusBarHeight(BarginProDetailActivity.this)) && mFloatVideoRlyt.getVisibility() == View.VISIBLE) {
                    hideFloatVideo();
                }

            }
        });
    }




    /**
     * 初始化悬浮视频，传入的视频控件不为空时替换悬浮视频控件
     */
    private void initStartFloatVideo(PLVideoTextureView pLVideoTextureView) {
        // When given a view, it is detached from the header and the float container is emptied
        // before the view becomes mFloatPLVideoTextureView, so one player moves between containers
        // instead of a second one being created.
        if (pLVideoTextureView != null) {
            mVideoLayout.removeVideoView();
            mFloatVideoTextureGroup.removeAllViews();
            mFloatPLVideoTextureView = pLVideoTextureView;
        }
        // Reads the video URL from mProdetailBean, so this must only run after the detail has
        // loaded.
        mFloatPLVideoTextureView.setVideoPath(mProdetailBean.getVideoUrl());
        PlayerHelper.applyOptions(mFloatPLVideoTextureView, new PlayerHelper.PlayerOptions().setDisplayMode(2));
        mFloatPLVideoTextureView.setMediaController(mFloatPortraitMC);
        // Display mode and aspect ratio are both set to 2 on this player; PlayerHelper applies its
        // options before the media controller is attached.
        mFloatPLVideoTextureView.setDisplayAspectRatio(2);
        // The float box is sized from the header video's current pixel size so that the aspect
        // ratio carries over.
        reSizeFloatVideo(mVideoLayout.getPLVideoTextureView().getWidth(), mVideoLayout.getPLVideoTextureView().getHeight());
        // Index -1 appends the view as the last child of the float container.
        mFloatVideoTextureGroup.addView(mFloatPLVideoTextureView, -1);
        mFloatPortraitMC.setAnchorView(mFloatPLVideoTextureView);
        mFloatPLVideoTextureView.setLooping(true);
        mFloatVideoRlyt.setVisibility(View.VISIBLE);
        // Later showFloatVideo calls take the reuse branch, so the path, options and click
        // listener set here are applied only once.
        mIsInitedPLVideo = true;
        // Tapping the float opens the full-screen video and image viewer via goVideoImageActivity.
        mFloatVideoTextureGroup.setOnClickListener(new View.OnClickListener() {//点击进入视频详情
            @Override
            public void onClick(View v) {
                goVideoImageActivity();
            }
        });
    }

    /**
     * 关闭悬浮视频
     */
    public void closeFloatVideo() {
        // Returns the player to the header like hideFloatVideo but also pauses it, so closing the
        // float stops playback while scrolling back keeps it playing.
        mFloatVideoRlyt.setVisibility(View.GONE);
        mFloatVideoTextureGroup.removeAllViews();
        mVideoLayout.removeVideoView();
        mVideoLayout.onPortraitChanged(mFloatPLVideoTextureView);
        mVideoLayout.pauseCurVideoView();
        mFloatVideoRlyt.setVisibility(View.GONE);
        // The header container is refitted using the float box's size as the aspect source,
        // because that box holds the video's aspect ratio.
        resize(mFloatVideoTextureGroup.getWidth(), mFloatVideoTextureGroup.getHeight());
    }

    /**
     * 展示悬浮视频
     */
    public void showFloatVideo() {
        //如果没有悬浮过则工具init悬浮框 否在则重置状态展示框，复用试图
        if (!mIsInitedPLVideo) {
            // The first time, the float is built around the header's own texture view. After that,
            // the header's current view is moved into the existing float container and the box is
            // resized, skipping the player setup.
            initStartFloatVideo(mVideoLayout.getPLVideoTextureView());
        } else {
            mVideoLayout.removeVideoView();
            mFloatVideoTextureGroup.removeAllViews();
            reSizeFloatVideo(mVideoLayout.getPLVideoTextureView().getWidth(), mVideoLayout.getPLVideoTextureView().getHeight());
            // A view can have only one parent, so removeVideoView and removeAllViews above must
            // run before this add.
            mFloatVideoTextureGroup.addView(mVideoLayout.getPLVideoTextureView(), -1);
            mFloatVideoRlyt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏悬浮视频，视频控件放回头部
     */
    public void hideFloatVideo() {
        // Moves the player back into the header without pausing it; the float group is cleared
        // first so the view can be re-parented by onPortraitChanged.
        mFloatVideoRlyt.setVisibility(View.GONE);
        mFloatVideoTextureGroup.removeAllViews();
        mVideoLayout.removeVideoView();
        mVideoLayout.onPortraitChanged(mFloatPLVideoTextureView);
        mFloatVideoRlyt.setVisibility(View.GONE);
        resize(mFloatVideoTextureGroup.getWidth(), mFloatVideoTextureGroup.getHeight());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoPlayerState videoPlayerState) {
        // Handles player state posted back to this screen: it hides any float, syncs the banner
        // pager and adapter to the reported position, and returns the view to the header.
        if (videoPlayerState != null) {
            if (mFloatVideoRlyt.getVisibility() == View.VISIBLE) {
                mFloatVideoRlyt.setVisibility(View.GONE);
            }
            /**
             * 播放视频控件显示
             */
            barginProDetailHeadView.getBarginDetailImgVp().setCurrentItem(videoPlayerState.getProgress());
            barginProDetailHeadView.getBannerVideoAdapter().setCurrentposition(videoPlayerState.getProgress());
            // Mode 0 or position 0 means the video page is current, so the video view is shown and
            // the page label is reset; for example, 5 banners gives "1/5".
            if (videoPlayerState.getMode() == 0 || videoPlayerState.getProgress() == 0) {
                barginProDetailHeadView.proDetailVideoView.setVisibility(View.VISIBLE);
                barginProDetailHeadView.barginImgPageTv.setText("1/" + banners.size());
                barginProDetailHeadView.barginImgPageTv.setVisibility(View.VISIBLE);
            }
            PLVideoTextureView plVideoTextureView = videoPlayerState.getVideoView();
            /*将返回的视频控件放回头部*/
            if (plVideoTextureView != null) {
                // A view carried back in the event replaces the header's view and is stopped
                // rather than paused.
                mVideoLayout.removeVideoView();
                mVideoLayout.onPortraitChanged(plVideoTextureView);
                mVideoLayout.stopCurVideoView();
            }
        }
    }


    /**
     * 悬浮框点击事件监听
     */
    public void goVideoImageActivity() {
        // The float container is emptied first so the texture view has no parent when the next
        // screen attaches it.
        mFloatVideoTextureGroup.removeAllViews();
        // Needs a non-empty banner list for the cover picture; the float box's width and height go
        // along so the viewer can size the video.
        VideoImageEvent videoImageEvent = new VideoImageEvent(0, mFloatPLVideoTextureView, false,
                banners, 0, mProdetailBean.getVideoUrl(),
                banners.get(0).getPicUrl(), mFloatVideoTextureGroup.getWidth(), mFloatVideoTextureGroup.getHeight());
        // A sticky post is kept by EventBus, so the viewer started on the next line still receives
        // it after it registers.
        EventBus.getDefault().postSticky(videoImageEvent);
        startActivity(new Intent(this, VideoImageActivity.class));
    }

    private void reSizeFloatVideo(final int width, final int height) {
        // The float box has a fixed width of 160 dp and a height that keeps the source aspect
        // ratio. For example, a 1080x608 source at 3x density gives 480 px wide and 480*608/1080 =
        // 270 px high (integer division). The source width must be non-zero.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mFloatVideoTextureGroup.getLayoutParams();
        lp.width = DensityUtils.dip2px(this, 160.0F);
        lp.height = (DensityUtils.dip2px(this, 160.0F) * height) / width;
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mFloatVideoTextureGroup.setLayoutParams(lp);
    }

    private void resize(final int width, final int height) {

        // Fits the video into the header's video layout. If the video is wider than the container,
        // width is the limit; otherwise height is. Products are cross-multiplied to avoid
        // dividing: for a 1080x1080 container and a 480x270 source, 1080*270 < 1080*480, so the
        // result is 1080 wide and 1080*270/480 = 607 high.
        int maxContainerWidth = mVideoLayout.getWidth();
        int maxContainerHeight = mVideoLayout.getHeight();

        FrameLayout.LayoutParams containerLp = (FrameLayout.LayoutParams) mVideoLayout.getVideoTextureGroup().getLayoutParams();
        if (maxContainerWidth * height < maxContainerHeight * width) {
            containerLp.width = maxContainerWidth;
            containerLp.height = maxContainerWidth * height / width;
        } else {
            containerLp.height = maxContainerHeight;
            containerLp.width = (maxContainerHeight * width) / height;
        }
        // Centering places the letterbox bars evenly on both sides of the fitted video.
        containerLp.gravity = Gravity.CENTER;
        mVideoLayout.getVideoTextureGroup().setLayoutParams(containerLp);
    }


    private void setExpandedState() {
        // A blend fraction of 0 yields pure transparent, so the toolbar shows the header image
        // beneath it.
        rlTitle.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(this, R.color.u1city_frame_toolbar_bg_color), 0.0f));
        tvTitle.setText("");

    }

    private void setCollapsedState() {
        // The blend fraction 1 gives the full toolbar color, but the later setBackgroundColor call
        // wins, so the collapsed toolbar ends up with R.color.background_color.
        rlTitle.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(this, R.color.u1city_frame_toolbar_bg_color), 1f));
        tvTitle.setText("");
        rlTitle.setBackgroundColor(getResources().getColor(R.color.background_color));
    }

    private void initShareView() {
        /*开启分享获取积分*/
        ivShare.setVisibility(View.VISIBLE);
        if (AppPreferenceUtils.getShareConfig().isOpenShareItemSendIntegral()) {
            ivShare.setBackgroundResource(R.drawable.ic_share_detail_new);
        } else {
            ivShare.setBackgroundResource(R.drawable.ic_share02_detail_new);
        }
    }

    //获取商品、评价信息
    private void loadDetailData() {
        // Uses the app-wide customer coordinates, not the ones refreshed by getLocationData.
        // buyResult also calls this method again so that the page picks up the new bargain detail
        // id after a bargain starts.
        if (productPresenter != null) {
            productPresenter.loadProductDetail("" + AppSession.getCustomerId(), proId, App.getContext().customerLng, App.getContext().customerLat, stockType, StringUtils2.isEmpty(regionCode) ? "" : regionCode, bargainId);
            productPresenter.loadEvaluation(AppSession.getCustomerId(), proId);
        }
    }

    /**
     * 获取商品规格信息
     */
    private void getSkuInfo() {
        // The SKU request mirrors the detail request's ids; PackageId is sent explicitly as null,
        // and the response arrives in itemSkuInfo.
        Map<String, Object> params = new HashMap<>();
        params.put("CustomerId", AppSession.getCustomerId());
        params.put("BargainId", bargainId);
        params.put("ItemId", proId);
        params.put("StockType", stockType);
        params.put("RegionCode", StringUtils2.isEmpty(regionCode) ? "" : regionCode);
        params.put("PackageId", null);
        if (proSkuPresenter != null) {
            proSkuPresenter.loadSkuInfo(params);
        }
    }

    private void getLocationData() {
        // Seeded from app-wide values so that the pickup-store query has coordinates even if the
        // one-shot location has not yet answered; the callback replaces all three.
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;
        currentCity = App.getContext().customerCity;
        LocationCenter.getInstance().startOnceLocation(this, new OnceLocationBusiness.LocationInfoListener() {
            @Override
            public void getLocation(AmapLocation location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                currentCity = location.getCity();
            }
        });

    }

    private void getProDetailData() {
        // Only registers callbacks; no request is sent here, and the load calls in initData depend
        // on these being set first.
        productPresenter.setDetailView(new ProductDetailContract() {
            @Override
            public void getProductDetailBean(ProDetailBean proDetailBean) {
                // The bean is stored before promotion tags are requested because
                // itemPromotionTagInfo reads mProdetailBean when the tags arrive.
                mProdetailBean = proDetailBean;
                productPresenter.loadPromotionTags(proId);
                /*初始化*/
                initShareGetIntegralTipsPopupWindow();
                showProDetailData(0);
            }

            @Override
            public void itemLiveInfo(List<LiveInfoBean> list) {

            }

            @Override
            public void itemEvaluationInfo(ProEvaluationInfoBean proEvaluationInfoBean) {
                if (proEvaluationInfoBean != null) {
                    barginDetailEvaluateInfoView.setEvaluateData(proEvaluationInfoBean, proId);
                }
            }

            @Override
            public void itemCouponList(List<CashCouponBean> getList, List<CashCouponBean> useList) {

            }

            @Override
            public void itemPromotionTagInfo(PromotionTagListBean promotionTagListBean) {
                barginDetailPromotionInfoView.setPromotionInfoData(mProdetailBean, promotionTagListBean);
            }

            @Override
            public void error(JsonResponse res) {
                // Code "002" still carries a product in its result and is rendered like a success;
                // "003" and "006" show the server's message in the error layout, and other codes
                // show the error layout.
                switch (res.getCode()) {
                    case "002":
                        mProdetailBean = JsonUtil.getInstance().fromJson(res.getResult(), ProDetailBean.class);
                        showProDetailData(0);
                        break;
                    case "003":
                        showErrorInfo(true, res.getMessage());
                        break;
                    case "006":
                        showErrorInfo(true, res.getMessage());
                        break;
                    default:
                        showErrorInfo(true, "");
                }
            }

            @Override
            public void joinGroupImmediately(int showLoadingDialog, ContentValues contentValues) {

            }

        });
        proSkuPresenter.setContract(new ProSkuContract() {

            @Override
            public void itemSkuInfo(ProSkuInfoBean proSkuInfoBean) {
                // The received bean is kept for submitBuyBargain and onDetailEvent, tagged with
                // this item id and business type 4.
                mProSkuInfoBean = proSkuInfoBean;//保存 sku信息
                mProSkuInfoBean.setLocalItemId(proId);
                mProSkuInfoBean.setBusinessType(4);
                // The product price and every SKU's member price are replaced with the bargain
                // price so that the SKU dialog shows and uses the bargain price.
                proSkuInfoBean.setMemberPrice(proSkuInfoBean.getBargainPrice());
                /*所有规格使用砍价价格*/
                for (int i = 0; i < proSkuInfoBean.getItemInfoList().length; i++) {
                    proSkuInfoBean.getItemInfoList()[i].setMemberPrice(proSkuInfoBean.getBargainPrice());
                }
                // The dialog is filled in buy mode; confirming it calls back into buyNow.
                skuDialog.setDataAndOperationType(proSkuInfoBean, NewProdetailSkuDialog.OPERATION_TYPE_TO_BUY);
            }

            @Override
            public void getAreaListSuccess(String result) {
            }

            @Override
            public void getAreaListError() {
            }
        });

        productPresenter.setSkuDialogView(new ProSkuDialogContract() {
            @Override
            public void addCartSuccess(int num) {

            }

            @Override
            public void takeAwayCartResult(String result, int num, int className) {

            }

            @Override
            public void buyResult(String result) {
                // A response carrying a bargainDetailId means a bargain was created, so its detail
                // page opens and this page reloads; an empty id or unparsable JSON leaves the page
                // unchanged.
                try {
                    JSONObject json = new JSONObject(result);
                    String bargainDetailId = json.optString("bargainDetailId");
                    if (!StringUtils2.isEmpty(bargainDetailId)) {
                        PageRouter.openBargainDetail(BarginProDetailActivity.this, bargainDetailId);
                        loadDetailData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void contractError(int methodFlag, JsonResponse res, String json) {
                // "009" means a bargain is already running and shows the dialog that leads to it;
                // "002" disables the footer; any other code shows the server message as a toast.
                if (TextUtils.equals("009", res.getCode())) {
                    /*已存在进行中的砍价*/
                    showDialog("当前商品有正在进行中的砍价~", "", BARGIN_PROGRESSING_ERROR);
                    return;
                } else if (TextUtils.equals("002", res.getCode())) {
                    showToast("");
                    changeFooterBtn(0);
                } else {
                    showToast(res.getMessage());
                }
            }
        });

    }


    /**
     * 展示商品详情
     */
    private void showProDetailData(int error) {
        // Builds the web detail URL on the H5 base with every "http:" turned into "https:". For
        // example, item 123 of type 1 gives "<base>/pageDetail?itemId=123&itemType=1".
        String skuDetailUrl = String.format("%s/pageDetail?itemId=%s&itemType=%s", AppSession.getH5BaseUrl().replace("http:", "https:"),
                mProdetailBean.getLocalItemId(), mProdetailBean.getItemType());
        barginProDetailHeadView.setUIData(mProdetailBean);
        // The video layout and banners exist only after setUIData has built the header, so they
        // must be read after that call.
        mVideoLayout = barginProDetailHeadView.getVideoLayout();
        banners = barginProDetailHeadView.getBanners();
        barginProDetailDeliveryView.setDeliveryModeData(mProdetailBean);
        barginProDetailInfoView.setGroupInfoData(mProdetailBean, mProdetailBean.getGroupList(), NumberUtils.toInt(mProdetailBean.getBargainType()));
        barginProDetailWebView.loadUrl(skuDetailUrl);
        // The footer is recomputed on every detail load, including the reload after a bargain is
        // created.
        changeFooterBtn(1);
    }


    private void changeFooterBtn(int footerType) {
        // Type 0 disables the footer; type 1 sets it from stock, the remaining bargain count and
        // the end flag.
        switch (footerType) {
            case 0:
                //底部按钮置为不可用
                setFootBtnUnable();
                break;
            case 1:
                // The footer is disabled if either the stock count or the remaining activity count
                // is zero or below; for example, a stock count of 5 with a remaining count of "0"
                // is still disabled.
                if (mProdetailBean.getStoreCount() <= 0 || NumberUtils.toInt(mProdetailBean.getSurplusBagainActivityNum()) <= 0) {
                    //无库存或无剩余活动次数时底部按钮不可用
                    setFootBtnUnable();
                } else {
                    btnLeft.setVisibility(View.VISIBLE);
                    // A ShareParams event saying the bargain has ended disables the right button
                    // here.
                    btnRight.setEnabled(!isBarginEnd);
                    btnRight.setBackgroundColor(isBarginEnd ? Color.parseColor("") : Color.parseColor(""));
                    btnRight.setText(!StringUtils2.isEmpty(mProdetailBean.getBottomPriceLabel()) ?
                            mProdetailBean.getBottomPriceLabel() : (NumberUtils.toInt(mProdetailBean.getBargainType()) == BARGIN_FREE_TYPE ? "" : ""));
                    // A price range is cut to its low end, so "12.5~30" shows 12.5 in the left
                    // button.
                    btnLeft.setText((mProdetailBean.getMemberPrice().contains("~") ?
                            "" + mProdetailBean.getMemberPrice().split("~")[0] : "" + mProdetailBean.getMemberPrice()) + "");
                }

                break;
        }
    }

    private void setFootBtnUnable() {
        btnLeft.setVisibility(View.GONE);
        btnRight.setText("");
        btnRight.setEnabled(false);
        btnRight.setBackgroundColor(Color.parseColor(""));
    }

    /*显示 空信息 */
    private void showErrorInfo(boolean isError, String msg) {
        // When offline, the footer is hidden first, but the non-error branch below makes it
        // visible again.
        if (!NetworkUtils.isConnected(this)) {
            barginDetailFooterLl.setVisibility(View.GONE);
        }
        // The error layout and the content replace each other; the footer shows only with the
        // content.
        if (isError) {
            barginEmptyLl.setVisibility(View.VISIBLE);
            sdlBargin.setVisibility(View.GONE);
            barginDetailFooterLl.setVisibility(View.GONE);
            detailErrorInfoTv.setText(msg);
        } else {
            //显示底部栏
            barginDetailFooterLl.setVisibility(View.VISIBLE);
            barginEmptyLl.setVisibility(View.GONE);
            sdlBargin.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void buyNow(Map<String, Object> params, Button btnBuy) {
        // Called by the SKU dialog. For a free bargain it loads addresses and stages
        // freeBarginParms without an address, and the order is submitted later from onDetailEvent.
        // Other types submit right away with an empty address id.
        if (NumberUtils.toInt(mProdetailBean.getBargainType()) == BARGIN_FREE_TYPE) {
            //免费领取，需要选择地址和自提点
            addressPresenter.loadDeliveryDetails();
            selectSkuId = params.get("").toString();
            freeBarginParms = new HashMap();
            freeBarginParms.put("CustomerId", "" + AppSession.getCustomerId());
            freeBarginParms.put("ItemId", mProdetailBean.getLocalItemId());
            freeBarginParms.put("ItemCount", "1");
            freeBarginParms.put("", params.get("").toString());
            freeBarginParms.put("BargainId", mProdetailBean.getBargainId());
            return;
        }
        Map<String, String> parms = new HashMap();
        parms.put("CustomerId", "" + AppSession.getCustomerId());
        parms.put("ItemId", mProdetailBean.getLocalItemId());
        parms.put("ItemCount", "1");
        parms.put("", params.get("").toString());
        parms.put("BargainId", mProdetailBean.getBargainId());
        parms.put("AddressId", "");
        productPresenter.submitOrder(this.btnRight, parms);
    }

    /*商品详情，不需要添加购物车*/
    @Override
    public void addCart(Map<String, Object> params, Button btnAddToCart) {

    }

    @OnClick({R.id.iv_share, R.id.iv_video_close, R.id.contact_guider_rl, R.id.btn_right, R.id.btn_left})
    public void onViewClicked(View view) {
        // Single click handler for the share icon, the float close button, the contact area and
        // both footer buttons.
        switch (view.getId()) {
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_video_close:
                closeFloatVideo();
                break;
            case R.id.contact_guider_rl:
                if (mProdetailBean != null) {
                    // The product card is cached and sending is enabled before the chat opens, so
                    // the chat can offer the product to the guider.
                    IMProductCache.setProductMessage(IMMessageConverter.fromProductDetail(mProdetailBean));
                    IMProductCache.setSendEnabled(true);
                    MobclickAgent.onEvent(this, "goodsDetailContactEvent");
                    IMManager.getInstance().openChat(this, ContactManager.getInstance().getGuiderInfo());
                }
                break;
            case R.id.btn_left:
                if (mProdetailBean != null) {
                    // The left button opens the regular detail page for the same item.
                    PageRouter.openProductDetail(this, mProdetailBean.getLocalItemId());
                }
                break;
            case R.id.btn_right:
                submitBuyBargain();
                break;
        }
    }

    private void submitBuyBargain() {
        // If a bargain is already running, the dialog leads to it. Otherwise delivery support is
        // checked. Products with SKU properties open the SKU dialog. Products without them go to
        // the free flow (addresses) or the normal flow (order submitted with SKU "0"). Nothing
        // happens before SKU info has loaded or for any other bargain type.
        if (mProdetailBean != null) {
            if (!StringUtils2.isEmpty(mProdetailBean.getBargainDetailId())) {
                showDialog("当前商品有正在进行中的砍价~", "", BARGIN_PROGRESSING_ERROR);
            } else {
                if (checkDeliveryType()) {
                    if (mProSkuInfoBean != null && skuDialog != null) {
                        if (mProSkuInfoBean.getSkuProps().length > 0) {
                            skuDialog.show();
                        } else {
                            switch (NumberUtils.toInt(mProdetailBean.getBargainType())) {
                                case BARGIN_FREE_TYPE:
                                    // No freeBarginParms are staged on this path; onDetailEvent
                                    // builds the full map itself because the product has no SKU
                                    // properties.
                                    addressPresenter.loadDeliveryDetails();
                                    break;
                                /*直接购买*/
                                case BARGIN_NORMOR_TYPE:
                                    Map<String, String> parms = new HashMap();
                                    parms.put("CustomerId", "" + AppSession.getCustomerId());
                                    parms.put("ItemId", mProdetailBean.getLocalItemId());
                                    parms.put("ItemCount", "1");
                                    parms.put("", "0");
                                    parms.put("BargainId", mProdetailBean.getBargainId());
                                    parms.put("AddressId", "");
                                    productPresenter.submitOrder(btnRight, parms);
                                    break;
                            }
                        }
                    }
                } else {
                    showToast("商品信息发生变更，暂不支持购买~");
                }
            }
        }
    }

    private boolean checkDeliveryType() {
        // Only express (1) and self-pickup (3) count. For example, types [2, 3] return true with
        // the list ["3"] and take the pickup tip from type 3, while [2] alone returns false. The
        // list is cleared first so repeated taps do not add duplicates.
        deliveryIdList.clear();
        boolean isSupportDelivery = false;
        List<DeliveryTypeBean> deliveryTypeBeanList = mProdetailBean.getDeliveryTypeList();
        if (!CollectionUtils.isEmpty(deliveryTypeBeanList)) {
            for (DeliveryTypeBean deliveryTypeBean : deliveryTypeBeanList) {
                if (deliveryTypeBean.getDeliveryTypeId() == 1 || deliveryTypeBean.getDeliveryTypeId() == 3) {
                    isSupportDelivery = true;
                    deliveryIdList.add(deliveryTypeBean.getDeliveryTypeId() + "");
                    if (deliveryTypeBean.getDeliveryTypeId() == 3) {
                        pickSelfTip = deliveryTypeBean.getDeliveryTips();
                    }
                }
            }
        }

        return isSupportDelivery;
    }

    //地址选择弹窗展示(快递送货或自提展示)
    private void showAddressDialog(List<AddressBean> addressBeanList, List<StoreBean> storeBeanList) {
        // Created once and reused; each showing gets fresh data. Express is offered when "1" is
        // present, and pickup only when "3" is present and the store list is non-empty.
        if (addressDialog == null) {
            addressDialog = new BarginSelectAddressDialog(this);
        }
        addressDialog.setData(getJsonItemId(), mProdetailBean.getIsCrossBorderProduct(), addressBeanList,
                storeBeanList, deliveryIdList.contains("1"), (deliveryIdList.contains("3") && !CollectionUtils.isEmpty(storeBeanList)), pickSelfTip);
        addressDialog.initData();
        addressDialog.show();
    }

    private void showDialog(String msg, String btnMsg, final int type) {
        // A new dialog is built on each call. Its button acts by type and then dismisses; any
        // other click just dismisses.
        BaseDialog dialog = new BaseDialog(this, R.layout.layout_bargin_pro_detail_dialog, 0) {
            @Override
            public void onClick(View view) {

                switch (view.getId()) {
                    case R.id.btn_bargin_dialog:
                        switch (type) {
                            case BARGIN_PROGRESSING_ERROR:
                                //已存在进行中的砍价，进入砍价详情
                                if (!StringUtils2.isEmpty(mProdetailBean.getBargainDetailId())) {
                                    PageRouter.openBargainDetail(BarginProDetailActivity.this, mProdetailBean.getBargainDetailId());
                                }
                                break;
                            case BARGIN_END_ERROR:
                                //砍价已结束，查看更多砍价活动
                                if (!StringUtils2.isEmpty(bargainId)) {
                                    // The list opens with "41" for the free type and "42"
                                    // otherwise, and only when the bargain id is non-empty.
                                    PageRouter.openBargainList(BarginProDetailActivity.this, NumberUtils.toInt(mProdetailBean.getBargainType()) == BARGIN_FREE_TYPE ? "41" : "42", bargainId);
                                }
                                break;
                            default:
                                break;
                        }
                        dismiss();
                        break;
                    default:
                        dismiss();
                }
            }
        };
        // The dialog itself is the button's click listener, which routes the click to the onClick
        // override above.
        dialog.findViewById(R.id.btn_bargin_dialog).setOnClickListener(dialog);
        TextView title = (TextView) dialog.findViewById(R.id.tv_bargin_dialog_content);
        title.setText(msg);
        Button btn = (Button) dialog.findViewById(R.id.btn_bargin_dialog);
        btn.setText(btnMsg);
        dialog.show();

    }

    private void share() {
        // Sharing needs the loaded detail with a title; before then the icon does nothing.
        if (mProdetailBean == null || StringUtils2.isEmpty(mProdetailBean.getTitle())) {
            return;
        }
        MobclickAgent.onEvent(BarginProDetailActivity.this, "goodsDetailShareEvent");
        ShareContent shareContent = new ShareContent();
        String sharetitle = mProdetailBean.getTitle();
        String shareDescription = mProdetailBean.getBusinessName();
        // The share link carries the bargain id and the current user's store id; for example,
        // bargain 77 in store 9 gives "<base>/bargainItemDetail?bargainId=77&storeId=9".
        String shareUrl = String.format("%s/bargainItemDetail?bargainId=%s&storeId=%s", AppSession.getH5BaseUrl(), mProdetailBean.getBargainId(), AppSession.currentUser.getStoreId());
        String shareImageUrl = StringUtils2.isEmpty(mProdetailBean.getPicUrl()) ? "" : mProdetailBean.getPicUrl();
        shareContent.setTitle(sharetitle);
        shareContent.setContent(shareDescription);
        shareContent.setImageUrl(shareImageUrl);
        shareContent.setTargetUrl(shareUrl);
        Platform[] platforms = ShareConfig.getPlatformsByCode(4);
        ShareBusinessConfigBean shareBusinessConfigBean = AppPreferenceUtils.getShareConfig();
        // When integral-for-share is on, the points panel and a product share callback are used;
        // otherwise results go to mShareCallback and then handleShareResultByStatusCode.
        if (shareBusinessConfigBean.isOpenShareItemSendIntegral()) {
            ProductShareCallback shareCallback = new ProductShareCallback(this);
            shareCallback.setShareType(1);
            shareCallback.setGoodsId(mProdetailBean.getLocalItemId());
            ProductShareUi customUi = new ProductShareUi(this);
            customUi.showPoints(shareBusinessConfigBean.getShareItemIntegralNum(), shareBusinessConfigBean.getMaxItemIntegralNum(), 1);
            ShareHelper.share(this, shareContent, platforms, customUi, shareCallback);
        } else {
            ShareHelper.share(this, shareContent, platforms, null, mShareCallback);
        }

    }

    private void initShareGetIntegralTipsPopupWindow() {

        // Waits for the first global layout so the share icon has a position before the tips popup
        // anchors to it.
        if (ivShare == null) {
            return;
        }
        final ViewTreeObserver vto = ivShare.getViewTreeObserver();
        if (vto == null || !vto.isAlive()) {
            return;
        }
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once so the tips show only once per call; the
                // setting is checked again at layout time.
                ivShare.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (AppPreferenceUtils.getShareConfig().isOpenShareItemSendIntegral()) {
                    shareGetIntegralPopupWindow = new ShareIntegralTipsPopupWindow();
                    shareGetIntegralPopupWindow.showTips(ivShare);
                }
            }
        });
    }

    /*处理分享结果*/
    private void handleShareResultByStatusCode(int statusCode) {
        // Status 0 and 2 close any poster dialog and toast, 1 only toasts, 8 opens the poster
        // dialog, and any other status is ignored.
        switch (statusCode) {
            case 0:
                closeSharePosterDialogSafely();
                showToast("");
                break;
            case 1:
                showToast("");
                break;
            case 2:
                closeSharePosterDialogSafely();
                showToast("");
                break;
            case 8:
                showPosterDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailEvent(ShareParams shareParams) {
        // isEnabled is read as "bargain ended". In that case the end dialog is shown and no order
        // is sent. Otherwise the event's fields become the address id, delivery type and pickup
        // name, phone and store id of the order.
        if (shareParams != null) {
            isBarginEnd = shareParams.isEnabled();
            if (shareParams.isEnabled()) {//砍价是否已结束
                showDialog("来晚了，砍价活动已结束", "查看更多砍价活动", BARGIN_END_ERROR);
            } else {
                if (mProSkuInfoBean != null) {
                    if (mProSkuInfoBean.getSkuProps().length > 0) {
                        // freeBarginParms exists only after buyNow has run in free mode; without
                        // it, nothing is submitted for a product with SKU properties.
                        if (freeBarginParms != null) {
                            freeBarginParms.put("AddressId", shareParams.getTitle());
                            freeBarginParms.put("DeliveryType", shareParams.getContent());
                            freeBarginParms.put("PickCustomerName", shareParams.getImageUrl());
                            freeBarginParms.put("PickCustomerPhone", shareParams.getLinkUrl());
                            freeBarginParms.put("PickStoreId", shareParams.getIconUrl());
                            productPresenter.submitOrder(btnRight, freeBarginParms);
                        }
                    } else {
                        // A product without SKU properties gets a complete parameter map built
                        // here, with SKU "0" as in submitBuyBargain.
                        Map<String, String> parms = new HashMap();
                        parms.put("CustomerId", "" + AppSession.getCustomerId());
                        parms.put("ItemId", mProdetailBean.getLocalItemId());
                        parms.put("ItemCount", "1");
                        parms.put("", "0");
                        parms.put("BargainId", mProdetailBean.getBargainId());
                        parms.put("AddressId", shareParams.getTitle());
                        parms.put("DeliveryType", shareParams.getContent());
                        parms.put("PickCustomerName", shareParams.getImageUrl());
                        parms.put("PickCustomerPhone", shareParams.getLinkUrl());
                        parms.put("PickStoreId", shareParams.getIconUrl());
                        productPresenter.submitOrder(btnRight, parms);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckState checkState) {
        if (checkState != null) {
            // A checked state turns the status bar black; unchecked restores the toolbar color or
            // transparency to match the scroll state.
            if (checkState.isChecked()) {
                getImmersion().setStatusBarColor(R.color.black, false);
            } else {
                getImmersion().setStatusBarColor(isCollapsedState ? R.color.u1city_frame_toolbar_bg_color : R.color.transparents, true);
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushEvent event) {
        // Updates the guider message badge for each push event.
        IMManager.getInstance().updateUnreadView(event, cardGuiderMessage, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is rebroadcast on EventBus, flagged and with its request code and data, so
        // that subscribers elsewhere can react to it.
        EventBus.getDefault().post(new IntentPayload().setFlagged(true).setIntent(data).setCode(requestCode));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregistering first stops events from arriving while the header countdown and both video
        // players are released.
        barginProDetailHeadView.cancelCountDown();
        if (mVideoLayout != null) {
            mVideoLayout.onActivityDestroy();
        }
        if (mFloatPLVideoTextureView != null) {
            mFloatPLVideoTextureView.stopPlayback();
        }
    }

    private String getJsonItemId() {
        // Builds the ItemIds payload text by hand around proId and the chosen SKU id ("0" when
        // none); the address dialog and the pickup-store query both use it.
        StringBuffer itemIds = new StringBuffer();
        itemIds.append("{ \"ItemIds\": [");
        itemIds.append(String.format("{\"itemId\":\"%s\"", proId));
        itemIds.append(String.format("", StringUtils2.isEmpty(selectSkuId) ? "0" : selectSkuId));
        itemIds.append("]}");
        return itemIds.toString();
    }

    /*地址请求回调*/
    @Override
    public void getDeliveryDetailList(JsonResponse response) {
        // First step of the address flow: it parses the delivery addresses and, when pickup is
        // allowed, chains the pickup-store query; otherwise it shows the dialog with addresses
        // only. A JSON error is only logged, and no dialog appears.
        try {
            JSONObject json = new JSONObject(response.getResult());
            String addressList = json.optString("deliveryDetailList");
            addressBeanList = JsonUtil.getInstance().listFromJson(addressList, AddressBean.class);
            if (deliveryIdList.contains("3")) {
                // The pickup query uses the coordinates and city from getLocationData, formatted
                // as strings.
                addressPresenter.loadStorePickList(true, "" + longitude, "" + latitude, currentCity, "", getJsonItemId());
            } else {
                showAddressDialog(addressBeanList, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //自提门店数据回调
    @Override
    public void getEnableStorePickList(boolean isUseLocation, List<StoreBean> storeBeanList, int chooseStoreId) {
        // Second step of the address flow; it relies on addressBeanList from
        // getDeliveryDetailList, which always runs first.
        showAddressDialog(addressBeanList, storeBeanList);
    }

    @Override
    public void onError() {

    }

    public void showPosterDialog() {
        // The dialog and its callbacks are created once; later calls only refill it with the
        // current product.
        if (mShareWithPosterDialog == null) {
            mShareWithPosterDialog = new ShareWithPosterDialog(this);
            mShareWithPosterDialog.setSave2AlbumCallback(new BargainDetailActivity.Save2AlbumCallback() {
                @Override
                public void saveSuccess(String path) {
                    // 保存成功后刷新系统相册让图片显示出来
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(FileUtils.getFileByPath(path))));
                    mShareWithPosterDialog.dismiss();
                    showToast("");
                }

                @Override
                public void saveFail() {
                    showToast("");
                }

                @Override
                public void shareCompleted(int statusCode) {
                    // Status 0 and 2 dismiss the poster dialog with a toast; 1 only toasts.
                    switch (statusCode) {
                        case 0:
                            mShareWithPosterDialog.dismiss();
                            showToast("");
                            break;
                        case 1:
                            showToast("");
                            break;
                        case 2:
                            mShareWithPosterDialog.dismiss();
                            showToast("");
                            break;
                    }
                }
            });
        }
        // The poster receives the original price (low end of a range) and the bargain price as
        // numbers.
        int promotionType = getPromotionType();
        double originalPrice = getTopOri();
        double specialPrice = getBottomPrice();
        mShareWithPosterDialog.showDialog(PosterShareDialogType.FROM_PRO_DETAIL, mProdetailBean.getPicUrl(), mProdetailBean.getTitle(), specialPrice, originalPrice, mProdetailBean.getItemDetailPosterUrl(), promotionType, mProdetailBean.getPromotionDiscountTips());
    }

    /**
     * 参与分享的活动类型
     */
    @CheckResult
    private int getPromotionType() {
        // Any type other than BARGIN_FREE_TYPE takes the default branch.
        switch (NumberUtils.toInt(mProdetailBean.getBargainType())) {
            case BARGIN_FREE_TYPE: {
                // 0元砍价 传的值为3
                return 3;
            }
            default: {
                // 普通砍价 传的值为4
                return 4;
            }
        }
    }

    /**
     * 商品原价
     */
    private double getTopOri() {
        // A price range uses its low end, so "19.9~39.9" gives 19.9; a null price gives 0.0, and
        // non-numeric text throws NumberFormatException.
        String currentPrice = mProdetailBean.getPrice();
        double priceDouble = 0.0;
        if (null != currentPrice) {
            if (currentPrice.contains("~")) {
                String[] priceArray = currentPrice.split("~");
                priceDouble = Double.parseDouble(priceArray[0]);
            } else {
                priceDouble = Double.parseDouble(currentPrice);
            }
        }
        return priceDouble;
    }

    /**
     * 商品砍价价格
     */
    private double getBottomPrice() {
        // The bargain price is parsed whole without range handling; null gives 0.0.
        String currentMemberPrice = mProdetailBean.getBargainPrice();
        double memberPriceDouble = 0.0;
        if (null != currentMemberPrice) {
            memberPriceDouble = Double.parseDouble(currentMemberPrice);
        }
        return memberPriceDouble;
    }

    private void closeSharePosterDialogSafely() {
        // Share results can arrive before the poster dialog was ever created, so null is checked.
        if (null != mShareWithPosterDialog) {
            mShareWithPosterDialog.dismiss();
        }
    }

}
