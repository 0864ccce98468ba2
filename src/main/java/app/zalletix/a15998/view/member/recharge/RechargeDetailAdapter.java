/*
 * Fills one list row per recharge record: title, prefixed trade number, time and signed amount. It
 * also shows two optional lines, the card number and the bonus tip, only when they have text. Rows
 * are recycled, so each optional line sets its visibility in both branches. Otherwise a row could
 * keep a previous record's hidden or shown state.
 */
package app.zalletix.a15998.view.member.recharge;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.member.RechargeDetailItemBean;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RechargeDetailAdapter extends BaseQuickAdapter<RechargeDetailItemBean.RechargeAccountBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Shown without a plus sign when the record has no amount.
     */
    private static final String DEFAULT_MONEY = "0.00";
    public RechargeDetailAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeDetailItemBean.RechargeAccountBean item) {
        // A non-empty amount gets a plus sign, so "12.50" becomes "+12.50". An empty or null
        // amount shows "0.00".
        helper.setText(R.id.account_detail_recharge_title_tv, item.getTitle())
                .setText(R.id.account_detail_recharge_trade_no_tv, String.format("交易号：%s", item.getTradeNo()))
                .setText(R.id.account_detail_recharge_time_tv, item.getTime())
                .setText(R.id.account_detail_recharge_money_tv, StringUtils.isEmpty(item.getMoney()) ? DEFAULT_MONEY : String.format("+%s", item.getMoney()));
        TextView cardNoTv = helper.getView(R.id.account_detail_recharge_card_no_tv);
        // A missing card number removes the line with GONE, so it takes no space.
        if(StringUtils.isEmpty(item.getRechargeableCardNo())) {
            cardNoTv.setVisibility(View.GONE);
        } else {
            cardNoTv.setVisibility(View.VISIBLE);
            cardNoTv.setText(String.format("充值卡号：%s", item.getRechargeableCardNo()));
        }
        TextView donateTv = helper.getView(R.id.account_detail_recharge_donate_amount_tv);
        // The bonus tip is shown exactly as received, with no label added.
        if(StringUtils.isEmpty(item.getDonateAmountTips())) {
            donateTv.setVisibility(View.GONE);
        } else {
            donateTv.setVisibility(View.VISIBLE);
            donateTv.setText(item.getDonateAmountTips());
        }
    }
}
