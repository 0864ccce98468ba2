/*
 * Displays the refund amounts split between a wallet and another account by inflating one layout
 * and filling one of two alternative panels from a RefundAccountBean. initRefundMethod is the
 * entry point: it hands the bean to the embedded RefundAccountView, hides everything for a null
 * bean or account type 14, and otherwise fills the back-track panel or the refund panel. Amounts
 * appear as a yen sign followed by a two-decimal number. destroy releases the embedded view and
 * the bindings, and the view must not be filled after that.
 */
package app.zalletix.a15998.view.order.refundAction.apply;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;
import app.zalletix.utils.OrderRefundUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DecimalFormat;

/**
 * 申请退款界面 退款方式信息
 */

public class RefundApplyMethodView extends LinearLayout {

    /**
     * Fields of the back-track panel inside backTrackInfoLl stay package-visible so the generated
     * binder can assign them.
     */
    @Bind(R.id.refund_apply_backtrack_wallet_tv)
    TextView backtractWalletTv;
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
    @Bind(R.id.back_track_info_ll)
    LinearLayout backTrackInfoLl;

    @Bind(R.id.refund_to_wallet_account_tv)
    TextView walletAccountTv;
    @Bind(R.id.refund_to_wallet_payment_tv)
    TextView walletPaymentTv;
    @Bind(R.id.refund_to_wallet_account_notice_tv)
    TextView walletAccountNoticeTv;
    @Bind(R.id.wallect_account_border_view)
    View wallectAccountBorderView;
    @Bind(R.id.refund_to_other_account_tv)
    TextView refundToOtherAccountTv;
    @Bind(R.id.refund_to_other_account_payment_tv)
    TextView accountPaymentTv;

    @Bind(R.id.refund_info_ll)
    LinearLayout refundInfoLl;

    /**
     * The embedded account view receives every bean passed to initRefundMethod and is shown or
     * hidden by initView and initRefund.
     */
    @Bind(R.id.account_view)
    RefundAccountView accountView;

    private Context mContext;
    /**
     * The pattern 0.00 always prints two decimals, so 12.5 shows as 12.50 and 3 as 3.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public RefundApplyMethodView(Context context) {
        this(context, null);
    }

    public RefundApplyMethodView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundApplyMethodView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The layout must be attached as children before binding, because the binder looks the
        // views up by id under this view.
        inflate(context, R.layout.view_refund_apply_method, this);
        ButterKnife.bind(this);
    }

    /**
     * The embedded view is destroyed first, while accountView is still bound; after unbind every
     * bound field is null.
     */
    public void destroy() {
        accountView.destroy();
        ButterKnife.unbind(this);
    }

    public RefundAccountView getAccountView() {
        return accountView;
    }

    /**
     * Only ever shows the account view; type 4 leaves its visibility as the layout or an earlier
     * call left it.
     */
    public void initView(int refundType) {
        if (refundType != 4) {
            accountView.setVisibility(View.VISIBLE);
        }
    }

    public void initRefundMethod(RefundAccountBean bean, OrderBean mOrderDetailsBean) {
        // The bean is passed on before the null check, so the embedded view also receives a null
        // bean.
        accountView.setRefundAccountBean(bean);
        if (bean == null || bean.getAccountType() == 14) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // The panels are exclusive: after this, exactly one of backTrackInfoLl and refundInfoLl is
        // visible.
        if (bean.isEnableReturnBack()) {
            backTrackInfoLl.setVisibility(VISIBLE);
            refundInfoLl.setVisibility(GONE);
            initBackTrack(bean);
        } else {
            backTrackInfoLl.setVisibility(GONE);
            refundInfoLl.setVisibility(VISIBLE);
            initRefund(bean, mOrderDetailsBean);
        }
    }

    private void initBackTrack(RefundAccountBean bean) {

        boolean walletPayment = bean.getAccountAmount() > 0;//钱包是否有值
        boolean accountPayment = bean.getExtraAmount() > 0;//其他账户是否有值
        boolean walletNotice = !StringUtils2.isEmpty(bean.getRetundByAccountAmountTips());//钱包提示语
        boolean accountNotice = !StringUtils2.isEmpty(bean.getRefundMethodTips());//退款方式提示语
        boolean moneyNotice = !StringUtils2.isEmpty(bean.getReceiveAccountMoneyTips());//到账时间提示语

        // Left padding is 15dp in both cases; a 10dp bottom padding is added only when the other
        // account has an amount.
        if (accountPayment){
            backTrackInfoLl.setPadding(DensityUtils.dip2px(mContext,15f),0,0,DensityUtils.dip2px(mContext,10f));
        } else {
            backTrackInfoLl.setPadding(DensityUtils.dip2px(mContext,15f),0,0,0);
        }

        // Each row's visibility depends on its amount being above zero, and a tip row also needs a
        // non-empty tip. For account 20 and extra 0, only the wallet label, the wallet amount and
        // any wallet tip show, and the border stays hidden.
        backtrackWalletPaymentTv.setVisibility(walletPayment ? VISIBLE : GONE);
        backtrackWalletNoticeTv.setVisibility(walletPayment && walletNotice ? VISIBLE : GONE);
        backtractWalletTv.setVisibility(walletPayment ? VISIBLE : GONE);
        backtrackWalletPaymentTv.setText("¥" + df.format(bean.getAccountAmount()));
        StringUtils2.setText(backtrackWalletNoticeTv, bean.getRetundByAccountAmountTips());

        backtrackBorderView.setVisibility(walletPayment && accountPayment ? VISIBLE : GONE);
        backtrackAccountTv.setVisibility(accountPayment ? VISIBLE : GONE);
        backtrackAccountPaymentTv.setVisibility(accountPayment ? VISIBLE : GONE);
        backtrackMethodTipsTv.setVisibility(accountPayment&&accountNotice ? VISIBLE : GONE);
        backtrackMoneyTipsTv.setVisibility(accountPayment&&moneyNotice ? VISIBLE : GONE);

        backtrackAccountPaymentTv.setText("¥" + df.format(bean.getExtraAmount()));
        StringUtils2.setText(backtrackMethodTipsTv, bean.getRefundMethodTips());
        StringUtils2.setText(backtrackMoneyTipsTv, bean.getReceiveAccountMoneyTips());

    }

    private void initRefund(RefundAccountBean bean, OrderBean mOrderDetailsBean) {

        boolean walletPayment = bean.getAccountAmount() > 0;//钱包是否有值
        boolean accountPayment = bean.getExtraAmount() > 0;//其他账户是否有值
        // allPayment needs both the order's cancel-by-failed-payment flag and
        // OrderRefundUtil.isAccountRefund on the bean; mOrderDetailsBean is read here, so it must
        // not be null.
        boolean allPayment = mOrderDetailsBean.isOrderCancleByPayAccountFail() && OrderRefundUtil.isAccountRefund(bean);//是否是因支付失败而取消订单导致的全额退款
        walletPaymentTv.setText("¥" + df.format(bean.getAccountAmount()));
        accountPaymentTv.setText("¥" + df.format(bean.getExtraAmount()));
        // In the allPayment case, only the wallet amount is hidden and the other-account rows are
        // forced visible; walletAccountTv, walletAccountNoticeTv and the border are not touched
        // and keep their earlier visibility.
        if (allPayment) {
            walletPaymentTv.setVisibility(GONE);
            refundToOtherAccountTv.setVisibility(VISIBLE);
            accountPaymentTv.setVisibility(VISIBLE);

        } else {
            walletAccountTv.setVisibility(walletPayment ? VISIBLE : GONE);
            walletAccountNoticeTv.setVisibility(walletPayment ? VISIBLE : GONE);
            walletPaymentTv.setVisibility(walletPayment ? VISIBLE : GONE);
            refundToOtherAccountTv.setVisibility(accountPayment ? VISIBLE : GONE);
            accountPaymentTv.setVisibility(accountPayment ? VISIBLE : GONE);
            wallectAccountBorderView.setVisibility(walletPayment && accountPayment ? VISIBLE : GONE);
        }
        if (mOrderDetailsBean!=null&&bean!=null){
            boolean noWalletOrAccountAmount = !walletPayment && !accountPayment;//钱包和其他账号是否都没值，
            // The account view is hidden only when allPayment is false and the wallet alone has an
            // amount. Wallet 30 with extra 0 hides it; both at 0 shows it; extra 5 shows it.
            if (allPayment||noWalletOrAccountAmount||accountPayment) {//其他账号有值、钱包和其他账号都没值，或者因为全部原路退的原因导致显示全额的时候显示银行卡栏；只有钱包有值时隐藏
                accountView.setVisibility(VISIBLE);
            } else{
                accountView.setVisibility(GONE);
            }
        }
    }
}
