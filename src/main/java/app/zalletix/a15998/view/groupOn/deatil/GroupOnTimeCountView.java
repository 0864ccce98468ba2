/*
 * Shows a group-buy countdown split into hours, minutes, seconds and a millisecond field.
 * setTimeData takes the end time minus the server time sent with the detail, so the device clock
 * plays no part, and hides the view when the result is not positive. Each view keeps one
 * CountDownUtil and restarts it on every call; its ticks write the split time into the four
 * TextViews bound by ButterKnife.
 */
package app.zalletix.a15998.view.groupOn.deatil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnDetailBean;
import app.zalletix.utils.CountDownUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GroupOnTimeCountView extends FrameLayout {

    @Bind(R.id.tv_hour)
    TextView tvHour;
    @Bind(R.id.tv_minute)
    TextView tvMinute;
    @Bind(R.id.tv_second)
    TextView tvSecond;
    @Bind(R.id.tv_ms)
    TextView tvMs;
    /**
     * Created along with the view and reused; getCountDownUtil exposes it so a caller can reach
     * the running countdown, for example to cancel it.
     */
    private CountDownUtil countDownUtil = new CountDownUtil();

    public GroupOnTimeCountView(Context context) {
        super(context);
        init(context);
    }

    public GroupOnTimeCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GroupOnTimeCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates the countdown layout into this FrameLayout before binding, because binding
        // looks up the bound ids among the inflated children.
        inflate(context, R.layout.layout_groupon_time_count, this);
        ButterKnife.bind(this, this);
    }

    public void setTimeData(GroupOnDetailBean mData) {
        // Stays 0 if either time fails to parse, which hides the view below.
        long eventTime = 0;
        if (mData != null && !StringUtils2.isEmpty(mData.getEndTime())
                && !StringUtils2.isEmpty(mData.getServerTime())) {
            try {
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                Date endDate = simpleDateFormat.parse(mData.getEndTime());
                Date currentDate = simpleDateFormat.parse(mData.getServerTime());
                // Difference in milliseconds; for example, an end time one hour after the server
                // time gives 3,600,000.
                eventTime = endDate.getTime() - (currentDate.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (eventTime <= 0) {
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
                if (countDownUtil != null) {
                    // Stops any earlier countdown so repeated calls do not leave an old timer
                    // writing to the same fields.
                    countDownUtil.cancel();
                }
                countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
                    @Override
                    public void onTick(CharSequence text) {

                    }

                    @Override
                    public void onTick(String dd, String hh, String mm, String ss, String ms) {
                        // days are folded into the hour field
                        int hour = NumberUtils.parseInt(hh) + 24 * NumberUtils.parseInt(dd);
                        StringUtils2.setText(tvHour, hour < 10 ? "0" + hour : "" + hour);
                        // A zero is prefixed when the parsed value is below ten, so mm "7" becomes
                        // "07"; the ms value is shown as given.
                        StringUtils2.setText(tvMinute, NumberUtils.parseInt(mm) < 10 ? "0" + mm : mm);
                        StringUtils2.setText(tvSecond, NumberUtils.parseInt(ss) < 10 ? "0" + ss : ss);
                        StringUtils2.setText(tvMs, ms);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
                countDownUtil.start(eventTime, 1, 1);
            }
        } else {
            // The view is also hidden when the data, its end time or its server time is missing.
            setVisibility(View.GONE);
        }
    }

    public CountDownUtil getCountDownUtil() {
        return countDownUtil;
    }
}
