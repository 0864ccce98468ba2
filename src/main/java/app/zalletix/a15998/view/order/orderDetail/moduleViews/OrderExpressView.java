/*
 * A compound LinearLayout on the order detail screen that shows one order's store pick-up address,
 * cancel record, after-sale entry, logistics and receiver sections, and opens the matching screens
 * on tap. The constructor inflates the layout and binds the fields, and the hosting Context must
 * be an OrderDetailNewActivity because it is cast to one. setData stores the bean and runs the
 * section setup methods in a fixed order. setRefundRecord records mShowRefundRecord, and
 * onViewClicked later reads it to choose the after-sale screen, so clicks rely on setData having
 * run first.
 */
package app.zalletix.a15998.view.order.orderDetail.moduleViews;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.presenter.order.OrderStatusHelper;
import app.zalletix.a15998.view.customView.CallConfirmDialog;
import app.zalletix.a15998.view.found.SubbranchMapActivity;
import app.zalletix.a15998.view.order.orderDetail.OrderDetailNewActivity;
import app.zalletix.a15998.view.order.orderExpress.LogisticsDetailActivity;
import app.zalletix.a15998.view.order.orderExpress.MultiLogisticsDetailActivity;
import app.zalletix.a15998.view.order.refundOrder.RefundGoodsOrderDetailsActivity;
import app.zalletix.a15998.view.order.refundOrder.RefundListActivity;
import app.zalletix.a15998.view.order.refundOrder.RefundOrderDetailActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.permission.PermissionHelper;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.umeng.analytics.MobclickAgent;

public class OrderExpressView extends LinearLayout {

    @Bind(R.id.off_line_store_name_tv)
    TextView offLineStoreNameTv;
    @Bind(R.id.off_line_address_tv)
    TextView offLineAddressTv;
    @Bind(R.id.off_line_store_phone_tv)
    TextView offLineStorePhoneTv;
    @Bind(R.id.off_line_address_location_iv)
    ImageView offLineAddressLocationIv;
    @Bind(R.id.off_line_border_view)
    View offLineBorderView;
    @Bind(R.id.off_line_address_ll)
    LinearLayout offLineAddressLl;
    @Bind(R.id.cancel_title_tv)
    TextView cancelTitleTv;
    @Bind(R.id.cancel_schedule_tv)
    TextView cancelScheduleTv;
    @Bind(R.id.cancel_ll)
    RelativeLayout cancelLl;
    @Bind(R.id.after_sale_title_tv)
    TextView afterSaleTitleTv;
    @Bind(R.id.after_sale_rl)
    RelativeLayout afterSaleRl;
    @Bind(R.id.mix_pay_failed_tv)
    TextView mixPayFailedTv;
    @Bind(R.id.mix_pay_failed_ll)
    LinearLayout mixPayFailedLl;
    @Bind(R.id.logistics_arrow_iv)
    ImageView logisticsArrowIv;
    @Bind(R.id.logistics_iv)
    ImageView logisticsIv;
    @Bind(R.id.express_from_tv)
    TextView expressFromTv;
    @Bind(R.id.express_num_tv)
    TextView expressNumTv;
    @Bind(R.id.multi_logic_tv)
    TextView multiLogicTv;
    @Bind(R.id.logistics_rl)
    RelativeLayout logisticsRl;
    @Bind(R.id.receiver_iv)
    ImageView receiverIv;
    @Bind(R.id.receiver_tv)
    TextView receiverTv;
    @Bind(R.id.receiver_phone_tv)
    TextView receiverPhoneTv;
    @Bind(R.id.receiver_ll)
    LinearLayout receiverLl;
    @Bind(R.id.receiver_address_tv)
    TextView receiverAddressTv;
    @Bind(R.id.receiver_rl)
    RelativeLayout receiverRl;
    /**
     * The host activity is used to start screens, read colours, request permissions and show
     * toasts.
     */
    private OrderDetailNewActivity mActivity;
    /**
     * This is set by setData, and every setup and click method reads it.
     */
    private OrderBean mBean;

    public OrderExpressView(Context context) {
        this(context, null);
    }

    public OrderExpressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderExpressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If the view is created with any other Context, this cast throws ClassCastException.
        mActivity = (OrderDetailNewActivity) context;
        inflate(context, R.layout.view_order_detail_express, this);
        // Binding must come after inflate, because the ids are looked up in the children that
        // inflate just added.
        ButterKnife.bind(this);
    }

    /**
     * After unbind the fields are null, so the setters of this view must not be called again.
     */
    public void destroy() {
        ButterKnife.unbind(this);
    }

    public void showMixPayFailed(boolean isShow) {
        mixPayFailedLl.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setMixPayFailedText(String mixPayFailedText) {
        mixPayFailedTv.setText(mixPayFailedText);
    }

    public void setData(OrderBean bean) {
        this.mBean = bean;
        // The flag is true only for a cash-on-delivery order with refund status 3 that is not a
        // multi-return order. Example: such an order shows the cancel row and forces
        // mShowRefundRecord to false.
        boolean isCancelRecord = mBean.isCashOnDelivery() &&
                mBean.getRefundStatus() == 3 && !mBean.isMultiReturnGoodsOrder();
        //自提地址
        setOffLineAddress();
        // The same flag goes to both methods, so the cancel row and the refund record can never be
        // offered together.
        setCancelRecord(isCancelRecord);
        setRefundRecord(isCancelRecord);
        initLogistics();
        initReciverInfo();
    }

    /**
     * 自提地址信息配置
     */
    public void setOffLineAddress() {
        if (mBean.isStorePicked()) {
            offLineAddressLl.setVisibility(View.VISIBLE);
            StringUtils2.setText(offLineStoreNameTv, mBean.getStoreName());
            StringUtils2.setText(offLineAddressTv, mBean.getStoreAddress());
            StringUtils2.setText(offLineStorePhoneTv, mBean.getStoreTelephone());
        } else {
            offLineAddressLl.setVisibility(View.GONE);
        }
    }

    /**
     * 取消订单记录
     */
    private void setCancelRecord(boolean show) {
        if (show) {
            cancelScheduleTv.setText(OrderStatusHelper.getRefundStatusText(mBean.getRefundStatus()));
            // SpanUtils applies setForegroundColor to the most recently appended text, so only the
            // middle segment is drawn in main_color.
            cancelTitleTv.setText(new SpanUtils()
                    .append("最近").append("取消订单")
                    .setForegroundColor(ContextCompat.getColor(mActivity, R.color.main_color))
                    .append("记录").create());
            cancelLl.setVisibility(View.VISIBLE);
        } else {
            cancelLl.setVisibility(View.GONE);
        }
    }

    /**
     * 售后记录
     */
    private void setRefundRecord(boolean show) {
        // The name is used as it stands. It is true for a completed order with goods, when the
        // screen was not opened from a refund order and the order is not a multi-return order.
        boolean isGiftOrderRecord = OrderStatusHelper.isCompletedWithGoods(mBean) && !mActivity.isFromReFundOrder() && !mBean.isMultiReturnGoodsOrder();
        boolean isCodOrderStatus = mBean.isCashOnDelivery() && mBean.getOrderStatus() == 2;
        // Every condition must hold: refundable, not the case above, not opened from a refund
        // order, no cancel record, not cash on delivery with order status 2, and not a
        // multi-return order. The result is stored because onViewClicked reads it.
        mShowRefundRecord = OrderStatusHelper.isRefundable(mBean) && !isGiftOrderRecord && !mActivity.isFromReFundOrder()
                && !show && !isCodOrderStatus && !mBean.isMultiReturnGoodsOrder() ? true : false;
        // Any one of the three cases shows the row. For example, a multi-return order shows it
        // even when the other two are false.
        if (mBean.isMultiReturnGoodsOrder() || mShowRefundRecord || isGiftOrderRecord) {
            afterSaleRl.setVisibility(VISIBLE);
        } else {
            afterSaleRl.setVisibility(GONE);
        }
    }

    /**
     * 物流信息展示及配置
     */
    private void initLogistics() {
        // Eat-or-pack and card orders hide the whole logistics section, and its texts are left as
        // they were.
        if (mBean.isEatOrPack() || mBean.isCardOrder()) {
            logisticsRl.setVisibility(GONE);
        } else {
            /**
             * 物流快递公司
             */
            expressFromTv.setText("快递公司：" + StringUtils2.toSafeString(mBean.getExpressName()));
            /**
             * 物流快递单号
             */
            expressNumTv.setText("快递单号：" + StringUtils2.toSafeString(mBean.getExpressNo()));
            //物流信息展示
            if (StringUtils2.isEmpty(mBean.getExpressNo())) {
                logisticsRl.setVisibility(GONE);
            } else {
                logisticsRl.setVisibility(VISIBLE);
            }
            if (CollectionUtils.isEmpty(mBean.getMultiPackageList())) {
                multiLogicTv.setVisibility(GONE);
                // With a single package, the row is tappable and shows the arrow only when both
                // the company name and the number are present.
                if (!StringUtils2.isEmpty(mBean.getExpressName()) && !StringUtils2.isEmpty(mBean.getExpressNo())) {
                    logisticsRl.setClickable(true);
                    logisticsArrowIv.setVisibility(VISIBLE);
                } else {
                    logisticsRl.setClickable(false);
                    logisticsArrowIv.setVisibility(GONE);
                }
            } else {
                //多快递，多物流信息
                if (!StringUtils2.isEmpty(mBean.getMultiPackageTips())) {
                    // The tips are split on the full-width comma. For "A，B", the company line
                    // becomes "A" and the number line "B". With no comma, only the company line is
                    // replaced, and the number line keeps its label.
                    String[] multiPackageTip = mBean.getMultiPackageTips().split("，");
                    expressFromTv.setText(multiPackageTip[0]);
                    if (multiPackageTip.length > 1) {
                        expressNumTv.setText(multiPackageTip[1]);
                    }
                }
                // Multi-package orders are always shown and tappable, whatever the single express
                // number holds.
                logisticsRl.setClickable(true);
                logisticsRl.setVisibility(VISIBLE);
                multiLogicTv.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 收件人信息
     */
    public void initReciverInfo() {
        //处理收货地址
        String address = mBean.getReceiverAddress();
        if (address != null) {
            // Every literal "null" substring is removed before trimming. For example, "nullStreet
            // 5 " becomes "Street 5". This cleaned value is used only in the emptiness test below.
            address = address.replace("null", "").trim();
        }
        // The section is hidden when name, mobile and address are all empty, or for store pick-up,
        // scan-purchase, eat-or-pack and card orders.
        if ((StringUtils2.isEmpty(mBean.getReceiverName()) && StringUtils2.isEmpty(mBean.getReceiverMobile()) && StringUtils2.isEmpty(address))
                || mBean.isStorePicked() || mBean.isScanPurchaseOrder() || mBean.isEatOrPack() || mBean.isCardOrder()) {
            receiverRl.setVisibility(GONE);
        } else {
            receiverRl.setVisibility(VISIBLE);
            StringUtils2.setText(receiverTv, mBean.getReceiverName());
            StringUtils2.setText(receiverPhoneTv, mBean.getReceiverMobile());
            StringUtils2.setText(receiverAddressTv, mBean.getReceiverAddress());
        }
    }

    /**
     * Set in setRefundRecord; read by the after-sale branch of onViewClicked.
     */
    private boolean mShowRefundRecord;

    /**
     * These five ids are the same views the binder gives click listeners, and each one is a case
     * in the switch below.
     */
    @OnClick({R.id.cancel_ll, R.id.logistics_rl, R.id.after_sale_rl, R.id.off_line_store_phone_tv, R.id.off_line_address_location_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_ll:
                PageRouter.openRefundCancelDetail(mActivity, mBean.getMoneyId());
                break;
            case R.id.off_line_store_phone_tv:
                callOffLineStore();
                break;
            case R.id.off_line_address_location_iv:
                // The store details are sent to the map screen under "detail_subbranch_info". The
                // coordinates become strings by concatenation, and the name comes from
                // getTmallShopName.
                SubbranchInfoBean sub = new SubbranchInfoBean();
                sub.setAddress(mBean.getStoreAddress());
                sub.setStoreName(mBean.getTmallShopName());
                sub.setLat(mBean.getLatitude() + "");
                sub.setLng(mBean.getLongitude() + "");
                Intent dIntent = new Intent();
                dIntent.setClass(mActivity, SubbranchMapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("detail_subbranch_info", sub);
                dIntent.putExtras(bundle);
                mActivity.startActivity(dIntent, false);
                break;
            case R.id.after_sale_rl:
                // For after-sale type 1, the refund list screen opens. OPEN_REFUND_LIST is false
                // when the status text equals either of the two listed values and true for any
                // other status.
                if (mBean.getAfterSaleOrderType() == 1) {
                    boolean isOpenRefundList;
                    if (mBean.getStatus().equals("已发货") || mBean.getStatus().equals("已完成")) {
                        isOpenRefundList = false;
                    } else {
                        isOpenRefundList = true;
                    }
                    Intent intent = new Intent(mActivity, RefundListActivity.class);
                    intent.putExtra("order_id", mBean.getTid());
                    intent.putExtra("OPEN_REFUND_LIST", isOpenRefundList);
                    mActivity.startActivity(intent);
                } else {
                    // Otherwise the stored flag decides the screen: refund detail by money id, or
                    // goods-refund detail by goods id. Both are started for a result with request
                    // code 0.
                    if (mShowRefundRecord) {
                        Intent intent = new Intent(mActivity, RefundOrderDetailActivity.class);
                        intent.putExtra("money_id", mBean.getMoneyId());
                        mActivity.startActivityForResult(intent, 0, false);
                    } else {
                        Intent refund = new Intent(mActivity, RefundGoodsOrderDetailsActivity.class);
                        refund.putExtra("return_goods_id", mBean.getGoodsId());
                        refund.putExtra("FROM_ORDER_DETAIL", true);
                        mActivity.startActivityForResult(refund, 0, false);
                    }
                }
                break;
            case R.id.logistics_rl:
                // The analytics event is logged before navigating, in both the single-package and
                // multi-package cases.
                MobclickAgent.onEvent(mActivity, "memberWatchLogisticsEvent");
                if (CollectionUtils.isEmpty(mBean.getMultiPackageList())) {
                    Intent intent = new Intent(mActivity, LogisticsDetailActivity.class);
                    intent.putExtra("key_order_id", mBean.getTid());
                    mActivity.startActivity(intent, false);
                } else {//多物流信息
                    // The package ids are copied in list order. For example, three packages give a
                    // three-element array, which is sent with the order id.
                    String[] multiPackageIds = new String[mBean.getMultiPackageList().size()];
                    for (int i = 0; i < mBean.getMultiPackageList().size(); i++) {
                        multiPackageIds[i] = mBean.getMultiPackageList().get(i).getPackageId();
                    }
                    Intent intent = new Intent(mActivity, MultiLogisticsDetailActivity.class);
                    intent.putExtra("key_logistic_ids", multiPackageIds);
                    intent.putExtra("key_order_id", mBean.getTid());
                    mActivity.startActivity(intent, false);
                }
                break;
        }
    }

    /**
     * The dialog is created on the first tap and reused on later taps.
     */
    private CallConfirmDialog confirmDialog;

    private void callOffLineStore() {
        // With no store telephone, the tap does nothing.
        if (!StringUtils2.isEmpty(mBean.getStoreTelephone())) {
            if (confirmDialog == null) {
                confirmDialog = new CallConfirmDialog(mActivity);
                confirmDialog.setCustomTitle("是否拨打" + mBean.getStoreTelephone());
                // The keep button asks for CALL_PHONE first, because ACTION_CALL dials directly
                // and needs that permission.
                confirmDialog.setKeepListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PermissionHelper.PermissionBuilder(mActivity).listener(new OnPermissionListener() {
                            @Override
                            public void onPermissionSuccessful() {
                                // The number is read from the bean when the permission result
                                // arrives, then the dialog is closed after the call screen starts.
                                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + mBean.getStoreTelephone()));
                                mActivity.startActivity(intent);
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void onPermissionFailure() {
                                // On a denied request, the dialog closes and a toast reports the
                                // failure.
                                confirmDialog.dismiss();
                                mActivity.showToast("权限请求失败");
                            }
                        }).build().request(new String[][]{{"android.permission.CALL_PHONE"}});
                    }
                });
                // The button wired through setConfirmListener only closes the dialog; dialling
                // happens only through the keep listener.
                confirmDialog.setConfirmListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
            }
            confirmDialog.show();
        }
    }
}
