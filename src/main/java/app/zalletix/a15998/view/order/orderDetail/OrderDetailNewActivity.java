/*
 * Shows one order, chosen by the "order_id" intent extra. The main presenter fetches the order,
 * and showOrderDetail stores it as mBean and hands that same bean to seven module views through
 * setDataToView. Refreshes come from broadcasts, EventBus selection events and activity results,
 * and each of them fetches the order again. Cancellation, pay timeout and the switch to status "3"
 * instead edit mBean in place and redraw. A second presenter loads courier delivery data for the
 * map module. onCreateMvp attaches it and registers with EventBus, and onDestroy undoes both.
 */
package app.zalletix.a15998.view.order.orderDetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.center.RefreshBroadcasts;
import app.zalletix.a15998.contract.order.orderDetail.OrderDetailNewContract;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.SelectionFlag;
import app.zalletix.a15998.model.javabean.order.DeliveryInfoBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.OrderGoodsBean;
import app.zalletix.a15998.model.javabean.order.OrderPayImmediateBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;
import app.zalletix.a15998.presenter.order.OrderDetailPresenter;
import app.zalletix.a15998.sdk.IM.ContactInfo;
import app.zalletix.a15998.sdk.lbs.LbsLocator;
import app.zalletix.a15998.sdk.lbs.LdyLBSCallback;
import app.zalletix.utils.OrderRefundUtil;
import app.zalletix.a15998.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.a15998.view.order.orderDetail.moduleViews.OrderActionView;
import app.zalletix.a15998.view.order.orderDetail.moduleViews.OrderCustomView;
import app.zalletix.a15998.view.order.orderDetail.moduleViews.OrderExpressView;
import app.zalletix.a15998.view.order.orderDetail.moduleViews.OrderGoodsView;
import app.zalletix.a15998.view.order.orderDetail.moduleViews.OrderHeadView;
import app.zalletix.a15998.view.order.orderDetail.moduleViews.OrderInfoView;
import app.zalletix.a15998.view.order.orderDetail.moduleViews.OrderMapView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.module.common.JsonResponse;
import welrevio.amapcenter.AmapLocation;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新版 订单详情页
 * 使用模块化思想，将页面分隔成小块处理
 * 逻辑层交给presenter层，将准备好的数据传给view层，页面交互通过回调在逻辑层处理
 */

public class OrderDetailNewActivity extends LdyBaseMvpActivity<OrderDetailNewContract.View, OrderDetailPresenter> implements OrderDetailNewContract.View,
        CourierDetailContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.main_nsv)
    NestedScrollView mainNsv;
    @Bind(R.id.main_ll)
    LinearLayout mainLl;
    @Bind(R.id.head_main_view)
    OrderHeadView headMainView;
    @Bind(R.id.map_main_view)
    OrderMapView mapMainView;
    @Bind(R.id.express_main_view)
    OrderExpressView expressMainView;
    @Bind(R.id.custom_main_view)
    OrderCustomView customMainView;
    @Bind(R.id.goods_main_view)
    OrderGoodsView goodsMainView;
    @Bind(R.id.info_main_view)
    OrderInfoView infoMainView;
    @Bind(R.id.action_main_view)
    OrderActionView actionMainView;

    /**
     * Comes from the intent; when it is empty, no fetch is ever sent.
     */
    private String mOrderId;
    private AlertDialog mPayTimeOutDialog;
    /**
     * Filled by getNewCustomerRefundAccountSuccess and read by the modules through
     * isImproveAccount.
     */
    private boolean mIsNeedImproveAccount;
    /**
     * Set in onDestroy so that showPayTimeOutDialog does nothing after the activity is gone.
     */
    private boolean mIsDestroy;
    /**
     * Stays true between onPause and onResume; while it is set, setOrderCancelByTimeOut does
     * nothing.
     */
    private boolean mIsPause;
    private boolean mIsFromReFundOrder;
    /**
     * Null until the first showOrderDetail. After that, local status edits change this object
     * directly.
     */
    private OrderBean mBean;
    private GiftDisabledDialog mGiftDisabledDialog;
    /**
     * JSON array of item order ids, built in submitOrderPayCheckResult and sent when the user taps
     * continue in the gift dialog.
     */
    private String mJsonItemOrderId;
    private CourierDetailPresenter mCourierPresenter;
    /**
     * Holds the scan-purchase response, kept only when it has a code, a QR url and a bar url. Once
     * it is set, showOrderDetail stops asking for the code again.
     */
    private JsonResponse mVerificationAnalysis;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_order_detail_new;
    }

    @NonNull
    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setToolbar(toolbar, true);
    }

    /**
     * The intent extras are read before the first fetch because that fetch needs mOrderId. The
     * courier presenter is created and attached here by hand.
     */
    @Override
    protected void onCreateMvp() {
        mIsFromReFundOrder = getIntent().getBooleanExtra("IS_FROM_REFUND_ORDER", false);
        mOrderId = getIntent().getStringExtra("order_id");
        mCourierPresenter = new CourierDetailPresenter(this);
        mCourierPresenter.attachView(this);
        initView();
        EventBus.getDefault().register(this);
        getOrderDetailByOrderId();
    }

    /**
     * Sends nothing when no user is logged in or the order id is empty. The customer id is turned
     * into a string by concatenating it with "".
     */
    private void getOrderDetailByOrderId() {
        if (AppSession.currentUser != null && !StringUtils2.isEmpty(mOrderId)) {
            getPresenter().getOrderDetailByOrderId(AppSession.getCustomerId() + "", mOrderId);
        }
    }

    public void getDeliveryDetailByOrderId() {
        if (AppSession.currentUser != null && !StringUtils2.isEmpty(mOrderId)) {
            mCourierPresenter.getDeliveryDetailByOrderId(mOrderId);
        }
    }

    /**
     * The three actions registered here are the ones that onReceiveBroadCast handles.
     */
    private void initView() {
        IntentFilter intentFilter = new IntentFilter("ORDER_REFUND_APPLY_SUCCESS");
        intentFilter.addAction("ACTION_CHANGE_ORDER_TO_SEND");
        intentFilter.addAction("ACTION_ORDER_STATE_CHANGE_REFRESH");
        setIntentFilter(intentFilter);

        setImmersion();
        setU1cityBaseToolBar(toolbar, "订单详情");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectionFlag flag) {
        if (flag.isSelected())
            getOrderDetailByOrderId();
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        //刷新订单状态
        if ("ACTION_ORDER_STATE_CHANGE_REFRESH".equals(action)) {
            getOrderDetailByOrderId();
        } else if ("ORDER_REFUND_APPLY_SUCCESS".equals(action)) {
            getOrderDetailByOrderId();
        } else if ("ACTION_CHANGE_ORDER_TO_SEND".equals(action)) {
            mBean.setOrderStatus("3");
            setDataToView();
        }
    }

    public boolean isFromReFundOrder() {
        return mIsFromReFundOrder;
    }

    public boolean isImproveAccount() {
        return mIsNeedImproveAccount;
    }

    /**
     * Reads the countdown state that the head module keeps.
     */
    public boolean isPayTimeOut() {
        return headMainView.isPayTimeOut();
    }

    public JsonResponse getVerificationAnalysis() {
        return mVerificationAnalysis;
    }

    /**
     * Runs only when an order is loaded and the page is in the foreground. It marks the order as
     * status "2", cancelled, redraws, and shows the timeout dialog so that pressing OK keeps the
     * page open.
     */
    public void setOrderCancelByTimeOut() {
        if (mBean != null && !mIsPause) {
            mBean.setOrderStatus("2");
            mBean.setStatus("已取消");
            setDataToView();
            showPayTimeOutDialog("支付期限过了，下次要早点哦。", false);
        }
    }

    /**
     * Does the same local cancellation but shows no dialog, and ignores whether the page is
     * paused.
     */
    public void setGroupOnFail() {
        if (mBean != null) {
            mBean.setOrderStatus("2");
            mBean.setStatus("已取消");
            setDataToView();
        }
    }

    /**
     * Returns early when no order is loaded, when the contact module already holds contact info,
     * or when the order has no guider id. Otherwise it requests a location and passes latitude and
     * longitude as strings to the presenter, and the answer comes back in getGuiderInfoSuccess.
     */
    public void getGuiderInfo() {
        if (mBean == null || customMainView.getContactInfo() != null || StringUtils2.isEmpty(mBean.getGuiderId()))
            return;
        LbsLocator.init();
        LbsLocator.requestLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(AmapLocation location) {
                String lat = String.valueOf(location.getLatitude());
                String lng = String.valueOf(location.getLongitude());
                getPresenter()
                        .getGuiderInfoByGuiderId(AppSession.getCustomerId() + "",
                                mBean.getGuiderId(),
                                lat,
                                lng);
            }
        });
    }

    /**
     * Makes the content container visible before filling the modules, then starts up to two
     * follow-up requests that depend on the loaded order.
     */
    @Override
    public void showOrderDetail(OrderBean bean) {
        mBean = bean;
        mainLl.setVisibility(View.VISIBLE);
        setDataToView();
        //是线下门店订单
        if (mVerificationAnalysis == null &&
                mBean.isScanPurchaseOrder() &&
                mBean.getOrderStatus() == 3) {
            getPresenter().getScanPurchaseCodeByOrderId(mBean.getTid(), false);
        }
        // Example: groupDetailId 5, refundStatus 3 and isEnabledReturnBack false give true. A
        // groupDetailId of 0 always gives false.
        boolean enablePinTuanRefund = mBean.getGroupDetailId() > 0 && mBean.getRefundStatus() == 3 && !mBean.isEnabledReturnBack();
        // 商户号支付失败订单或者是拼团失败订单
        if (mBean.isOrderCancleByPayAccountFail() || enablePinTuanRefund) {
            // The refund account result arrives in getNewCustomerRefundAccountSuccess.
            getPresenter().getNewCustomerRefundAccount(mBean.getCustomerId(), 2, mBean.getMoneyId(), "");
        }
    }

    /**
     * Every module gets the same bean, in this fixed order. Each local status change goes through
     * here to redraw the page.
     */
    private void setDataToView() {
        headMainView.setData(mBean);
        mapMainView.setData(mBean);
        expressMainView.setData(mBean);
        customMainView.setData(mBean);
        goodsMainView.setData(mBean);
        infoMainView.setData(mBean);
        actionMainView.setData(mBean);
    }

    @Override
    public void getScanPurchaseCodeSuccess(JsonResponse response, boolean autoShowDialogOnce) {
        try {
            String scanPurchaseCode = response.getResultString("scanPurchaseCode");
            String qrCodeUrl = response.getResultString("scanPurchaseQrCodeUrl");
            String barCodeUrl = response.getResultString("scanPurchaseBarCodeUrl");
            String summary = response.getResultString("scanPurchaseSummary");

            if (!StringUtils2.isEmpty(scanPurchaseCode) && !StringUtils2.isEmpty(qrCodeUrl) && !StringUtils2.isEmpty(barCodeUrl)) {
                mVerificationAnalysis = response;
            }

            if (!StringUtils2.isEmpty(summary))
                headMainView.setScanSummary(summary);
            if (autoShowDialogOnce) {
                VerificationCodeDialog dialog = new VerificationCodeDialog(this);
                dialog.show(scanPurchaseCode, qrCodeUrl, barCodeUrl, summary);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getGuiderInfoSuccess(ContactInfo contactInfo) {
        if (!StringUtils2.isEmpty(contactInfo.getShowName())) {
            mBean.setGuiderName(contactInfo.getShowName());
            infoMainView.setStore(mBean.getTradeStoreName(), contactInfo.getShowName());
        }
        customMainView.setContactInfo(contactInfo);
    }

    @Override
    public void getNewCustomerRefundAccountSuccess(RefundAccountBean bean) {
        boolean accountRefund = OrderRefundUtil.isAccountRefund(bean);
        boolean needPinFailRefund = bean.isEnableReturnBack() && mBean.isOrderCancleByPayAccountFail();
        if ((needPinFailRefund ||
                (accountRefund && !mIsFromReFundOrder))) {
            String cancelTips = mBean.getIsOrderCancleByPayAccountFailTips();
            if (StringUtils2.isEmpty(cancelTips)) {
                expressMainView.showMixPayFailed(false);
            } else {
                expressMainView.showMixPayFailed(true);
                expressMainView.setMixPayFailedText(cancelTips);
            }
        }
        mIsNeedImproveAccount = accountRefund;
        actionMainView.completeRefundInfo();
    }

    @Override
    public void submitCancleResult(boolean success) {
        if (!success)
            showToastLong("订单取消成功");
        RefreshBroadcasts.sendRefreshOrder(this, 0);
        RefreshBroadcasts.sendRefreshOrder(this, 1);
        mBean.setOrderStatus("2");
        mBean.setStatus("已取消");
        setDataToView();
    }

    @Override
    public void submitOrderConfirmReceiptSuccess() {
        ToastUtils.show(this, "确认收货成功");
        //刷新订单列表数据
        RefreshBroadcasts.sendRefreshOrder(this, 0);
        RefreshBroadcasts.sendRefreshOrder(this, 3);
        Intent completeIntent = new Intent(this, EvaluatsCenterActivity.class);
        startActivity(completeIntent, false);
        getOrderDetailByOrderId();
    }

    @Override
    public void showPayTimeOutDialog(String msg, boolean finishOnOk) {
        if (!mIsDestroy) {
            Activity activity = getParent() != null ? getParent() : this;
            if (mPayTimeOutDialog == null) {
                mPayTimeOutDialog = new AlertDialog.Builder(activity).create();
            }
            mPayTimeOutDialog.show();
            Window window = mPayTimeOutDialog.getWindow();
            //设置内容区域的布局
            window.setContentView(R.layout.dialog_refund_apply_success);
            TextView contentTv = (TextView) window.findViewById(R.id.tv_refund_apply_title);
            contentTv.setText(msg);
            ((TextView) window.findViewById(R.id.refund_apply_head_tv)).setVisibility(View.VISIBLE);
            TextView okTv = (TextView) window.findViewById(R.id.tv_apply_ok);
            okTv.setText("我知道了");
            okTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the dialog, closes the page only when finishOnOk is true, and asks
                    // order lists 0 and 1 to refresh.
                    mPayTimeOutDialog.dismiss();
                    if (finishOnOk)
                        finishAnimation();
                    RefreshBroadcasts.sendRefreshOrder(OrderDetailNewActivity.this, 0);
                    RefreshBroadcasts.sendRefreshOrder(OrderDetailNewActivity.this, 1);
                }
            });
        }
    }

    @Override
    public void submitOrderPayCheckResult(OrderPayImmediateBean data) {
        if (data != null && !CollectionUtils.isEmpty(data.getGiftItemList())) {
            JSONArray giftJsonArray = new JSONArray();
            try {
                final ArrayList<OrderGoodsBean> giftDisabledItemList = data.getGiftItemList();
                for (int i = 0; i < giftDisabledItemList.size(); i++) {
                    OrderGoodsBean orderGoodsBean = giftDisabledItemList.get(i);
                    if (!StringUtils2.isEmpty(orderGoodsBean.getItemOrderId())) {
                        JSONObject object = new JSONObject();
                        object.put("itemOrderId", orderGoodsBean.getItemOrderId());
                        giftJsonArray.put(object);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mJsonItemOrderId = giftJsonArray.toString();
            // The dialog and its listener are built once; on later calls the dialog is only shown
            // again with the new data.
            if (mGiftDisabledDialog == null) {
                mGiftDisabledDialog = new GiftDisabledDialog(this);
                mGiftDisabledDialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.continue_tv:
                                getPresenter().submitOrderPayContinue(mOrderId, mJsonItemOrderId);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
            mGiftDisabledDialog.show(data);
        } else {
            // The "isDetailToPay" preference is set to 1 before the pay page opens.
            PreferencesUtils.put(this, "isDetailToPay", 1);
            PageRouter.openPayPage(this, mBean);
        }
    }

    @Override
    public void submitOrderPayContinueResult(JsonResponse response) {
        PreferencesUtils.put(this, "isDetailToPay", 1);
        PageRouter.openPayPage(this, mBean);
    }

    @Override
    public void getDeliveryDetailSuccess(DeliveryInfoBean bean) {
        mapMainView.setDeliveryDetail(bean);
    }

    /**
     * When the intent asks for it, this finishes the page, opens order list 0 and returns true, so
     * onBackPressed does not also run the default back handling.
     */
    private boolean openOrderListIfNeeded() {
        boolean openOrderList = getIntent().getBooleanExtra("ACTION_OPEN_ORDER_LIST", false);
        if (openOrderList) {
            finish();
            PageRouter.openOrdersList(this, 0);
        }
        return openOrderList;
    }

    @Override
    public void onBackPressed() {
        if (!openOrderListIfNeeded())
            super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == 9) {
            getOrderDetailByOrderId();
        } else if (resultCode == 1) {
            getOrderDetailByOrderId();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "订单详情");
        // Blocks timeout cancellation until the page resumes.
        mIsPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "订单详情");
        mIsPause = false;
        // Checked at resume time, before the delay, so that a dialog already on screen is not
        // opened again.
        final boolean canShowTimeOut = mPayTimeOutDialog == null || !mPayTimeOutDialog.isShowing();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 200 ms, the order is cancelled locally only if the head module reports a
                // timeout and the order status is 1.
                if (headMainView.isPayTimeOut() && mBean.getOrderStatus() == 1 && canShowTimeOut) {
                    setOrderCancelByTimeOut();
                }
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroy = true;
        headMainView.destroy();
        mapMainView.destroy();
        expressMainView.destroy();
        customMainView.destroy();
        goodsMainView.destroy();
        infoMainView.destroy();
        actionMainView.destroy();

        mCourierPresenter.detachView();
        mCourierPresenter.destroy();
        if (mGiftDisabledDialog != null) {
            mGiftDisabledDialog.destroy();
            mGiftDisabledDialog = null;
        }
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
