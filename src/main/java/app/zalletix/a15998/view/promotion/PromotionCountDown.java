/*
 * Turns a countdown into styled text. It wraps Android's CountDownTimer, splits each tick's
 * remaining milliseconds into days, hours, minutes and seconds, and hands a span-formatted string
 * to the registered listener. The listener should be set before startCountDown, because ticks that
 * arrive without one are logged and dropped. The timer runs until it finishes or cancel() is
 * called.
 */
package app.zalletix.a15998.view.promotion;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.customView.RoundedBorderSpan;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.androidframe.utils.log.AppLogger;

import java.util.Locale;

/*---倒计时---
*        使用后调用cancel方法
 */
public class PromotionCountDown {

    /**
     * Unit sizes for splitting a millisecond count; one day is 86,400,000 ms.
     */
    private static final long MILLIS_PER_SECOND = 1000;
    private static final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    private static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    private static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;

    @ColorInt
    private static final int MAIN_COLOR = R.color.main_color;

    @ColorInt
    private static final int BOX_COLOR = R.color.main_color;

    @ColorInt
    private static final int NO_COLOR = Color.WHITE;

    /**
     * Each startCountDown call replaces this without stopping the earlier timer, so cancel()
     * reaches only the most recent one.
     */
    private CountDownTimer countDownTimer;
    private CountdownListener countdownListener;


    public void setCountdownListener(CountdownListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    //millisInFuture以毫秒为单位要倒计时的总数 countDownInterval以毫秒为单位
    public void startCountDown(long millisInFuture, long countDownInterval) {
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {

            /*在倒计时期间每隔countDownInterval调用这个方法一次*/
            @Override
            public void onTick(long millisUntilFinished) {
                if (countdownListener == null) {
                    AppLogger.error("error:倒计时未设置监听");
                    return;
                }

                // Worked example: 93,784,000 ms gives 1 day; the rest within the day, 7,384,000,
                // gives 2 hours; the rest within the hour, 184,000, gives 3 minutes; the rest
                // within the minute, 4,000, gives 4 seconds. The text reads "距结束1天 02: 03: 04".
                // Days are not zero-padded.
                long days = millisUntilFinished / MILLIS_PER_DAY;
                long hours = (millisUntilFinished % MILLIS_PER_DAY) / MILLIS_PER_HOUR;
                long minutes = (millisUntilFinished % MILLIS_PER_HOUR) / MILLIS_PER_MINUTE;
                long seconds = (millisUntilFinished % MILLIS_PER_MINUTE) / MILLIS_PER_SECOND;


                SpannableStringBuilder stringBuilder = buildCountdownText(String.valueOf(days),
                        formatTwoDigits(hours), formatTwoDigits(minutes), formatTwoDigits(seconds));

                countdownListener.onTick(stringBuilder);
            }

            /*在倒计时结束时的调用*/
            @Override
            public void onFinish() {
                if (countdownListener != null) {
                    countdownListener.onFinish();
                }
            }

        };
        countDownTimer.start();
    }


    private SpannableStringBuilder buildCountdownText(String days, String hours, String minutes, String seconds) {
        SpanUtils spanUtils = new SpanUtils();

        spanUtils.append((CharSequence) "距结束");

        // Days are left out entirely when they are zero, so 7,384,000 ms gives "距结束 02: 03: 04".
        if (hasDays(days)) {
            spanUtils.append((CharSequence) days)
                    .append((CharSequence) "天");
        }

        spanUtils.append((CharSequence) " ").append((CharSequence) hours)
                .setSpans(new RoundedBorderSpan(10
                        , 3, BOX_COLOR, BOX_COLOR, NO_COLOR)
                        , 0, hours.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                .append((CharSequence) ": ").setForegroundColor(ResourceUtils.getColor(R.color.main_color))
                .append((CharSequence) minutes)
                .setSpans(new RoundedBorderSpan(10
                                , 3, BOX_COLOR, BOX_COLOR, NO_COLOR)
                        , 0, minutes.length()
                        , Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                .append((CharSequence) ": ").setForegroundColor(ResourceUtils.getColor(R.color.main_color))
                .append((CharSequence) seconds)
                .setSpans(new RoundedBorderSpan(10
                        , 3, BOX_COLOR, BOX_COLOR, NO_COLOR)
                        , 0, seconds.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return spanUtils.create();
    }

    private boolean hasDays(String day) {
        return !"0".equals(day);
    }


    /*---取消倒计时---*/
    public void cancel() {
        // Does nothing if startCountDown was never called.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Zero-pads to at least two digits, so 5 becomes "05". Hours stay below 24, and minutes and
     * seconds below 60, so the result always has two digits.
     */
    private String formatTwoDigits(long digit) {
        return String.format(Locale.getDefault(), "%02d", digit);
    }

    //倒计时回调
    public interface CountdownListener {
        /**
         * Receives a newly built text on every tick; it is not reused between calls.
         */
        void onTick(SpannableStringBuilder spannableStringBuilder);

        /**
         * Called when the timer runs out, not when cancel() stops it.
         */
        void onFinish();
    }
}
