/*
 * Shows one group entry: the group's picture, how many people are still needed, a live
 * remaining-time line, and a join view that opens the group detail page. setData fills the views
 * and restarts a CountDownUtil countdown. The countdown runs for the span between the two passed
 * time strings, not from the device clock, and its tick callback rewrites the time view each
 * second.
 */
package app.zalletix.a15998.view.productDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.utils.CountDownUtil;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.SpannableTextUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProDetailGroupItemView extends RelativeLayout {
    private Context context;
    private ImageView headerView;
    private TextView surplusNumView;
    private TextView goToJoinGroupView;
    private TextView surplusTimeView;
    private CountDownUtil countDownUtil;
    /**
     * Tick interval in milliseconds, one second.
     */
    private final long SCHEDULE_TIME = 1L * 1000;

    public ProDetailGroupItemView(Context context) {
        this(context, null);
    }

    public ProDetailGroupItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailGroupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        this.context = mContext;
        LayoutInflater.from(mContext).inflate(R.layout.item_group_pro_detail, this, true);
        headerView = (ImageView) findViewById(R.id.item_group_user_header_iv);
        goToJoinGroupView = (TextView) findViewById(R.id.go_to_join_group_tv);
        surplusNumView = (TextView) findViewById(R.id.item_group_surplus_tv);
        surplusTimeView = (TextView) findViewById(R.id.item_group_surplus_time_tv);
        countDownUtil = new CountDownUtil();
    }

    /**
     * A null groupBean changes nothing and leaves any running countdown going. Otherwise the
     * previous countdown is cancelled before a new one starts, so a reused view never runs two
     * timers on one text view.
     */
    public void setData(final ProDetailBean.ProDetailGroupBean groupBean, String nowTime) {
        if (groupBean != null) {
            if (countDownUtil != null) {
                countDownUtil.cancel();
            }
            setCountDownTime(groupBean.getGroupEndTime(), nowTime);

            surplusNumView.setText("还差" + groupBean.getSurplusNum() + "人成团");
            ImageLoader.getInstance().loadImage(groupBean.getPicUrl(), R.drawable.img_default_customer, headerView);
            goToJoinGroupView.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageRouter.startGroupDetail(context, groupBean.getGroupId(), false, false, false);
                    }
                }
            );
        }
    }

    /**
     * Replaces the listener on each call. Only the single-argument onTick updates the view, and
     * onFinish leaves the last text in place.
     */
    private void setCountDownTime(String endTime, String nowTime) {
        if (countDownUtil == null) {
            countDownUtil = new CountDownUtil();
        }
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(String s, String s1, String s2, String s3, String s4) {
            }

            @Override
            public void onTick(CharSequence charSequence) {
                // The colored range starts after the two-character prefix of the format string and
                // runs for the countdown's length, e.g. an 8-char text is colored from 2 to 10.
                String hintTime = String.format("剩余%s结束", charSequence);
                int mainTextColor = getResources().getColor(R.color.main_color);
                surplusTimeView.setText(SpannableTextUtil.colorText(hintTime, mainTextColor, 2, charSequence.length() + 2));
            }

            @Override
            public void onFinish() {
            }
        });

        // Both strings must match the pattern; an end 30 seconds after now gives 30000 ms. If
        // either fails to parse, the exception is printed, no countdown starts and the time view
        // keeps its previous text.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = sdf.parse(endTime);
            Date nowDate = sdf.parse(nowTime);
            long defTime = endDate.getTime() - nowDate.getTime();
            countDownUtil.start(defTime, SCHEDULE_TIME, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
