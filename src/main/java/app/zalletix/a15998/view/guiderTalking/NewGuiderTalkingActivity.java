/*
 * Shows a shopping guide's home page: a header with avatar, nickname, coupons and store name, and
 * two tabs, a dynamic feed and an album, each inside its own pull-to-refresh layout. onResume,
 * pull refresh and load more call the presenter, which answers through getNewGuiderInfo,
 * getStoreSaleInfoList, submitDynamicPraise or onError. State is shared across these paths:
 * guideId from the launching intent, the location fields, the avatar url used by sharing and the
 * save dialog, praisedPosition kept between a like click and its confirmation, and
 * subbranchInfoBean filled by the store response and handed to the store page. onCreateMvp must
 * bind views and read the intent before the title and lists are set up.
 */
package app.zalletix.a15998.view.guiderTalking;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.model.javabean.guiderTalking.AlbumAdapter;
import app.zalletix.a15998.model.javabean.guiderTalking.GuiderTalkingDynamicItemBean;
import app.zalletix.a15998.model.javabean.guiderTalking.GuiderTalkingListBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.a15998.sdk.IM.ContactInfo;
import app.zalletix.a15998.sdk.IM.ContactManager;
import app.zalletix.a15998.sdk.IM.IMManager;
import app.zalletix.a15998.sdk.IM.IMUnReadView;
import app.zalletix.a15998.sdk.IM.PushEvent;
import app.zalletix.a15998.sdk.lbs.LbsLocator;
import app.zalletix.a15998.sdk.lbs.LdyLBSCallback;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.coupon.RobWelfareActivity;
import app.zalletix.a15998.view.found.NewSubbranchInfoActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.imageLoader.listener.BlurImageLoadListener;
import com.sylarix.androidframe.Component.pictureSaver.MagnifyImageSaveTool;
import com.sylarix.androidframe.Component.pictureSaver.ShopGuideDialog;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.JsonResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import welrevio.amapcenter.AmapLocation;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.ShareTextEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导购主页（导购说）
 */
public class NewGuiderTalkingActivity extends LdyBaseMvpActivity<GuiderTalkingContract.View, GuiderTalkingPresenter> implements GuiderTalkingContract.View, ShopGuideDialog.DialogShopGuide {

    /**
     * These views are injected by ButterKnife.bind in onCreateMvp, so nothing may touch them
     * before that call; onDestroy unbinds them.
     */
    @Bind(R.id.ctl_guider_talking)
    CollapsingToolbarLayout ctlGuiderTalking;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.appBar_guider_talking)
    AppBarLayout appBarGuiderTalking;
    @Bind(R.id.tab_guider_talking)
    TabLayout tabGuiderTalking;
    @Bind(R.id.srl_guider_talking_dynamic)
    SmartRefreshLayout srlGuiderTalkingDynamic;
    @Bind(R.id.rcv_guider_dynamic)
    RecyclerView rcvGuiderDynamic;
    @Bind(R.id.srl_guider_talking_album)
    SmartRefreshLayout srlGuiderTalkingAlbum;
    @Bind(R.id.rcv_guider_album)
    RecyclerView rcvGuiderAlbum;
    @Bind(R.id.llyt_operate)
    LinearLayout llytOperate;
    @Bind(R.id.head_shop_guide_rl)
    RelativeLayout headShopGuideRl;
    @Bind(R.id.head_shop_guide_background_iv)
    ImageView headShopGuideBackgroundIv;
    @Bind(R.id.head_shop_guide_background_overlay_iv)
    ImageView headShopGuideBackgroundOverlayIv;
    @Bind(R.id.head_shop_guide_photo_riv)
    ImageView headShopGuidePhotoRiv;
    @Bind(R.id.head_shop_guide_title_tv)
    TextView headShopGuideTitleTv;
    @Bind(R.id.head_shop_guide_top_iv)
    ImageView headShopGuideTopIv;
    @Bind(R.id.head_shop_guide_number_tv)
    TextView headShopGuideNumberTv;
    @Bind(R.id.head_shop_guide_content_tv)
    TextView headShopGuideContentTv;
    @Bind(R.id.head_shop_guide_im_note_tv)
    IMUnReadView headShopGuideImNoteTv;
    @Bind(R.id.head_shop_guide_background_fl)
    FrameLayout headShopGuideBackgroundFl;
    @Bind(R.id.head_shop_name_tv)
    TextView headShopNameTv;
    @Bind(R.id.head_shop_guide_path_tv)
    TextView headShopGuidePathTv;
    @Bind(R.id.center_rl)
    LinearLayout centerRl;
    @Bind(R.id.head_shop_guide_stick_bottom_border_view)
    View headShopGuideStickBottomBorderView;
    @Bind(R.id.head_shop_guide_dynamic_tv)
    TextView headShopGuideDynamicTv;
    @Bind(R.id.head_shop_guide_dynamic_indicator_view)
    View headShopGuideDynamicIndicatorView;
    @Bind(R.id.head_shop_guide_dynamic_rl)
    RelativeLayout headShopGuideDynamicRl;
    @Bind(R.id.head_shop_guide_photos_tv)
    TextView headShopGuidePhotosTv;
    @Bind(R.id.head_shop_guide_photos_indicator_view)
    View headShopGuidePhotosIndicatorView;
    @Bind(R.id.head_shop_guide_photos_rl)
    RelativeLayout headShopGuidePhotosRl;
    @Bind(R.id.head_shop_guide_welfare_tv)
    TextView headShopGuideWelfareTv;
    @Bind(R.id.head_shop_guide_stick_ll)
    RelativeLayout headShopGuideStickLl;
    @Bind(R.id.temp_v)
    View tempV;
    @Bind(R.id.temp_view)
    View tempView;
    @Bind(R.id.view00)
    View view00;

    /**
     * Holds 0 for the first tab and 1 for the second, as set in onTabSelected; it starts at 0,
     * which matches the first tab added.
     */
    private int tabPosition;// 区分动态和相册

    /**
     * Read from the intent extra, so it is null when the extra is absent; then every "is this my
     * own page" check compares null and falls to the contact-list branch.
     */
    private String guideId;
    /**
     * Latitude, longitude and city start from values cached on App and are overwritten later by
     * the locator callback; each store request sends whatever values are held at that moment.
     */
    private double latitude;
    private double longitude;
    private String city;
    /**
     * When true, every refresh response (onResume and pull refresh alike) sends the customer-home
     * refresh broadcast from setHeadViewData.
     */
    private boolean hasToCallRefresh;
    
    /**
     * Each empty view is inflated on first need and reused for later empty results.
     */
    private View dynamicEmptyView;// 空布局
    private View albumEmptyView;// 空布局

    private GuiderTalkingDynamicAdapter dynamicAdapter;// 动态适配器
    private AlbumAdapter albumAdapter;// 相册适配器

    /**
     * Created up front so the store page can open before the store response arrives; until then it
     * carries no store id or city.
     */
    private SubbranchInfoBean subbranchInfoBean = new SubbranchInfoBean();

    /**
     * Only reassigned when a refresh brings a non-empty dynamic list, so an empty refresh keeps
     * the previous value.
     */
    private boolean isTop;// 第一条动态是否置顶
    /**
     * Avatar URL from the latest refresh; the avatar dialog, the share image and the image save
     * tool all read it. When empty, the avatar click does nothing and sharing falls back to the
     * app logo.
     */
    private String url;// 图片链接
    /**
     * Adapter position of the last like click, read when the presenter confirms; a second click
     * before the first reply overwrites it.
     */
    private int praisedPosition;// 点赞的位置
    private MagnifyImageSaveTool imageSaveTool = new MagnifyImageSaveTool();// 下载图片的工具类

    @Override
    protected void onCreateMvp() {
        // Must come first: every later init step reads or configures bound views.
        ButterKnife.bind(this);
        // Needed for onEvent to receive PushEvent; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        setImmersion();

        // initData has to precede initTittle, because the title is chosen by comparing guideId
        // with the current user's guider id.
        initData();
        initTittle();
        // Runs before the first onResume, so the first requests already use at least the cached
        // coordinates.
        initLocation();
        initTab();
        initDynamicRecycleView();
        initAlbumRecycleView();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_guider_talking;
    }

    /**
     * 初始化沉浸式状态
     */
    @Override
    public void setImmersion() {
        getImmersion().setToolbar(toolbar, true);
    }

    @NonNull
    @Override
    public GuiderTalkingPresenter createPresenter() {
        return new GuiderTalkingPresenter(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            guideId = intent.getStringExtra("GUIDE_ID");// 导购ID
            // Defaults to false, so no broadcast is sent unless the caller asks for it.
            hasToCallRefresh = intent.getBooleanExtra("EXTRA_HAS_TO_CALL_REFREASH", false);
        }
    }

    /**
     * 初始化标题
     */
    private void initTittle() {
        toolbarRightIv.setVisibility(View.VISIBLE);
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);

        // 为本人
        toolbarTitle.setText(TextUtils.equals(guideId, AppSession.currentUser.getGuiderId() + "") ? AppPreferenceUtils.getGuiderAlias(this) + "说" : CollectionUtils.isEmpty(ContactManager.getInstance().getContactList()) ? "" : ContactManager.getInstance().getContactList().get(0).getGuiderAlias() + "说");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 初始化位置信息
     */
    private void initLocation() {
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;
        city = App.getContext().customerCity;
        // The callback only updates the fields; it starts no reload, so new coordinates reach the
        // server on the next onResume or pull refresh.
        LbsLocator.requestLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(AmapLocation loc) {
                latitude = loc.getLatitude();
                longitude = loc.getLongitude();
                city = loc.getCity();
            }
        });
    }

    /**
     * 初始化标签（“动态”和"相册"）
     */
    private void initTab() {
        // Adding order fixes positions 0 and 1, which the listener maps to the two refresh
        // layouts.
        tabGuiderTalking.addTab(tabGuiderTalking.newTab().setText("动态"));
        tabGuiderTalking.addTab(tabGuiderTalking.newTab().setText("相册"));

        tabGuiderTalking.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                // Only one refresh container is visible at a time.
                srlGuiderTalkingDynamic.setVisibility(tabPosition == 0 ? View.VISIBLE : View.GONE);
                srlGuiderTalkingAlbum.setVisibility(tabPosition == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Runs on every return to the front, for example after the dynamic detail page, so both lists
     * and the header are reloaded from page one each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only getNewGuiderInfo or onError dismiss this indicator; the store response does not.
        showRequestLoading();
        getPresenter().loadNewGuiderInfo(true, guideId);// 加载导购信息
        getPresenter().loadStoreSaleInfoList(guideId, longitude, latitude, city);// 加载店铺信息
    }

    /**
     * 初始化动态列表
     */
    private void initDynamicRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvGuiderDynamic.setLayoutManager(manager);

        dynamicAdapter = new GuiderTalkingDynamicAdapter(this);
        rcvGuiderDynamic.setAdapter(dynamicAdapter);

        // Content is disabled while refreshing, so item clicks cannot reach rows whose data is
        // about to be replaced by setNewData.
        srlGuiderTalkingDynamic.setEnableHeaderTranslationContent(false);
        srlGuiderTalkingDynamic.setDisableContentWhenRefresh(true);
        // Repeats the two requests of onResume, but without the loading indicator; the spinner is
        // closed in getNewGuiderInfo or onError.
        srlGuiderTalkingDynamic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().loadNewGuiderInfo(true, guideId);// 刷新动态信息
                getPresenter().loadStoreSaleInfoList(guideId, longitude, latitude, city);// 加载店铺信息
            }
        });

        dynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing false makes getNewGuiderInfo append the page instead of replacing the
                // lists.
                getPresenter().loadNewGuiderInfo(false, guideId);// 刷新动态信息（加载更多）
            }
        });

        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list directly, so the bean is the row that
                // was tapped.
                final GuiderTalkingDynamicItemBean bean = dynamicAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_shop_guide_comment_tv:// 评论
                        setDynamicDetail(bean, 1);
                        break;
                    case R.id.item_shop_guide_like_tv:// 点赞
                        praisedPosition = position;
                        // Sends 0 when the item is already praised and 1 otherwise. Local count
                        // and flag stay unchanged until submitDynamicPraise runs.
                        getPresenter().praiseDynamic(bean.getThemeId(), bean.isPraised() ? 0 : 1);
                        break;
                    case R.id.item_shop_guide_first_comment_tv:// 第一条评论
                        setDynamicDetail(bean, -1);
                        break;
                }
            }
        });

        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GuiderTalkingDynamicItemBean bean = dynamicAdapter.getData().get(position);
                // A tap on the row body opens the detail page in its default mode, the same as
                // tapping the first comment.
                setDynamicDetail(bean, -1);
            }
        });
    }

    /**
     * 动态详情
     *
     * @param bean
     * @param type -1为默认进入，1为直接进入评论
     */
    private void setDynamicDetail(final GuiderTalkingDynamicItemBean bean, int type) {

        // type goes through unchanged: 1 opens straight at the comments, -1 opens the detail
        // normally.
        PageRouter.openDynamicDetail(this, bean.getThemeId(), type);
    }

    /**
     * 初始化相册列表
     */
    private void initAlbumRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvGuiderAlbum.setLayoutManager(manager);
        srlGuiderTalkingAlbum.setEnableHeaderTranslationContent(false);
        srlGuiderTalkingAlbum.setDisableContentWhenRefresh(true);
        // The album tab reloads through the same combined request as the dynamic tab, so
        // refreshing either tab refreshes both lists.
        srlGuiderTalkingAlbum.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().loadNewGuiderInfo(true, guideId);
                getPresenter().loadStoreSaleInfoList(guideId, longitude, latitude, city);// 加载店铺信息
            }
        });

        albumAdapter = new AlbumAdapter(this);
        rcvGuiderAlbum.setAdapter(albumAdapter);
        albumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the same next page as the dynamic tab's load more, so scrolling the
                // album also appends dynamic items.
                getPresenter().loadNewGuiderInfo(false, guideId);
            }
        });
    }


    @Override
    public void getNewGuiderInfo(boolean isRefresh, GuiderTalkingListBean bean) {
        // Both spinners are stopped whichever tab asked, since either layout may be waiting on
        // this shared response.
        srlGuiderTalkingDynamic.finishRefresh();
        srlGuiderTalkingAlbum.finishRefresh();
        dismissRequestLoading();

        // A refresh replaces both lists from the one response, because both tabs share one
        // request and one page index. Load more from either tab appends the page of both lists.
        if (isRefresh) {
            // The header is rebuilt only on refresh; later pages leave it untouched.
            setHeadViewData(bean);
            dynamicAdapter.setNewData(bean.getGuiderDynamicList());// 动态列表
            albumAdapter.setNewData(bean.getGuiderAlbumList());// 相册列表
        } else {
            dynamicAdapter.addData(bean.getGuiderDynamicList());
            albumAdapter.addData(bean.getGuiderAlbumList());
        }

        // Page size is 20. Each list is checked against its own total: the dynamic total and the
        // album total.
        checkLoadMore(isRefresh, dynamicAdapter, NumberUtils.parseInt(bean.getTotal()), 20);
        checkLoadMore(isRefresh, albumAdapter, NumberUtils.parseInt(bean.getGuiderAlbumListTotal()), 20);

        // Empty views are attached only when a list ends up empty after this response, so an
        // append never shows one while rows already exist.
        if (CollectionUtils.isEmpty(dynamicAdapter.getData())) {// 动态列表为空
            showDynamicEmptyView();
        }

        if (CollectionUtils.isEmpty(albumAdapter.getData())) {// 相册列表为空
            showAlbumEmtyView();
        }
    }

    /**
     * 动态空布局
     */
    private void showDynamicEmptyView() {
        // isUseEmpty(true) lets the adapter show the attached empty view while its data list is
        // empty.
        dynamicAdapter.isUseEmpty(true);
        if (dynamicEmptyView == null) {
            dynamicEmptyView = getLayoutInflater().inflate(R.layout.empty_view_dynamic, null);
        }
        dynamicAdapter.setEmptyView(dynamicEmptyView);
    }

    /**
     * 相册空布局
     */
    private void showAlbumEmtyView() {
        albumAdapter.isUseEmpty(true);
        if (albumEmptyView == null) {
            albumEmptyView = getLayoutInflater().inflate(R.layout.empty_view_photos, null);
        }
        albumAdapter.setEmptyView(albumEmptyView);
    }

    /**
     * 设置动态列表头布局
     *
     * @param bean
     */
    private void setHeadViewData(GuiderTalkingListBean bean) {
        IMManager.getInstance().refreshUnreadCount();

        // 加载店铺背景
        String background = bean.getGuiderBack();
        // With a background URL the image is loaded through the blur listener into the background
        // view and one overlay shape is used; without it a different overlay shape is used and the
        // background view keeps whatever it showed before.
        if (!StringUtils2.isEmpty(background)) {
            BlurImageLoadListener loadListener = new BlurImageLoadListener(this, headShopGuideBackgroundIv, 20);
            ImageLoader.getInstance().loadImage(this, background, loadListener);
            headShopGuideBackgroundOverlayIv.setImageResource(R.drawable.shape_shop_guider_head_back);
        } else {
            headShopGuideBackgroundOverlayIv.setImageResource(R.drawable.shape_red_guider_head_back);
        }

        // 导购头像
        url = bean.getGuiderLogo();
        ImageLoader.getInstance().displayImage(url, R.drawable.img_default_guider, headShopGuidePhotoRiv);

        // 顶部标题
        StringUtils2.setText(headShopGuideTitleTv, bean.getGuiderNick());

        List<?> couponList = bean.getCouponList();
        // The text starts with the coupon count and colorText colors characters 0 to 1 red; for 3
        // coupons the leading "3" is red. With no coupons the icon is hidden and the text cleared.
        if (!CollectionUtils.isEmpty(couponList)) {// 有导购卷
            headShopGuideTopIv.setVisibility(View.VISIBLE);
            headShopGuideNumberTv.setText(SpannableTextUtil.colorText(couponList.size() + "张券可抢", "#ff0000", 0, 1));
        } else {// 无导购卷
            headShopGuideTopIv.setVisibility(View.GONE);
            headShopGuideNumberTv.setText("");
        }

        // Sent on every refresh response while the flag is set, not only the first.
        if (hasToCallRefresh) {
            sendBroadcast(new Intent("ACTION_REFRESH_CUSTOMER_HOME"));
        }

        if (!CollectionUtils.isEmpty(bean.getGuiderDynamicList())) {
            // The pinned row is shown only when the first dynamic item's top flag parses to 1;
            // with an empty list its visibility is left as it was.
            isTop = NumberUtils.parseInt(bean.getGuiderDynamicList().get(0).getIsTop()) == 1;
            headShopGuideStickLl.setVisibility(isTop ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getStoreSaleInfoList(JsonResponse response) {
        if (response.isSuccess()) {
            JSONObject storeModel;
            try {
                // The result is printed back to text and re-parsed, and only its
                // tmallShopStoreModel object is read; unsuccessful responses change nothing.
                storeModel = (JSONObject) new JSONObject(response.getResult().toString()).opt("tmallShopStoreModel");
                headShopNameTv.setText(storeModel.optString("storeName"));

                // getString throws when storeId is absent, which skips setCity; the store name is
                // still shown, and the bean keeps any earlier id and city.
                subbranchInfoBean.setStoreId(storeModel.getString("storeId"));
                subbranchInfoBean.setCity(storeModel.optString("city"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void submitDynamicPraise() {
        // Confirms the praise sent from the like click and toggles the item locally instead of
        // reloading. Example: praised with count 5 becomes "4" and "0"; not praised with 5 becomes
        // "6" and "1". The count is set before the flag because both read the old isPraised.
        GuiderTalkingDynamicItemBean guiderDynamicItemBean = dynamicAdapter.getData().get(praisedPosition);
        guiderDynamicItemBean.setPraiseNum(guiderDynamicItemBean.isPraised() ? (guiderDynamicItemBean.getPraiseNum() - 1) + "" : (guiderDynamicItemBean.getPraiseNum() + 1) + "");
        guiderDynamicItemBean.setIsPraised(guiderDynamicItemBean.isPraised() ? "0" : "1");
        // Rebinds all rows so the changed count and like state appear.
        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // Clears the loading indicator and both spinners; list contents stay as they were.
        dismissRequestLoading();
        srlGuiderTalkingAlbum.finishRefresh();
        srlGuiderTalkingDynamic.finishRefresh();
    }

    /**
     * Three of these ids, the title, the center area and the path text, all open the store page.
     */
    @OnClick({R.id.toolbar_right_iv, R.id.center_v, R.id.head_shop_guide_path_tv, R.id.head_shop_guide_photo_riv, R.id.head_shop_guide_top_iv, R.id.head_shop_guide_title_tv, R.id.head_shop_guide_content_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_iv://分享
                startShare();
                break;
            case R.id.head_shop_guide_top_iv://导购券
                MobclickAgent.onEvent(this, "guiderWelfareEvent");
                startActivity(new Intent(this, RobWelfareActivity.class));
                break;
            case R.id.head_shop_guide_photo_riv: // 点击导购头像出现二维码或保存到相册
                MobclickAgent.onEvent(this, "guiderHeaderEvent");
                if (StringUtils2.isEmpty(url)) {
                    // Returns instead of breaking, so no dialog opens while the avatar URL is
                    // empty.
                    return;
                }

                // The activity registers itself as the dialog's callback; settings and longClick
                // both open the save dialog for the same URL.
                new ShopGuideDialog(this)
                        .setShopGuideDialog(this)
                        .setQRString(url)
                        .show();

                break;
            case R.id.head_shop_guide_title_tv: // 店铺信息
                startSubbranchInfoActivity();
                break;
            case R.id.head_shop_guide_content_tv://联系导购
                MobclickAgent.onEvent(this, "guiderContactEvent");
                contactGuider();
                break;
            case R.id.center_v://店铺信息
                startSubbranchInfoActivity();
                break;
            case R.id.head_shop_guide_path_tv://导航
                startSubbranchInfoActivity();
                break;
            default:
                break;

        }
    }

    /**
     * 聊天
     */
    private void contactGuider() {
        // Chat target: on the user's own page, the guider info held by ContactManager; otherwise
        // the first contact, or null when the contact list is empty.
        IMManager.getInstance().startChat(false, (Activity) mContext, false, TextUtils.equals(AppSession.currentUser.getGuiderId() + "", guideId) ? ContactManager.getInstance().getGuiderInfo() : CollectionUtils.isEmpty(ContactManager.getInstance().getContactList()) ? null : ContactManager.getInstance().getContactList().get(0));
    }

    /**
     * 跳转到店铺信息
     */
    private void startSubbranchInfoActivity() {
        MobclickAgent.onEvent(this, "guiderBranchDetailEvent");
        Intent intent = new Intent(this, NewSubbranchInfoActivity.class);
        // The store id and city are present only if a successful store response arrived earlier.
        intent.putExtra("subbranchInfo", subbranchInfoBean);
        startActivity(intent, false);
    }

    /**
     * （手机分享）
     */
    private void startShare() {// 分享
        MobclickAgent.onEvent(this, "guiderShareEvent");

        ShareContent shareContent = new ShareContent();// 分享内容
        // The title always uses the preference alias, even when the page belongs to another guide.
        shareContent.setTitle("快来认领一个24小时为你服务的专属" + AppPreferenceUtils.getGuiderAlias(this) + "吧~");// 标题
        if (!StringUtils2.isEmpty(url)) { // 导购头像
            shareContent.setImageUrl(url);// 分享图片地址
        } else {
            shareContent.setImageUrl(AppSession.getLogoUrl());// 分享icon
        }
        // The link holds this page's guideId and the current customer id as the share agent, then
        // the common parameters are appended.
        shareContent.setTargetUrl(UrlParams.appendCommonParams(AppSession.getH5BaseUrl() + "/shoppingExclusiveGuide?guideId=" + guideId + "&shareAgentId=" + AppSession.getCustomerId()));

        // These three values use the same rule as the title: own page reads the session or
        // preferences, otherwise the first contact, otherwise an empty string.
        String businessName = TextUtils.equals(guideId, AppSession.currentUser.getGuiderId() + "") ? AppSession.currentUser.getBusinessName() : CollectionUtils.isEmpty(ContactManager.getInstance().getContactList()) ? "" : ContactManager.getInstance().getContactList().get(0).getBusinessName();

        String showName = TextUtils.equals(guideId, AppSession.currentUser.getGuiderId() + "") ? AppSession.currentUser.getGuiderNick() : CollectionUtils.isEmpty(ContactManager.getInstance().getContactList()) ? "" : ContactManager.getInstance().getContactList().get(0).getShowName();

        String alias = TextUtils.equals(guideId, AppSession.currentUser.getGuiderId() + "") ? AppPreferenceUtils.getGuiderAlias(this) : CollectionUtils.isEmpty(ContactManager.getInstance().getContactList()) ? "" : ContactManager.getInstance().getContactList().get(0).getGuiderAlias();

        // Shows the display name when present; otherwise a line break followed by the business
        // name.
        if (!StringUtils2.isEmpty(showName)) {
            shareContent.setContent(showName);
        } else {
            shareContent.setContent("\n" + businessName);
        }

        // The text engine carries the scan prompt with the alias appended, separate from the
        // card's title and content.
        ShareTextEngine shareTextEngine = new ShareTextEngine();
        shareTextEngine.setText("扫码认领专属" + alias);
        shareContent.setEngine(shareTextEngine);

        ShareHelper.share(this, shareContent, ShareConfig.getSharePlatforms(shareContent), null, null);
    }

    @Override
    protected void onDestroy() {
        // Requests tied to this activity are cancelled before the bus and views are released.
        super.onDestroy();

        EasySupportApi.getInstance().cancelRequest(this);
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Both dialog callbacks open the same save dialog for the current avatar URL.
     */
    @Override
    public void settings(ShopGuideDialog dialog) {
        imageSaveTool.setSaveDialog(NewGuiderTalkingActivity.this, url);
    }

    @Override
    public void longClick(ShopGuideDialog dialog) {
        imageSaveTool.setSaveDialog(NewGuiderTalkingActivity.this, url);
    }

    /**
     * Delivered on the main thread, so the unread badge view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushEvent event) {
        IMManager.getInstance().updateUnreadView(event, headShopGuideImNoteTv, true);
    }
}
