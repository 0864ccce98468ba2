/*
 * Shows the detail page of one store service, picked by the "serverId" intent extra, and lets the
 * user book it, save it to favourites, call the store, open its map or chat with a guide. On
 * create it asks for the device location. Only in the success or error callback of that request
 * does the presenter get asked for the detail, with real or "0" coordinates. The presenter answers
 * through the contract callbacks, which fill the banner, text, labels, tips list and web view, or
 * show the error panel. Click and EventBus handlers then rely on the shared fields detailBean,
 * isCollection, listTips and isCollapsedState that those callbacks set.
 */
package app.zalletix.a15998.view.storeService;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.contract.storeService.ServiceDetailContract;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.CheckState;
import app.zalletix.a15998.model.event.FinishEvent;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ItemServiceTipsBean;
import app.zalletix.a15998.model.javabean.storeService.ServiceDetailBean;
import app.zalletix.a15998.presenter.storeService.ServiceDetailPresenter;
import app.zalletix.a15998.sdk.IM.ContactManager;
import app.zalletix.a15998.sdk.IM.ContactServiceState;
import app.zalletix.a15998.sdk.IM.IMManager;
import app.zalletix.a15998.sdk.IM.IMUnReadView;
import app.zalletix.a15998.sdk.IM.PushEvent;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.utils.LocationUtil;
import app.zalletix.utils.SchedulerUtils;
import app.zalletix.a15998.view.shopcart.param.EnabledFlag;
import app.zalletix.a15998.view.BannerAdapter;
import app.zalletix.a15998.view.customView.CallConfirmDialog;
import app.zalletix.a15998.view.customView.ServiceConfirmDialog;
import app.zalletix.a15998.view.found.SubbranchMapActivity;
import app.zalletix.a15998.view.productDetail.CommodityDescriptionDialog;
import app.zalletix.a15998.view.productDetail.MultiLineTextView;
import app.zalletix.a15998.view.productDetail.TouchWebView;
import app.zalletix.a15998.view.productDetail.widget.ProLabelView;
import app.zalletix.a15998.view.productDetail.widget.SlideDetailsLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.network.NetworkUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.permission.request.PermissionRequest;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Acts as the View of the MVP contract: the presenter made in createPresenter does the network
 * work and reports back through the showServiceDetailInfo, collectState and showSwitchShop
 * callbacks below.
 */
public class StoreServiceDetailActivity extends LdyBaseMvpActivity<ServiceDetailContract.View, ServiceDetailPresenter> implements ServiceDetailContract.View {

    @Bind(R.id.iv_share)
    ImageView ivShare;

    @Bind(R.id.rlTitle)
    Toolbar rlTitle;

    @Bind(R.id.tv_rmb)
    TextView tvRmb;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_productdetail)
    TextView tvProductdetail;

    @Bind(R.id.toolbar_right_layout)
    LinearLayout toolbarRightLayout;

    @Bind(R.id.activity_pro_detail_new)
    LinearLayout activityProDetailNew;

    @Bind(R.id.add_cart_buy_ll)
    LinearLayout addCartBuyLl;

    @Bind(R.id.collect_tv)
    TextView collectTv;

    @Bind(R.id.product_detail_im_notice_tv)
    IMUnReadView productDetailImNoticeTv;

    @Bind(R.id.buy_btn)
    Button buyBtn;

    @Bind(R.id.pro_detail_footer_ll)
    LinearLayout proDetailFooterLl;

    @Bind(R.id.contact_guider_rl)
    RelativeLayout contactGuiderRl;

    @Bind(R.id.guider_alias_tv)
    TextView guiderAliasTv;

    @Bind(R.id.pro_detail_banner_rl)
    RelativeLayout proDetailBannerRl;

    @Bind(R.id.pro_empty_ll)
    LinearLayout proEmptyLl;

    @Bind(R.id.detail_error_info_tv)
    TextView detailErrorInfoTv;

    @Bind(R.id.pro_img_page_tv)
    TextView proImgPageTv;

    @Bind(R.id.service_detail_title_tv)
    TextView serviceDetailTitleTv;

    @Bind(R.id.service_detail_summary_tv)
    TextView serviceDetailSummaryTv;

    @Bind(R.id.service_detail_price_tv)
    TextView serviceDetailPriceTv;

    @Bind(R.id.service_detail_sell_num_tv)
    TextView serviceDetailSellNumTv;

    @Bind(R.id.service_detail_label_ll)
    LinearLayout serviceDetailLabelLl;

    @Bind(R.id.service_detail_shop_name_tv)
    TextView serviceDetailShopNameTv;

    @Bind(R.id.service_detail_shop_address_tv)
    TextView serviceDetailShopAddressTv;

    @Bind(R.id.service_detail_telephone_line)
    TextView serviceDetailTelephoneLine;

    @Bind(R.id.service_detail_telephone)
    ImageView serviceDetailTelephone;

    @Bind(R.id.sdl_service)
    SlideDetailsLayout sdlService;

    @Bind(R.id.service_detail_location_tv)
    TextView serviceDetailLocationTv;

    @Bind(R.id.service_location_ll)
    LinearLayout serviceLocationLl;

    @Bind(R.id.service_shuoming_view)
    TextView serviceShuomingView;

    @Bind(R.id.service_detail_explain_ry)
    RecyclerView recyclerView;

    @Bind(R.id.line)
    View line;

    @Bind(R.id.service_detail_shuoming)
    TextView serviceDetailShuoming;

    @Bind(R.id.service_detail_shuoming_line)
    View serviceDetailShuomingLine;

    @Bind(R.id.pro_label_multi_line_view)
    MultiLineTextView proLabelMultiLineView;

    @Bind(R.id.pro_detail_img_vp)
    ViewPager proDetailImgVp;

    @Bind(R.id.collect_rl)
    RelativeLayout collectRl;

    @Bind(R.id.pro_detail_scroll_view)
    NestedScrollView proDetailScrollView;

    @Bind(R.id.pro_detail_web_view)
    TouchWebView proDetailWebView;

    /**
     * Cached from getPresenter() in onCreateMvp; it stays null until then, so click handlers and
     * location callbacks assume onCreateMvp has already run.
     */
    private ServiceDetailPresenter presenter;

    /**
     * Rebuilt on every successful load in showBannerPager; the page-change listener added in
     * initBannerPager reads its count, so it has to exist before any page is selected.
     */
    private BannerAdapter bannerAdapter;

    /**
     * Written by the scroll listener in proTopListener and read by the CheckState handler to
     * choose the status bar colour that matches the toolbar.
     */
    private boolean isCollapsedState;

    private ServiceAdapter mAdapter;

    /**
     * Created once in onCreateMvp and shared by the label row click and the label item check
     * listener, which both guard on isShowing to avoid a second show.
     */
    private CommodityDescriptionDialog commodityDescDialog;
    private ServiceConfirmDialog serviceConfirmDialog;
    private CallConfirmDialog confirmDialog;
    /**
     * Seeded from getHasLike on load and flipped in the click handler before the request is sent,
     * so collectStateSuccess reads the new value to pick its toast.
     */
    private String isCollection;

    /**
     * Read once from the "serverId" intent extra and passed to the detail request, the collect
     * request and the booking page.
     */
    private String serverId;

    /**
     * Stays empty until a location fix arrives; the error path passes the literal "0" coordinates
     * instead and leaves these fields untouched.
     */
    private String latitude = "";

    private String longitude = "";

    /**
     * Null until the first successful load, which is why the buy, map and phone click branches
     * check it before use.
     */
    private ServiceDetailBean detailBean;

    /**
     * Always two decimals with at least one integer digit; used for kilometre distances, e.g. 1534
     * / 1000 = 1.534 formats as "1.53".
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    List<SparseArray> list;

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(rlTitle, true);
    }


    /**
     * Built in showLabelInfo with one title/summary entry per service label; it is null before
     * labels load, so both dialog triggers null-check it.
     */
    private List<ItemServiceTipsBean> listTips;
    @Override
    protected void onCreateMvp() {

        // Registration must happen before any PushEvent, FinishEvent, EnabledFlag or CheckState is
        // posted; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        setImmersion();

        // Sets the content/error panels from connectivity before any request is made; when offline
        // the user sees the message at once.
        if (NetworkUtils.isNetworkAvailable(this)) {
            showErrorInfo(false, null);
        } else {
            showErrorInfo(true, "当前网络连接不可用");
        }

        serverId = getIntent().getStringExtra("serverId");
        presenter = getPresenter();


        // The detail request is issued only from one of the two callbacks below, so nothing loads
        // until location resolves or fails; bindUntilEvent(DESTROY) drops the subscription when
        // the activity is destroyed.
        LocationUtil.getInstance()
                .locationObservable(this)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(SchedulerUtils.ioMainTransformer())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onLocation((AMapLocation) o);
                    }
                    public void onLocation(AMapLocation aMapLocation) {
                        // Coordinates become strings by concatenation, e.g. latitude 30.5 gives
                        // "30.5", matching the String parameters of getServiceDetailInfo.
                        latitude = aMapLocation.getLatitude()+"";
                        longitude = aMapLocation.getLongitude()+"";
                        // Paired with dismissRequestLoading in showServiceDetailInfoSucess,
                        // showServiceDetailInfoFail and showSwitchShop.
                        showRequestLoading();
                        presenter.getServiceDetailInfo(AppSession.getCustomerId() + "", serverId, longitude, latitude);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onLocationError((Throwable) o);
                    }
                    public void onLocationError(Throwable throwable) {
                        showRequestLoading();
                        // Without a location the request still goes out, with "0" for both
                        // longitude and latitude.
                        presenter.getServiceDetailInfo(AppSession.getCustomerId()+"", serverId, "0", "0");
                    }
                });

        if (commodityDescDialog == null) {
            commodityDescDialog = new CommodityDescriptionDialog(this);
        }

        tvTitle.setText("服务详情");

        //客服可用或停用时显示"客服"，否则显示导购别名
        if(ContactServiceState.isContactServiceAvailable()|| ContactServiceState.isContactServiceDisabled()){
            guiderAliasTv.setText("客服");
        }else {
            // Falls back to "导购" when the stored guider alias is empty; otherwise shows the stored
            // alias.
            guiderAliasTv.setText(StringUtils2.isEmpty(AppPreferenceUtils.getGuiderAlias(this))? "导购": AppPreferenceUtils.getGuiderAlias(this));
        }

        // Starts with a transparent toolbar and hidden title; the scroll listener switches to the
        // collapsed look later.
        setExpandedState();

        // Banner sizing and page listener are set up before data arrives, so showBannerPager only
        // has to attach an adapter.
        initBannerPager();
        proTopListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @NonNull
    @Override
    public ServiceDetailPresenter createPresenter() {
        return new ServiceDetailPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_detail;
    }


    /**
     * Routes every bound click; the handlers read state filled by the load (detailBean, listTips,
     * isCollection).
     */
    @OnClick({R.id.buy_btn, R.id.contact_guider_rl,R.id.collect_rl,R.id.service_detail_telephone,R.id.service_location_ll,R.id.service_detail_label_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_btn:
                // Only a loaded bean whose status is exactly "1" opens the booking page; e.g. "0"
                // fails the outer test, empty fails the inner one, "2" fails the inner one, and
                // all of these do nothing.
                if(detailBean != null){
                    if(StringUtils2.isEmpty(detailBean.getStatus()) || !detailBean.getStatus().equals("0")){
                        //跳转预约信息页面
                        if(StringUtils2.isEmpty(detailBean.getStatus())  || !detailBean.getStatus().equals("1")) {

                        }else{
                            PageRouter.openServiceSubscribe(this, serverId);
                        }
                    }
                }

                break;

            case R.id.contact_guider_rl:
                // Opens the chat with the guider info held by ContactManager, whatever label the
                // guider text shows.
                IMManager.getInstance().openChat(this, ContactManager.getInstance().getGuiderInfo());
                break;

            case R.id.collect_rl:
                // "0" becomes "1"; any other value, including null before the first load, becomes
                // "0".
                if ("0".equals(isCollection)) {
                    isCollection = "1";
                } else {
                    isCollection = "0";
                }
                presenter.submitCollectState(AppSession.getCustomerId()+"", serverId, isCollection);
                break;

            case R.id.service_detail_label_ll:
                // Opens the same tips dialog as tapping a single label, and only when tips exist
                // and the dialog is not already up.
                if (listTips != null && listTips.size()  > 0) {
                    if(!commodityDescDialog.isShowing()){
                        commodityDescDialog.setTipsData(listTips);
                        commodityDescDialog.show();
                    }
                }
                break;

            case R.id.service_location_ll:
                if(detailBean != null) {
                    //店铺信息导航页
                    SubbranchInfoBean bean = new SubbranchInfoBean();
                    bean.setAddress(detailBean.getAddress());
                    bean.setLat(detailBean.getLat()+"");
                    bean.setLng(detailBean.getLng()+"");
                    bean.setStoreName(detailBean.getStoreName());
                    Intent intent = new Intent();
                    intent.setClass(this, SubbranchMapActivity.class);
                    Bundle bundle = new Bundle();
                    // Passed as a Serializable extra under the key "detail_subbranch_info" to
                    // SubbranchMapActivity.
                    bundle.putSerializable("detail_subbranch_info", bean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            case R.id.service_detail_telephone:
                // Landline telephone wins over the mobile number; with neither set nothing
                // happens, and showMsg hides the phone icon in that case anyway.
                if (detailBean != null) {
                    if (!StringUtils2.isEmpty(detailBean.getTelephone())) {
                        call(detailBean.getTelephone());
                    } else if (!StringUtils2.isEmpty(detailBean.getMobilePhone())) {
                        call(detailBean.getMobilePhone());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * isError true hides banner, slide layout and footer and shows msg in the empty panel; false
     * shows the content views and hides the empty panel.
     */
    private void showErrorInfo(boolean isError, String msg) {

        if(!NetworkUtils.isNetworkAvailable(this)) {
            proDetailFooterLl.setVisibility(View.GONE);
        }

        if (isError) {
            proEmptyLl.setVisibility(View.VISIBLE);
            proDetailBannerRl.setVisibility(View.GONE);
            sdlService.setVisibility(View.GONE);
            proDetailFooterLl.setVisibility(View.GONE);
            detailErrorInfoTv.setText(msg);
        } else {
            proDetailFooterLl.setVisibility(View.VISIBLE);
            proEmptyLl.setVisibility(View.GONE);
            proDetailBannerRl.setVisibility(View.VISIBLE);
            sdlService.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 新消息数接收
     *
     * @param pushEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushEvent pushEvent) {
        // Updates the unread badge on the chat entry; the null check skips the update when the
        // bound view is gone.
        LogUtil.debug("IMPush", "ProDetail count:" + pushEvent.getCount());
        if (productDetailImNoticeTv != null) {
            IMManager.getInstance().updateUnread(pushEvent, productDetailImNoticeTv, false);
        }
    }

    /**
     * Any EnabledFlag closes this page, including the one this page posts itself from the
     * switch-shop dialog's right button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnabledFlag enabledFlag) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent finishEvent) {
        finish();
    }

    /**
     * A checked state forces a black status bar; otherwise the colour follows the toolbar: toolbar
     * colour when collapsed, transparent when expanded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckState checkStatus) {
        if (checkStatus != null) {
            if (checkStatus.isChecked()) {
                getImmersion().setStatusBarColor(R.color.black, false);
            } else {
                getImmersion().setStatusBarColor(isCollapsedState ? R.color.u1city_frame_toolbar_bg_color : R.color.transparents, true);
            }
        }
    }

    /**
     * Does nothing for an empty number; the confirm dialog is built on the first call and reused
     * for later calls.
     */
    private void call(final String phoneNumber) {
        if (!StringUtils2.isEmpty(phoneNumber)) {
            if (confirmDialog == null) {
                confirmDialog = new CallConfirmDialog(this);
                confirmDialog.setCustomTitle("是否拨打" + phoneNumber);
                confirmDialog.setKeepListener(new View.OnClickListener (){
                    @Override
                    public void onClick(View v) {
                        // The ACTION_CALL intent is prepared first but started only after
                        // CALL_PHONE is granted; the dialog is dismissed on both grant and denial.
                        final Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNumber));
                        new PermissionRequest(mContext)
                                .setOnPermissionListener(new OnPermissionListener() {
                                    @Override
                                    public void onPermissionSuccessful() {
                                        startActivity(intent);
                                        confirmDialog.dismiss();
                                    }

                                    @Override
                                    public void onPermissionFailure() {
                                        confirmDialog.dismiss();
                                        showToast("权限请求失败");
                                    }
                                })
                                .build()
                                .request(new String[][]{{"android.permission.CALL_PHONE"}});
                    }
                });
                // The confirm button here only closes the dialog; placing the call is wired to the
                // keep listener above.
                confirmDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
            }

            confirmDialog.show();
        }
    }

    /**
     * Fills the text part of the page from the bean; it is called from the success callback after
     * the banner is set up.
     */
    private void showMsg(ServiceDetailBean bean){
        serviceDetailTitleTv.setText(bean.getTitle());
        serviceDetailSummaryTv.setText(bean.getSummary());
        serviceDetailPriceTv.setText(bean.getMemberPrice());
        // The sold count is written only when present and above zero, e.g. "12" shows "已售: 12 件",
        // while "0" leaves the view as the layout set it; a non-numeric value makes parseInt
        // throw.
        if(!StringUtils2.isEmpty(bean.getSaleNum()) && Integer.parseInt(bean.getSaleNum()) > 0){
            serviceDetailSellNumTv.setText(String.format("已售: %s 件", bean.getSaleNum()));
        }
        serviceDetailShopNameTv.setText(bean.getStoreName());
        serviceDetailShopAddressTv.setText(bean.getAddress());
        // The phone row is hidden only when both mobile and landline are empty; either one alone
        // shows it.
        if(StringUtils2.isEmpty(bean.getMobilePhone()) && StringUtils2.isEmpty(bean.getTelephone())) {
            serviceDetailTelephoneLine.setVisibility(View.GONE);
            serviceDetailTelephone.setVisibility(View.GONE);
        }else{
            serviceDetailTelephoneLine.setVisibility(View.VISIBLE);
            serviceDetailTelephone.setVisibility(View.VISIBLE);
        }
        // Distance is in metres: "850" shows "850m", "1534" shows "1.53km", exactly "20000" hits
        // the middle branch and shows "20.00km", and anything above shows ">20km".
        if( Double.parseDouble(bean.getDistance()) < 1000){
            serviceDetailLocationTv.setText(bean.getDistance() + "m");
        }else if(Double.parseDouble(bean.getDistance()) >= 1000 && Double.parseDouble(bean.getDistance()) <= 20000 ){
            serviceDetailLocationTv.setText(df.format(Double.parseDouble(bean.getDistance())/1000)+"km");
        }else if(Double.parseDouble(bean.getDistance()) >= 20000){
            serviceDetailLocationTv.setText(">20km");
        }
        // The server's like flag replaces any local toggle and redraws the collect button.
        isCollection = bean.getHasLike();
        changeCollectState(isCollection);
        buyBtn.setText(bean.getButtonTitle());
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything else.
        buyBtn.setBackgroundColor(Color.parseColor(bean.getButtonBackgroundColor()));
    }

    /**
     * Only "1" draws the selected icon and "已收藏"; every other value, null included, draws the
     * normal state; the icon sits above the text as its top drawable.
     */
    private void changeCollectState(String state){
        isCollection = state;
        Drawable drawable = null;
        if ("1".equals(state)) {
            drawable = getResources().getDrawable(R.drawable.ic_collect_sel);
            collectTv.setText("已收藏");
        }else{
            drawable = getResources().getDrawable(R.drawable.ic_collect_nor);
            collectTv.setText("收藏");
        }
        collectTv.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
    }

    /**
     * With an empty label list the row is hidden; otherwise every label gives both a chip (icon
     * URL and name) and a tip (title and summary), in the same order.
     */
    private void showLabelInfo(ServiceDetailBean bean){
        List<ServiceDetailBean.ServiceLabelListBean> serviceLabelList = bean.getServiceLabelList();
        if(serviceLabelList.size() > 0) {

            serviceDetailLabelLl.setVisibility(View.VISIBLE);

            this.list = new ArrayList<>();

            listTips = new ArrayList<ItemServiceTipsBean>();

            List<SparseArray> list = new ArrayList<>();
            SparseArray sparseArray;
            for (int i = 0; i < serviceLabelList.size(); i++) {
                sparseArray = new SparseArray();
                // Key 0 holds the icon URL and key 1 the label name, the pair each SparseArray
                // carries into MultiLineTextView.
                sparseArray.put(0, serviceLabelList.get(i).getLabelIconUrl());
                sparseArray.put(1, serviceLabelList.get(i).getLabelName());
                list.add(sparseArray);
            }

            // Clearing first keeps a reload from appending chips to the old ones.
            proLabelMultiLineView.cleanAll();
            proLabelMultiLineView.addAll(list);

            for (int i = 0; i < serviceLabelList.size(); i++) {
                ItemServiceTipsBean commodityTipModel = new ItemServiceTipsBean(serviceLabelList.get(i).getTitle(), serviceLabelList.get(i).getSummary());
                listTips.add(commodityTipModel);
            }


            // Any chip, whatever its position, opens the dialog with the full tips list, not just
            // that label's tip.
            proLabelMultiLineView.setOnCheckChangedListener(new MultiLineTextView.OnCheckedChangedListener() {
                @Override
                public void onItemChecked(ProLabelView labelView, int position) {
                    if (listTips != null && listTips.size() > 0) {
                        if (!commodityDescDialog.isShowing()) {
                            commodityDescDialog.setTipsData(listTips);
                            commodityDescDialog.show();
                        }
                    }
                }
            });
        }else{
            serviceDetailLabelLl.setVisibility(View.GONE);
        }
    }

    /**
     * The banner container is given a height equal to the screen width, so it is square, and the
     * page counter tracks the selected page.
     */
    private void initBannerPager() {
        ViewGroup.LayoutParams flBannerParams = proDetailBannerRl.getLayoutParams();
        flBannerParams.height = DensityUtils.getScreenWidth((Context) this);
        proDetailBannerRl.setLayoutParams(flBannerParams);
        proDetailImgVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based, e.g. the third page of five shows "3/5".
                proImgPageTv.setText((position + 1) + "/" + bannerAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Each picture URL is wrapped in a BaseModel; an adapter is attached in both branches, so the
     * pager always has one after a load.
     */
    private void showBannerPager(ServiceDetailBean bean){
        List<String> picUrlList = bean.getPicUrlList();
        ArrayList<BaseModel> list = new ArrayList<BaseModel>();
        if(picUrlList != null && picUrlList.size() > 0){
            for(int i = 0;i < picUrlList.size();i++){
                BaseModel model = new BaseModel();
                model.setPicUrl(picUrlList.get(i));
                list.add(model);
            }
            int screenWidth;
            screenWidth = DensityUtils.getScreenWidth((Context) this);
            bannerAdapter = new BannerAdapter(this, list, screenWidth, ImageView.ScaleType.FIT_CENTER, 1, R.drawable.img_default);
            proDetailImgVp.setAdapter(bannerAdapter);
            // Starts at "1/n" because the pager shows the first page right after the adapter is
            // set.
            proImgPageTv.setText("1/" + bannerAdapter.getCount());
        }else{
            //轮播图,默认展示默认图片
            int screenWidth;
            screenWidth = DensityUtils.getScreenWidth((Context) this);
            bannerAdapter = new BannerAdapter(this, list, screenWidth, ImageView.ScaleType.FIT_CENTER, 1, R.drawable.img_default);
            proDetailImgVp.setAdapter(bannerAdapter);
            // With no pictures the counter reads "0/0" and the adapter gets an empty list along
            // with the default image resource.
            proImgPageTv.setText("0/" + 0);
        }
    }

    /**
     * Shows the tips section only when the text is non-empty, with one list row per line of text.
     */
    private void showServiceDetailList(ServiceDetailBean bean){
        String serviceDetailTips = bean.getServiceDetailTips();
        if(!StringUtils2.isEmpty(serviceDetailTips)){
            serviceShuomingView.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            serviceDetailShuoming.setVisibility(View.VISIBLE);
            serviceDetailShuomingLine.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is made on each call, so a reload replaces the rows instead of adding
            // to them.
            mAdapter = new ServiceAdapter(R.layout.activity_service_detail_item);
            LinearLayoutManager manager = new LinearLayoutManager(StoreServiceDetailActivity.this);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(mAdapter);
            if(serviceDetailTips.contains("\n")){
                // E.g. "a\nb" gives two rows; String.split drops trailing empty strings, so "a\n"
                // gives one.
                String[] ss = serviceDetailTips.split("\n");
                for(int i = 0;i < ss.length;i++){
                    mAdapter.addData(ss[i]);
                }
            }else {
                mAdapter.addData(serviceDetailTips);
            }
        }else{
            serviceShuomingView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            serviceDetailShuoming.setVisibility(View.GONE);
            serviceDetailShuomingLine.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Wires the toolbar back button and the scroll-driven switch between the expanded and
     * collapsed toolbar looks.
     */
    private void proTopListener() {

        rlTitle.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sdlService.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {

            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {

            }

            @Override
            public void onScrollChanged(int number) {
                // A scroll value of 30 or more collapses; below that it expands, and
                // isCollapsedState is updated first so CheckState can read it.
                if (number >= 30) {
                    isCollapsedState = true;
                    setCollapsedState();
                } else {
                    isCollapsedState = false;
                    setExpandedState();
                }
            }
        });
    }

    /**
     * A blend ratio of 0 returns Color.TRANSPARENT exactly, and the title is fully hidden.
     */
    private void setExpandedState() {
        rlTitle.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(this, R.color.u1city_frame_toolbar_bg_color), 0f));
        tvTitle.setAlpha(0);
    }

    void setCollapsedState() {
        rlTitle.setBackgroundColor(getResources().getColor(R.color.background_color));
        // A blend ratio of 1 returns the toolbar colour unchanged, and the title becomes fully
        // visible.
        rlTitle.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(this, R.color.u1city_frame_toolbar_bg_color), 1f));
        tvTitle.setAlpha(1);
    }

    /**
     * detailBean is stored before the views are filled so click handlers work as soon as the page
     * shows; loading is dismissed only after everything is set.
     */
    @Override
    public void showServiceDetailInfoSucess(ServiceDetailBean bean) {
        detailBean = bean;
        showBannerPager(bean);
        showMsg(bean);
        showLabelInfo(bean);
        showServiceDetailList(bean);
        proDetailWebView.loadUrl(bean.getServiceDetailUrl());
        dismissRequestLoading();
    }

    /**
     * Chooses the message by connectivity, so a request that failed while offline shows the
     * network message instead of the load error.
     */
    @Override
    public void showServiceDetailInfoFail() {
        dismissRequestLoading();
        if(NetworkUtils.isNetworkAvailable(this)) {
            showErrorInfo(true, "获取服务商品信息错误");
        }else{
            showErrorInfo(true, "当前网络连接不可用");
        }
    }

    @Override
    public void collectStateSuccess() {
        // isCollection was already flipped in the click handler, so "0" here means the item was
        // just removed from favourites.
        if("0".equals(isCollection)){
            showToast("取消收藏成功");
        }else{
            showToast("收藏成功");
        }
        changeCollectState(isCollection);
    }

    @Override
    public void collectStateFail() {
    }

    /**
     * Shows the error panel and then a dialog whose title comes from the response's "Message"
     * field.
     */
    @Override
    public void showSwitchShop(JsonResponse response) {
        dismissRequestLoading();
        if (NetworkUtils.isNetworkAvailable(this)) {
            showErrorInfo(true, "当前门店不支持该服务");
        }else{
            showErrorInfo(true, "当前网络连接不可用");
        }
        // The dialog is built once; its width is five sixths of the screen, e.g. 1080 px wide
        // gives 900, and touching outside does not close it.
        if (serviceConfirmDialog == null) {
            int dialogWidth = DensityUtils.getScreenWidth((Context) StoreServiceDetailActivity.this) * 5 / 6;
            serviceConfirmDialog = new ServiceConfirmDialog(StoreServiceDetailActivity.this, dialogWidth);
            serviceConfirmDialog.setCanceledOnTouchOutside(false);
            serviceConfirmDialog
                    .setLeftButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            serviceConfirmDialog.dismiss();
                        }
                    });
            serviceConfirmDialog.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    serviceConfirmDialog.dismiss();
                    // Posting EnabledFlag closes every registered subscriber, this page included,
                    // before finish() runs.
                    EventBus.getDefault().post(new EnabledFlag());
                    finish();
                }
            });
        }
        serviceConfirmDialog.getTitleView().setText(response.getString("Message"));
        serviceConfirmDialog.show();
    }


    /**
     * Binds each line of service tips text to the single text view of one list row.
     */
    class ServiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ServiceAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.service_detail_item_tv, item);
        }
    }


}
