/*
 * Shows one refund cancellation record, looked up by the money_id extra, and lets the user revoke
 * it, modify it, or open the related order. onCreate registers two broadcast actions, reads the id
 * and calls getRefundInfoByMoneyId. That method stores the first order of the response in
 * mOrderBean and calls showViews to fill the labels, and a REFRESH_REFUND_DETAIL broadcast repeats
 * the fetch. The cancel button opens a reused dialog whose confirm view calls submitApplyRefund.
 * On success, submitApplyRefund sends refresh broadcasts, sets result code 1 and marks the local
 * record as status 2 before redrawing.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.center.RefreshBroadcasts;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.OrderListBean;
import app.zalletix.a15998.presenter.order.OrderStatusHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.RequestCallback;

public class RefundCancelDetatilActivity extends LdyBaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.refund_status_tv)
    TextView refundStatusTv;
    @Bind(R.id.cancel_reason_tv)
    TextView cancelReasonTv;
    @Bind(R.id.cancel_remark_tv)
    TextView cancelRemarkTv;
    @Bind(R.id.cancel_apply_time_tv)
    TextView cancelApplyTimeTv;
    @Bind(R.id.cancel_tv)
    TextView cancelTv;
    @Bind(R.id.modify_or_cancel_ll)
    LinearLayout modifyOrCancelLl;

    /**
     * Read once in onCreate; a missing or empty id, or one that parses to zero or less, turns
     * every fetch into a no-op.
     */
    private String  moneyId;
    /**
     * Holds the first order of the last successful detail response and is null until then;
     * showViews, submitApplyRefund and the related-order click all check it.
     */
    private OrderBean mOrderBean;

    /**
     * Created on the first cancel tap and reused afterwards; submitApplyRefund is reached only
     * from this dialog, so its callbacks can dismiss it without a null check.
     */
    private AlertDialog mAlertDialog;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_cancel_detail;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }

    @Override
    protected void onCreate() {
        // Only REFRESH_REFUND_DETAIL is acted on in onReceiveBroadCast;
        // REFUND_ACCOUNT_UPDATE_SUCCESS reaches only the base class's handler.
        IntentFilter filter = new IntentFilter();
        filter.addAction("REFUND_ACCOUNT_UPDATE_SUCCESS");
        filter.addAction("REFRESH_REFUND_DETAIL");
        setIntentFilter(filter);

        setImmersion();
        setU1cityBaseToolBar(toolbar, "取消详情");
        moneyId = getIntent().getStringExtra("money_id");
        getRefundInfoByMoneyId();
    }

    @Override
    protected void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        if ("REFRESH_REFUND_DETAIL".equals(intent.getAction())) {
            getRefundInfoByMoneyId();
        }
    }

    private void showViews() {
        if (mOrderBean != null) {
            StringUtils2.setText(refundStatusTv, OrderStatusHelper.getRefundStatusText(mOrderBean.getRefundStatus()));

            // With SpanUtils, setForegroundColor applies to the text appended just before it, so
            // only each prefix is tinted light and the value keeps the view's default colour; null
            // values become empty strings.
            int colorClick = ContextCompat.getColor(this, R.color.light_text_color);
            CharSequence builder = new SpanUtils()
                    .append("取消原因：")
                    .setForegroundColor(colorClick)
                    .append(StringUtils2.nullToEmpty(mOrderBean.getRefundReason()))
                    .create();
            cancelReasonTv.setText(builder);

            builder = new SpanUtils()
                    .append("备\u3000\u3000注：")
                    .setForegroundColor(colorClick)
                    .append(StringUtils2.nullToEmpty(mOrderBean.getRefundRemark()))
                    .create();
            cancelRemarkTv.setText(builder);

            builder = new SpanUtils()
                    .append("申请时间：")
                    .setForegroundColor(colorClick)
                    .append(StringUtils2.nullToEmpty(mOrderBean.getApplyTime()))
                    .create();
            cancelApplyTimeTv.setText(builder);

            // The cancel action is hidden when OrderStatusHelper reports the group order as
            // succeeded, and shown otherwise.
            cancelTv.setVisibility(OrderStatusHelper.isGroupOrderSucceeded(mOrderBean) ? View.GONE : View.VISIBLE);


            // 按退款状态显示或隐藏修改/撤销操作区
            int refundStatus = mOrderBean.getRefundStatus();
            // Statuses 1 and 2 hide the modify/cancel area and 3 shows it; any other value keeps
            // whatever visibility the area already had.
            switch (refundStatus) {
                case 1:
                case 2:
                    modifyOrCancelLl.setVisibility(View.GONE);
                    break;
                case 3:
                    modifyOrCancelLl.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void showCancelDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this).create();
        }
        //此处显示对话框
        Window window = mAlertDialog.getWindow();
        // The window is set up after show(), and because the dialog is reused, the layout, texts
        // and listeners are applied again on every tap.
        mAlertDialog.show();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets focusable views in the custom layout use the soft
        // keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_setting_password);
        /*设定标题*/
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvTitle.setTextColor(getResources().getColor(R.color.dark_text_color));
        tvTitle.setText("确定撤销申请？");

        /*取消按钮*/
        final TextView btnCancel = (TextView) window.findViewById(R.id.btn_cancel);
        btnCancel.setTextColor(getResources().getColor(R.color.dark_text_color));
        btnCancel.setText("确定");
        /*确定按钮*/
        TextView btnOk = (TextView) window.findViewById(R.id.btn_ok);
        btnOk.setTextColor(getResources().getColor(R.color.dark_text_color));
        btnOk.setText("取消");

        /*确定按钮,取消按钮都可进行监听*/
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitApplyRefund();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.modify_tv, R.id.cancel_tv, R.id.go_to_relativi_order_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_tv:
                PageRouter.startRefundApply(this, 1, mOrderBean);
                break;
            case R.id.cancel_tv:
                showCancelDialog();
                break;
            case R.id.go_to_relativi_order_tv:
                // Tapping before the detail has loaded does nothing.
                if (mOrderBean != null) {
                    PageRouter.startOrderDetail(this, mOrderBean.getTid(), true);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the seven view fields; the request callbacks check
        // isDestroyed before touching them.
        ButterKnife.unbind(this);
    }

    //查询取消退款详情
    private void getRefundInfoByMoneyId() {
        // No request is sent, and no loading indicator is shown, when logged out or when moneyId
        // is empty or parses to zero or less, e.g. "0" or "-3".
        if (!AppSession.isLogin() || StringUtils2.isEmpty(moneyId) || NumberUtils.parseNumber(moneyId) <= 0) {
            return;
        }

        showRequestLoading();
        EasySupportApi.getInstance().getRefundInfoByMoneyId("" + AppSession.getCustomerId(), moneyId, (RequestCallback) new ApiRequestCallback(RefundCancelDetatilActivity.this, false, false) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // Loading is dismissed before the isDestroyed check here, unlike in onResult, so
                // the indicator is cleared even after the activity is gone.
                dismissRequestLoading();

                if (isDestroyed()) {
                    return;
                }

                // An empty or missing result leaves mOrderBean and the screen as they were and
                // shows no message.
                if(response == null || StringUtils2.isEmpty(response.getResult())){
                    return;
                }

                OrderListBean orderListBean = JsonUtil.getGson().fromJson(response.getResult(), OrderListBean.class);
                if (orderListBean != null && !CollectionUtils.isEmpty(orderListBean.getOrderList())) {
                    // Only the first order of the list is used; an empty list leaves the previous
                    // record in place.
                    mOrderBean = orderListBean.getOrderList().get(0);
                    showViews();
                }
            }

            @Override
            public void onFinish(int state) {
            }

            @Override
            public void onResult(JsonResponse response) {
                super.onResult(response);
                if (isDestroyed()) {
                    return;
                }
                dismissRequestLoading();
                showToast(response.getMessage());
            }
        });

    }

    //提交撤销申请
    private void submitApplyRefund() {
        // A tap before the detail has loaded sends nothing, shows a toast and leaves the dialog
        // open.
        if (mOrderBean == null) {
            showToast("售后订单数据为空");
            return;
        }

        showRequestLoading();
        // Arguments in order: customer id, order tid, an empty string, the existing refund remark,
        // the fixed value "1" and the record's money id.
        EasySupportApi.getInstance().submitApplyRefundDefaultAccount("" + AppSession.getCustomerId(),
                mOrderBean.getTid(),
                "",
                mOrderBean.getRefundRemark(),
                "1",
                mOrderBean.getMoneyId(),
                new ApiRequestCallback(RefundCancelDetatilActivity.this, false, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        if (isDestroyed()) {
                            return;
                        }
                        dismissRequestLoading();
                        mAlertDialog.dismiss();
                        // A non-empty result string is shown as the success message; otherwise a
                        // default success text is used.
                        String result = response.getResult();
                        if (!StringUtils2.isEmpty(result)) {
                            showToast(result);
                        } else {
                            showToast("撤销申请成功！");
                        }

                        // Refresh broadcasts go out for order types 0 and 2, and for type 1 with
                        // this money id, so screens listening for them can reload.
                        RefreshBroadcasts.sendRefreshOrder(RefundCancelDetatilActivity.this, 0);
                        RefreshBroadcasts.sendRefreshOrder(RefundCancelDetatilActivity.this, 2);
                        RefreshBroadcasts.sendRefreshWithId(RefundCancelDetatilActivity.this, 1, mOrderBean.getMoneyId());

                        Intent intent = new Intent();
                        // Result code 1 with an empty intent goes back to the screen that started
                        // this one for a result.
                        RefundCancelDetatilActivity.this.setResult(1, intent);

                        // Marks the record as status 2 locally instead of fetching it again, so
                        // showViews hides the modify/cancel area through case 2.
                        mOrderBean.setRefundStatus("2");
                        showViews();
                    }

                    @Override
                    public void onFinish(int state) {
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        if (isDestroyed()) {
                            return;
                        }
                        dismissRequestLoading();
                        mAlertDialog.dismiss();
                        // Falls back to a generic retry message when the response has no message.
                        if (!StringUtils2.isEmpty(response.getMessage())) {
                            showToast(response.getMessage());
                        } else {
                            showToast("操作异常，请稍候再试！");
                        }
                    }
                });
    }
}
