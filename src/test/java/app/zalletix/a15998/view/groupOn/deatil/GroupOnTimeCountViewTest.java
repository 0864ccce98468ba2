/*
 * Sets a server time and an end time on a group-on detail bean, hands the bean to the countdown
 * view, and reads the hour and minute fields after the main looper runs. It then cancels the
 * running countdown and passes an end time already past, expecting the view to hide at once. No
 * Config application is named, so the default application is used.
 */
package app.zalletix.a15998.view.groupOn.deatil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The group-on countdown: the time left by the server's clock, hidden once it is over. */
@RunWith(RobolectricTestRunner.class)
public class GroupOnTimeCountViewTest {

    @Test
    public void theCountdownShowsTheServerTimeLeftAndHidesWhenOver() {
        // Built on the application context, without an activity.
        GroupOnTimeCountView view = new GroupOnTimeCountView(RuntimeEnvironment.getApplication());
        GroupOnDetailBean detail = new GroupOnDetailBean();
        detail.setServerTime("2026-05-01 10:00:00");
        // A day and two and a half hours left: the days fold into the hours.
        detail.setEndTime("2026-05-02 12:30:00");
        view.setTimeData(detail);
        // Idling the main looper lets the countdown post its first values to the fields.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view.getVisibility());
        // End minus server time is 1 day 2 h 30 min; folding the day into the hours gives 26, with
        // 30 minutes.
        assertEquals("26", ((TextView) view.findViewById(R.id.tv_hour)).getText().toString());
        assertEquals("30", ((TextView) view.findViewById(R.id.tv_minute)).getText().toString());
        // Stopped so the first countdown keeps no callbacks running when the bean is reused.
        view.getCountDownUtil().cancel();

        // One second before the server time, so the time left is negative; the view hides without
        // the looper being idled.
        detail.setEndTime("2026-05-01 09:59:59");
        view.setTimeData(detail);
        assertEquals(View.GONE, view.getVisibility());
    }
}
