/*
 * Shows the payment success screen for a group-buy order. The constructor inflates the layout and
 * binds the fields. setData stores the PaySuccessBean and fills the labels, and for group status 1
 * it opens the share flow and starts a countdown. onViewClicked routes taps using the stored bean,
 * so setData must run before any click. destroy cancels the countdown and unbinds, after which the
 * bound fields are null.
 */
package app.zalletix.a15998.view.pay.paysuccess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.pay.PaySuccessBean;
import app.zalletix.center.EventPoster;
import app.zalletix.center.PageRouter;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.a15998.view.MainActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DecimalFormat;

/**
 *
 * 拼团 支付成功展示视图
 *
 */
public class PaySuccessGroupView extends LinearLayout implements IPaySucceedView {

    @Bind(R.id.tv_pay_succeed)
    TextView tvPaySucceed;
    @Bind(R.id.pay_succeed_grouponTimeTip_tv)
    TextView grouponTimeTipTv;
    @Bind(R.id.pay_succeed_need_peopleNum_tv)
    TextView groupStatusTipsTv;
    @Bind(R.id.tv_orderid_pay_succeed)
    TextView orderIdTv;
    @Bind(R.id.tv_money_pay_succeed)
    TextView paymentTv;
    @Bind(R.id.tv_points_pay_succeed)
    TextView exchangePoint;
    @Bind(R.id.tv_mind2_pay_succeed)
    TextView tvPaySucceedHint;
    @Bind(R.id.btn_invite_pay_succeed)
    Button inviteBtn;
    @Bind(R.id.btn_go_shopping_pay_succeed)
    Button shoppingBtn;
    @Bind(R.id.tv_excessPaymentText)
    TextView tvExcessPaymentText;
    private Context mContext;
    /**
     * Formats amounts with exactly two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public PaySuccessGroupView(Context context) {
        this(context, null);
    }

    public PaySuccessGroupView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. inflate attaches the layout under this LinearLayout before
     * ButterKnife.bind, because bind requires each bound id to be present.
     */
    public PaySuccessGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.view_pay_success_group, this);
        ButterKnife.bind(this);

    }

    @Override
    public void destroy() {
        // The countdown exists only if payCountdown got past its empty-time check, so it may still
        // be null here.
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
        }
        ButterKnife.unbind(this);
    }

    /**
     * setData, payCountdown and onViewClicked share these fields. The bean stays null until
     * setData is called.
     */
    private CountDownUtil mCountDownUtil;
    private String endPayTime;
    private String serverTime;
    private PaySuccessBean paySuccessBean;

    //拼团状态 1为支付成功并等待成团，其余为拼团成功

    @Override
    public void setData(PaySuccessBean paySuccessBean) {
        this.paySuccessBean = paySuccessBean;
        endPayTime = paySuccessBean.getGroupEndTime();
        serverTime = paySuccessBean.getServerTime();
        // Only cash-on-delivery orders change the title; otherwise the title stays as the layout
        // sets it.
        if (paySuccessBean.isCashOnDelivery()){
            tvPaySucceed.setText("订单确认成功");
        }
        if (paySuccessBean.getIsExcessPayment() == 1) {
            tvExcessPaymentText.setVisibility(VISIBLE);
            String msg = "";
            if (paySuccessBean.getRefundMethod() == 1){
                msg = "订单实际金额已修改，多余的支付金额将退款。请及时完善退款信息>>";
            }else {
                msg = "订单实际金额已修改，多余的支付金额将退款。请及时查看>>";
            }
            SpannableString spannable = new SpannableString(msg);
            // Both messages begin with the same 21-character sentence ending in "。", so the span
            // from index 21 to the end colours only the trailing prompt.
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)),21,msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvExcessPaymentText.setText(spannable);
        }
        orderIdTv.setText("订单编号：" + paySuccessBean.getOrderNo());
        paymentTv.setText("订单金额：¥" + df.format(paySuccessBean.getPayment()));
        // Zero or negative points hide the line rather than showing "0".
        if (paySuccessBean.getPointNum() > 0) {
            exchangePoint.setVisibility(VISIBLE);
            exchangePoint.setText("购物积分：" + paySuccessBean.getPointNum());
        } else {
            exchangePoint.setVisibility(GONE);
        }
        // Concatenating "" turns whatever getPointNumTips returns into a String for setText.
        tvPaySucceedHint.setText(paySuccessBean.getPointNumTips() + "");
        // Status 1 shares right away and runs the timer. Any other status hides the timer and sets
        // the invite button label from the pickup code. Either label still leads to the order
        // detail in onViewClicked.
        if (paySuccessBean.getGroupStatus() == 1) {
            showShareDialog(paySuccessBean);
            grouponTimeTipTv.setVisibility(VISIBLE);
            StringUtils2.setText(groupStatusTipsTv, paySuccessBean.getGroupStatusTips());
            payCountdown(grouponTimeTipTv);
        } else {
            grouponTimeTipTv.setVisibility(GONE);
            StringUtils2.setText(groupStatusTipsTv, "达到参团人数，拼团成功！");
            if (!StringUtils2.isEmpty(paySuccessBean.getStorePickedUpCode())) {
                inviteBtn.setText("查看提货信息");
            } else {
                inviteBtn.setText("查看订单");
            }
        }

    }

    //分享
    private void showShareDialog(PaySuccessBean bean) {
        // Uses the first group item's title and picture, so getGroupItemList must hold at least
        // one entry. AppSession.currentUser must also be set.
        PageRouter.shareGroupOn(mContext, bean.getGroupDetailId(), bean.getSurplusNum(), bean.getCustomerRoleTypeLabel(), AppSession.currentUser.getStoreId(),
                bean.getGroupItemList().get(0).getTitle(), bean.getGroupItemList().get(0).getPicUrl(), "", "");
    }

    //拼团剩余时间
    private void payCountdown(final TextView textView) {
        // Without both timestamps, no timer is created and a fixed zero countdown is shown.
        if (StringUtils2.isEmpty(serverTime) || StringUtils2.isEmpty(endPayTime)) {
            textView.setText("该订单为拼团订单，00:00:00 后未达到参团人数将取消");
            return;
        }
        // Created once and kept in a field so destroy can cancel it. A later call replaces its
        // listener.
        if (mCountDownUtil == null) {
            mCountDownUtil = new CountDownUtil();
        }
        long remainingTime = mCountDownUtil.getRemainingMillis(serverTime, endPayTime);
        mCountDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            // Only the CharSequence onTick updates the label; this split-field variant is left
            // empty.
            @Override
            public void onTick(String day, String hour, String minute, String second, String millisecond) {
            }

            @Override
            public void onTick(CharSequence time) {
                textView.setText("该订单为拼团订单，" + time + " 后未达到参团人数将取消");
            }

            @Override
            public void onFinish() {
                textView.setText("该订单为拼团订单，00:00:00 后未达到参团人数将取消");
            }
        });
        // Ticks every 1000 ms from the computed remaining time.
        mCountDownUtil.start(remainingTime, 1000L, 3);

    }

    /**
     * One handler serves four ids and branches on the clicked view's id.
     */
    @OnClick({R.id.pay_succeed_go_detail_tv, R.id.btn_invite_pay_succeed, R.id.btn_go_shopping_pay_succeed, R.id.tv_excessPaymentText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_excessPaymentText:
                // Refund method 1 opens the refund application, and any other value opens the
                // refund order list. Opening the application casts mContext to Activity.
                if (paySuccessBean.getRefundMethod() == 1){
                    PageRouter.openRefundApply((Activity) mContext, 4, paySuccessBean.getMoneyId() + "", true, true);
                }else {
                    PageRouter.openRefundOrderList(mContext, paySuccessBean.getMoneyId() + "", true);
                }
                break;
            case R.id.pay_succeed_go_detail_tv:
                PageRouter.openGroupOnDetailPage(mContext, paySuccessBean.getGroupDetailId(), false, true, true);
                break;
            case R.id.btn_invite_pay_succeed:
                if (paySuccessBean.getGroupStatus() == 1) {
                    showShareDialog(paySuccessBean);
                } else {
                    PageRouter.openOrderDetail(mContext, paySuccessBean.getOrderId());
                }
                break;
            case R.id.btn_go_shopping_pay_succeed:
                // Opens MainActivity, broadcasts the home-tab action, posts a cart change and then
                // finishes the host Activity. The finish call needs mContext to be an Activity.
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                mContext.sendBroadcast(new Intent("ACTION_TO_HOME_FRAGMENT"));
                EventPoster.getInstance().postCartChange();
                ((Activity) mContext).finish();
                break;
            default:
                break;
        }
    }

}
