/*
 * A compound view that shows how a refund will be paid back, built from a RefundAccountBean and an
 * OrderBean supplied through setData. initData hides the whole view when data is missing or the
 * refund money is not positive. Otherwise, setModifyBtn sets the state of the modify button, and
 * handleRefundTypeView picks one of three layouts: nothing for account type 14, a back-track split
 * between balance and original account, or a normal layout whose account rows depend on the
 * account type. Clicking modify starts a new refund-account request and immediately opens
 * RefundModifyTypeActivity with the model held at that moment. When the request succeeds, it
 * replaces the model and renders again. The context must be an Activity, because the click path
 * casts it.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;
import app.zalletix.utils.OrderRefundUtil;
import app.zalletix.a15998.view.order.refundAction.RefundModifyTypeActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.text.DecimalFormat;

/**
 * 退款修改试图
 */

public class RefundTypeView extends LinearLayout {
    /**
     * Used for inflation and dp conversion, and it is cast to Activity for the API callback and
     * the host intent.
     */
    private Context mContext;
    private View view;

    @Bind(R.id.refund_type_modify_tv)
    TextView modifyTv;
    @Bind(R.id.refund_apply_backtrack_wallet_tv)
    TextView backtrackWalletTv;
    @Bind(R.id.refund_apply_backtrack_wallet_payment_tv)
    TextView backtrackWalletPaymentTv;
    @Bind(R.id.refund_apply_backtrack_wallet_notice_tv)
    TextView backtrackWalletNoticeTv;
    @Bind(R.id.backtrack_border_view)
    View backtrackBorderView;
    @Bind(R.id.refund_apply_backtrack_account_tv)
    TextView backtrackAccountTv;
    @Bind(R.id.refund_apply_backtrack_account_payment_tv)
    TextView backtrackAccountPaymentTv;
    @Bind(R.id.refund_apply_backtrack_method_tips_tv)
    TextView backtrackMethodTipsTv;
    @Bind(R.id.refund_apply_backtrack_money_tips_tv)
    TextView backtrackMoneyTipsTv;
    @Bind(R.id.activity_refund_type_back_track_ll)
    LinearLayout backTrackLl;
    @Bind(R.id.activity_refund_type_wallect_tv)
    TextView wallectTv;
    @Bind(R.id.activity_refund_type_wallect_payment_tv)
    TextView walletPaymentTv;
    @Bind(R.id.info_border_view)
    View infoBorderView;
    @Bind(R.id.activity_refund_type_info_tv)
    TextView infoTv;
    @Bind(R.id.activity_refund_type_account_payment_tv)
    TextView accountPaymentTv;
    @Bind(R.id.activity_refund_type_account_tv)
    TextView accountTv;
    @Bind(R.id.activity_refund_type_num_tv)
    TextView numTv;
    @Bind(R.id.activity_refund_type_name_tv)
    TextView nameTv;
    @Bind(R.id.activity_refund_type_info_ll)
    LinearLayout activityRefundTypeInfoLl;
    @Bind(R.id.activity_refund_type_normal_rl)
    RelativeLayout normalRl;
    @Bind(R.id.refund_type_context_rl)
    RelativeLayout refundTypeContextRl;

    /**
     * Formats amounts with two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Supplied by setData and replaced by the parsed response in getRefundAccountById.
     */
    private RefundAccountBean refundModel;
    private OrderBean order;
    /**
     * Filled in by getRefundAccountById just before it is sent as "money_id" or "return_goods_id";
     * stays empty until the first click on modifyTv.
     */
    private String goodsOrMoneyId = "";

    public RefundTypeView(Context context) {
        this(context, null);
    }

    public RefundTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * ButterKnife.bind must follow inflate, because the bound ids only exist once the layout has
     * been inflated into this view.
     */
    public RefundTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        inflate(mContext, R.layout.activity_refund_type, this);
        ButterKnife.bind(this);
    }

    /**
     * ButterKnife.unbind clears the bound view fields, so setData or a click after this would
     * reach null views.
     */
    public void destroy() {
        ButterKnife.unbind(this);
    }

    public void setData(RefundAccountBean model, OrderBean order) {
        this.refundModel = model;
        this.order = order;

        initData();
    }

    private void initData() {
        // A refund money of 0 or less hides the view, the same as a missing model or order.
        if (refundModel == null || order == null || refundModel.getRefundMoney() <= 0) {
            setVisibility(GONE);
        } else {
            setModifyBtn();
            handleRefundTypeView();
        }
    }

    private void setModifyBtn() {
        //没有完善退款信息
        if (refundModel != null && OrderRefundUtil.isAccountRefund(refundModel) && refundModel.getRefundMoney() > 0 && !refundModel.isEnableReturnBack()) {
            modifyTv.setVisibility(VISIBLE);
            modifyTv.setText("请先完善退款信息");
            modifyTv.setEnabled(false);
            refundTypeContextRl.setVisibility(GONE);
        } else {
            // Submitting is allowed only for return-goods status 1 and an account type other than
            // 2, e.g. status 1 with type 4 gives true.
            boolean isEnableSubmit = order.getReturnGoodsStatus() == 1 && refundModel.getAccountType() != 2;

            // In this branch refundTypeContextRl keeps whatever visibility it already had; only
            // the else branch shows it explicitly.
            if (!refundModel.isEnableReturnBack() && isEnableSubmit) {
                modifyTv.setVisibility(VISIBLE);
                modifyTv.setText("修改");
                modifyTv.setEnabled(true);
            } else {
                modifyTv.setVisibility(GONE);
                refundTypeContextRl.setVisibility(VISIBLE);
            }
        }
    }

    private void handleRefundTypeView() {
        // Account type 14 hides both layouts and takes precedence over the back-track flag.
        if (refundModel.getAccountType() == 14) {
            normalRl.setVisibility(GONE);
            backTrackLl.setVisibility(GONE);
        } else if (refundModel.isEnableReturnBack()) {
            normalRl.setVisibility(GONE);
            backTrackLl.setVisibility(VISIBLE);
            handleBackTrack();
        } else {
            normalRl.setVisibility(VISIBLE);
            backTrackLl.setVisibility(GONE);
            handleNormalRefundType();
            handleNormalRefundAccount();
        }
    }

    /**
     * Splits the refund into a balance part (accountAmount) and an original-account part
     * (extraAmount), showing each row only for a positive amount and each tip only when its text
     * is non-empty. Example: accountAmount 20 and extraAmount 0 show the wallet rows as "¥20.00"
     * and hide the account rows, the border and the bottom padding.
     */
    private void handleBackTrack() {
        //退回余额
        boolean hasAccountAmount = refundModel.getAccountAmount() > 0;
        //退回到原账户
        boolean hasExtraAmount = refundModel.getExtraAmount() > 0;
        boolean isShowAccountTips = !StringUtils2.isEmpty(refundModel.getRetundByAccountAmountTips());
        boolean isShowMethodTips = !StringUtils2.isEmpty(refundModel.getRefundMethodTips());
        boolean isShowMoneyTips = !StringUtils2.isEmpty(refundModel.getReceiveAccountMoneyTips());

        if (hasExtraAmount) {
            // The 15dp left padding is always applied; the 10dp bottom padding is added only when
            // the original-account rows are shown.
            backTrackLl.setPadding(DensityUtils.dip2px(mContext, 15), 0, 0, DensityUtils.dip2px(mContext, 10));
        } else {
            backTrackLl.setPadding(DensityUtils.dip2px(mContext, 15), 0, 0, 0);
        }

        backtrackWalletPaymentTv.setVisibility(hasAccountAmount ? View.VISIBLE : View.GONE);
        backtrackWalletNoticeTv.setVisibility(hasAccountAmount && isShowAccountTips ? View.VISIBLE : View.GONE);
        backtrackWalletTv.setVisibility(hasAccountAmount ? View.VISIBLE : View.GONE);

        // Texts are set even for rows just hidden, so toggling visibility alone is enough on a
        // later render.
        backtrackWalletPaymentTv.setText("¥" + df.format(refundModel.getAccountAmount()));
        StringUtils2.setText(backtrackWalletNoticeTv, refundModel.getRetundByAccountAmountTips());

        // The divider appears only when both parts are shown.
        backtrackBorderView.setVisibility(hasAccountAmount && hasExtraAmount ? VISIBLE : GONE);

        backtrackAccountTv.setVisibility(hasExtraAmount ? View.VISIBLE : View.GONE);
        backtrackAccountPaymentTv.setVisibility(hasExtraAmount ? View.VISIBLE : View.GONE);
        backtrackMethodTipsTv.setVisibility(hasExtraAmount && isShowMethodTips ? View.VISIBLE : View.GONE);
        backtrackMoneyTipsTv.setVisibility(hasExtraAmount && isShowMoneyTips ? View.VISIBLE : View.GONE);

        backtrackAccountPaymentTv.setText("¥" + df.format(refundModel.getExtraAmount()));
        StringUtils2.setText(backtrackMethodTipsTv, refundModel.getRefundMethodTips());
        StringUtils2.setText(backtrackMoneyTipsTv, refundModel.getReceiveAccountMoneyTips());
    }


    private void handleNormalRefundType() {
        boolean hasAccountAmount = OrderRefundUtil.hasAccountAmount(refundModel);
        // Types 6 and 7 force the original-account block and its amount to show even when
        // OrderRefundUtil reports no extra amount.
        boolean hasExtraAmount = OrderRefundUtil.hasExtraAmount(refundModel) || refundModel.getAccountType() == 7 || refundModel.getAccountType() == 6;

        walletPaymentTv.setText("¥" + df.format(refundModel.getAccountAmount()));
        accountPaymentTv.setText("¥" + df.format(refundModel.getExtraAmount()));

        wallectTv.setVisibility(hasAccountAmount ? View.VISIBLE : View.GONE);
        walletPaymentTv.setVisibility(hasAccountAmount ? View.VISIBLE : View.GONE);

        // INVISIBLE rather than GONE keeps the divider's space when only one part is shown.
        infoBorderView.setVisibility(hasAccountAmount && hasExtraAmount ? View.VISIBLE : View.INVISIBLE);

        activityRefundTypeInfoLl.setVisibility(hasExtraAmount ? View.VISIBLE : View.GONE);
        accountPaymentTv.setVisibility(hasExtraAmount ? View.VISIBLE : View.GONE);
    }

    private void handleNormalRefundAccount() {
        // Account types not listed here leave infoTv and the three detail rows as the layout or a
        // previous render left them.
        switch (refundModel.getAccountType()) {
            case 1:
            case 4:
                infoTv.setText("退款至银行卡");
                setText(accountTv, refundModel.getBankName(), "开户银行：");
                setText(nameTv, refundModel.getBankRealName(), "持卡人姓名：");

                accountTv.setVisibility(View.VISIBLE);
                nameTv.setVisibility(View.VISIBLE);
                numTv.setVisibility(View.VISIBLE);

                setText(numTv, refundModel.getBankCardNo(), "银行卡卡号：");

                break;
            case 0:
            case 3:
                infoTv.setText("退回原支付宝支付账户");

                // The Alipay case puts the real name into numTv and hides nameTv, unlike the
                // bank-card case, which uses all three rows.
                setText(accountTv, refundModel.getAlipayAccount(), "支付宝账号：");
                setText(numTv, refundModel.getAlipayRealName(), "姓名：");

                accountTv.setVisibility(View.VISIBLE);
                numTv.setVisibility(View.VISIBLE);
                nameTv.setVisibility(View.GONE);
                break;
            case 7:
            case 6:
                infoTv.setText("退回原微信支付账户");
                accountTv.setVisibility(View.GONE);
                nameTv.setVisibility(View.GONE);
                numTv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds prefix plus value and passes it to SpannableTextUtil.colorText with the dark text
     * color and the prefix length. An empty value shows only the prefix, e.g. "姓名：".
     */
    private void setText(TextView textView, String txt, String fixedTxt) {
        if (!StringUtils2.isEmpty(txt)) {
            String account = fixedTxt + txt;
            textView.setText(SpannableTextUtil.colorText(account, getResources().getColor(R.color.dark_text_color), fixedTxt.length()));
        } else {
            textView.setText(fixedTxt);
        }
    }

    @OnClick(R.id.refund_type_modify_tv)
    public void onViewClicked() {
        // The id is chosen before the request is sent, so the extras below get it at once, while
        // "refund_account_model" still carries the model from before the response.
        getRefundAccountById();

        Intent intent = new Intent(mContext, RefundModifyTypeActivity.class);
        // RefundModifyTypeActivity submits by money id for entry 1 and by return-goods id for
        // entry 2, the id getRefundAccountById just chose.
        intent.putExtra("refund_type_from", StringUtils2.isEmpty(order.getMoneyId()) ? 2 : 1);
        intent.putExtra("order_id", order.getTid());
        intent.putExtra("refund_account_model", refundModel);
        // The same id goes into both extras, and "refund_type_from" tells the activity which one
        // applies.
        intent.putExtra("return_goods_id", goodsOrMoneyId);
        intent.putExtra("money_id", goodsOrMoneyId);
        mContext.startActivity(intent);
    }

    /**
     * Uses type 2 with the order's money id when one exists, otherwise type 1 with its goods id.
     * For example, an empty money id sends type 1 with getGoodsId().
     */
    public void getRefundAccountById() {
        //获取退款方式金额
        String moneyId = order.getMoneyId();
        String customerId = order.getCustomerId();
        String goodsIds = order.getGoodsId();

        // The initial value is overwritten in both branches below.
        int type = 1;
        if (!StringUtils2.isEmpty(moneyId)) {
            type = 2;
            goodsOrMoneyId = moneyId;
        } else {
            type = 1;
            goodsOrMoneyId = goodsIds;
        }

        // The callback casts mContext to Activity, so this view must be hosted directly by an
        // Activity context.
        EasySupportApi.getInstance().getRefundAccount(customerId, type, goodsOrMoneyId, "", new ApiRequestCallback((Activity) mContext) {
            @Override
            public void onSuccess(JsonResponse response) {
                // The parsed model replaces the current one and is also stored in the host
                // activity's intent under the same key as the launch extra before the view renders
                // again.
                refundModel = JsonUtil.getInstance().fromJson(response.getResult(), RefundAccountBean.class);
                ((Activity) mContext).getIntent().putExtra("refund_account_model", refundModel);
                initData();
            }

            @Override
            public void onFinish(int resultCode) {

            }
        });
    }
}
