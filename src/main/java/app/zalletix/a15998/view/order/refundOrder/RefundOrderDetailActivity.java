/*
 * Shows one refund record, identified by the "money_id" intent extra, and offers to open related
 * pages, modify the application, or cancel it. Loading runs in a chain. onCreateMvp asks the
 * presenter for the refund info. getRefundInfoSuccess stores mOrderBean and calls initOrderData,
 * which renders the page and then requests the refund account. getNewCustomerRefundAccountSuccess
 * sets up the cancel and modify buttons and the refund-type view. The account request and most
 * handlers read mOrderBean, so they are only meaningful after the first load. The broadcasts
 * registered in onCreateMvp restart either the whole chain or only its last step.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.center.RefreshBroadcasts;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.SwitchFlag;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;
import app.zalletix.a15998.presenter.order.OrderStatusHelper;
import app.zalletix.utils.OrderRefundUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

import org.greenrobot.eventbus.EventBus;

/**
 * The MVP base class supplies getPresenter, the immersion helper and broadcast registration
 * through setIntentFilter/onReceiveBroadCast, and it calls onCreateMvp once the layout from
 * setLayoutResId is in place.
 */
public class RefundOrderDetailActivity extends LdyBaseMvpActivity<RefundOrderDetailContract.View, RefundOrderDetailPresenter>
        implements RefundOrderDetailContract.View {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @Bind(R.id.tv_refund_remark)
    TextView tvRefundRemark;
    @Bind(R.id.refund_info_v)
    RefundInfoView refundInfoView;
    @Bind(R.id.refund_type_v)
    RefundTypeView refundTypeView;
    @Bind(R.id.tv_refund_record)
    TextView tvRefundRecord;
    @Bind(R.id.refund_record_border_view)
    View refundRecordBorderView;
    @Bind(R.id.acitivty_refund_order_detail_order_tv)
    TextView orderTv;
    @Bind(R.id.order_border_view)
    View orderBorderView;
    @Bind(R.id.refund_action_border_view)
    View refundActionBorderView;
    @Bind(R.id.activity_refund_order_detail_modify_tv)
    TextView modifyTv;
    @Bind(R.id.activity_refund_order_detail_cancel_tv)
    TextView cancelApplyTv;
    @Bind(R.id.activity_refund_order_detail_action_ll)
    LinearLayout actionLl;

    /**
     * Stays null until the first successful refund-info load. initOrderData, setModifyBtn and
     * onReceiveBroadCast check for null, but the click handlers and submitApplyRefund do not.
     */
    private OrderBean mOrderBean;
    private String mMoneyId;
    /**
     * Created anew by every showDialog call. submitApplyRefundSuccess and submitApplyRefundFail
     * dismiss the instance stored here.
     */
    private AlertDialog alertDialog;
    /**
     * The latest account result. It is null until getNewCustomerRefundAccountSuccess runs, and
     * until then setModifyBtn does nothing.
     */
    private RefundAccountBean refundAccountBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The custom views are released before ButterKnife.unbind, because unbind sets these
        // fields to null.
        refundInfoView.destroy();
        refundTypeView.destroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_order_detail;
    }

    @NonNull
    @Override
    public RefundOrderDetailPresenter createPresenter() {
        return new RefundOrderDetailPresenter(this);
    }

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled, so holding the key does not call
        // finishPage repeatedly. The method returns false and does not call super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finishPage();
        }
        return false;
    }

    @Override
    protected void onCreateMvp() {
        // If the extra is missing or does not parse to a positive number, getRefundInfoByMoneyId
        // sends no request and the page stays unfilled.
        mMoneyId = getIntent().getStringExtra("money_id");
        setImmersion();
        toolbarTitle.setText("退款详情");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishPage();
            }
        });

        IntentFilter intentFilter = new IntentFilter();
        // When an account update arrives, only the refund account is re-fetched. A refresh request
        // reloads the refund info, which then re-fetches the account as well.
        intentFilter.addAction("REFUND_ACCOUNT_UPDATE_SUCCESS");
        intentFilter.addAction("REFRESH_REFUND_DETAIL");
        setIntentFilter(intentFilter);

        getRefundInfoByMoneyId();
    }

    @Override
    protected void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        if ("REFUND_ACCOUNT_UPDATE_SUCCESS".equalsIgnoreCase(action)) {
            // This reads mOrderBean, so it runs only once the refund info has loaded. If the
            // broadcast arrives earlier, it is ignored.
            if (mOrderBean != null) {
                getNewCustomerRefundAccount();
            }
        } else if ("REFRESH_REFUND_DETAIL".equals(action)) {

            getRefundInfoByMoneyId();
        }

    }

    public void finishPage() {

        // When the page was opened with this flag, the refund list is started and given the same
        // flag before this page closes. This applies to both the toolbar arrow and the back key.
        if (getIntent().getBooleanExtra("OPEN_REFUND_LIST", false)) {
            Intent intent = new Intent(this, RefundListActivity.class);
            intent.putExtra("OPEN_REFUND_LIST", true);
            startActivity(intent);
        }
        finishAnimation();

    }


    private void getRefundInfoByMoneyId() {
        // The request goes out only for a logged-in user and a money id that parses to a value
        // above zero.
        if (AppSession.isLogin() && !StringUtils2.isEmpty(mMoneyId) && NumberUtils.parseInt(mMoneyId) > 0) {

            getPresenter().getRefundInfoByMoneyId("" + AppSession.getCustomerId(), mMoneyId);
        }
    }

    private void getNewCustomerRefundAccount() {
        // Reads mOrderBean, so callers must make sure it is loaded. The cashout type 2 and the
        // empty position id are fixed here.
        getPresenter().getNewCustomerRefundAccount(mOrderBean.getCustomerId(), 2, mMoneyId, "");
    }

    private void submitApplyRefund() {
        // Used only by the cancel-confirmation dialog. It sends refund type "1", empty reason
        // value and text, and a new empty RefundAccountBean.
        getPresenter().submitApplyRefund(mOrderBean.getCustomerId(), mOrderBean.getTid(), "", "", "1", mOrderBean.getMoneyId(), new RefundAccountBean());
    }

    private void initOrderData() {
        if (mOrderBean != null) {
            refundInfoView.setData(mOrderBean);
            setRefundStatus();
            setRefundMark();
            handleReturnGoodsRecord();
            handleContactOrderDetail();
            handleActionLayout();

            // Runs after every render, including the re-render in submitApplyRefundSuccess, so the
            // buttons are rebuilt from a fresh account result each time.
            getNewCustomerRefundAccount();
        }
    }

    private void setRefundStatus() {
        String refundStatusText = OrderStatusHelper.getRefundStatusText(mOrderBean.getRefundStatus());
        StringUtils2.setText(tvRefundStatus, refundStatusText);
    }

    private void setRefundMark() {
        int refundStatus = mOrderBean.getRefundStatus();
        if (refundStatus == 1) {
            // The colour span starts at index 2, just past the two-character prefix, and ends at
            // text.length(). For example, a refund money of 12.50 gives text "金额¥12.50" of length
            // 8, so characters 2 to 8 ("¥12.50") take the main colour and the suffix keeps the
            // default colour.
            String text = "金额¥" + mOrderBean.getRefundMoney();
            SpannableStringBuilder spannableStringBuilder = SpannableTextUtil.setColorSpan(text
                            + "已退还至您的退款账户。",
                    getResources().getColor(R.color.main_color), 2, text.length());
            tvRefundRemark.setText(spannableStringBuilder);
            tvRefundRemark.setVisibility(View.VISIBLE);
        } else if (refundStatus == 2 && !StringUtils2.isEmpty(mOrderBean.getRefundRejectReason())) {
            tvRefundRemark.setText("取消原因：" + mOrderBean.getRefundRejectReason());
            tvRefundRemark.setVisibility(View.VISIBLE);
        } else {
            tvRefundRemark.setVisibility(View.GONE);
        }
    }

    private void handleReturnGoodsRecord() {
        int goodsId = NumberUtils.parseInt(mOrderBean.getGoodsId());
        boolean isFromRefundGoodsDetails = getIntent().getBooleanExtra("FROM_RETURN_GOODS_DETAIL", false);
        // The return-goods link appears only if the return status is zero or more, the goods id
        // parses above zero, and this page was not opened with FROM_RETURN_GOODS_DETAIL.
        if (mOrderBean.getReturnGoodsStatus() >= 0 && goodsId > 0 && !isFromRefundGoodsDetails) {
            tvRefundRecord.setVisibility(View.VISIBLE);
            refundRecordBorderView.setVisibility(View.VISIBLE);
        } else {
            tvRefundRecord.setVisibility(View.GONE);
            refundRecordBorderView.setVisibility(View.GONE);
        }
    }

    private void handleContactOrderDetail() {
        // This method only ever makes the link visible. Without either flag, it leaves the views
        // as the layout or an earlier render set them.
        if (getIntent().getBooleanExtra("from_refund_list", false) || getIntent().getBooleanExtra("OPEN_REFUND_LIST", false)) {
            orderTv.setVisibility(View.VISIBLE);
            orderBorderView.setVisibility(View.VISIBLE);
        }
    }

    private void handleActionLayout() {
        int refundStatus = mOrderBean.getRefundStatus();
        boolean returnBackMoneyStatus = mOrderBean.isEnabledReturnBack() && mOrderBean.isExcessPayment();
        // Statuses 1 and 2, or an enabled return-back on an excess payment, hide the action bar.
        // Status 3 shows it. Any other status leaves its visibility unchanged.
        if (refundStatus == 1 || refundStatus == 2 || returnBackMoneyStatus) {
            refundActionBorderView.setVisibility(View.GONE);
            actionLl.setVisibility(View.GONE);
        } else if (refundStatus == 3) {
            actionLl.setVisibility(View.VISIBLE);
            refundActionBorderView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false exactly when the cancel button is hidden. setModifyBtn takes this as its width
     * flag, so a visible cancel button shrinks the modify button to 100dp. When cancel is hidden,
     * the modify button gets 180dp.
     */
    private boolean setCancelBtn() {
        boolean needSetRefundAccountBtn = true;
        //团购状态为3的团购订单不能取消退款申请
        boolean groupOrderCancelRefund = mOrderBean.getGroupDetailId()
                > 0 && mOrderBean.getGroupStatus()
                == 3;
        //因支付账户失败而取消的订单不能取消退款申请
        boolean isOrderCancleByPayAccountFail = mOrderBean.isOrderCancleByPayAccountFail();
        //超额支付的订单不能取消退款申请
        boolean isExcessPayment = mOrderBean.isExcessPayment();

        boolean isSellerCancel = mOrderBean.isSellerCancel();

        if (groupOrderCancelRefund || isOrderCancleByPayAccountFail || isExcessPayment || isSellerCancel) {
            cancelApplyTv.setVisibility(View.GONE);
            needSetRefundAccountBtn = false;
        } else {
            cancelApplyTv.setVisibility(View.VISIBLE);
        }
        return needSetRefundAccountBtn;
    }

    private void setModifyBtn(boolean isLargeWidth) {
        if (mOrderBean == null || refundAccountBean == null) return;
        // The modify button is hidden when the account allows return-back and the order either was
        // cancelled because of the payment account or was overpaid. Otherwise, its label depends
        // on whether OrderRefundUtil treats the account as an account refund.
        if (refundAccountBean.isEnableReturnBack() && (mOrderBean.isOrderCancleByPayAccountFail() || mOrderBean.isExcessPayment())) {
            modifyTv.setVisibility(View.GONE);
        } else {
            modifyTv.setVisibility(View.VISIBLE);
            if (refundAccountBean != null && OrderRefundUtil.isAccountRefund(refundAccountBean)) {
                modifyTv.setText("完善退款信息");
            } else {
                modifyTv.setText("修改申请");
            }
        }
        // The width is applied even when the button was just hidden.
        if (isLargeWidth) {
            modifyTv.getLayoutParams().width = DensityUtils.dpToPx(this, 100.0F);
        } else {
            modifyTv.getLayoutParams().width = DensityUtils.dpToPx(this, 180.0F);
        }
        modifyTv.invalidate();

    }

    private void showDialog() {
        alertDialog = new AlertDialog.Builder(this).create();
        Window window = alertDialog.getWindow();
        // The content view is set only after show(), so the custom layout replaces the default
        // alert content in the window that show() has prepared.
        alertDialog.show();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_setting_password);
        TextView title = (TextView) window.findViewById(R.id.tv_title);
        title.setTextColor(getResources().getColor(R.color.dark_text_color));
        title.setText("确定取消退款申请？");
        // The labels are crossed over relative to the ids. The view with id btn_cancel shows "确定"
        // and submits the cancellation, and btn_ok shows "取消" and only closes the dialog.
        TextView cancel = (TextView) window.findViewById(R.id.btn_cancel);
        cancel.setTextColor(getResources().getColor(R.color.dark_text_color));
        cancel.setText("确定");
        TextView ensure = (TextView) window.findViewById(R.id.btn_ok);
        ensure.setTextColor(getResources().getColor(R.color.dark_text_color));
        ensure.setText("取消");
        window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApplyRefund();
            }
        });
        window.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void getRefundInfoSuccess(OrderBean orderBean) {
        mOrderBean = orderBean;
        initOrderData();
    }

    @Override
    public void getNewCustomerRefundAccountSuccess(RefundAccountBean refundAccountBean) {
        this.refundAccountBean = refundAccountBean;
        // setCancelBtn runs first because its return value chooses the modify button's width.
        setModifyBtn(setCancelBtn());
        refundTypeView.setData(refundAccountBean, mOrderBean);
    }

    @Override
    public void submitApplyRefundSuccess() {
        // alertDialog is set here, because submitApplyRefund is only reached from the dialog built
        // by showDialog.
        alertDialog.dismiss();

        // Asks other screens to refresh their order data with the arguments 0 and 2. After that,
        // result code 1 is set for the caller and SwitchFlag(true) is posted on EventBus.
        RefreshBroadcasts.sendRefreshOrder(this, 0);
        RefreshBroadcasts.sendRefreshOrder(this, 2);

        setResult(1, new Intent());

        EventBus.getDefault().post(new SwitchFlag(true));

        // The status is changed locally to 2 instead of being reloaded. initOrderData then hides
        // the action bar, shows the remark only if a reject reason exists, and requests the
        // account again.
        mOrderBean.setRefundStatus("2");
        initOrderData();
    }

    @Override
    public void submitApplyRefundFail() {
        alertDialog.dismiss();
    }

    @OnClick({R.id.tv_refund_record, R.id.acitivty_refund_order_detail_order_tv, R.id.activity_refund_order_detail_modify_tv, R.id.activity_refund_order_detail_cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_refund_record:
                Intent i = new Intent(this, RefundGoodsOrderDetailsActivity.class);
                i.putExtra("isPush", false);
                i.putExtra("IS_FROM_REFUND_ORDER", true);
                i.putExtra("return_goods_id", mOrderBean.getGoodsId());
                startActivity(i, false);
                break;
            case R.id.acitivty_refund_order_detail_order_tv:
                PageRouter.openOrderDetailFromRefund(this, mOrderBean.getTid(), true);
                break;
            case R.id.activity_refund_order_detail_modify_tv:
                // An account refund on a group order whose status is 3 and which has return-back
                // disabled goes to the order-based apply page with mode 3. Any other account
                // refund goes to the default apply page with mode 4 and the money id. Non-account
                // refunds always use the order-based page.
                if (refundAccountBean != null && OrderRefundUtil.isAccountRefund(refundAccountBean)) {
                    boolean needCompleteInfo = mOrderBean.getGroupDetailId()
                            > 0 && mOrderBean.getRefundStatus() == 3
                            && !mOrderBean.isEnabledReturnBack();
                    if (needCompleteInfo) {
                        PageRouter.openRefundApplyForOrder(this, 3, mOrderBean);
                        break;
                    }
                    PageRouter.openRefundApplyDefault(this, 4, mOrderBean.getMoneyId(), false);
                    break;
                }
                PageRouter.openRefundApplyForOrder(this, 3, mOrderBean);


                break;
            case R.id.activity_refund_order_detail_cancel_tv:
                showDialog();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page name passed here must match the one passed in onPause, so that Baidu statistics
        // can pair the start and end of each visit.
        StatService.onPageStart(this, "退款详情");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "退款详情");
    }
}
