/*
 * Fills each coupon row with its value, usage tips, title and subtitle, styles the row by coupon
 * type, and sets the claim button from the claim state. Taps on the claim button are passed on to
 * the activity's child-click listener.
 */
package app.zalletix.a15998.view.coupon;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.coupon.CashCouponBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.StringUtils2;

public class RobWelfareAdapter extends BaseQuickAdapter<CashCouponBean, BaseViewHolder> {
    public RobWelfareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashCouponBean cashCouponBeen) {

        TextView couponValueTv = helper.getView(R.id.coupon_value_tv);
        if (StringUtils2.isNotEmpty("" + cashCouponBeen.getCouponValue())) {
            couponValueTv.setText("¥" + cashCouponBeen.getCouponValue());
        }

        TextView useConditionTv = helper.getView(R.id.use_condition_tv);
        if (StringUtils2.isNotEmpty(cashCouponBeen.getUseCouponTerminalTips())) {
            useConditionTv.setText(cashCouponBeen.getUseCouponTerminalTips());
        }

        TextView titleTv = helper.getView(R.id.title_tv);
        if (StringUtils2.isNotEmpty(cashCouponBeen.getTitle())) {
            titleTv.setText(cashCouponBeen.getTitle());
        }

        TextView subtitleTv = helper.getView(R.id.subtitle_tv);
        if (StringUtils2.isNotEmpty(cashCouponBeen.getSubTitle())) {
            subtitleTv.setText(cashCouponBeen.getSubTitle());
        }

        // 领取
        TextView getCouponTv = helper.getView(R.id.get_coupon_tv);
        // This registration makes taps on the button reach OnItemChildClickListener, which gets
        // the row position.
        helper.addOnClickListener(R.id.get_coupon_tv);

        // 券类型：1代金券，3优惠券
        if (StringUtils2.isNotEmpty("" + cashCouponBeen.getCouponType())) {
            // Type 1 hides the subtitle and uses red with its own background. Type 3 shows the
            // subtitle and uses orange.
            if (cashCouponBeen.getCouponType() == 1) {
                subtitleTv.setVisibility(View.GONE);
                couponValueTv.setTextColor(Color.parseColor("#ff5252"));
                getCouponTv.setTextColor(Color.parseColor("#ff5252"));
                helper.getView(R.id.coupon_bg_ll).setBackgroundResource(R.drawable.ic_rob_welfare_dai);
            } else if (cashCouponBeen.getCouponType() == 3) {
                subtitleTv.setVisibility(View.VISIBLE);
                couponValueTv.setTextColor(Color.parseColor("#ffa72d"));
                getCouponTv.setTextColor(Color.parseColor("#ffa72d"));
                helper.getView(R.id.coupon_bg_ll).setBackgroundResource(R.drawable.ic_rob_welfare_fu);
            }
        }

        if (StringUtils2.isNotEmpty(cashCouponBeen.getIsRecive())) {
            // "1" shows the claimed text, and any other non-empty value shows the claim text. The
            // button is enabled only for "0", so for example "2" shows the claim text but cannot
            // be tapped.
            getCouponTv.setText("1".equals(cashCouponBeen.getIsRecive()) ? "已抢券" : "立即领取");
            getCouponTv.setEnabled("0".equals(cashCouponBeen.getIsRecive()));
        }
    }
}
