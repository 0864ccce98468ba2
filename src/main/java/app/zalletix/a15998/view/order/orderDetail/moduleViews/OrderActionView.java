/*
 * Builds and runs the row of action buttons at the bottom of an order detail screen. setData
 * stores an OrderBean and clears the row. It then calls a fixed series of show* methods, and each
 * one appends a styled TextView when its order-state checks pass. The row is hidden when none of
 * them adds anything. Every button shares one click listener, which dispatches on the button's
 * visible text and calls the host OrderDetailNewActivity, its presenter, PageRouter or a dialog.
 * setData must run before any click, because the listener and every show* method read mBean.
 */
package app.zalletix.a15998.view.order.orderDetail.moduleViews;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.presenter.order.OrderStatusHelper;
import app.zalletix.a15998.view.customView.ConfirmDialog;
import app.zalletix.a15998.view.order.offlineOrder.OrderOffGoodsCodeDialog;
import app.zalletix.a15998.view.order.orderDetail.OrderConfirmReceiveShower;
import app.zalletix.a15998.view.order.orderDetail.OrderDetailNewActivity;
import app.zalletix.a15998.view.order.orderDetail.VerificationCodeDialog;
import app.zalletix.a15998.view.order.refundAction.RefundGoodsSelectionActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.utils.TextViewBuilder;
import com.sylarix.module.common.JsonResponse;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

public class OrderActionView extends RelativeLayout {

    /**
     * Host screen taken from the constructor's Context. The listener uses it for pay-timeout
     * checks, presenter calls, toasts and navigation.
     */
    private OrderDetailNewActivity mActivity;

    /**
     * Row that receives the buttons. It is bound by ButterKnife after inflation and emptied at the
     * start of each setData.
     */
    @Bind(R.id.main_ll)
    LinearLayout mainLl;

    /**
     * Order currently rendered. It is null until setData runs, and every show* method and the
     * click listener dereference it.
     */
    private OrderBean mBean;
    /**
     * Guards completeRefundInfo so its button is added at most once per setData pass, even though
     * that method is public and can be called again. setData resets it to false.
     */
    private boolean mHadShowCompleteRefundBtn;
    /**
     * Set to true by any show* method that adds a view. setData reads it at the end to choose
     * between VISIBLE and GONE.
     */
    private boolean mShowAction;

    /**
     * One shared avoider for all buttons, so a rapid second tap on any of them is dropped.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    /**
     * Single handler for every button in the row. It branches on the exact label text, so a label
     * in a show* method and its string here must stay identical, or the tap silently does nothing.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps that FastClickAvoider reports as too fast fall through with no effect.
            if (!mFastClickAvoider.isFastClick()) {
                // The cast assumes only TextViews built by the show* methods carry this listener.
                String action = ((TextView) v).getText().toString();
                if ("取消订单".equals(action)) {
                    // A cancel button is built in two places: showCancelOrder tags it 0 and
                    // showRefundMoney's cash-on-delivery branch tags it 1. The unboxing cast
                    // throws if a cancel-labelled view has no tag.
                    int state = (int) v.getTag();
                    if (state == 0) {
                        // With no pay deadline, the confirm dialog opens directly. With a deadline
                        // that isOrderPayTimeOut-style check reports as passed, the activity's
                        // timeout dialog replaces cancellation.
                        if (!StringUtils2.isEmpty(mBean.getEndPayTime())) {
                            if (mActivity.isPayTimeOut()) {
                                mActivity.showPayTimeOutDialog("支付超时，订单已取消。", false);
                            } else {
                                showCancelDialog();
                            }
                        } else {
                            showCancelDialog();
                        }
                    } else {
                        // Tag 1 means a cash-on-delivery order that showRefundMoney let through,
                        // so cancelling goes through the refund-cancel flow (mode 0) instead of a
                        // plain cancel.
                        PageRouter.openRefundCancelApply(mActivity, 0, mBean);
                    }
                } else if ("立即支付".equals(action)) {
                    // Same deadline rule as cancel: payment is blocked only when an end time
                    // exists and the activity says it has passed. Otherwise a pay check is
                    // submitted for the order's tid.
                    if (!StringUtils2.isEmpty(mBean.getEndPayTime()) && mActivity.isPayTimeOut()) {
                        mActivity.showPayTimeOutDialog("支付期限过了，下次要早点哦。", false);
                    } else {
                        MobclickAgent.onEvent(mActivity, "memberPayNowEvent");
                        mActivity.getPresenter().submitOrderPayCheck(mBean.getTid());
                    }
                } else if ("完善退款信息".equals(action)) {
                    // Group-buy orders (group id above 0) with refund status 3 and return-back not
                    // enabled open the per-order refund form in mode 3. All others open the
                    // default form in mode 4, keyed by moneyId.
                    boolean isOperationCloudPintuan = mBean.getGroupDetailId() > 0
                            && mBean.getRefundStatus() == 3
                            && !mBean.isEnabledReturnBack();
                    if (isOperationCloudPintuan) {
                        PageRouter.openRefundApplyForOrder(mActivity, 3, mBean);
                    } else {
                        PageRouter.openRefundApplyDefault(mActivity, 4, mBean.getMoneyId(), false);
                    }
                } else if ("申请退款".equals(action)) {
                    // Eat-in or packed orders only get a toast. Otherwise the analytics event
                    // fires first and the refund flags decide the route.
                    if (mBean.isEatOrPack()) {
                        mActivity.showToast("订单暂不支持申请售后，如有疑问可联系门店店员");
                    } else {
                        MobclickAgent.onEvent(mActivity, "memberApplyRefundEvent");
                        // When getIsEnableRefund is true, only platform types 2 and 3 produce a
                        // toast. When it is false, the per-order refund form opens in mode 1.
                        if (mBean.getIsEnableRefund()) {
                            if (2 == mBean.getOrderPlatformType() || 3 == mBean.getOrderPlatformType()) {
                                ToastUtils.show(mActivity, "该订单暂不支持线上退款，相关售后问题请联系客服处理~");
                            }
                        } else {
                            PageRouter.openRefundApplyForOrder(mActivity, 1, mBean);
                        }
                    }
                } else if ("申请退货".equals(action)) {
                    // Returns are refused with a toast for eat-in/packed orders, and for delivery
                    // type 2 orders that OrderStatusHelper classes as catering only.
                    if (mBean.isEatOrPack()
                            || (mBean.getDeliveryType() == 2 && OrderStatusHelper.isCateringOnly(mBean))) {
                        mActivity.showToast("订单暂不支持申请售后，如有疑问可联系门店店员");
                    } else {
                        // When getIsEnableReturnGoods is true, platform type 1 gets the
                        // partly-unshipped message and other types get the contact-support
                        // message. When it is false, the goods selection screen opens.
                        if (mBean.getIsEnableReturnGoods()) {
                            if (mBean.getOrderPlatformType() == 1) {
                                ToastUtils.show(mActivity, "该订单有部分商品未发货，暂不可申请退货~");
                            } else {
                                ToastUtils.show(mActivity, "该订单暂不支持线上退货，相关售后问题请联系客服处理~");
                            }
                        } else {
                            // The selection screen gets the order tid under "order_id" and is
                            // started with request code 0 through the activity's three-argument
                            // startActivityForResult.
                            Intent intent = new Intent(mActivity, RefundGoodsSelectionActivity.class);
                            intent.putExtra("order_id", mBean.getTid());
                            mActivity.startActivityForResult(intent, 0, false);
                        }
                    }
                } else if ("查看提货码".equals(action)) {
                    // The pickup-code dialog is created on first use and reused afterwards.
                    // destroy dismisses and releases it.
                    if (mCodeDialog == null)
                        mCodeDialog = new OrderOffGoodsCodeDialog(mActivity);
                    mCodeDialog.show(mBean);
                } else if ("订单核销码".equals(action)) {
                    // Uses the verification data the activity already holds when there is any. If
                    // it is null, the presenter is asked to fetch it for this order, with true as
                    // the second argument.
                    JsonResponse data = mActivity.getVerificationAnalysis();
                    if (data == null) {
                        mActivity.getPresenter().getScanPurchaseCodeByOrderId(mBean.getTid(), true);
                    } else {
                        try {
                            // The four result fields feed a fresh VerificationCodeDialog. A
                            // JSONException from any of them is only printed, and no dialog
                            // appears.
                            String scanPurchaseCode = data.getResultString("scanPurchaseCode");
                            String scanPurchaseQrCodeUrl = data.getResultString("scanPurchaseQrCodeUrl");
                            String scanPurchaseBarCodeUrl = data.getResultString("scanPurchaseBarCodeUrl");
                            String scanPurchaseSummary = data.getResultString("scanPurchaseSummary");
                            new VerificationCodeDialog(mActivity).show(scanPurchaseCode, scanPurchaseQrCodeUrl, scanPurchaseBarCodeUrl, scanPurchaseSummary);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else if ("确认收货".equals(action)) {
                    // The receipt confirmer and its listener are built once and reused. The
                    // listener reads mBean when it fires, so a later setData changes which order
                    // it confirms.
                    if (mReceiveShower == null) {
                        mReceiveShower = new OrderConfirmReceiveShower(mActivity);
                        mReceiveShower.setConfirmListener(new OrderConfirmReceiveShower.OnConfirmListener() {
                            @Override
                            public void onConfirm(String isRepurchase) {
                                // Confirmation is submitted only while a user session exists, with
                                // the customer id converted to a String. The isRepurchase argument
                                // is not used.
                                if (AppSession.isLogin()) {
                                    mActivity.getPresenter().submitOrderConfirmReceipt(AppSession.getCustomerId() + "", mBean.getTid());
                                }
                            }
                        });
                    }
                    mReceiveShower.showConfirmReceive(mBean);
                } else if ("查看团详情".equals(action)) {
                    // The group detail id is passed as a String along with the group status.
                    PageRouter.openGroupOnDetail(mActivity, mBean.getGroupDetailId() + "", mBean.getGroupStatus());
                } else if ("砍价详情".equals(action)) {
                    PageRouter.openBargainDetail(mActivity, mBean.getBargainDetailId());
                }
            }
        }
    };

    /**
     * Created on the first "确认收货" (confirm receipt) tap, never in setData.
     */
    private OrderConfirmReceiveShower mReceiveShower;

    /**
     * Created on the first "查看提货码" (view pickup code) tap and released in destroy.
     */
    private OrderOffGoodsCodeDialog mCodeDialog;

    public OrderActionView(Context context) {
        this(context, null);
    }

    public OrderActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so every construction path casts the Context to
     * OrderDetailNewActivity. Any other Context throws ClassCastException.
     */
    public OrderActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = (OrderDetailNewActivity) context;
        inflate(context, R.layout.view_order_detail_action, this);
        ButterKnife.bind(this);
    }

    /**
     * Releases the pickup-code dialog, dismissing it first if it is on screen, and then unbinds
     * the views. After this, mainLl must not be used, so setData should not be called again.
     */
    public void destroy() {
        if (mCodeDialog != null) {
            if (mCodeDialog.isShowing()) {
                mCodeDialog.dismiss();
            }
            mCodeDialog.destroy();
            mCodeDialog = null;
        }
        ButterKnife.unbind(this);
    }

    /**
     * Rebuilds the row from scratch. The call order below fixes the left-to-right order of the
     * buttons. For example, an order with status 1 that is not cash on delivery gets the price
     * text, then cancel, then pay.
     */
    public void setData(OrderBean bean) {
        mBean = bean;

        // Clearing first keeps repeated setData calls from stacking duplicate buttons.
        mainLl.removeAllViews();

        // Both flags are reset so the visibility choice and the once-only refund-info guard
        // reflect this order alone.
        mShowAction = false;
        mHadShowCompleteRefundBtn = false;

        //价格
        showPriceTv();
        //取消订单
        showCancelOrder();
        //立即支付
        showPayOrder();
        //完善退款信息
        completeRefundInfo();
        //查看提货码
        showPickCode();
        //订单核销码
        showScanCode();
        //确认收货
        showConfirmReceive();
        //拼团详情
        showGroupOn();
        //砍价详情
        showBargainDetail();
        //申请退款
        showRefundMoney();
        //申请退货
        showRefundGoods();

        // With no view added by any show* method, the whole bar is removed from layout.
        setVisibility(!mShowAction ? GONE : VISIBLE);
    }

    /**
     * Shows the amount due for unpaid orders (status 1) that are not cash on delivery, using the
     * same condition as showPayOrder.
     */
    private void showPriceTv() {
        if (mBean.getOrderStatus() == 1 && !mBean.isCashOnDelivery()) {
            mShowAction = true;
            TextView tv = new TextView(mActivity);
            tv.setTextColor(0xFF333333);
            tv.setTextSize(15);
            // Zero width with weight 1 lets the price text take all leftover width, which pushes
            // the fixed-size buttons after it to the right edge.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(DensityUtils.dp2px(mActivity, 15), 0, DensityUtils.dp2px(mActivity, 10), 0);
            tv.setLayoutParams(params);
            tv.setText(new SpanUtils()
                    .append("待付款：")
                    .append("¥" + mBean.getPayment())
                    .setForegroundColor(ContextCompat.getColor(mActivity, R.color.main_color))
                    .setBold()
                    .create());
            mainLl.addView(tv);
        }
    }

    /**
     * Status 1 alone is enough here, so cash-on-delivery unpaid orders still get a cancel button
     * even though they get no pay button.
     */
    private void showCancelOrder() {
        if (mBean.getOrderStatus() == 1) {
            mShowAction = true;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(mActivity, 85), DensityUtils.dp2px(mActivity, 38));
            params.setMargins(0, 0, DensityUtils.dp2px(mActivity, 15), 0);
            TextView tv = new TextViewBuilder(mActivity)
                    .setLayoutParams(params)
                    .setBackgroundResource(R.drawable.bg_frame_dark_text_color)
                    .setOnClickListener(listener)
                    .setTextColor(0xFF333333)
                    .setTextSize(14)
                    .setText("取消订单").build();
            // Tag 0 selects the direct-cancel path in the listener.
            tv.setTag(0);
            mainLl.addView(tv);
        }
    }

    /**
     * Builds the filled pay button, shown under the same condition as the price text.
     */
    private void showPayOrder() {
        if (mBean.getOrderStatus() == 1 && !mBean.isCashOnDelivery()) {
            mShowAction = true;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(mActivity, 85), DensityUtils.dp2px(mActivity, 38));
            params.setMargins(0, 0, DensityUtils.dp2px(mActivity, 15), 0);
            TextView tv = new TextViewBuilder(mActivity)
                    .setLayoutParams(params)
                    .setBackgroundResource(R.drawable.bg_btn_corners_main_color)
                    .setOnClickListener(listener)
                    .setTextColor(0xFFFFFFFF)
                    .setTextSize(14)
                    .setText("立即支付").build();
            mainLl.addView(tv);
        }
    }

    //完善退款信息，当开启了强制完善退款信息时，且订单没有退款时，需显示该按钮
    public void completeRefundInfo() {
        // Runs only when the activity reports isImproveAccount, return-back is not enabled and the
        // order is not cash on delivery. The button is wrap-content width, with 15dp side padding
        // added after build.
        if (!mHadShowCompleteRefundBtn) {
            boolean isORHasImproveAccount = mActivity.isImproveAccount() && !mBean.isEnabledReturnBack() && !mBean.isCashOnDelivery();
            if (isORHasImproveAccount) {
                mShowAction = true;
                mHadShowCompleteRefundBtn = true;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(mActivity, 38));
                params.setMargins(0, 0, DensityUtils.dp2px(mActivity, 15), 0);
                TextView tv = new TextViewBuilder(mActivity)
                        .setLayoutParams(params)
                        .setOnClickListener(listener)
                        .setBackgroundResource(R.drawable.bg_frame_main_color)
                        .setTextColor(0xFFFF5252)
                        .setTextSize(14)
                        .setText("完善退款信息").build();
                tv.setPadding(DensityUtils.dp2px(mActivity, 15), 0, DensityUtils.dp2px(mActivity, 15), 0);
                mainLl.addView(tv);
            }
        }
    }

    /**
     * Offers a refund, or for cash on delivery a cancel, on status 3 orders with refund status -1
     * that were not opened from the refund list and are not integral, card or gift orders.
     */
    private void showRefundMoney() {
        boolean isReFundMoney = !mActivity.isFromReFundOrder()
                && mBean.getOrderStatus() == 3
                && mBean.getRefundStatus() == -1
                && !mBean.isIntegralOrder() && !mBean.isCardOrder() && !mBean.isGiftOrder();

        // moneyId arrives as a String and is turned into an int through OrderStatusHelper before
        // the comparisons below.
        int refundMoneyState = OrderStatusHelper.parseIntOrZero(mBean.getMoneyId());

        // True when the parsed money state is 0, or when it is positive and the refund status
        // equals 1.
        boolean refundMoneyStatus = refundMoneyState == 0
                || (refundMoneyState > 0 && mBean.getRefundStatus() == 1);

        // Any one of these four passes is enough. For example, a scan-purchase order qualifies
        // whatever its payment or money state.
        boolean isFaceToFaceOrderCanRefundMoney = mBean.isScanPurchaseOrder() || !mBean.isExcessPayment()
                || refundMoneyStatus || mBean.isPreSaleOrder();

        // Eat-in or packed orders are excluded last, overriding every reason above.
        if (mBean.isEatOrPack()) isFaceToFaceOrderCanRefundMoney = false;

        boolean isShow = isReFundMoney && isFaceToFaceOrderCanRefundMoney;

        if (isShow) {
            mShowAction = true;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(mActivity, 85), DensityUtils.dp2px(mActivity, 38));
            params.setMargins(0, 0, DensityUtils.dp2px(mActivity, 15), 0);
            TextView tv;
            // Cash-on-delivery orders get a grey "取消订单" (cancel order) button instead of a refund
            // button. It shares the cancel label, so the tag is what routes it.
            if (mBean.isCashOnDelivery()) {
                tv = new TextViewBuilder(mActivity)
                        .setLayoutParams(params)
                        .setBackgroundResource(R.drawable.bg_frame_dark_text_color)
                        .setOnClickListener(listener)
                        .setTextColor(0xFF333333)
                        .setTextSize(14)
                        .build();
                tv.setText("取消订单");
                // Tag 1 sends the tap to the refund-cancel flow instead of the cancel dialog.
                tv.setTag(1);
            } else {
                tv = new TextViewBuilder(mActivity)
                        .setLayoutParams(params)
                        .setBackgroundResource(R.drawable.bg_frame_main_color)
                        .setOnClickListener(listener)
                        .setTextColor(0xFFFF5252)
                        .setTextSize(14)
                        .build();
                tv.setText("申请退款");
            }
            mainLl.addView(tv);
        }
    }

    /**
     * Returns are offered only on status 5 orders that were not opened from the refund list and
     * are not integral or takeaway. A non-scan-purchase order is also excluded once
     * OrderStatusHelper reports every item returned.
     */
    private void showRefundGoods() {
        boolean isReFundGoods = !mActivity.isFromReFundOrder()
                && mBean.getOrderStatus() == 5
                && !(!mBean.isScanPurchaseOrder() && OrderStatusHelper.isAllGoodsReturned(mBean))
                && !mBean.isIntegralOrder() && !mBean.getIsTakeAwayOrder();

        //若为同城配送，且配送状态为1，不显示申请退货
        boolean isCpsIitExpress = mBean.isCityOnDelivery() && mBean.getCityDeliveryStatus() == 1;
        // City delivery in delivery status 1 hides the button, matching the rule in
        // showConfirmReceive.
        isReFundGoods = isReFundGoods && !isCpsIitExpress;

        // Eat-in/packed, card and gift orders are excluded after the other checks, whatever they
        // gave.
        if (mBean.isEatOrPack() || mBean.isCardOrder() || mBean.isGiftOrder()) {
            isReFundGoods = false;
        }

        if (isReFundGoods) {
            mShowAction = true;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(mActivity, 85), DensityUtils.dp2px(mActivity, 38));
            params.setMargins(0, 0, DensityUtils.dp2px(mActivity, 15), 0);
            TextView tv = new TextViewBuilder(mActivity)
                    .setLayoutParams(params)
                    .setBackgroundResource(R.drawable.bg_frame_dark_text_color)
                    .setOnClickListener(listener)
                    .setTextColor(0xFF666666)
                    .setTextSize(14)
                    .setText("申请退货").build();
            mainLl.addView(tv);
        }
    }

    /**
     * The pickup-code button appears only for store-pickup orders in status 3, at 99dp wide to fit
     * its longer label.
     */
    private void showPickCode() {
        if (mBean.getOrderStatus() == 3 && mBean.isStorePicked()) {
            mShowAction = true;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(mActivity, 99), DensityUtils.dp2px(mActivity, 38));
            params.setMargins(0, 0, DensityUtils.dp2px(mActivity, 15), 0);
            TextView tv = new TextViewBuilder(mActivity)
                    .setLayoutParams(params)
                    .setBackgroundResource(R.drawable.bg_frame_main_color)
                    .setOnClickListener(listener)
                    .setTextColor(0xFFFF5252)
                    .setTextSize(14)
                    .setText("查看提货码").build();
            mainLl.addView(tv);
        }
    }

    /**
     * The verification-code button appears only for scan-purchase orders in status 3.
     */
    private void showScanCode() {
        if (mBean.isScanPurchaseOrder() && mBean.getOrderStatus() == 3) {
            mShowAction = true;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(mActivity, 99), DensityUtils.dp2px(mActivity, 38));
            params.setMargins(0, 0, DensityUtils.dp2px(mActivity, 15), 0);
            TextView tv = new TextViewBuilder(mActivity)
                    .setLayoutParams(params)
                    .setBackgroundResource(R.drawable.bg_btn_corners_main_color)
                    .setOnClickListener(listener)
                    .setTextColor(0xFFFFFFFF)
                    .setTextSize(14)
                    .setText("订单核销码").build();
            mainLl.addView(tv);
        }
    }

    /**
     * Scan-purchase orders and screens opened from the refund list never show this button.
     * Otherwise OrderStatusHelper.canConfirmReceipt decides, and city delivery in status 1 still
     * hides it.
     */
    private void showConfirmReceive() {
        boolean isConfirmReceive = !mActivity.isFromReFundOrder() && !mBean.isScanPurchaseOrder() && OrderStatusHelper.canConfirmReceipt(mBean);
        //若为同城配送，且配送状态为1，不显示确认收货
        boolean isCpsIitExpress = mBean.isCityOnDelivery() && mBean.getCityDeliveryStatus() == 1;
        isConfirmReceive = isConfirmReceive && !isCpsIitExpress;
        if (isConfirmReceive) {
            mShowAction = true;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(mActivity, 85), DensityUtils.dp2px(mActivity, 38));
            params.setMargins(0, 0, DensityUtils.dp2px(mActivity, 15), 0);
            TextView tv = new TextViewBuilder(mActivity)
                    .setLayoutParams(params)
                    .setBackgroundResource(R.drawable.bg_frame_main_color)
                    .setOnClickListener(listener)
                    .setTextColor(0xFFFF5252)
                    .setTextSize(14)
                    .setText("确认收货").build();
            mainLl.addView(tv);
        }
    }

    /**
     * The four checks below are ORed, so any one of them shows the group-detail button.
     */
    private void showGroupOn() {
        boolean isGroupOn = false;

        if (mBean.getOrderStatus() == 11) {
            isGroupOn = true;
        }

        // The status text is computed by OrderStatusHelper, and these comparisons depend on it
        // returning exactly "待发货" (awaiting shipment) or "已发货" (shipped).
        if ("待发货".equals(OrderStatusHelper.getOrderStatusText(mBean, true))
                && mBean.getGroupDetailId() > 0
                && !mBean.isOrderCancleByPayAccountFail()) {
            isGroupOn = true;
        }

        //若为同城配送，且配送状态为1，已发货时不按此条件展示拼团信息
        if (!(mBean.isCityOnDelivery() && mBean.getCityDeliveryStatus() == 1)) {
            if ("已发货".equals(OrderStatusHelper.getOrderStatusText(mBean, true)) && mBean.getGroupDetailId() > 0) {
                isGroupOn = true;
            }
        }

        // Any group order whose status is not 1 passes this check on its own. For example, group
        // id 7 with status 5 shows the button.
        if (mBean.getGroupDetailId() > 0 && mBean.getOrderStatus() != 1) {
            isGroupOn = true;
        }

        if (isGroupOn) {
            mShowAction = true;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(mActivity, 99), DensityUtils.dp2px(mActivity, 38));
            params.setMargins(0, 0, DensityUtils.dp2px(mActivity, 15), 0);
            TextView tv = new TextViewBuilder(mActivity)
                    .setLayoutParams(params)
                    .setBackgroundResource(R.drawable.bg_btn_corners_main_color)
                    .setOnClickListener(listener)
                    .setTextColor(0xFFFFFFFF)
                    .setTextSize(14)
                    .setText("查看团详情").build();
            mainLl.addView(tv);
        }
    }
    /**
     * The bargain button needs a non-empty bargain detail id and any status other than 1.
     */
    private void showBargainDetail() {
        if (!StringUtils2.isEmpty(mBean.getBargainDetailId()) && mBean.getOrderStatus() != 1) {
            mShowAction = true;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(mActivity, 85), DensityUtils.dp2px(mActivity, 38));
            params.setMargins(0, 0, DensityUtils.dp2px(mActivity, 15), 0);
            TextView tv = new TextViewBuilder(mActivity)
                    .setLayoutParams(params)
                    .setBackgroundResource(R.drawable.bg_frame_main_color)
                    .setOnClickListener(listener)
                    .setTextColor(0xFFFF5252)
                    .setTextSize(14)
                    .setText("砍价详情").build();
            mainLl.addView(tv);
        }
    }

    /**
     * The confirm dialog is built once per view and reused, and its listener reads mBean when
     * tapped, so it always acts on the current order.
     */
    private void showCancelDialog() {
        if (mCancelOrderDialog == null) {
            // Integer math, so on a 1080px-wide screen the dialog is 1080 * 5 / 6 = 900px.
            int width = DensityUtils.getScreenWidth(mActivity) * 5 / 6;

            mCancelOrderDialog = new ConfirmDialog(mActivity, width);

            TextView titleTv = mCancelOrderDialog.getTitleView();
            final TextView leftBtn = mCancelOrderDialog.getLeftButton();
            final TextView rightBtn = mCancelOrderDialog.getRightButton();

            titleTv.setText("取消订单后，该笔订单将作废。确认取消？");

            // This local listener shadows the field of the same name and only handles this
            // dialog's two buttons.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == leftBtn) {
                        MobclickAgent.onEvent(mActivity, "memberCancelOrdeCancalEvent");
                        mCancelOrderDialog.dismiss();
                    } else if (v == rightBtn) {
                        MobclickAgent.onEvent(mActivity, "memberCancelOrderSureEvent");
                        mCancelOrderDialog.dismiss();
                        // The dialog is dismissed before the cancel request goes out, with the
                        // customer id and order tid.
                        mActivity.getPresenter().submitCancleOrder(AppSession.getCustomerId(), mBean.getTid());
                    }
                }
            };

            mCancelOrderDialog.setLeftButtonListener(listener);
            mCancelOrderDialog.setRightButtonListener(listener);
        }

        // Each call re-shows the same dialog instance.
        mCancelOrderDialog.show();
    }

    /**
     * Null until the first cancel tap with tag 0 leads to showCancelDialog.
     */
    private ConfirmDialog mCancelOrderDialog;
}
