/*
 * Drives a countdown from one Runnable posted to a main-looper Handler. start() fixes an end time
 * on the elapsed-realtime clock. Each run recomputes the time left from that clock, reports it and
 * reposts itself. Only one countdown runs per instance: start() cancels any earlier one, and the
 * timer field identifies the live Runnable. getTimeDiff turns two timestamp strings into a span
 * that can be passed to start().
 */
package app.zalletix.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 倒计时工具: counts a span of milliseconds down and tells the listener on every tick, both as
 * parts (day, hour, minute, second, tenth of a second) and as one text whose form the style sets:
 * 1 = "d天HH:mm:ss" (no day part under a day), 2 = "mm:ss" ("HH:mm:ss" from an hour up),
 * 3 = "HH:mm:ss" (hours counted on past a day).
 */
public class CountDownUtil {

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Bound to the main looper, so posted ticks and onFinish arrive on the main thread; the
     * immediate finish in start() runs on the caller's thread instead.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timer;
    /**
     * Read at every tick, so a listener set mid-countdown receives the ticks that follow.
     */
    private CountdownListener listener;

    public void setCountdownListener(CountdownListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setCountdownListener.
     */
    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    /**
     * Ticks on the main thread. The next tick comes an interval after a tick has run (a fixed
     * delay, where CountDownTimer catches up), so a tick whose redraw takes the interval, or
     * moves Robolectric's clock on by a frame, doesn't bring the next one due at once.
     *
     * @param totalMillis    time left; zero or less finishes at once
     * @param intervalMillis tick interval
     * @param style          form of the text passed to onTick(CharSequence)
     */
    public void start(long totalMillis, final long intervalMillis, final int style) {
        cancel();
        // elapsedRealtime does not jump when the wall clock is changed, so the end point stays
        // fixed.
        final long stopAt = SystemClock.elapsedRealtime() + totalMillis;
        timer = new Runnable() {
            @Override
            public void run() {
                // Recomputing from the clock on every run stops late ticks from adding up into
                // drift.
                long left = stopAt - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    timer = null;
                    if (listener != null) {
                        listener.onFinish();
                    }
                    return;
                }
                dispatchTick(left, style);
                // unless the tick cancelled or restarted it
                if (timer == this) {
                    // Capping the delay at the time left lands the last run on the end: with 300
                    // ms left and a 1000 ms interval it runs again after 300 ms and finishes.
                    handler.postDelayed(this, Math.min(intervalMillis, left));
                }
            }
        };
        if (totalMillis <= 0) {
            // Runs inline, so onFinish is called before start() returns and no tick is sent.
            timer.run();
        } else {
            handler.post(timer);
        }
    }

    public void cancel() {
        if (timer != null) {
            handler.removeCallbacks(timer);
            timer = null;
        }
    }

    /**
     * Milliseconds from startTime to endTime, both "yyyy-MM-dd HH:mm:ss"; 0 when either can't be
     * read.
     */
    public long getTimeDiff(String startTime, String endTime) {
        // A new format per call, since SimpleDateFormat instances are not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault());
        try {
            // An end before the start gives a negative result; a null argument throws
            // NullPointerException, which is caught and gives 0.
            return format.parse(endTime).getTime() - format.parse(startTime).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public long getRemainingMillis(String serverTime, String endTime) {
        return getTimeDiff(serverTime, endTime);
    }

    private void dispatchTick(long millis, int style) {
        if (listener == null) return;
        // Worked: 90061500 ms is 90061 s, giving day 1, hour 1, minute 1, second 1 and tenth 5.
        long totalSeconds = millis / 1000;
        long day = totalSeconds / 86400;
        long hour = totalSeconds % 86400 / 3600;
        long minute = totalSeconds % 3600 / 60;
        long second = totalSeconds % 60;
        long tenth = millis % 1000 / 100;
        listener.onTick(String.valueOf(day), String.valueOf(hour), String.valueOf(minute),
                String.valueOf(second), String.valueOf(tenth));
        listener.onTick(formatText(day, hour, minute, second, style));
    }

    static String formatText(long day, long hour, long minute, long second, int style) {
        switch (style) {
            case 1:
                // For those parts style 1 gives 1天01:01:01; under a day only the clock is shown.
                String clock = String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
                return day > 0 ? day + "天" + clock : clock;
            case 2:
                // Days fold into hours: the same parts give 25:01:01, and under an hour 65 s gives
                // 01:05.
                long hours = day * 24 + hour;
                return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minute, second)
                        : String.format(Locale.US, "%02d:%02d", minute, second);
            default:
                // Any style other than 1 or 2 lands here, with days folded into hours.
                return String.format(Locale.US, "%02d:%02d:%02d", day * 24 + hour, minute, second);
        }
    }

    public interface CountdownListener {

        void onTick(CharSequence time);

        void onTick(String day, String hour, String minute, String second, String millisecond);

        void onFinish();
    }
}
