/*
 * Shows the head of the order detail screen and fills it from an OrderBean: background colour, tap
 * target, cancel remark, delivery tip, take-food number, notice banners, bold status text, time
 * lines and two deadline countdowns. The constructor inflates the layout and binds the fields.
 * setData stores the bean and then runs the private helpers, and each helper reads that stored
 * bean. The payment and group timers are created on first use and reused across setData calls;
 * their finish callbacks call back into the hosting activity. destroy must be called when the
 * screen goes away, to stop both timers and release the bound views.
 */
package app.zalletix.a15998.view.order.orderDetail.moduleViews;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.presenter.order.OrderStatusHelper;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.a15998.view.order.orderDetail.OrderDetailNewActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

public class OrderHeadView extends LinearLayout {

    @Bind(R.id.explain_notice_tv)
    TextView explainNoticeTv;
    @Bind(R.id.excess_notice_tv)
    TextView excessNoticeTv;
    @Bind(R.id.clearance_notice_tv)
    TextView clearanceNoticeTv;
    @Bind(R.id.status_tv)
    TextView statusTv;
    @Bind(R.id.group_count_down_tv)
    TextView groupCountDownTv;
    @Bind(R.id.count_down_tv)
    TextView countDownTv;
    @Bind(R.id.cancel_remark_tv)
    TextView cancelRemarkTv;
    @Bind(R.id.pickup_time_tv)
    TextView pickupTimeTv;
    @Bind(R.id.expect_deliver_time_tv)
    TextView expectDeliverTimeTv;
    @Bind(R.id.deliver_tip_tv)
    TextView deliverTipTv;
    @Bind(R.id.arrive_time_tips_tv)
    TextView arriveTimeTipsTv;
    @Bind(R.id.scan_summary_tv)
    TextView scanSummaryTv;
    @Bind(R.id.arrow_iv)
    ImageView arrowIv;
    @Bind(R.id.table_tv)
    TextView tableTv;
    @Bind(R.id.head_rl)
    RelativeLayout headRl;
    /**
     * The hosting screen, taken from the constructor's context. The countdown finish callbacks and
     * the header click call into it.
     */
    private OrderDetailNewActivity mActivity;

    /**
     * Payment-deadline timer. It is created by the first setCutDown, reused afterwards, and
     * cancelled by destroy.
     */
    private CountDownUtil mCountDownUtil;
    /**
     * Group-deadline timer. It is managed the same way as mCountDownUtil but is driven by the
     * group end time.
     */
    private CountDownUtil mGroupCountDownUtil;
    /**
     * Only the payment timer's onFinish sets this true, and every setCutDown resets it to false.
     */
    private boolean mPayTimeOut = false;
    /**
     * The order shown last. The private helpers and the click handler read it, so setData assigns
     * it before calling them.
     */
    private OrderBean mBean;

    public OrderHeadView(Context context) {
        this(context, null);
    }

    public OrderHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The cast means this view only works inside an OrderDetailNewActivity; any other context
     * throws ClassCastException. Binding has to follow inflate, because it looks the ids up among
     * the children just added.
     */
    public OrderHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = (OrderDetailNewActivity) context;
        inflate(context, R.layout.view_order_detail_head, this);
        ButterKnife.bind(this);
    }

    /**
     * Stopping both timers first keeps their callbacks from touching views that unbind is about to
     * null. Either timer may still be null if setData never ran, hence the checks.
     */
    public void destroy() {
        if (mCountDownUtil != null) mCountDownUtil.cancel();
        if (mGroupCountDownUtil != null) mGroupCountDownUtil.cancel();
        ButterKnife.unbind(this);

    }

    public boolean isPayTimeOut() {
        return mPayTimeOut;
    }

    /**
     * A null or empty summary leaves the view's visibility as it was; otherwise the view is shown
     * with the text.
     */
    public void setScanSummary(String scanSummary) {
        if (!StringUtils2.isEmpty(scanSummary)) {
            scanSummaryTv.setVisibility(View.VISIBLE);
            scanSummaryTv.setText(scanSummary);
        }
    }

    public void setData(OrderBean bean) {
        mBean = bean;

        // Status 2 picks the first colour, and every other status picks the second.
        headRl.setBackgroundColor(bean.getOrderStatus() == 2 ? Color.parseColor("#b9b9b9") : Color.parseColor("#6e7486"));

        // The arrow and the tap target appear only for a positive group detail id in status 11.
        // For example, id 0 in status 11 leaves the header unclickable.
        if (bean.getGroupDetailId() > 0 && bean.getOrderStatus() == 11) {
            arrowIv.setVisibility(View.VISIBLE);
            headRl.setClickable(true);
        } else {
            arrowIv.setVisibility(View.GONE);
            headRl.setClickable(false);
        }

        //        取消原因
        if (!StringUtils2.isEmpty(bean.getCancleRemark()) && bean.getOrderStatus() == 2) {
            cancelRemarkTv.setVisibility(View.VISIBLE);
            cancelRemarkTv.setText("取消原因：" + bean.getCancleRemark());
        } else {
            cancelRemarkTv.setVisibility(View.GONE);
        }
        //        请保持手机通畅，以便配送员联系您
        if ((bean.getCityDeliveryStatus() == 1 || bean.getCityDeliveryStatus() == 5) && bean.getOrderStatus() == 5) {
            deliverTipTv.setVisibility(View.VISIBLE);
            deliverTipTv.setText("请保持手机通畅以便配送员联系您");
        } else {
            deliverTipTv.setVisibility(View.GONE);
        }

        // The take-food number is shown only when isEatOrPack is true and the number is non-empty.
        if (bean.isEatOrPack() && !StringUtils2.isEmpty(bean.getTakeFoodNumber())) {
            tableTv.setVisibility(View.VISIBLE);
            tableTv.setText(bean.getTakeFoodNumber());
        } else {
            tableTv.setVisibility(View.GONE);
        }

        // Each helper hides the views it owns when its condition fails, so calling setData again
        // with another order redraws them all.
        setNotice();

        setOrderStatus();

        setTime();

        setCutDown();

        setGroupCountDown();
    }

    /**
     * The excess notice needs the screen to be opened from a refund order and the bean to report
     * an excess payment; if either is false, it is hidden. The clearance notice follows status 10
     * alone. The explain line shows the order explanation whenever that is non-empty.
     */
    private void setNotice() {
        //多退
        excessNoticeTv.setVisibility(mActivity.isFromReFundOrder() ? mBean.isExcessPayment() ? VISIBLE : GONE : GONE);
        //结清
        clearanceNoticeTv.setVisibility(mBean.getOrderStatus() == 10 ? VISIBLE : GONE);
        //提醒
        if (StringUtils2.isEmpty(mBean.getOrderExplain())) {
            explainNoticeTv.setVisibility(GONE);
        } else {
            explainNoticeTv.setText(mBean.getOrderExplain());
            explainNoticeTv.setVisibility(VISIBLE);
        }
    }

    /**
     * A succeeded group order shows the bean's own status string, and every other order uses
     * OrderStatusHelper's text. setBold applies to the span appended just before it, so only the
     * state part is bold, not the label.
     */
    private void setOrderStatus() {
        String state;
        if (OrderStatusHelper.isGroupOrderSucceeded(mBean)) {
            state = mBean.getStatus();
        } else {
            state = OrderStatusHelper.getOrderStatusText(mBean, true);
        }
        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append("订单状态：")
                .append(state)
                .setBold()
                .create();
        statusTv.setText(spannableStringBuilder);

    }

    /**
     * The pickup time needs a store-pickup order, a non-empty tip and a status other than 1. The
     * arrival tip also needs OrderStatusHelper.hasSendTime to hold.
     */
    private void setTime() {

        //自提时间
        if (mBean.isStorePicked() && !StringUtils2.isEmpty(mBean.getPickedUpTimeTips()) && mBean.getOrderStatus() != 1) {
            pickupTimeTv.setVisibility(View.VISIBLE);
            pickupTimeTv.setText(mBean.getPickedUpTimeTips());
        } else {
            pickupTimeTv.setVisibility(View.GONE);
        }
        //预计收货时间
        if (!StringUtils2.isEmpty(mBean.getExpectReciveOrderTimeTips()) && OrderStatusHelper.hasSendTime(mBean)) {
            arriveTimeTipsTv.setVisibility(VISIBLE);
            arriveTimeTipsTv.setText(mBean.getExpectReciveOrderTimeTips());
        } else {
            arriveTimeTipsTv.setVisibility(GONE);
        }

        // The checks run in priority order. Status 2 hides the line, and a pre-sale order shows it
        // with the ship-date label. Otherwise it shows with the delivery label only if the
        // helper's status text equals the compared literal and the order is on city delivery.
        // Because this compares display text, a change to the helper's wording hides the line.
        if (!StringUtils2.isEmpty(mBean.getExpectDeliverGoodsTime())) {
            if (mBean.getOrderStatus() == 2) {
                expectDeliverTimeTv.setVisibility(View.GONE);
            } else if (mBean.isPreSaleOrder()) {
                expectDeliverTimeTv.setText("预计发货日期：" + mBean.getExpectDeliverGoodsTime());
                expectDeliverTimeTv.setVisibility(View.VISIBLE);
            } else if ("待发货".equals(OrderStatusHelper.getOrderStatusText(mBean, true)) && mBean.isCityOnDelivery()) {
                expectDeliverTimeTv.setText("预计配送时间：" + mBean.getExpectDeliverGoodsTime());
                expectDeliverTimeTv.setVisibility(View.VISIBLE);
            } else {
                expectDeliverTimeTv.setVisibility(GONE);
            }
        } else {
            expectDeliverTimeTv.setVisibility(GONE);
        }
    }

    /**
     * Recomputes the remaining payment time on every setData. diff stays 0 when either time string
     * is empty, and only status 1 with a positive diff starts the timer. For example, status 1
     * with no end pay time gives diff 0, so the timer is cancelled and the line hidden.
     */
    private void setCutDown() {
        mPayTimeOut = false;
        if (mCountDownUtil == null) {
            mCountDownUtil = new CountDownUtil();
        }

        long diff = 0;
        if (!StringUtils2.isEmpty(mBean.getServerTime()) && !StringUtils2.isEmpty(mBean.getEndPayTime())) {
            diff = mCountDownUtil.getTimeDiff(mBean.getServerTime(), mBean.getEndPayTime());
        }

        if (mBean.getOrderStatus() == 1 && diff > 0) {
            countDownTv.setVisibility(VISIBLE);
            mCountDownUtil.setListener(new CountDownUtil.CountdownListener() {
                @Override
                public void onTick(String timeText, String day, String hour, String minute, String second) {

                }

                @Override
                public void onTick(CharSequence charSequence) {

                    // Only this tick variant updates the text: the remaining time in bold, between
                    // a fixed lead-in and the auto-cancel warning.
                    countDownTv.setText(new SpanUtils()
                            .append("请在 ")
                            .append(charSequence).setBold()
                            .append(" 内完成支付，超时订单自动取消。")
                            .create());

                }

                @Override
                public void onFinish() {
                    // The flag is set before the line is hidden and the activity is told, so
                    // isPayTimeOut already returns true while setOrderCancelByTimeOut runs.
                    mPayTimeOut = true;
                    countDownTv.setVisibility(GONE);
                    mActivity.setOrderCancelByTimeOut();
                }
            });
            mCountDownUtil.start(diff, 1000, 2);
        } else {
            mCountDownUtil.cancel();
            countDownTv.setVisibility(GONE);
        }
    }

    /**
     * Follows the same steps as setCutDown, but for status 11 and the group end time, on its own
     * timer so both deadlines can run at once. Unlike the payment timer, it keeps no timeout flag.
     */
    private void setGroupCountDown() {
        if (mGroupCountDownUtil == null) {
            mGroupCountDownUtil = new CountDownUtil();
        }

        long diff = 0;
        if (!StringUtils2.isEmpty(mBean.getServerTime()) && !StringUtils2.isEmpty(mBean.getGroupEndTime())) {
            diff = mGroupCountDownUtil.getTimeDiff(mBean.getServerTime(), mBean.getGroupEndTime());
        }


        if (mBean.getOrderStatus() == 11 && diff > 0) {
            groupCountDownTv.setVisibility(VISIBLE);
            mGroupCountDownUtil.setListener(new CountDownUtil.CountdownListener() {
                @Override
                public void onTick(String timeText, String day, String hour, String minute, String second) {

                }

                @Override
                public void onTick(CharSequence charSequence) {

                    // The invitee count is read from mBean on every tick, so it follows the order
                    // most recently passed to setData.
                    groupCountDownTv.setText(new SpanUtils()
                            .append("拼团订单需在 ")
                            .append(charSequence).setBold()
                            .append(" 内邀请" + mBean.getSurplusNum() + "位好友参团")
                            .create());
                }

                @Override
                public void onFinish() {
                    // When the group deadline passes, the line is hidden and the activity is told
                    // through setGroupOnFail.
                    groupCountDownTv.setVisibility(GONE);
                    mActivity.setGroupOnFail();
                }
            });
            mGroupCountDownUtil.start(diff, 1000, 3);
        } else {
            mGroupCountDownUtil.cancel();
            groupCountDownTv.setVisibility(GONE);
        }
    }


    /**
     * Concatenation turns the group detail id into a string, for example 123 into "123", and the
     * id is opened together with the group status.
     */
    @OnClick(R.id.head_rl)
    public void onViewClicked() {
        PageRouter.openGroupOnDetail(mActivity, mBean.getGroupDetailId() + "", mBean.getGroupStatus());
    }
}
