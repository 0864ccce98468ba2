/*
 * Checks the text TimerUtil hands its listener. firstTick starts a one-second countdown, runs the
 * main looper once, cancels, and returns the first onTick text. listener records every tick's text
 * and sets its flag when onFinish is called.
 */
package app.zalletix.utils;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TimerUtilTest {

    /**
     * 26 hours, 3 minutes and 4 seconds: (26 × 60 + 3) × 60 + 4 = 93784 s, so 93784000 ms.
     */
    private static final long DAY_2H_3M_4S = ((26 * 60 + 3) * 60 + 4) * 1000L;

    @Test
    public void countdownShowsDaysOnlyPastOneDayUnlessAskedForAll() {
        // Past 24 hours only the padded days show, unless all parts are asked for.
        assertEquals("01", firstTick(DAY_2H_3M_4S, false));
        assertEquals("01020304", firstTick(DAY_2H_3M_4S, true));
        // Within a day: hours, minutes, seconds, each two digits.
        assertEquals("020304", firstTick(DAY_2H_3M_4S - 24 * 3600 * 1000L, true));
    }

    @Test
    public void aSecondStartReplacesTheFirstCountdown() {
        List<String> ticks = new ArrayList<>();
        TimerUtil timer = new TimerUtil();
        timer.setListener(listener(ticks, new boolean[1]));
        timer.startCountdown(DAY_2H_3M_4S, 1000);
        timer.startCountdown(DAY_2H_3M_4S, 1000);
        // Cancelling after both starts and only then running the looper must leave no tick at all.
        // A countdown left from the first start would deliver text here.
        timer.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ticks.size());
    }

    private static String firstTick(long maxTime, boolean showDays) {
        List<String> ticks = new ArrayList<>();
        TimerUtil timer = new TimerUtil();
        timer.setShowDays(showDays);
        timer.setListener(listener(ticks, new boolean[1]));
        timer.startCountdown(maxTime, 1000);
        ShadowLooper.idleMainLooper();
        timer.cancel();
        return ticks.get(0);
    }

    private static TimerUtil.CountdownListener listener(final List<String> ticks, final boolean[] finished) {
        return new TimerUtil.CountdownListener() {
            @Override
            public void onTick(SpannableStringBuilder text) {
                ticks.add(text.toString());
            }

            @Override
            public void onFinish() {
                finished[0] = true;
            }
        };
    }
}
