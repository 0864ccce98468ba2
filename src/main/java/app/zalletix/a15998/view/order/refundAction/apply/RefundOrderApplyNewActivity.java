/*
 * Runs the screen that applies for, edits or completes a refund or goods return, using the integer
 * mode passed in the intent. Startup reads the intent extras, sets titles and registers for
 * account-update broadcasts. It then loads refund reasons and the refund account; mode 4 first
 * loads the order by money id. The account answer can trigger a gift-list request, and
 * showRefundViews then hands the merged account to the header, coupon, point and method views. A
 * click checks the chosen reason, copies the account from the method view and submits through the
 * presenter; the presenter's callbacks show a result dialog that broadcasts refreshes and
 * navigates.
 */
package app.zalletix.a15998.view.order.refundAction.apply;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.center.RefreshBroadcasts;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;
import app.zalletix.a15998.model.javabean.order.RefundCauseBean;
import app.zalletix.a15998.model.javabean.order.RefundGiftListBean;
import app.zalletix.a15998.model.javabean.order.RefundGoodsSelectionBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

import org.json.JSONException;

public class RefundOrderApplyNewActivity extends LdyBaseMvpActivity<RefundOrderApplyConstract.View, RefundOrderApplyPresenter> implements RefundOrderApplyConstract.View{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.head_view)
    RefundApplyHeadView headView;
    @Bind(R.id.method_view)
    RefundApplyMethodView methodView;
    @Bind(R.id.remark_view)
    RefundApplyRemarkView remarkView;
    @Bind(R.id.coupon_view)
    RefundApplyCouponView couponView;
    @Bind(R.id.point_view)
    RefundApplyPointView pointView;
    @Bind(R.id.tv_apply_btn)
    TextView tvApplyBtn;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Stays -1 when the extra is absent. Modes 0 and 2 are goods returns and 1, 3 and 4 are
     * refunds; any other value gets no title and never submits.
     */
    private int mActionType;
    private OrderBean mOrderBean;
    /**
     * Sent with a return submission: "0" for a new return (mode 0), and the order's goods id when
     * editing one (mode 2).
     */
    private String returnGoodsId = "0";
    /**
     * Starts as an empty bean and is replaced, possibly with null, by getRefundAccount.
     * getGiftListSuccess then adds points, gifts and coupons to it.
     */
    private RefundAccountBean mRefundAccountBean = new RefundAccountBean();
    /**
     * Copy taken from the method view at click time and filled in by getResultModel; it is what
     * both submit paths send.
     */
    private RefundAccountBean mResultAccountBean;
    /**
     * Optional selection from the previous screen; when present, its JSON takes priority over the
     * JSON built from the whole order.
     */
    private RefundGoodsSelectionBean mRefundGoodsSelectionBean;
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_order_apply_new;
    }

    @NonNull
    @Override
    public RefundOrderApplyPresenter createPresenter() {
        return new RefundOrderApplyPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar,true);
        getImmersion().keyboardEnable();
    }

    @Override
    protected void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);

        // Matches the action registered in onCreateMvp; the account is fetched again so the views
        // show the updated refund account.
        boolean success = "REFUND_ACCOUNT_UPDATE_SUCCESS".equals(intent.getAction());
        if (success) {
            getNewCustomerRefundAccount();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        headView.destroy();
        methodView.destroy();
        remarkView.destroy();
        couponView.destroy();
        pointView.destroy();
    }

    @Override
    protected void onCreateMvp() {
        // initData must run before initViews, because the views are built from mActionType and
        // mOrderBean.
        setImmersion();
        initData();
        initViews();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REFUND_ACCOUNT_UPDATE_SUCCESS");
        setIntentFilter(intentFilter);

        // Reasons are skipped for orders cancelled by a pay-account failure, because submitRefund
        // then uses the order's own reason id.
        if (mOrderBean == null || !mOrderBean.isOrderCancleByPayAccountFail()){
            getReasonList();
        }
        // Mode 4 first fetches the order by money id; getRefundInfoSuccess then replaces
        // mOrderBean and requests the account itself.
        if (mActionType == 4){
            getRefundInfoByMoneyId();
        }else {
            getNewCustomerRefundAccount();
        }
    }

    private void getReasonList(){
        if (AppSession.isLogin()) {
            getPresenter().getReasonList(AppSession.getCustomerId(), RefundApplyUtils.getRefundFlag(mActionType));
        }
    }

    private void getRefundInfoByMoneyId(){
        String moneyId = getIntent().getStringExtra("money_id");
        if (AppSession.isLogin()){
            // When the money id does not convert to a positive number, no request is made and the
            // order from the intent stays in place.
            if (NumberUtils.toDouble(moneyId) <= 0) return;

            getPresenter().getRefundInfoByMoneyId(AppSession.getCustomerId()+"",moneyId);
        }
    }

    private void getNewCustomerRefundAccount(){
        // Worked cases: mode 1 gives code 0, so the tid and an ItemInfo JSON with full quantities;
        // mode 2 gives code 1 and the goods id; modes 3 and 4 give code 2 and the money id with an
        // empty item JSON. Mode 0 takes its item JSON from the selection bean.
        int type = RefundApplyUtils.getAccountTypeCode(mActionType);
        String itemId = RefundApplyUtils.getRefundTargetId(type,mOrderBean);
        String itemInfoJson = null;
        if (mActionType == 0){
            itemInfoJson = mRefundGoodsSelectionBean.getInfoJsonItemInfo();
        }else {
            itemInfoJson = RefundApplyUtils.buildRefundItemInfoJson(type,mActionType,mOrderBean);
        }

        getPresenter().getNewCustomerRefundAccount(AppSession.getCustomerId()+"",type,itemId,itemInfoJson);
    }

    private void submitRefund() {
        // A failed group refund is one with a positive group detail id, refund status 3 and
        // return-back not enabled.
        boolean isGroupFail = mOrderBean.getGroupDetailId() > 0 &&
                mOrderBean.getRefundStatus() == 3
                && !mOrderBean.isEnabledReturnBack();
        // Order of precedence: the order's stored reason id when it was cancelled by a pay-account
        // failure or is a failed group refund; otherwise 9 when isGroupBuyOrder holds; otherwise
        // the reason picked in the header.
        int reasonId = mOrderBean.isOrderCancleByPayAccountFail() || isGroupFail ?
                mOrderBean.getReasonId() :
                RefundApplyUtils.isGroupBuyOrder(mOrderBean) ? 9 : headView.getReasonId();

        // The submit type is "2" for modes 3 and 4 and "0" for mode 1.
        getPresenter().submitApplyRefund(AppSession.getCustomerId() + "", mOrderBean.getTid(), reasonId + "",
                remarkView.getReasonRemark(), RefundApplyUtils.getSubmitType(mActionType), mOrderBean.getMoneyId(), mResultAccountBean);
    }

    private void submitReturnGoods() {
        // Editing a return (mode 2) submits type "2"; a new return submits "0".
        String type = mActionType == 2 ? "2" : "0";
        // Without a selection, every order item goes into one package with its selected quantity.
        String information = mRefundGoodsSelectionBean != null ? mRefundGoodsSelectionBean.getSubmitJsonItemInfo() : RefundApplyUtils.buildReturnPackageJson(mOrderBean);

        getPresenter().submitNewApplyReturnGoods(AppSession.getCustomerId(), mOrderBean.getTid(),
                headView.getReasonId() + "", remarkView.getReasonRemark(), information, type,
                returnGoodsId + "", mOrderBean.getTmallShopId(), mResultAccountBean, remarkView.getPicList());
    }
    /**
     * 初始化数据
     */
    private void initData() {
        Intent data = getIntent();
        // Defaults to -1 when the caller passes no mode.
        mActionType = data.getIntExtra("REFUND_APPLY_TYPE",-1);
        //退货退款订单
        mOrderBean = (OrderBean) data.getSerializableExtra("model_order");
        mRefundGoodsSelectionBean = (RefundGoodsSelectionBean) data.getSerializableExtra("EXTRA_REFUND_GOODS_SELECTION");

        if (mActionType == 0) returnGoodsId = "0";
        if (mActionType == 2 && mOrderBean != null){
            returnGoodsId = mOrderBean.getGoodsId();
        }
    }

    private void  initViews(){
        String activityTitle = "";
        if (mActionType == 0){
            activityTitle = "申请退货";
        }else if (mActionType == 1){
            activityTitle = "申请退款";
        }else if (mActionType == 2 || mActionType == 3){
            activityTitle = "修改申请";
        }else if (mActionType == 4){
            activityTitle = "完善退款信息";
        }
        // Modes 2 and 3 share an edit title, mode 4 has its own, and 0 and 1 each have one; other
        // modes get an empty title.
        setU1cityBaseToolBar(toolbar,activityTitle);

        if (mActionType == 0 || mActionType == 1){
            tvApplyBtn.setText("提交申请");
        }else if (mActionType == 2 || mActionType == 3){
            tvApplyBtn.setText("保存修改");
        }else if (mActionType == 4){
            tvApplyBtn.setText("确认修改");
        }

        // The header and remark views receive the order, which may be null when the extra was
        // missing.
        headView.initView(mOrderBean,mActionType);
        methodView.initView(mActionType);
        remarkView.initView(mOrderBean,mActionType);
    }

    public int getActionType() {
        return mActionType;
    }

    public OrderBean getOrderBean() {
        return mOrderBean;
    }

    /**
     * Used for both success and failure. isSubmitSuccess only controls whether OK opens the order
     * detail page. For modes 2 and 3 a successful submit replaces the server message with a fixed title.
     */
    public void submitApplySuccessDialog(String moneyId, String msg, final boolean isSubmitSuccess) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_refund_apply_success);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_refund_apply_title);
        final String refundId = moneyId;
        if (isSubmitSuccess && (mActionType == 3 || mActionType == 2)) {
            tvTitle.setText("修改成功");
        } else {
            tvTitle.setText(msg);
        }

        TextView tvApplyOk = (TextView) dialog.getWindow().findViewById(R.id.tv_apply_ok);
        tvApplyOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On OK: a non-empty id is broadcast with the refund flag. Unless the screen came
                // from a payment failure, order tab 0 is refreshed, plus tab 3 for returns or tab
                // 2 for refunds. Only a successful submit opens the order detail, and the dialog
                // closes and the screen finishes in every case.
                int refundFlag = RefundApplyUtils.getRefundFlag(mActionType);
                if (!StringUtils2.isEmpty(refundId)) {
                    RefreshBroadcasts.sendRefundApplySuccess(RefundOrderApplyNewActivity.this, refundFlag, refundId);
                }
                if (!openOrderListIfPayFail()) {
                    RefreshBroadcasts.sendRefreshOrder(RefundOrderApplyNewActivity.this, 0);
                    if (RefundApplyUtils.isReturnGoods(mActionType)) {
                        //退货 订单状态为待退货
                        RefreshBroadcasts.sendRefreshOrder(RefundOrderApplyNewActivity.this, 3);
                    } else if (RefundApplyUtils.isRefundOnly(mActionType)) {
                        //退款 订单状态为待退款
                        RefreshBroadcasts.sendRefreshOrder(RefundOrderApplyNewActivity.this, 2);
                    }
                }

                if (isSubmitSuccess) {
                    PageRouter.openOrderDetailAndList(RefundOrderApplyNewActivity.this, mOrderBean.getTid(), true, true);
                }
                dialog.dismiss();
                finishAnimation();
            }
        });
    }

    /**
     * 支付失败 申请退款
     */
    private boolean openOrderListIfPayFail() {
        // When set, the orders list opens on tab 0 and the caller skips the usual tab refreshes.
        boolean fromPayFail = getIntent().getBooleanExtra("FROM_PAY_FAIL", false);
        if (fromPayFail) {
            PageRouter.openOrdersList(this, 0);
            RefreshBroadcasts.sendChangeOrderTab(this, 0);
        }

        return fromPayFail;
    }

    @Override
    public void getReasonListSuccess(List<RefundCauseBean> reasonList) {
        // Guarded because the answer may arrive after the views are gone.
        if (headView != null) {
            headView.setData(reasonList);
        }
    }

    @Override
    public void getRefundInfoSuccess(OrderBean orderBean) {
        // In mode 4 the fetched order replaces the intent's order, so later submits use its tid
        // and money id.
        this.mOrderBean = orderBean;
        if (headView != null){
            headView.initView(orderBean, mActionType);
            headView.setRefundMoney(orderBean,null,0);
        }
        getNewCustomerRefundAccount();
    }

    @Override
    public void getRefundAccount(RefundAccountBean refundAccountBean,String refundTypeCode) {
        // The field is replaced even with null, and a null account leaves the views unfilled. The
        // gift list is fetched only when an order exists and a type code came back; otherwise the
        // views are filled at once.
        this.mRefundAccountBean = refundAccountBean;
        if (refundAccountBean != null){
            if (mOrderBean != null && !StringUtils2.isEmpty(refundTypeCode)){
                getPresenter().getGiftListByReturnGoods(mOrderBean.getTid(), refundTypeCode);
            }else {
                showRefundViews();
            }
        }
    }

    @Override
    public void getGiftListSuccess(RefundGiftListBean giftListBean) {
        // The point count is merged only when positive and the lists only when non-empty. The
        // views are filled even when the gift list is null.
        if (giftListBean != null && mRefundAccountBean != null) {
            if (giftListBean.getPointNum() > 0){
                mRefundAccountBean.setPointNum(giftListBean.getPointNum() + "");
            }
            if (!CollectionUtils.isEmpty(giftListBean.getReturnGiftItemList())){
                mRefundAccountBean.setReturnGiftItemList(giftListBean.getReturnGiftItemList());
            }
            if (!CollectionUtils.isEmpty(giftListBean.getReturnCouponList())) {
                mRefundAccountBean.setReturnCouponList(giftListBean.getReturnCouponList());
            }
        }

        showRefundViews();
    }

    private void showRefundViews(){
        if (mRefundAccountBean != null){
            // A zero amount remaps the account type. With return-back enabled, 3→0, 6→7, 11→10 and
            // 13→12; without it, 3 or 6 become 0 and 4, 8, 11 or 13 become 1. For example, amount
            // 0, type 6 and return-back off give "0".
            if (mRefundAccountBean.getAccountAmount() == 0.00){
                int type = mRefundAccountBean.getAccountType();
                if (mRefundAccountBean.isEnableReturnBack()){
                    if (type == 3){
                        mRefundAccountBean.setAccountType("0");
                    }else if (type == 6){
                        mRefundAccountBean.setAccountType("7");
                    }else if (type == 11){
                        mRefundAccountBean.setAccountType("10");
                    }else if (type == 13){
                        mRefundAccountBean.setAccountType("12");
                    }
                }else if (type == 6 || type == 3){
                    mRefundAccountBean.setAccountType("0");
                }else if (type == 11 || type == 8 || type == 4 || type == 13){
                    mRefundAccountBean.setAccountType("1");
                }
            }
            headView.setRefundIntegral(mActionType,mRefundAccountBean);
            // Return modes show goods details and coupons; refund modes show the refund amount,
            // using the account code of the mode.
            if (RefundApplyUtils.isReturnGoods(mActionType)){
                headView.setReturnGoodsInfo(mRefundAccountBean,mOrderBean);
                couponView.setCouponData(mRefundAccountBean);
            }else {
                headView.setRefundMoney(null,mRefundAccountBean,RefundApplyUtils.getAccountTypeCode(mActionType));
            }
            pointView.setData(mRefundAccountBean);
            methodView.initRefundMethod(mRefundAccountBean,mOrderBean);
        }
    }

    @Override
    public void submitApplyRefundSuccess(JsonResponse jsonResult) {
        // Submit type "0" (mode 1) takes the new money id from the response, and modes 3 and 4
        // reuse the order's id. A JSON failure leaves the id empty, so OK sends no refund
        // broadcast.
        String moneyId = "";
        if ("0".equals(RefundApplyUtils.getSubmitType(mActionType))) {
            try {
                moneyId = jsonResult.getResultString("moneyId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            moneyId = mOrderBean.getMoneyId();
        }
        String msg = "";
        // Any failure reading "Msg" falls back to the raw result text.
        try {
            msg = jsonResult.getResultString("Msg");
        } catch (Exception e) {
            e.printStackTrace();
            msg = jsonResult.getResult();
        }
        submitApplySuccessDialog(moneyId, msg, true);
        RefreshBroadcasts.sendRefreshRefundDetail(this);
    }

    @Override
    public void submitApplyReturnSuccess(JsonResponse jsonResult) {
        try {
            // Uses the returned goods id, or the order's when it is empty. A JSONException skips
            // both the dialog and the broadcast.
            String goodsId = jsonResult.getResultString("goodsId");
            submitApplySuccessDialog((StringUtils2.isEmpty(goodsId) ? mOrderBean.getGoodsId() : goodsId) + "", jsonResult.getMessage(), true);
            RefreshBroadcasts.sendRefreshReturnGoodsDetail(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitApplyReturnFail(String msg) {
        // The empty id and the false flag mean OK neither broadcasts the refund nor opens the
        // order detail.
        submitApplySuccessDialog("", msg, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The remark view handles results from the screens it opens, such as picture selection.
        remarkView.onActivityResult(data,requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page statistics are keyed by the toolbar title text and end under the same name in
        // onPause.
        StatService.onPageStart(this, toolbarTitle.getText().toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, toolbarTitle.getText().toString());
    }

    @OnClick(R.id.tv_apply_btn)
    public void onViewClicked() {
        // The header returns a prompt string when no reason is chosen; that prompt is shown as the
        // toast and submission stops.
        if (mFastClickAvoider.isFastClick()) return;
        String reasonName = headView.getRefundReason();
        if ("请选择退货原因".equals(reasonName) || "请选择退款原因".equals(reasonName)){
            showToast(reasonName);
            return;
        }

        // The copy is filled by getResultModel, which returns false to block submission; modes
        // outside 0–4 match neither branch below.
        mResultAccountBean = methodView.getAccountView().cloneRefundAccountModel();

        if (methodView.getAccountView().getResultModel(mResultAccountBean)){
            if (RefundApplyUtils.isReturnGoods(mActionType)) {
                submitReturnGoods();
            } else if (RefundApplyUtils.isRefundOnly(mActionType)) {
                submitRefund();
            }
        }
    }
}
