/*
 * Shows a promotion countdown either as a day count or as zero-padded hours, minutes and seconds.
 * setTimeData works out the time left from the bean's end time and server time. It then drives
 * CountDownUtil, whose ticks switch between the two layouts; on finish the parts are hidden and a
 * CheckState event is posted. setParseTime shows fixed values without a timer. The view starts
 * hidden, and only a non-null bean makes it visible.
 */
package app.zalletix.a15998.view.customizedView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.event.CheckState;
import app.zalletix.a15998.model.javabean.customizedView.PromotionpBean;
import app.zalletix.utils.CountDownUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class TimeCountDownCuXiaoView extends FrameLayout {


    @Bind(R.id.tv_hour)
    TextView tvHour;
    @Bind(R.id.tv_minute)
    TextView tvMinute;
    @Bind(R.id.tv_second)
    TextView tvSecond;
    @Bind(R.id.tv_time_hour)
    TextView tvTimeHour;
    @Bind(R.id.ll_time_hour)
    LinearLayout llTimeHour;
    @Bind(R.id.ll_time_day)
    LinearLayout llTimeDay;


    /**
     * One CountDownUtil is kept for the view's lifetime. setTimeData cancels it and gives it a new
     * listener on each call.
     */
    private CountDownUtil countDownUtil = new CountDownUtil();

    public TimeCountDownCuXiaoView(Context context) {
        super(context);
        init(context);
    }

    public TimeCountDownCuXiaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeCountDownCuXiaoView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        inflate(context, R.layout.layout_time_count_down_cuxiao, this);
        // Binding must follow inflate because the @Bind fields are looked up among the freshly
        // inflated children of this view.
        ButterKnife.bind(this, this);

        setVisibility(GONE);
    }

    /**
     * Only the time parts are hidden here; the view's own visibility is left as it is.
     */
    public void cancelTimeCountDown() {

        llTimeHour.setVisibility(View.GONE);
        tvTimeHour.setVisibility(View.GONE);
        llTimeDay.setVisibility(View.GONE);
    }

    /**
     * Uses days > 0, while onTick uses days > 1, so a value of exactly one day shows differently on each
     * path.
     */
    public void setParseTime(String day, String hour, String minute, String second) {
        int days = NumberUtils.toInt(day);
        if (days > 0) {
            llTimeHour.setVisibility(View.GONE);
            tvTimeHour.setVisibility(View.VISIBLE);
            llTimeDay.setVisibility(View.VISIBLE);

            StringUtils2.setText(tvTimeHour, "" + day);
        } else {
            llTimeHour.setVisibility(View.VISIBLE);
            tvTimeHour.setVisibility(View.GONE);
            llTimeDay.setVisibility(View.GONE);

            // Single digits get a leading zero: "7" shows as "07", and "12" is left unchanged.
            StringUtils2.setText(tvHour, NumberUtils.toInt(hour) < 10 ? "0" + hour : hour);
            StringUtils2.setText(tvMinute, NumberUtils.toInt(minute) < 10 ? "0" + minute : minute);
            StringUtils2.setText(tvSecond, NumberUtils.toInt(second) < 10 ? "0" + second : second);
        }
    }

    /**
     * A null bean keeps the view hidden and starts no countdown.
     */
    public void setTimeData(final PromotionpBean bean) {
        // All three parts are shown first. The first tick then hides whichever layout does not
        // apply.
        llTimeHour.setVisibility(View.VISIBLE);
        tvTimeHour.setVisibility(View.VISIBLE);
        llTimeDay.setVisibility(View.VISIBLE);

        if (bean != null) {
            setVisibility(View.VISIBLE);
        }

        if (countDownUtil != null) {
            countDownUtil.cancel();
        }

        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {

            @Override
            public void onTick(String day, String hour, String minute, String second, String mileSecond) {

                int days = NumberUtils.toInt(day);//day
                // Day "3" shows the day-count layout. Day "1" or "0" falls through to the hours,
                // minutes and seconds layout.
                if (days > 1) {
                    llTimeHour.setVisibility(View.GONE);
                    tvTimeHour.setVisibility(View.VISIBLE);
                    llTimeDay.setVisibility(View.VISIBLE);
                    StringUtils2.setText(tvTimeHour, "" + day);


                }else {
                    llTimeHour.setVisibility(View.VISIBLE);
                    tvTimeHour.setVisibility(View.GONE);
                    llTimeDay.setVisibility(View.GONE);

                    StringUtils2.setText(tvHour, NumberUtils.toInt(hour) < 10 ? "0" + hour : hour);
                    StringUtils2.setText(tvMinute, NumberUtils.toInt(minute) < 10 ? "0" + minute : minute);
                    StringUtils2.setText(tvSecond, NumberUtils.toInt(second) < 10 ? "0" + second : second);
                }



            }

            @Override
            public void onFinish() {
                llTimeHour.setVisibility(View.GONE);
                tvTimeHour.setVisibility(View.GONE);
                llTimeDay.setVisibility(View.GONE);
                // The CheckState event goes to the default EventBus, so subscribers can react when
                // the promotion ends.
                EventBus.getDefault().post(new CheckState());
            }

            @Override
            public void onTick(CharSequence text) {

            }
        });

        // The listener is already installed at this point, but with a null bean nothing calls
        // start.
        if (bean == null) {
            return;
        }

        try {
            // Both times use the same pattern and the device's default time zone. Their difference
            // is measured against the server clock rather than the device clock.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endTime = sdf.parse(bean.getEndTime());
            Date currentTime = sdf.parse(bean.getServerTime());//服务器时间

            // End 12:00:00 with server time 11:58:30 gives 90000 ms left.
            long timeLeft = endTime.getTime() - currentTime.getTime();

            // Ticks are requested every 1000 ms, which matches the seconds display.
            countDownUtil.start(timeLeft, 1000L, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
