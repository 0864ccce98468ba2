/*
 * Renders each consumption record as a row with its title, trade number, time and amount prefixed
 * with a minus, and shows a link to the order detail only for qualifying records. The link's
 * clicks are throttled, so repeated taps within the window open the detail page once.
 */
package app.zalletix.a15998.view.member.consumption;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.member.ConsumptionDetailItemBean;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ConsumptionDetailAdapter extends BaseQuickAdapter<ConsumptionDetailItemBean.AccountConsumptionBean, BaseViewHolder> {

    private static final long CLICK_WINDOW_DURATION = 500L;

    private Context mContext;

    public ConsumptionDetailAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);

        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ConsumptionDetailItemBean.AccountConsumptionBean item) {
        // The leading minus is added to the amount as text; the record's own value is not parsed.
        baseViewHolder.setText(R.id.account_detail_consumption_title_tv, item.getTitle())
                .setText(R.id.account_detail_consumption_trade_no_tv, String.format("交易号：%s", item.getTradeNo()))
                .setText(R.id.account_detail_consumption_time_tv, item.getTime())
                .setText(R.id.account_detail_consumption_money_tv, String.format("-%s", item.getMoney()));

        TextView toPayOrdersTv = baseViewHolder.getView(R.id.account_detail_consumption_to_pay_order_tv);
        // The order link shows only when the type is not "1" and StringUtils.isEmpty(orderId) is false.
        if (!"1".equals(item.getType()) && !StringUtils.isEmpty(item.getOrderId())) {
            toPayOrdersTv.setVisibility(View.VISIBLE);
            //跳转到订单详情中
            click2SeeOrderDetail(toPayOrdersTv, item.getOrderId());
        } else {
            // Recycled rows must hide the link explicitly, or a link from an earlier bound item
            // would stay visible.
            toPayOrdersTv.setVisibility(View.GONE);
        }
    }

    private void click2SeeOrderDetail(@NonNull TextView toPayOrdersTv, final String orderId) {
        // throttleFirst passes the first click and drops any others for the next 500 ms.
        RxView.clicks(toPayOrdersTv)
                .throttleFirst(CLICK_WINDOW_DURATION, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the order detail with the adapter's stored context and the id
                        // captured for this row.
                        PageRouter.openOrderDetail(mContext, orderId);
                    }
                });
    }

}
