/*
 * Drives CountTimer on a Robolectric button by advancing the main looper clock. The test checks
 * the countdown text each second, that the button is disabled during the countdown, and how the
 * original text and enabled state return at the end.
 */
package com.sylarix.androidframe.customView;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CountTimerTest {

    @Test
    public void countsDownOnTheButtonAndGivesItBack() {
        Button button = new Button(RuntimeEnvironment.getApplication());
        button.setText("获取验证码");
        new CountTimer(button).start();
        // Running the pending looper work shows 60s at once and disables the button.
        ShadowLooper.idleMainLooper();
        assertEquals("60s后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());

        // After 20 more seconds of looper time the text reads 40s. Then 41 more seconds, 61 in
        // all, passes the end and restores the text the button had at start.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals("40s后重新获取", button.getText().toString());

        ShadowLooper.idleMainLooper(41, TimeUnit.SECONDS);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());

        // Without auto-enable the button stays disabled for the caller to enable.
        CountTimer manual = new CountTimer(button);
        manual.setAutoEnable(false);
        manual.start();
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("获取验证码", button.getText().toString());
        // The text is still restored when auto-enable is off; only enabling the button is left to
        // the caller.
        assertFalse(button.isEnabled());
    }
}
