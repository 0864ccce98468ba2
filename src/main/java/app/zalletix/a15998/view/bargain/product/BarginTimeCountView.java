/*
 * Shows a bargain countdown as zero-padded hours, minutes, seconds and milliseconds. setTimeData
 * computes the time left from the product bean's end time minus its server time, cancels any
 * running countdown, installs a listener and restarts the timer. Each tick rewrites the four text
 * views. When the timer finishes, the view posts a CheckState event and an enabled ShareParams
 * event on the default EventBus, then hides itself. The view owns a single CountDownUtil for its
 * whole life, and getCountDownUtil exposes it to the host.
 */
package app.zalletix.a15998.view.bargain.product;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.event.CheckState;
import app.zalletix.a15998.model.event.ShareParams;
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

/**
 * 砍价倒计时
 *
 */
public class BarginTimeCountView extends FrameLayout {
    @Bind(R.id.tv_hour)
    TextView tvHour;
    @Bind(R.id.tv_minute)
    TextView tvMinute;
    @Bind(R.id.tv_second)
    TextView tvSecond;
    @Bind(R.id.tv_ms)
    TextView tvMs;

    //倒计时
    private CountDownUtil countDownUtil = new CountDownUtil();

    /**
     * Total hours shown, computed on each tick as lowHour plus 24 times heightHour; for example
     * heightHour "1" and lowHour "3" give 27.
     */
    private int mHour;

    public BarginTimeCountView(Context context) {
        super(context);
        init(context);
    }

    public BarginTimeCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BarginTimeCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_bargin_time_count, this);
        ButterKnife.bind(this, this);
    }

    public void setTimeData(ProDetailBean mProDetailBean) {
        // With no bean or an empty end time, the method returns before touching visibility or the
        // timer, so the view keeps whatever state it had.
        if (mProDetailBean == null || StringUtils2.isEmpty(mProDetailBean.getBargainEndTime())) {
            return;
        }

        setVisibility(VISIBLE);
        // Cancelling first means that calling setTimeData again restarts the same timer instead of
        // running two listeners against one set of views.
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }

        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(CharSequence timeLeft) {

            }

            @Override
            public void onTick(String heightHour, String lowHour, String minute, String second, String millisecond) {

                mHour = NumberUtils.toInt(lowHour) + 24 * NumberUtils.toInt(heightHour);
                // A single-digit total gets a leading zero, so 7 shows as "07" while 27 stays
                // "27".
                StringUtils2.setText(tvHour, mHour < 10 ? "0" + mHour : mHour + "");

                // Minutes and seconds are compared as numbers but padded as the original strings,
                // so "5" becomes "05".
                StringUtils2.setText(tvMinute, NumberUtils.toInt(minute) < 10 ? "0" + minute : minute);

                StringUtils2.setText(tvSecond, NumberUtils.toInt(second) < 10 ? "0" + second : second);

                // Milliseconds are shown exactly as the timer delivers them, with no padding.
                StringUtils2.setText(tvMs, millisecond);


            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new CheckState());
                EventBus.getDefault().post(new ShareParams().setEnabled(true));
                // Hiding happens after both events are posted; the next successful setTimeData
                // call makes the view visible again.
                setVisibility(GONE);

            }
        });

        try {
            // Both strings are parsed with the same pattern and zone, and only their difference is
            // used. As a result, the countdown follows the server's clock rather than the
            // device's: end 12:00:00 and server 11:59:30 on the same day give 30000 ms.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = simpleDateFormat.parse(mProDetailBean.getBargainEndTime());
            Date nowDate = simpleDateFormat.parse(mProDetailBean.getServerTime());
            long leftTime = endDate.getTime() - nowDate.getTime();

            countDownUtil.start(leftTime, 1, 0x01);
        } catch (ParseException e) {
            // A parse failure is only logged; the view has already been made visible and the old
            // timer cancelled, but no new countdown starts.
            e.printStackTrace();
        }

    }

    /**
     * Returns the view's only timer instance, which is never replaced, so a caller can cancel it
     * directly.
     */
    public CountDownUtil getCountDownUtil() {
        return countDownUtil;
    }
}
