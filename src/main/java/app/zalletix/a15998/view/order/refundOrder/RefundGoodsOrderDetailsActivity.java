/*
 * Shows one return-goods request and lets the user cancel or modify it. onCreateMvp reads the
 * return id from the intent and asks the presenter for the order. Results come back through
 * getReturnGoodsInfoSuccess, getExpressInfoSuccess and submitApplySuccess. The loaded OrderBean
 * and its return status are kept in fields that the init methods and most click handlers read, so
 * they only do useful work after a successful load. The status decides which remark, links and
 * cancel/modify row are visible, and where the goods list is inserted. Broadcasts registered in
 * onResume trigger a reload of the details or the shipping info.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.BorderHelper;
import app.zalletix.center.PageRouter;
import app.zalletix.center.RefreshBroadcasts;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.SwitchFlag;
import app.zalletix.a15998.model.javabean.order.ExpressInfoBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;
import app.zalletix.a15998.presenter.order.OrderStatusHelper;
import app.zalletix.a15998.view.customView.ConfirmDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.LogUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 退款商品订单详情界面
 */
public class RefundGoodsOrderDetailsActivity extends LdyBaseMvpActivity<RefundGoodsOrderDetailContract.View, RefundGoodsOrderDetailPresenter> implements RefundGoodsOrderDetailContract.View {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.refund_goods_parent_ll)
    LinearLayout parentLl;

    @Bind(R.id.express_info_v)
    RefundGoodsExpressView expressInfoView;

    @Bind(R.id.activity_refund_goods_detail_status_tv)
    TextView returnGoodsStatusTv;

    @Bind(R.id.activity_refund_goods_detail_back_remark_tv)
    TextView backRemarkTv;

    @Bind(R.id.activity_refund_goods_detail_refund_record_tv)
    TextView refundRecordTv;
    @Bind(R.id.refund_record_border_view)
    View refundBorderView;
    @Bind(R.id.tv_refund_record)
    TextView refunderOrderTv;

    @Bind(R.id.activity_refund_goods_detail_back_info_tv)
    TextView backInfoTv;
    @Bind(R.id.back_info_border_view)
    View backInfoBorderView;

    @Bind(R.id.refund_basic_info_v)
    RefundGoodsBasicInfoView refundBasicInfoView;

    @Bind(R.id.activity_refund_goods_detail_payment_rl)
    RelativeLayout actionRl;
    @Bind(R.id.activity_refund_goods_detail_cancel_tv)
    TextView cancelApplyTv;
    @Bind(R.id.activity_refund_goods_detail_modify_tv)
    TextView modifyApplyTv;
    @Bind(R.id.return_goods_action_border_view)
    View actionBorderView;

    /**
     * 退货商品子订单列表
     */
    private RefundGoodsListView mGoodsListView;

    /**
     * Null until the first successful load. getExpressInfo and cancelApply do nothing while it is
     * null; the init methods are only called after it has been assigned.
     */
    private OrderBean mOrderBean;
    private String goodsId;
    //展示快递信息
    private boolean mIsShowExpress;
    //退货状态，默认-1
    private int returnGoodsStatus = -1;

    /**
     * Built on first use in showCancelApplyDialog and reused for later taps.
     */
    private ConfirmDialog cancelApplyDialog;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_goods_detail;
    }

    @NonNull
    @Override
    public RefundGoodsOrderDetailPresenter createPresenter() {
        return new RefundGoodsOrderDetailPresenter(this);
    }

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        // The id arrives as a string extra, and getReturnGoodsInfoByGoodsId checks it before any
        // request is sent.
        goodsId = getIntent().getStringExtra("return_goods_id");

        setImmersion();
        setU1cityBaseToolBar(toolbar, "退货详情");
        getReturnGoodsInfoByGoodsId();
    }


    /**
     * 根据退货id获取退货详情
     */
    private void getReturnGoodsInfoByGoodsId() {
        // Skips the request when the id is empty or NumberUtils.toInt gives zero or less for it,
        // e.g. "0" or "-5". The screen then stays unfilled.
        if (StringUtils2.isEmpty(goodsId) || NumberUtils.toInt(goodsId) <= 0) {
            return;
        }
        // The customer id becomes a string by concatenation. The answer arrives in
        // getReturnGoodsInfoSuccess.
        getPresenter().getReturnGoodsInfoByGoodsId("" + AppSession.getCustomerId(), goodsId);
    }

    /**
     * 获取物流信息
     */
    public void getExpressInfo() {
        if (mOrderBean != null) {
            // Also called on the REFRESH_RETURN_GOODS_EXPRESS_INFO broadcast; the result arrives
            // in getExpressInfoSuccess.
            getPresenter().getExpressInfoByOrderId("" + mOrderBean.getCustomerId(), mOrderBean.getTid(), mOrderBean.getGoodsId());
        }
    }

    /**
     * 取消退货
     */
    private void cancelApply() {
        if (mOrderBean != null) {
            // Sends the apply request with "1", otherwise empty fields and a fresh
            // RefundAccountBean. The success callback, submitApplySuccess, then rewrites the
            // cached bean and redraws the screen.
            getPresenter().submitApplyReturnGoods(AppSession.getCustomerId(), mOrderBean.getTid(), "", "", "", "", "1", mOrderBean.getGoodsId(), "", new RefundAccountBean());
        }
    }

    public boolean isShowExpress() {
        return mIsShowExpress;
    }

    public int getReturnGoodsStatus() {
        return returnGoodsStatus;
    }

    /**
     * 头部信息
     */
    private void initHead() {
        // Status 1 shows a fixed shipping instruction. Status 3 shows the stored reason, but only
        // when one exists. Every other case hides the remark; for example, status 3 with an empty
        // reason hides it.
        returnGoodsStatusTv.setText(OrderStatusHelper.getPayStatusText(returnGoodsStatus));
        if (returnGoodsStatus == 1) {
            backRemarkTv.setVisibility(View.VISIBLE);
            backRemarkTv.setText("商家已同意您的退货申请，请按照商品寄回地址邮寄退货商品，并填写退货物流信息。");
        } else if (returnGoodsStatus == 3 && !StringUtils2.isEmpty(mOrderBean.getRefundRejectReason())) {
            backRemarkTv.setVisibility(View.VISIBLE);
            backRemarkTv.setText("取消原因：" + mOrderBean.getRefundRejectReason());
        } else {
            backRemarkTv.setVisibility(View.GONE);
        }
    }

    /**
     * 退款记录是否显示
     */
    private void initRefundRecord() {
        int moneyIdValue = NumberUtils.toInt(mOrderBean.getMoneyId());
        //退款记录详情依赖的参数（退款id：moneyId）
        boolean isFromRefundOrder = getIntent().getBooleanExtra("IS_FROM_REFUND_ORDER", false);
        boolean isFromOrderDetail = getIntent().getBooleanExtra("FROM_ORDER_DETAIL", false);
        LogUtil.debug("isFromRefundOrder:" + isFromRefundOrder);

        // The refund record link and its border show only when moneyId is positive and status is
        // 2, e.g. moneyId "15" with status 2. The IS_FROM_REFUND_ORDER extra then hides both
        // regardless. The FROM_ORDER_DETAIL extra alone decides the refund list link.
        refundRecordTv.setVisibility(moneyIdValue > 0 && returnGoodsStatus == 2 ? View.VISIBLE : View.GONE);
        refundBorderView.setVisibility(moneyIdValue > 0 && returnGoodsStatus == 2 ? View.VISIBLE : View.GONE);
        if (isFromRefundOrder) {
            refundRecordTv.setVisibility(View.GONE);
            refundBorderView.setVisibility(View.GONE);
        }
        if (isFromOrderDetail) {
            refunderOrderTv.setVisibility(View.GONE);
        } else {
            refunderOrderTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 创建商品列表
     */
    private void initGoodsInfo() {
        // One list view instance is kept across reloads and detached before being added again.
        // Adding a view that already has a parent throws, and submitApplySuccess redraws through
        // this method.
        if (mGoodsListView == null) {
            mGoodsListView = new RefundGoodsListView(this);
        }
        if (parentLl.indexOfChild(mGoodsListView) != -1) {
            parentLl.removeView(mGoodsListView);
        }

        // Status 2 or 3 places the list right after the back-info border; other statuses place it
        // after the refund-record border. If that border is not a direct child of parentLl,
        // indexOfChild gives -1 and the list goes to position 0.
        if (returnGoodsStatus == 3 || returnGoodsStatus == 2) {
            parentLl.addView(mGoodsListView, parentLl.indexOfChild(findViewById(R.id.back_info_border_view)) + 1);
        } else {
            parentLl.addView(mGoodsListView, parentLl.indexOfChild(findViewById(R.id.refund_record_border_view)) + 1);
        }


        mGoodsListView.setOrderData(mOrderBean);
    }

    /**
     * 初始化操作区域布局
     */
    private void initActionView() {
        BorderHelper.getInstance().applyLightTextDashedBorder(cancelApplyTv);
        BorderHelper.getInstance().applyLightTextDashedBorder(modifyApplyTv);

        // Cancel and modify are offered only while the status is 0.
        if (returnGoodsStatus == 0) {
            actionRl.setVisibility(View.VISIBLE);
            actionBorderView.setVisibility(View.VISIBLE);
        } else {
            actionRl.setVisibility(View.GONE);
            actionBorderView.setVisibility(View.GONE);
        }
    }

    /**
     * 取消退货申请弹框
     */
    private void showCancelApplyDialog() {
        if (cancelApplyDialog == null) {
            cancelApplyDialog = new ConfirmDialog(this);
            cancelApplyDialog.getTitleView().setText("确定取消退货申请？");
            // The left button only closes the dialog; the right button closes it and then sends
            // the cancel request.
            cancelApplyDialog.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelApplyDialog.cancel();
                }
            });
            cancelApplyDialog.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelApplyDialog.dismiss();
                    cancelApply();
                }
            });
        }

        cancelApplyDialog.show();
    }

    @Override
    public void getReturnGoodsInfoSuccess(OrderBean bean) {
        // A null bean is ignored and leaves the current screen as it was.
        if (bean != null) {
            mOrderBean = bean;

            // The status must be set before the init calls, since each of them reads this field
            // instead of taking it as a parameter.
            returnGoodsStatus = mOrderBean.getReturnGoodsStatus();
            //餐饮单的堂食或打包不展示快递信息
            if (mOrderBean.isCateringOrder() && mOrderBean.isEatOrPack()) {
                mIsShowExpress = false;
            } else {
                mIsShowExpress = true;
            }

            initHead();
            initRefundRecord();
            initGoodsInfo();
            initActionView();


            expressInfoView.setOrderData(mOrderBean);
            refundBasicInfoView.setOrderData(mOrderBean);


            // The shipping-entry link needs status 2 and express shown. For example, a catering
            // eat-in or pack order at status 2 still hides it.
            boolean isShowBackInfo = returnGoodsStatus == 2 && mIsShowExpress;
            backInfoBorderView.setVisibility(isShowBackInfo ? View.VISIBLE : View.GONE);
            backInfoTv.setVisibility(isShowBackInfo ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getExpressInfoSuccess(ExpressInfoBean bean) {
        expressInfoView.setExpressInfo(bean);
    }

    /**
     * 取消退货申请成功
     */
    @Override
    public void submitApplySuccess(String message) {
        // Two order-refresh broadcasts, result code 9 and a SwitchFlag event tell other screens
        // about the cancel. The cached bean then gets status "3" and a fixed buyer-cancelled
        // reason, and is redrawn through getReturnGoodsInfoSuccess without a new request.
        showToast(message);
        RefreshBroadcasts.sendRefreshOrder(this, 0);
        RefreshBroadcasts.sendRefreshOrder(this, 3);
        setResult(9);
        EventBus.getDefault().post(new SwitchFlag(true));
        mOrderBean.setReturnGoodsStatus("3");
        mOrderBean.setRefundRejectReason("买家取消退货");
        //刷新界面
        getReturnGoodsInfoSuccess(mOrderBean);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // These analytics page calls pair with the ones in onResume and use the same page name.
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "退货详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onPageStart(this, "退货详情");
        // The session is reinitialised when its user is null, before later requests read the
        // customer id from AppSession.
        if (AppSession.currentUser == null) {
            AppSession.init();
        }
        // The filter is rebuilt on every resume and handed to the base class; onReceiveBroadCast
        // handles the two refresh actions.
        IntentFilter f = new IntentFilter();
        f.addAction("REFUND_ACCOUNT_UPDATE_SUCCESS");
        f.addAction("REFRESH_RETURN_GOODS_DETAIL");
        f.addAction("REFRESH_RETURN_GOODS_EXPRESS_INFO");
        setIntentFilter(f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The two bound custom views unbind their own fields. The goods list exists only after a
        // successful load, hence the null check.
        expressInfoView.destroy();
        refundBasicInfoView.destroy();
        if (mGoodsListView != null) {
            mGoodsListView.destroy();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        // An express refresh refetches only the shipping info; a detail refresh repeats the full
        // load and redraw.
        if ("REFRESH_RETURN_GOODS_EXPRESS_INFO".equals(action)) {
            getExpressInfo();
        } else if ("REFRESH_RETURN_GOODS_DETAIL".equals(action)) {
            getReturnGoodsInfoByGoodsId();
        }
    }

    @OnClick({R.id.activity_refund_goods_detail_refund_record_tv, R.id.activity_refund_goods_detail_back_info_tv, R.id.tv_refund_record, R.id.activity_refund_goods_detail_cancel_tv, R.id.activity_refund_goods_detail_modify_tv})
    public void onViewClicked(View view) {
        // Dispatches on view id; the binder attaches this same method to all five listed ids.
        switch (view.getId()) {
            case R.id.activity_refund_goods_detail_refund_record_tv:
                //跳转到退款详情
                Intent intent = new Intent(this, RefundOrderDetailActivity.class);
                intent.putExtra("money_id", mOrderBean.getMoneyId());
                intent.putExtra("FROM_RETURN_GOODS_DETAIL", true);
                startActivity(intent, false);
                break;
            case R.id.activity_refund_goods_detail_back_info_tv:
                //填写退货物流信息
                Intent location = new Intent(this, RefundExpressInfoActivity.class);
                location.putExtra("model_order", mOrderBean);
                startActivity(location, false);
                break;
            case R.id.tv_refund_record:
                PageRouter.openRefundOrderList(this, mOrderBean.getTid(), true);
                break;
            case R.id.activity_refund_goods_detail_cancel_tv:
                //显示取消退货申请弹框
                showCancelApplyDialog();
                break;
            case R.id.activity_refund_goods_detail_modify_tv:
                //跳转到退货申请界面
                PageRouter.openRefundApplyForOrder(this, 2, mOrderBean);
                break;
        }
    }
}
