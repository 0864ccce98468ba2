/*
 * Shows and edits the account a refund is paid to, then submits the change. initIntentData reads
 * the entry code: entries 1 and 2 take the order id and current account from the intent and show
 * the account in accountView, while entry 0 fetches a default account instead. Confirming takes
 * the account from accountView and lets the view fill and check it. The account is then sent by
 * after-sale id for entry 1 or by return id for entry 2. A successful submit broadcasts
 * REFUND_ACCOUNT_UPDATE_SUCCESS and closes the screen.
 */
package app.zalletix.a15998.view.order.refundAction;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;
import app.zalletix.a15998.view.order.refundAction.apply.RefundAccountView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.RequestCallback;

/**
 * 描述：退款/退货退款  修改退款方式
 *
 */
public class RefundModifyTypeActivity extends LdyBaseActivity {

    @Bind(R.id.toolbar)
    Toolbar                toolbar;
    @Bind(R.id.account_view)
    RefundAccountView      accountView;
    @Bind(R.id.confirm_change_mode_btn)
    Button confirmChangeModeBtn;

    /**
     * 默认的退款方式
     */
    private RefundAccountBean refundModel;
    /**
     * 修改完后的退款方式
     */
    private RefundAccountBean resultAccountModel;
    /**
     * 订单编号  orderId
     */
    private String    orderId;
    /**
     * 售后编号
     */
    private String    moneyId;
    /**
     * 退货编号 returnGoodsId
     */
    private String    returnGoodsId;
    /**
     * 入口
     * 0  获取默认退款账号
     * 1  按售后编号提交
     * 2  按退货编号提交
     */
    private int       from;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_modify_refund_type;
    }

    @Override
    public void setImmersion() {
        getImmersion().setToolbar(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "修改退款方式");
        initIntentData();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        // A missing extra means entry 0.
        from = intent.getIntExtra("refund_type_from", 0);
        if (from != 0) {
            orderId = intent.getStringExtra("order_id");
            refundModel = (RefundAccountBean) intent.getSerializableExtra("refund_account_model");
            // The passed account is shown at once, and no fetch request is made for entries 1 and
            // 2.
            accountView.setRefundAccountBean(refundModel);

            // Only the id that matches the entry is read; the other one stays null.
            if (from == 2) {
                returnGoodsId = intent.getStringExtra("return_goods_id");
            } else {
                moneyId = intent.getStringExtra("money_id");
            }

        } else {
            // Entry 0 reads no ids from the intent, so orderId, moneyId and returnGoodsId stay
            // null.
            getDefaultAccount();
        }
    }

    @OnClick(R.id.confirm_change_mode_btn)
    public void onViewClicked() {
        // resultAccountModel is taken from the view again on every tap, and it is what the submit
        // methods send.
        resultAccountModel = accountView.cloneRefundAccountModel();
        // Nothing is sent and the button stays enabled unless getResultModel returns true.
        if (accountView.getResultModel(resultAccountModel)) {
            if (from == 1) {
                doSubmitRefundAccountByMoneyId();
            } else if (from == 2) {
                doSubmitRefundAccountByGoodsId();
            }
            // Disabled to block a second submit; the onFinish and onResult callbacks enable it
            // again. With entry 0 no request is sent, so the button stays disabled.
            confirmChangeModeBtn.setEnabled(false);
        }
    }

    /**
     * 获取默认的退款账号
     */
    private void getDefaultAccount() {
        // This runs only for entry 0. There getOrderType gives -1 and getTypeId(-1) gives "", so
        // the request carries type -1 and an empty id.
        int orderType = getOrderType();
        String typeId = getTypeId(orderType);

        EasySupportApi.getInstance().getRefundAccount(AppSession.getCustomerId() + "", orderType, typeId, "",
                new ApiRequestCallback(RefundModifyTypeActivity.this, false, false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) {
                        if (isDestroyed()) {
                            return;
                        }
                        // The parsed result becomes refundModel and is shown in the account view.
                        refundModel = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), RefundAccountBean.class);
                        accountView.setRefundAccountBean(refundModel);
                    }

                    @Override
                    public void onFinish(int i) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        if (isDestroyed()) {
                            return;
                        }
                        showToast(jsonResponse.getMessage());
                    }
                });
    }

    /**
     * 根据入口获取order type
     *
     * @return orderType
     */
    private int getOrderType() {
        // Maps the entry to an order type: entry 2 gives 1 (return), entry 1 gives 2 (refund), and
        // anything else gives -1.
        int orderType = -1;
        if (from == 2) {
            orderType = 1;
        } else if (from == 1) {
            orderType = 2;
        }
        return orderType;
    }

    /**
     * 获取 售后/退货 的ID
     *
     * @param orderType 订单类型  1 退货  2 退款
     * @return typeId
     */
    private String getTypeId(int orderType) {
        // Type 1 takes the return id, type 2 takes the after-sale id, and any other type gives the
        // empty string.
        String typeId = "";
        if (orderType == 1) {
            typeId = returnGoodsId;
        } else if (orderType == 2) {
            typeId = moneyId;
        }
        return typeId;
    }

    /**
     * 按退货编号修改退款方式
     * 修改成功 发送广播
     */
    private void doSubmitRefundAccountByGoodsId() {
        // For entry 2, sends the order id, the return id and the edited account.
        EasySupportApi.getInstance().submitRefundAccountByGoodsId(AppSession.getCustomerId() + "", orderId, returnGoodsId, resultAccountModel, new ApiRequestCallback(this, false, false) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                if (isDestroyed()) {
                    return;
                }
                showToast("提交修改成功");
                // Receivers of this action are told the account changed before the screen
                // finishes.
                Intent intent = new Intent();
                intent.setAction("REFUND_ACCOUNT_UPDATE_SUCCESS");
                sendBroadcast(intent);
                finishAnimation();
            }

            @Override
            public void onFinish(int i) {
                // A request that fails enables the button again, so the change can be sent once
                // more.
                if (!isDestroyed()) {
                    confirmChangeModeBtn.setEnabled(true);
                }
            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                if (isDestroyed()) {
                    return;
                }
                showToast(jsonResponse.getMessage());
                confirmChangeModeBtn.setEnabled(true);
            }
        });
    }

    /**
     * 按售后编号修改退款方式
     * 修改成功 发送广播
     */
    private void doSubmitRefundAccountByMoneyId() {
        // For entry 1, sends the order id, the after-sale id and the edited account. Here the
        // callback is cast to RequestCallback, while the other submit passes it uncast.
        EasySupportApi.getInstance().submitRefundAccountByMoneyId(AppSession.getCustomerId() + "", orderId, moneyId, resultAccountModel, (RequestCallback) new ApiRequestCallback(this, false, false) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                if (isDestroyed()) {
                    return;
                }
                showToast("提交修改成功!");
                Intent intent = new Intent();
                intent.setAction("REFUND_ACCOUNT_UPDATE_SUCCESS");
                sendBroadcast(intent);
                // Result code 10 is set only on the after-sale path, before the screen finishes;
                // the return-goods path finishes without a result code.
                setResult(10);
                finishAnimation();
            }

            @Override
            public void onFinish(int i) {
                // A request that fails enables the button again, so the change can be sent once
                // more.
                if (!isDestroyed()) {
                    confirmChangeModeBtn.setEnabled(true);
                }
            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                if (isDestroyed()) {
                    return;
                }
                showToast(jsonResponse.getMessage());
                confirmChangeModeBtn.setEnabled(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported under the same name, so the stats service can pair them.
        com.baidu.mobstat.StatService.onPageStart(this, "修改退款方式");
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.baidu.mobstat.StatService.onPageEnd(this, "修改退款方式");
    }
}
