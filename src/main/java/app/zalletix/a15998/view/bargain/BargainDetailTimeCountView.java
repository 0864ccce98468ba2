/*
 * Shows a countdown to a bargain's end time in hour, minute, second and ms fields. setTime parses
 * the end time and the server time from the detail bean, then starts a CountDownUtil with their
 * difference. The timer's listener writes each tick into the bound TextViews. When the countdown
 * finishes, the listener posts an enabled FlagHolder on the default EventBus. cancelTime stops the
 * timer and drops it, and the next setTime call creates a fresh one.
 */
package app.zalletix.a15998.view.bargain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.event.FlagHolder;
import app.zalletix.a15998.model.javabean.bargain.BargainDetailBean;
import app.zalletix.utils.CountDownUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class BargainDetailTimeCountView extends FrameLayout {
    @Bind(R.id.tv_hour)
    TextView tvHour;
    @Bind(R.id.tv_minute)
    TextView tvMinute;
    @Bind(R.id.tv_second)
    TextView tvSecond;
    @Bind(R.id.tv_ms)
    TextView tvMs;

    private CountDownUtil countDownUtil = new CountDownUtil();
    /**
     * Total hours, with days folded in, from the latest tick; only onTick writes it.
     */
    private int mHour;

    public BargainDetailTimeCountView(Context context) {
        super(context);
        init(context);
    }

    public BargainDetailTimeCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BargainDetailTimeCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated into this FrameLayout before binding, because ButterKnife looks the
     * TextViews up among the children just added.
     */
    private void init(Context context){
        inflate(context, R.layout.layout_bargin_detail_time_count,this);
        ButterKnife.bind(this,this);
    }

    /**
     * After this the timer is null; a later setTime call creates a new one.
     */
    public void cancelTime(){
        if(countDownUtil != null){
            countDownUtil.cancel();
            countDownUtil = null;
        }
    }

    public void setTime(BargainDetailBean data){
        // With no data or an empty end time, the method returns at once. The view keeps its
        // current visibility and any running timer is left alone.
        if(null == data || StringUtils2.isEmpty(data.getBargainEndTime())){
            return;
        }
        setVisibility(View.VISIBLE);
        // An existing timer is cancelled before its listener is replaced and it is restarted, so
        // the earlier countdown does not keep ticking alongside the new one.
        if(countDownUtil != null){
            countDownUtil.cancel();
        } else {
            countDownUtil = new CountDownUtil();
        }
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(CharSequence sequence) {

            }

            @Override
            public void onTick(String day, String hour, String minute, String second, String ms) {
                // Days are folded into hours, so day "1" and hour "3" give 27. Only values under
                // 10 get a leading zero, so 5 shows as "05".
                mHour = NumberUtils.toInt(hour) + NumberUtils.toInt(day) * 24;
                StringUtils2.setText(tvHour, mHour < 10 ? "0" + mHour : "" + mHour);
                StringUtils2.setText(tvMinute, NumberUtils.toInt(minute)< 10 ? "0" + minute : minute);
                StringUtils2.setText(tvSecond, NumberUtils.toInt(second) < 10 ? "0" + second : second);
                StringUtils2.setText(tvMs, ms);
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new FlagHolder().setEnabled(true));
            }
        });



        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = sdf.parse(data.getBargainEndTime());
            Date serverDate = sdf.parse(data.getServerTime());
            // The remaining time is measured against the server's clock, not the device's. For
            // example, an end of 10:30:00 and a server time of 10:00:00 on the same day give
            // 1,800,000 ms.
            long time = endDate.getTime() - serverDate.getTime();
            countDownUtil.start(time, 1L, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }




    }
}
