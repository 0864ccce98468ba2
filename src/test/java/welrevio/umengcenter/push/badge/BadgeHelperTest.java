/*
 * Sets the device manufacturer through ShadowBuild, calls BadgeHelper.setBadge and takes the first
 * broadcast sent. The test checks which launcher badge action and count extra each manufacturer
 * gets, and that an unknown manufacturer gets none.
 */
package welrevio.umengcenter.push.badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BadgeHelperTest {

    private Intent badgeFor(String manufacturer, int count) {
        Application app = RuntimeEnvironment.getApplication();
        // Broadcasts are cleared first, so get(0) is this call's intent and not one left over from
        // an earlier case.
        shadowOf(app).clearBroadcastIntents();
        ShadowBuild.setManufacturer(manufacturer);
        BadgeHelper.setBadge(app, null, count);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.isEmpty() ? null : sent.get(0);
    }

    @Test
    public void strategyIsChosenByManufacturer() {
        // Names in upper case (VIVO), lower case (oppo) and mixed case (Samsung) all pick their
        // strategy.
        Intent vivo = badgeFor("VIVO", 3);
        assertEquals("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM", vivo.getAction());
        assertEquals(3, vivo.getIntExtra("notificationNum", -1));

        Intent oppo = badgeFor("oppo", 4);
        assertEquals("com.oppo.unsettledevent", oppo.getAction());
        assertEquals(4, oppo.getIntExtra("number", -1));

        // A count of 0 is still sent to Samsung, as badge_count 0.
        Intent samsung = badgeFor("Samsung", 0);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", samsung.getAction());
        assertEquals(0, samsung.getIntExtra("badge_count", -1));

        // any other maker: the default strategy sets no badge
        assertTrue(badgeFor("unknown", 5) == null);
    }
}
