/*
 * Shows one service refund, identified by the money_id intent extra, and lets the user open its
 * order, modify the refund or withdraw it. getRefundInfoByMoneyId fetches the detail, parses it
 * into the shared order field and hands it to loadOrder, whose setters switch sections on or off
 * by order status (0, 1 or 2) and by which text fields are empty. Withdrawing goes through
 * showDialog and then submitApplyRefund, which on success fetches the detail again; a posted
 * RefundChangedEvent triggers the same reload. finishAnimation unbinds the views, so loadOrder
 * checks a bound field before touching any of them.
 */
package app.zalletix.a15998.view.storeService.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.RefundChangedEvent;
import app.zalletix.a15998.model.javabean.storeService.RefundServiceDetailBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;
import com.sylarix.module.common.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RefundServiceDetailActivity extends LdyBaseActivity {
    private static final String TAG = "RefundServiceDetailActivity";
    @Bind(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @Bind(R.id.tv_refund_remark)
    TextView tvRefundRemark;
    @Bind(R.id.tv_refund_money)
    TextView mTvRefundMoney;
    @Bind(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    @Bind(R.id.activity_refund_order_detail_remark_des_tv)
    TextView mBackRemarkDesTv;
    @Bind(R.id.activity_refund_order_detail_remark_tv)
    TextView mBackRemarkTv;
    @Bind(R.id.tv_refund_apply_time)
    TextView mTvRefundApplyTime;
    @Bind(R.id.acitivty_refund_order_detail_order_tv)
    TextView mOrderTv;
    @Bind(R.id.order_border_view)
    View mOrderBorderView;
    @Bind(R.id.refund_action_border_view)
    View mRefundActionBorderView;
    @Bind(R.id.activity_refund_order_detail_modify_tv)
    TextView activityRefundOrderDetailModifyTv;
    @Bind(R.id.activity_refund_order_detail_cancel_tv)
    TextView activityRefundOrderDetailCancelTv;
    @Bind(R.id.activity_refund_order_detail_action_ll)
    LinearLayout mActivityRefundOrderDetailActionLl;
    @Bind(R.id.service_after_sale_ry)
    RecyclerView mServiceAfterSaleRy;
    @Bind(R.id.activity_refund_type)
    TextView mActivityRefundType;
    @Bind(R.id.activity_refund_type_underline)
    View mActivityRefundTypeUnderline;
    @Bind(R.id.service_after_sale_ry_underline)
    View mServiceAfterSaleRyUnderline;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Working copy of the refund methods; setBackMoney clears and refills it from each loaded
     * order before handing it to a fresh adapter.
     */
    private List<RefundServiceDetailBean.refundMethodListBean> refundMethodList = new ArrayList<>();
    /**
     * The most recently built confirmation dialog; the callbacks in submitApplyRefund dismiss
     * whatever dialog this holds when the reply arrives.
     */
    private AlertDialog alertDialog;

    /**
     * Last successfully parsed detail; every setter called from loadOrder reads it, and the order
     * link reads its order id.
     */
    private RefundServiceDetailBean order;
    /**
     * Refund id from the money_id extra; it must parse to a positive number for
     * getRefundInfoByMoneyId to send a request, and it is also passed to the modify page and the
     * withdraw call.
     */
    private String moneyId;

    @Override
    protected void onCreate() {
        setU1cityBaseToolBar(mToolbar, "退款详情");
        setImmersion();
        // Without the money_id extra, moneyId stays null and getRefundInfoByMoneyId sends nothing,
        // so the views keep their layout contents.
        if (getIntent() != null) {
            moneyId = getIntent().getStringExtra("money_id");
        }
        getRefundInfoByMoneyId();
        // Registration comes after the first request; it is undone in finishAnimation, or in
        // onDestroy when the screen is left by any other path.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing is paired with onPause under the same page name, so the two strings must
        // stay equal.
        StatService.onPageStart(this, "退款详情");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "退款详情");
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the reload and the view updates after it start from the UI
     * thread. The event's contents are not read: any posted RefundChangedEvent refetches this
     * screen's refund.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefundChangedEvent event) {
        getRefundInfoByMoneyId();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_service_detail;
    }

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().setToolbarImmersion(mToolbar, true);
    }

    /**
     * Only status 0 shows the modify and cancel row with its border; any other status hides both,
     * so the row follows the status on every reload.
     */
    private void handleActionLayout() {
        if (order.getStatus() == 0) {
            mActivityRefundOrderDetailActionLl.setVisibility(View.VISIBLE);
            mRefundActionBorderView.setVisibility(View.VISIBLE);
        } else {
            mRefundActionBorderView.setVisibility(View.GONE);
            mActivityRefundOrderDetailActionLl.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the order link and its border regardless of status, whereas setIsCancelOrder sets the
     * same two views from the status.
     */
    private void handleContactOrderDetail() {
        mOrderTv.setVisibility(View.VISIBLE);
        mOrderBorderView.setVisibility(View.VISIBLE);
    }

    private void setRefundStatus() {
        tvRefundStatus.setText(order.getStatusTips());
    }

    /**
     * Status 1 builds a colored sentence: with amount 12.5 the prefix is 金额¥12.5元, eight
     * characters, and the range 2 to 8 passed as the color span covers ¥12.5元, leaving 金额 and the
     * trailing text uncolored. Any other status hides the line.
     */
    private void setRefundMark() {
        if (order.getStatus() == 1) {
            String refundMoney = "金额¥" + order.getRefundAmont() + "元";
            SpannableStringBuilder mSpannableStringBuilder = SpannableTextUtil.createColorSpan(refundMoney + "已退至您的退款账户", getResources().getColor(R.color.main_color), 2, refundMoney.length());
            tvRefundRemark.setText(mSpannableStringBuilder);
            tvRefundRemark.setVisibility(View.VISIBLE);
        } else {
            tvRefundRemark.setVisibility(View.GONE);
        }
    }

    private void setRefundMoney() {
        // SpanUtils applies a style to the segment appended just before it, so only the amount
        // gets the dark text color and the label keeps the view's own color.
        mTvRefundMoney.setText(new SpanUtils()
                .append((CharSequence) "退款金额：")
                .append((CharSequence) ("¥ " + order.getRefundAmont()))
                .setForegroundColor(ResourceUtils.getColor(R.color.dark_text_color))
                .create());
    }

    private void setRefundReason() {
        // An empty reason hides the line instead of showing a bare label; setApplyTime treats the
        // apply time the same way.
        if (!StringUtils2.isEmpty(order.getReasonName())) {
            mTvRefundReason.setText(new SpanUtils()
                    .append((CharSequence) "退款原因：")
                    .append((CharSequence) order.getReasonName())
                    .setForegroundColor(ResourceUtils.getColor(R.color.dark_text_color))
                    .create());
        } else {
            mTvRefundReason.setVisibility(View.GONE);
        }
    }

    private void setApplyTime() {
        if (!StringUtils2.isEmpty(order.getApplyTime())) {
            mTvRefundApplyTime.setText(new SpanUtils()
                    .append((CharSequence) "申请时间：")
                    .append((CharSequence) order.getApplyTime())
                    .setForegroundColor(ResourceUtils.getColor(R.color.dark_text_color))
                    .create());
        } else {
            mTvRefundApplyTime.setVisibility(View.GONE);
        }
    }

    private void setBackMoney() {
        // A new layout manager and adapter are created on every load, so the adapter's data starts
        // empty and addData does not stack methods from an earlier reload.
        refundMethodList.clear();
        refundMethodList.addAll(order.getRefundMethodList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mServiceAfterSaleRy.setLayoutManager(linearLayoutManager);
        ServiceAdapter mServiceAdapter = new ServiceAdapter(R.layout.activity_service_after_sale_item);
        mServiceAfterSaleRy.setAdapter(mServiceAdapter);
        mServiceAfterSaleRy.setNestedScrollingEnabled(false);
        mServiceAdapter.addData(refundMethodList);
    }

    private void setUserRemark() {
        // The label and the remark text are shown or hidden together, so the label never appears
        // without a remark.
        if (!StringUtils2.isEmpty(order.getRemark())) {
            mBackRemarkTv.setVisibility(View.VISIBLE);
            mBackRemarkDesTv.setVisibility(View.VISIBLE);
            mBackRemarkTv.setText(order.getRemark());
        } else {
            mBackRemarkDesTv.setVisibility(View.GONE);
            mBackRemarkTv.setVisibility(View.GONE);
        }
    }

    /**
     * Runs last in loadOrder, so for status 2 it overrides the method list shown by setBackMoney
     * and also hides the refund type section and the order link; other statuses show all six
     * views.
     */
    private void setIsCancelOrder() {
        if (order.getStatus() == 2) {
            mActivityRefundType.setVisibility(View.GONE);
            mActivityRefundTypeUnderline.setVisibility(View.GONE);
            mServiceAfterSaleRy.setVisibility(View.GONE);
            mServiceAfterSaleRyUnderline.setVisibility(View.GONE);
            mOrderTv.setVisibility(View.GONE);
            mOrderBorderView.setVisibility(View.GONE);
        } else {
            mActivityRefundType.setVisibility(View.VISIBLE);
            mActivityRefundTypeUnderline.setVisibility(View.VISIBLE);
            mServiceAfterSaleRy.setVisibility(View.VISIBLE);
            mServiceAfterSaleRyUnderline.setVisibility(View.VISIBLE);
            mOrderTv.setVisibility(View.VISIBLE);
            mOrderBorderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event of a press closes the screen, because held-key repeats
        // have a non-zero repeat count. The method returns false for every key, so no key event is
        // reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishAnimation();
        }
        return false;
    }

    @Override
    public void finishAnimation() {
        // Unbinding nulls the view fields before the screen closes, and unregistering stops events
        // from reloading a closing screen; onDestroy then finds it already unregistered.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        super.finishAnimation();
    }

    @OnClick({R.id.acitivty_refund_order_detail_order_tv, R.id.activity_refund_order_detail_modify_tv, R.id.activity_refund_order_detail_cancel_tv})
    public void onViewClicked(View view) {
        // The order link opens the service order screen with the loaded order's id, modify opens
        // the refund apply page for this moneyId, and cancel only asks for confirmation; the
        // request itself waits for the dialog.
        switch (view.getId()) {
            case R.id.acitivty_refund_order_detail_order_tv:
                Intent intent = new Intent(RefundServiceDetailActivity.this, ServiceOrderDetailActivity.class);
                intent.putExtra("ORDER_ID", order.getOrderId());
                startActivity(intent);
                break;
            case R.id.activity_refund_order_detail_modify_tv:
                PageRouter.openServiceRefundApply(RefundServiceDetailActivity.this, "", "", moneyId);
                break;
            case R.id.activity_refund_order_detail_cancel_tv:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        // A new dialog is built on each tap and stored in alertDialog. Its window content is
        // replaced only after show(), once the dialog window has been set up; clearing
        // FLAG_ALT_FOCUSABLE_IM lets that content interact with the soft keyboard.
        alertDialog = new AlertDialog.Builder(this).create();
        Window window = alertDialog.getWindow();
        alertDialog.show();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_setting_password);

        TextView title = (TextView) window.findViewById(R.id.tv_title);
        title.setTextColor(getResources().getColor(R.color.dark_text_color));
        title.setText("确定取消退款申请？");

        // Although its id says cancel, btn_cancel is labelled 确定 (confirm) and sends the
        // withdrawal, while btn_ok is labelled 取消 (cancel) and only closes the dialog.
        TextView btn_cancel = (TextView) window.findViewById(R.id.btn_cancel);
        btn_cancel.setTextColor(getResources().getColor(R.color.dark_text_color));
        btn_cancel.setText("确定");

        TextView btn_ok = (TextView) window.findViewById(R.id.btn_ok);
        btn_ok.setTextColor(getResources().getColor(R.color.dark_text_color));
        btn_ok.setText("取消");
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

    /**
     * @Description 根据moneyId获取退款单细信息
     */
    public void getRefundInfoByMoneyId() {
        // A request goes out only when the user is logged in and moneyId is a non-empty positive
        // number; for example an id of "0" skips the call, and no loading overlay is shown.
        if (AppSession.isLogin() && !StringUtils2.isEmpty(moneyId) && NumberUtils.parseInt(moneyId) > 0) {
            showRequestLoading();
            String customerId = AppSession.getCustomerId() + "";
            EasySupportApi.getInstance().getServiceRefundDetail(customerId, moneyId, new RequestCallback(RefundServiceDetailActivity.this) {
                @Override
                public void handleResponse(JSONObject response) {
                    JsonResponse jsonResponse = new JsonResponse(response);
                    // On success the overlay is dismissed through loadOrder, or directly when the
                    // result is empty or parses to null.
                    if (jsonResponse.isSuccess()) {
                        if (!StringUtils2.isEmpty(jsonResponse.getResult())) {
                            // Parsing replaces the shared order field before loadOrder reads it.
                            order = JsonUtil.getGson().fromJson(jsonResponse.getResult(), RefundServiceDetailBean.class);
                            if (order != null) {
                                loadOrder();
                            } else {
                                dismissRequestLoading();
                            }
                        } else {
                            dismissRequestLoading();
                        }
                    } else {
                        // On failure the overlay is dismissed; a message is shown when the server sent one.
                        if (!StringUtils2.isEmpty(jsonResponse.getMessage())) {
                            showToast(jsonResponse.getMessage());
                        }
                        dismissRequestLoading();
                    }
                }

                @Override
                public void handleError(VolleyError error) {
                    // A network error only dismisses the overlay, and whatever detail was shown
                    // before stays on screen.
                    dismissRequestLoading();
                }
            });
        }
    }

    /**
     * tvRefundStatus stands for all bound views: once unbind has nulled it, the reply arrived
     * after finishAnimation, so nothing is updated and this path returns without dismissing the
     * overlay. The setters run in a fixed order so that setIsCancelOrder can override earlier
     * visibility, and the overlay is dismissed last.
     */
    public void loadOrder() {
        if (tvRefundStatus == null) {
            return;
        }
        if (order == null) {
            dismissRequestLoading();
            return;
        }

        handleActionLayout();
        setRefundStatus();
        setRefundMark();
        setRefundMoney();
        setRefundReason();
        setApplyTime();
        setUserRemark();
        setBackMoney();
        setIsCancelOrder();
        LogUtil.debug(TAG, "refundMoney2:" + order.getRefundAmont());
        dismissRequestLoading();
    }

    /**
     * @Description 撤销退款申请
     */
    public void submitApplyRefund() {
        String customerId = AppSession.getCustomerId() + "";
        // The dialog stays open while the request runs; every outcome, whether success, server
        // failure or network error, dismisses it.
        EasySupportApi.getInstance().cancelServiceRefund(customerId, moneyId, new RequestCallback(this) {
            @Override
            public void handleResponse(JSONObject response) {
                JsonResponse jsonResponse = new JsonResponse(response);
                if (jsonResponse.isSuccess()) {
                    LogUtil.debug(TAG, response + "");
                    alertDialog.dismiss();
                    // A non-empty result text from the server becomes the success message,
                    // otherwise a fixed message is shown; the reload that follows lets loadOrder
                    // redraw from the server's new detail.
                    String result = jsonResponse.getResult();
                    if (!StringUtils2.isEmpty(result)) {
                        showToastLong(result);
                    } else {
                        showToastLong("撤销申请退款成功！");
                    }
                    getRefundInfoByMoneyId();
                } else {
                    alertDialog.dismiss();
                    if (!StringUtils2.isEmpty(jsonResponse.getMessage())) {
                        showToast(jsonResponse.getMessage());
                    } else {
                        showToast("操作异常，请稍候再试！");
                    }
                }
            }

            @Override
            public void handleError(VolleyError error) {
                showToastLong("操作异常，请稍候再试！");
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Renders one refund method per row from the list handed over in setBackMoney.
     */
    class ServiceAdapter extends BaseQuickAdapter<RefundServiceDetailBean.refundMethodListBean, BaseViewHolder> {

        public ServiceAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RefundServiceDetailBean.refundMethodListBean item) {
            if (!StringUtils2.isEmpty(item.getRefundMethodTitle())) {
                helper.setGone(R.id.activity_refund_type_origin_tv, true);
                helper.setText(R.id.activity_refund_type_origin_tv, item.getRefundMethodTitle());
            } else {
                helper.setGone(R.id.activity_refund_type_origin_tv, false);
            }
            if (!StringUtils2.isEmpty(item.getRefundAccountSummary())) {
                helper.setGone(R.id.activity_refund_type_origin_summary_tv, true);
                helper.setText(R.id.activity_refund_type_origin_summary_tv, item.getRefundAccountSummary());
            } else {
                helper.setGone(R.id.activity_refund_type_origin_summary_tv, false);
            }
            if (!StringUtils2.isEmpty(item.getRefundPeriodSummary())) {
                helper.setGone(R.id.activity_refund_type_origin_period_tv, true);
                helper.setText(R.id.activity_refund_type_origin_period_tv, item.getRefundPeriodSummary());
            } else {
                helper.setGone(R.id.activity_refund_type_origin_period_tv, false);
            }
            if (!StringUtils2.isEmpty(item.getRefundAmount())) {
                helper.setText(R.id.activity_refund_type_origin_payment_tv, "¥" + item.getRefundAmount());
            }

            // Account name, account and real name are set only for refund method 1; for any other
            // method those views keep the visibility and text they already had.
            if (item.getRefundMethod() == 1) {
                if (!StringUtils2.isEmpty(item.getAccountName())) {
                    helper.setGone(R.id.activity_refund_type_accountName_tv, true);
                    helper.setText(R.id.activity_refund_type_accountName_tv, item.getAccountName());
                } else {
                    helper.setGone(R.id.activity_refund_type_accountName_tv, false);
                }
                if (!StringUtils2.isEmpty(item.getAccount())) {
                    helper.setGone(R.id.activity_refund_type_account_tv, true);
                    helper.setText(R.id.activity_refund_type_account_tv, item.getAccount());
                } else {
                    helper.setGone(R.id.activity_refund_type_account_tv, false);
                }

                if (!StringUtils2.isEmpty(item.getRealName())) {
                    helper.setGone(R.id.activity_refund_type_realName_tv, true);
                    helper.setText(R.id.activity_refund_type_realName_tv, item.getRealName());
                } else {
                    helper.setGone(R.id.activity_refund_type_realName_tv, false);
                }
            }
            // The divider line is hidden only on the last row: with three methods, positions 0 and
            // 1 show it, and position 2, equal to size 3 minus 1, hides it.
            if (helper.getAdapterPosition() == getData().size()-1) {
                helper.setGone(R.id.activity_refund_type_origin_line, false);
            } else {
                helper.setGone(R.id.activity_refund_type_origin_line, true);
            }

        }

    }

}
