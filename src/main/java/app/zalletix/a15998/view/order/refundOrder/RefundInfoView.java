/*
 * Shows the refund amount, deducted points, reason, apply time and remark of one OrderBean as
 * labelled text lines. Each constructor ends in the three-argument one, which inflates the layout
 * into this view and binds its fields. That makes setData usable right after construction; destroy
 * unbinds the fields and must come last.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.OrderBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

/**
 * 退款说明信息view
 */
public class RefundInfoView extends LinearLayout {
    @Bind(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @Bind(R.id.tv_refund_integral)
    TextView tvRefundIntegral;

    @Bind(R.id.tv_refund_reason)
    TextView tvRefundReason;

    @Bind(R.id.activity_refund_order_detail_remark_des_tv)
    TextView backRemarkDesTv;
    @Bind(R.id.activity_refund_order_detail_remark_tv)
    TextView backRemarkTv;

    @Bind(R.id.tv_refund_apply_time)
    TextView tvRefundApplyTime;

    public RefundInfoView(Context context) {
        this(context, null);
    }

    public RefundInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must come before ButterKnife.bind, since binding looks the ids up among this
        // view's children.
        inflate(context, R.layout.view_refund_money_info, this);
        ButterKnife.bind(this);
    }

    public void destroy() {
        ButterKnife.unbind(this);
    }

    public void setData(OrderBean bean) {
        tvRefundMoney.setText(SpannableTextUtil.highlight("退款金额：¥" + bean.getRefundMoney(), getResources().getColor(R.color.dark_text_color), 5));

        // Points of zero or less hide the line instead of showing zero.
        if (bean.getIntegralNum() > 0) {
            tvRefundIntegral.setVisibility(View.VISIBLE);
            tvRefundIntegral.setText(SpannableTextUtil.highlight("扣减积分：" + bean.getIntegralNum(), getResources().getColor(R.color.dark_text_color), 4));
        } else {
            tvRefundIntegral.setVisibility(View.GONE);
        }

        // Reason and apply time are only written when present. An empty value leaves whatever text
        // the view already had, e.g. from an earlier setData.
        if (!StringUtils2.isEmpty(bean.getRefundReason())) {
            tvRefundReason.setText(SpannableTextUtil.highlight("退款原因：" + bean.getRefundReason(), getResources().getColor(R.color.dark_text_color), 5));
        }
        if (!StringUtils2.isEmpty(bean.getApplyTime())) {
            tvRefundApplyTime.setText(SpannableTextUtil.highlight("申请时间：" + bean.getApplyTime(), getResources().getColor(R.color.dark_text_color), 5));
        }

        //goodsId与moneyId都大于0时不显示备注
        boolean isFul = NumberUtils.toInt(bean.getGoodsId()) > 0 && NumberUtils.toInt(bean.getMoneyId()) > 0;
        // The remark and its label show together, and only when the remark is non-empty and the
        // two ids are not both positive. For example, goodsId "12" with moneyId "7" hides a
        // remark, while goodsId "0" shows it.
        if (!isFul && !StringUtils2.isEmpty(bean.getRefundRemark())) {
            backRemarkTv.setVisibility(View.VISIBLE);
            backRemarkDesTv.setVisibility(View.VISIBLE);
            backRemarkTv.setText(bean.getRefundRemark());
        } else {
            backRemarkDesTv.setVisibility(View.GONE);
            backRemarkTv.setVisibility(View.GONE);
        }
    }
}
