/*
 * Lets the user either cancel an order with a refund request or edit an existing request. The
 * choice comes from the intent's page type, where 0 means cancel and 1 means edit. On creation it
 * reads the order, fills the form and loads the reason list from the server into a map of reason
 * id to text. On submit it works out a reason id, sends the request with a refund type of "0" or
 * "2", and shows a success dialog. The OK button of that dialog broadcasts the money id and closes
 * the page.
 */
package app.zalletix.a15998.view.order.refundAction;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.center.RefreshBroadcasts;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.RefundCauseBean;
import app.zalletix.a15998.presenter.order.OrderStatusHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.customView.picker.SinglePickerDialog;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 订单取消申请
 */

public class RefundCancelApplyActivity extends LdyBaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.refund_cause_tv)
    TextView refundCauseTv;
    @Bind(R.id.arrow_iv)
    ImageView arrowIv;
    @Bind(R.id.refund_cause_ll)
    LinearLayout refundCauseLl;
    @Bind(R.id.refund_remark_et)
    EditText refundRemarkEt;
    @Bind(R.id.apply_btn)
    TextView applyBtn;

    /**
     * Holds the value 0 for cancelling an order or 1 for editing a request. Any other value closes
     * the page in onCreate.
     */
    private int mActionType;
    private OrderBean mOrderBean;
    /**
     * Maps reason id to reason text and is filled by getRefundCauseList. Duplicate ids keep the
     * last text received, and getReasonId searches it in reverse.
     */
    private SparseArray<String> mCauseArray = new SparseArray<>();
    /**
     * Built lazily on the first tap. Its options are copied from mCauseArray only at that moment,
     * so reasons that arrive later are not added.
     */
    private SinglePickerDialog mReasonPickerDialog;
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_cancel_apply;
    }

    @Override
    public void setImmersion() {
        getImmersion().setToolbarImmersion(toolbar, true);
    }

    @Override
    protected void onCreate() {
        Intent intent = getIntent();
        mOrderBean = (OrderBean) intent.getSerializableExtra("model_order");
        // A missing page type defaults to 0, the cancel mode.
        mActionType = intent.getIntExtra("CANCEL_APPLY_PAGE_TYPE", 0);

        // The toolbar, the form and the reason request are set up only for the two known types.
        // Any other type shows "数据错误" and finishes.
        if (mActionType == 0 || mActionType == 1) {

            setImmersion();
            setU1cityBaseToolBar(toolbar, mActionType == 0 ? "取消订单" : "修改申请");

            initViews();

            getRefundCauseList();

        } else {
            showToast("数据错误");
            finish();
        }
    }

    private void initViews() {
        // Cancel mode shows a placeholder in the cause text. The apply click compares against that
        // placeholder to detect that no reason was picked yet.
        if (mActionType == 0) {
            applyBtn.setText("提交申请");
            refundCauseTv.setText("请选择取消原因");
        } else {
            applyBtn.setText("保存");
            // When OrderStatusHelper.isGroupOrderSucceeded is true, the reason is fixed: the row
            // is made non-clickable and the arrow is hidden. At submit time the reason id 9 is
            // used for such orders.
            if (OrderStatusHelper.isGroupOrderSucceeded(mOrderBean)) {
                //拼团人数不足退款，原因不可选择
                refundCauseLl.setClickable(false);
                arrowIv.setVisibility(View.GONE);
                refundCauseTv.setText("拼团人数不足，已支付金额退款");
            } else {
                arrowIv.setVisibility(View.VISIBLE);
                refundCauseTv.setText(mOrderBean.getRefundReason());
            }
            refundRemarkEt.setText(mOrderBean.getRefundRemark());
        }
    }

    /**
     * 原因选择器
     */
    private void showReasonPickerDialog() {
        // The picker is shown only after at least one reason has arrived; before that a tap does
        // nothing.
        if (mCauseArray.size() > 0) {
            if (mReasonPickerDialog == null) {
                mReasonPickerDialog = new SinglePickerDialog(this);
                mReasonPickerDialog.getTitleTv().setText("请选择取消原因");
                mReasonPickerDialog.getConfirmBtn().setTextColor(getResources().getColor(R.color.main_color));

                // The options follow SparseArray order, which is ascending reason id, not the
                // order of the server list.
                List<String> options = new ArrayList<>();
                for (int i = 0; i < mCauseArray.size(); i++) {
                    options.add(mCauseArray.valueAt(i));
                }
                mReasonPickerDialog.setDatas(options);

                mReasonPickerDialog.setOnSinglePickedListener(new SinglePickerDialog.OnSinglePickedListener() {
                    @Override
                    public void onPicked(String value) {
                        refundCauseTv.setText(value);
                    }
                });
            }
            mReasonPickerDialog.show();
        }
    }

    /**
     * 申请成功提示
     */
    public void submitApplySuccessDialog(final String moneyId) {

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own layout when first shown and would otherwise overwrite the custom one.
        dialog.show();

        dialog.getWindow().setContentView(R.layout.dialog_refund_apply_success);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView infoTv = (TextView) dialog.getWindow().findViewById(R.id.tv_refund_apply_title);
        if (mActionType == 1) {
            infoTv.setText("修改成功");
        } else {
            infoTv.setText("申请提交成功，商家会尽快为您处理，请耐心等待~");
        }
        TextView ok = (TextView) dialog.getWindow().findViewById(R.id.tv_apply_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broadcast carries 1 and the money id chosen in submitApplyRefund. The page
                // then closes through finishAnimation.
                RefreshBroadcasts.sendRefundApplySuccess(RefundCancelApplyActivity.this, 1, moneyId);
                dialog.dismiss();
                finishAnimation();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.refund_cause_ll, R.id.apply_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_cause_ll:
                showReasonPickerDialog();
                break;
            case R.id.apply_btn:
                // Rapid repeat taps on the apply button are ignored through FastClickAvoider. A
                // cause text still equal to the placeholder blocks the submit with a toast.
                if (!mFastClickAvoider.isFastClick()) {
                    if ("请选择取消原因".equals(refundCauseTv.getText().toString())) {
                        showToast("请选择取消原因");
                    } else {
                        submitApplyRefund();
                    }
                }
                break;
        }
    }

    /**
     * 申请原因列表
     */
    public void getRefundCauseList() {
        // The reason list is requested only for a logged-in user, and the request uses the
        // customer id from AppSession.
        if (!AppSession.isLogin()) {
            showToast("用户未登录");
        } else {
            EasySupportApi.getInstance().getReasonList(AppSession.getCustomerId(), 1, new ApiRequestCallback(this, false, false) {

                @Override
                public void onSuccess(JsonResponse jsonResponse) throws Exception {
                    // The isDestroyed checks keep callbacks that arrive after the page has closed
                    // from touching its views or showing toasts.
                    if (!isDestroyed()) {
                        if (jsonResponse != null) {
                            // The "refundResonList" array is parsed into RefundCauseBean objects.
                            // An empty or missing list leaves mCauseArray unchanged.
                            List<RefundCauseBean> list = JsonUtil.getInstance().listFromJson(jsonResponse.getResultString("refundResonList"), RefundCauseBean.class);
                            if (!CollectionUtils.isEmpty(list)) {
                                for (RefundCauseBean b : list) {
                                    mCauseArray.put(b.getReasonId(), b.getReasonRemark());
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFinish(int requestCode) {

                }

                @Override
                public void onResult(JsonResponse jsonResponse) {
                    super.onResult(jsonResponse);
                    if (!isDestroyed()) {
                        showToast(jsonResponse.getMessage());
                    }
                }
            });
        }

    }

    /**
     * 提交申请
     */
    private void submitApplyRefund() {

        if (mOrderBean != null) {

            // A group order (group detail id above zero) with refund status 3 and return-back
            // disabled counts as a group refund, and it reuses the reason already stored on the
            // order.
            boolean isApplyGroupReturnMoney = mOrderBean.getGroupDetailId() > 0 && mOrderBean.getRefundStatus() == 3 && !mOrderBean.isEnabledReturnBack();

            int reasonId;
            // The reason id is picked in priority order: the order's stored id for
            // pay-account-failure cancellations or group refunds, then 9 for succeeded group
            // orders, and otherwise a reverse lookup of the shown cause text.
            if (mOrderBean.isOrderCancleByPayAccountFail()
                    || isApplyGroupReturnMoney) {
                reasonId = mOrderBean.getReasonId();
            } else {
                if (OrderStatusHelper.isGroupOrderSucceeded(mOrderBean)) {
                    //拼团人数不足退款
                    reasonId = 9;
                } else {
                    // With mCauseArray holding {2: "不想要了"} and the text "不想要了", the id is 2. Text
                    // that matches no entry gives -1.
                    reasonId = getReasonId(refundCauseTv.getText().toString());
                }
            }

            // A negative id stops the request and shows "reasonId错误" instead.
            if (reasonId >= 0) {
                EasySupportApi.getInstance().submitApplyRefundDefaultAccount("" + AppSession.getCustomerId(),
                        mOrderBean.getTid(), "" + reasonId, refundRemarkEt.getText().toString().trim(), getRefundType(),
                        mOrderBean.getMoneyId(), new ApiRequestCallback(RefundCancelApplyActivity.this, false, false) {

                            @Override
                            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                                if (!isDestroyed()) {
                                    String moneyId = "";
                                    // Refund type "0" (cancel) takes the money id from the
                                    // response. Type "2" (edit) keeps the one already on the
                                    // order. A JSONException leaves the money id empty.
                                    if ("0".equals(getRefundType())) {
                                        try {
                                            moneyId = jsonResponse.getResultString("moneyId");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        moneyId = mOrderBean.getMoneyId();
                                    }
                                    submitApplySuccessDialog(moneyId);
                                    // The success dialog is opened and a refund-detail refresh
                                    // broadcast is sent at once. The page itself closes only when
                                    // the dialog's OK is tapped.
                                    RefreshBroadcasts.sendRefreshRefundDetail(RefundCancelApplyActivity.this);
                                }
                            }

                            @Override
                            public void onFinish(int requestCode) {

                            }

                            @Override
                            public void onResult(JsonResponse jsonResponse) {
                                super.onResult(jsonResponse);
                                if (!isDestroyed()) {
                                    showToast(jsonResponse.getMessage());
                                }
                            }
                        });
            } else {
                showToast("reasonId错误");
            }

        }
    }

    /**
     * Returns the key of the first entry whose text equals the reason. Since SparseArray keeps
     * keys sorted, a text shared by several ids gives the smallest id. A null or unknown text
     * gives -1.
     */
    private int getReasonId(String reason) {
        int reasonId = -1;
        if (reason != null) {
            for (int i = 0; i < mCauseArray.size(); i++) {
                if (reason.equals(mCauseArray.valueAt(i))) {
                    reasonId = mCauseArray.keyAt(i);
                    break;
                }
            }
        }
        return reasonId;
    }

    /**
     * Cancel mode 0 maps to "0" and edit mode 1 maps to "2". Any other value also gives "0",
     * although onCreate already closes the page for such values.
     */
    private String getRefundType() {
        //取消订单为0，修改申请为2
        String refundType = "0";
        if (mActionType == 0) {
            refundType = "0";
        } else if (mActionType == 1) {
            refundType = "2";
        }
        return refundType;
    }

}
