/*
 * Runs an Android CountDownTimer and turns the remaining time on each tick into a styled
 * days/hours/minutes/seconds text for a CountdownListener. startCountdown cancels any earlier
 * timer first, so one instance drives at most one countdown. Each tick reads the current style,
 * showDays flag and listener, so changing them takes effect on the next tick. buildCountdownText
 * wraps each two-digit field in a RoundBackgroundSpan according to the style. formatTimestamp
 * separately formats a timestamp string given in seconds.
 */
package app.zalletix.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.customView.RoundBackgroundSpan;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class TimerUtil {
    /**
     * Kept so that cancel and the next startCountdown can stop the running timer.
     */
    CountDownTimer timer = null;

    public static final int STYLE_COLORED = 1;      //有色样式
    private static final int STYLE_PLAIN = 0;       //无色样式

    CountdownListener listener = null;
    private int style = STYLE_PLAIN;
    private boolean showDays;

    public void setStyle(int style) {
        this.style = style;
    }

    public void setShowDays(boolean showDays) {
        this.showDays = showDays;
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    /**
     * maxTime and countInterval are in milliseconds. cancel runs first so that a restart does not
     * leave two timers firing.
     */
    public void startCountdown(long maxTime, long countInterval) {
        cancel();
        timer = new CountDownTimer(maxTime, countInterval) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Example: 90061000 ms left gives 1 day, 1 hour, 1 minute and 1 second, because
                // 90061000 % 86400000 = 3661000, 90061000 % 3600000 = 61000, and 90061000 % 60000
                // = 1000.
                long day = millisUntilFinished / 86400000;
                long hour = millisUntilFinished % 86400000 / 3600000;
                long minute = millisUntilFinished % 3600000 / 60000;
                long second = millisUntilFinished % 60000 / 1000;

                // Values below 10 get a leading zero; a day count of 100 or more stays three
                // digits.
                String d = day < 10 ? ("0" + String.valueOf(day)) : String.valueOf(day);
                String h = hour < 10 ? ("0" + String.valueOf(hour)) : String.valueOf(hour);
                String m = minute < 10 ? ("0" + String.valueOf(minute)) : String.valueOf(minute);
                String s = second < 10 ? ("0" + String.valueOf(second)) : String.valueOf(second);

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

                // The layout is chosen from the total countdown length, not the time left, so a
                // countdown started above 24 hours keeps the days layout after less than a day
                // remains.
                if (maxTime > 24 * 60 * 60 * 1000) //大于24小时需要显示天数
                {
                    spannableStringBuilder = buildCountdownText(d, h, m, s, true);
                } else {
                    spannableStringBuilder = buildCountdownText(d, h, m, s, false);
                }

                if (listener != null) {
                    listener.onTick(spannableStringBuilder);
                }

            }

            @Override
            public void onFinish() {
                if (listener != null)
                    listener.onFinish();
            }
        };
        timer.start();
    }

    /**
     * 创建倒计时的样式
     */
    public SpannableStringBuilder buildCountdownText(String d, String h, String m, String s, boolean showDays) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString days, hours, minutes, seconds;

        days = new SpannableString(d + "");
        hours = new SpannableString(h + "");
        minutes = new SpannableString(m + "");
        seconds = new SpannableString(s + "");

        // STYLE_PLAIN adds no spans. STYLE_COLORED uses spans built with 12 and 8 and the
        // countdown colour resources. Any other value, such as 2, falls to the default branch with
        // main_color and white text.
        switch (style) {
            case STYLE_PLAIN:
                break;
            case STYLE_COLORED:
                int color = Color.parseColor("");

                days.setSpan(new RoundBackgroundSpan(12, 8, R.color.countdown_solid_color, R.color.countdown_stroke_color, color), 0, d.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                hours.setSpan(new RoundBackgroundSpan(12, 8, R.color.countdown_solid_color, R.color.countdown_stroke_color, color), 0, h.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                minutes.setSpan(new RoundBackgroundSpan(12, 8, R.color.countdown_solid_color, R.color.countdown_stroke_color, color), 0, m.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                seconds.setSpan(new RoundBackgroundSpan(12, 8, R.color.countdown_solid_color, R.color.countdown_stroke_color, color), 0, s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                break;
            default:
                days.setSpan(new RoundBackgroundSpan(10, 3, R.color.main_color, R.color.main_color, Color.WHITE), 0, d.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                hours.setSpan(new RoundBackgroundSpan(10, 3, R.color.main_color, R.color.main_color, Color.WHITE), 0, h.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                minutes.setSpan(new RoundBackgroundSpan(10, 3, R.color.main_color, R.color.main_color, Color.WHITE), 0, m.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                seconds.setSpan(new RoundBackgroundSpan(10, 3, R.color.main_color, R.color.main_color, Color.WHITE), 0, s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
        }

        // The parameter comes from the total length. The field set through setShowDays then
        // chooses between the full days-hours-minutes-seconds text and the days alone. When the
        // parameter is false, only hours, minutes and seconds are appended.
        if (showDays)  //大于24小时需要显示天数
        {
            if (this.showDays) {
                spannableStringBuilder.append("").append(days)
                        .append(hours)
                        .append(minutes)
                        .append(seconds);
            } else {
                spannableStringBuilder.append("").append(days);
            }
        } else {
            spannableStringBuilder.append("")
                    .append(hours)
                    .append(minutes)
                    .append(seconds);
        }

        return spannableStringBuilder;
    }

    /**
     * Does nothing when no timer has been started. The reference is kept, so a second call cancels
     * the same timer again.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * onTick receives the text built on each tick, and onFinish is called when the timer reaches
     * zero.
     */
    public interface CountdownListener {
        void onTick(SpannableStringBuilder spannableStringBuilder);

        void onFinish();
    }

    /**
     * Treats the string as seconds since the epoch; a non-numeric string throws
     * NumberFormatException from the first parse.
     */
    public static String formatTimestamp(String timestampString) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("");

        Long timestamp = Long.parseLong(timestampString);

        int temp = Integer.parseInt(timestampString);

        // The 1000L literal widens the product to long, so int seconds turn into milliseconds
        // without int overflow.
        String date = simpleDateFormat.format(new java.sql.Date(temp * 1000L));

        return date;
    }
}
