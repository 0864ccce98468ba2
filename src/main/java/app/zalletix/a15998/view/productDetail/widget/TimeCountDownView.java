/*
 * Shows a countdown to the end of a promotion or group activity on a product detail page.
 * Construction inflates the layout, binds the child views and hides the widget. setTvStyle chooses
 * the digit backgrounds, the separator colour and which hint line is shown. setTimeData works out
 * the remaining time from the bean and starts a CountDownUtil, whose listener writes each tick
 * into the text views and posts a CheckState event on the EventBus when the countdown finishes.
 */
package app.zalletix.a15998.view.productDetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.shop.R;
import app.zalletix.a15998.model.event.CheckState;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.utils.CountDownUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class TimeCountDownView extends FrameLayout {

    @Bind(R.id.tv_hour)
    TextView tvHour;
    @Bind(R.id.tv_minute)
    TextView tvMinute;
    @Bind(R.id.tv_second)
    TextView tvSecond;
    @Bind(R.id.ll_time_hour)
    LinearLayout llTimeHour;
    @Bind(R.id.tv_mili)
    TextView tvMili;
    @Bind(R.id.tv_promotion_hint)
    TextView tvPromotionHint;
    @Bind(R.id.tv_hour_point)
    TextView tvHourPoint;
    @Bind(R.id.tv_minute_point)
    TextView tvMinutePoint;
    @Bind(R.id.tv_second_point)
    TextView tvSecondPoint;
    @Bind(R.id.tv_group_hint)
    TextView tvGroupHint;

    public CountDownUtil getCountDownUtil() {
        return countDownUtil;
    }

    /**
     * A single instance per view, reused by every setTimeData call and exposed through
     * getCountDownUtil.
     */
    private CountDownUtil countDownUtil = new CountDownUtil();
    public TimeCountDownView(Context context) {
        super(context);
        init(context);
    }

    public TimeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout must be inflated before ButterKnife.bind, because binding looks up its children;
     * the widget stays hidden until setTimeData receives a bean.
     */
    private void init(Context context) {
        inflate(context, R.layout.layout_time_count_down, this);
        ButterKnife.bind(this, this);
        setVisibility(GONE);
    }

    public void setTvStyle(int resId, int color, boolean isGroup) {
        tvHour.setBackgroundResource(resId);
        tvMinute.setBackgroundResource(resId);
        tvSecond.setBackgroundResource(resId);
        tvMili.setBackgroundResource(resId);
        tvHourPoint.setTextColor(color);
        tvMinutePoint.setTextColor(color);
        tvSecondPoint.setTextColor(color);
        tvPromotionHint.setVisibility(isGroup ? GONE : VISIBLE);
        tvGroupHint.setVisibility(isGroup ? VISIBLE : GONE);
    }

    public void setTimeData(ProDetailBean bean) {
        if(bean != null)
            setVisibility(VISIBLE);
        // Cancelling first stops an earlier countdown from ticking into the views. A null bean
        // therefore stops the countdown but leaves the visibility unchanged.
        if (countDownUtil != null)
            countDownUtil.cancel();
        if (bean == null)
            return;
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(CharSequence time) {

            }

            @Override
            public void onTick(String day, String hour, String minute, String second, String mili) {
                llTimeHour.setVisibility(VISIBLE);
                //活动倒计时显示格式
                StringUtils2.setText(tvPromotionHint, NumberUtils.toInt(day) > 0 ? "距结束剩余" + day + "天" : "距活动结束剩余");
                StringUtils2.setText(tvGroupHint, NumberUtils.toInt(day) > 0 ? "距活动结束" + day + "天" : "距活动结束");
                // Single-digit values get a leading zero, so minute "5" becomes "05" while "12"
                // stays as it is.
                StringUtils2.setText(tvHour, NumberUtils.toInt(hour) < 10 ? "0" + hour : hour);
                StringUtils2.setText(tvMinute, NumberUtils.toInt(minute) < 10 ? "0" + minute : minute);
                StringUtils2.setText(tvSecond, NumberUtils.toInt(second) < 10 ? "0" + second : second);
                StringUtils2.setText(tvMili, mili);
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new CheckState());
            }
        });
        try {
            SimpleDateFormat sfBuilder = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // A blank group activity id selects the promotion end time; otherwise the group end
            // time is used. The gap is measured against the server's time, not the device clock.
            // For example, an end of 10:00:00 and a server time of 09:58:30 on the same day give
            // ms = 90000.
            Date endDate = sfBuilder.parse(StringUtils2.isEmpty(bean.getGroupActivityId()) ? bean.getPromotionEndTime() : bean.getGroupEndTime());
            Date serverDate = sfBuilder.parse(bean.getServerTime());
            long ms = endDate.getTime() - serverDate.getTime();
            countDownUtil.start(ms, 1L, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
