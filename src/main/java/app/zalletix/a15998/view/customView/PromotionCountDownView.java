/*
 * Provides a LinearLayout that can count down a number of seconds and show them as hours, minutes
 * and seconds. setTime inflates the time layout and runs an RxJava interval, and each tick splits
 * the remaining seconds through parseHour, parseMinute and parseSecond into three text views.
 */
package app.zalletix.a15998.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.shop.R;

import butterknife.ButterKnife;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class PromotionCountDownView extends LinearLayout {
    private Context mContext;
    private LayoutInflater mInflater;


    public PromotionCountDownView(Context context) {
        super(context);

        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Inflated from a layout (item_promotion_with_single_pic's count_down_pcdv).
     */
    public PromotionCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }


    /**
     * For seconds = 3, take(4) keeps ticks 0 to 3, and the map turns them into 3, 2, 1, 0. The
     * timer runs on a new thread, and the text views are updated on the main thread through
     * observeOn.
     */
    private void setTime(int seconds){
        View view = mInflater.inflate(R.layout.layout_count_down_time_by_limit_time_buy, null);

        final TextView hourTv = ButterKnife.findById(view, R.id.hour_tv);
        final TextView minuteTv = ButterKnife.findById(view, R.id.minute_tv);
        final TextView secondTv = ButterKnife.findById(view, R.id.second_tv);


        // Emits the remaining seconds once per second, counting down to zero
        Observable.interval(0,1, TimeUnit.SECONDS)
                .take(seconds+1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return seconds-aLong;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        hourTv.setText(""+parseHour(aLong));
                        minuteTv.setText(""+parseMinute(aLong));
                        secondTv.setText(""+parseSecond(aLong));
                    }
                });

    }

    private Long parseHour(Long time){
        // Integer division gives whole hours. For example, 3725 seconds gives 1.
        return  time/3600;
    }

    private Long parseMinute(Long time){
        // Takes off the whole hours and divides the rest by 60. For example, 3725 - 3600 = 125,
        // and 125 / 60 = 2.
        return  (time-parseHour(time)*3600)/60;
    }

    private Long parseSecond(Long time){
        // What is left after hours and minutes. For example, 3725 - 3600 - 120 = 5, so 3725
        // seconds shows as 1:2:5.
        return  time-parseHour(time)*3600-parseMinute(time)*60;
    }
}
