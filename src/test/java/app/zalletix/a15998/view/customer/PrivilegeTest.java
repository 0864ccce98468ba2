/*
 * Walks the member privileges page through three stages. First the three levels load, and the
 * header shows the customer's level and points. Then the Gold row is taken for points, the
 * backend's vipLevel and points change, and the header reloads. Last, the Gold level's gift page
 * lists its packages. layOut forces a large exact measure and layout so that rows are attached and
 * findable, and text reads a view's text or returns an empty string when the view is absent.
 */
package app.zalletix.a15998.view.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.view.customView.ConfirmDialog;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Member level: the privileges page, taking a higher level for points, and a level's gift packages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PrivilegeTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void aHigherLevelIsTakenForPoints() throws Exception {
        MyPrivilegeActivity page = Robolectric.buildActivity(MyPrivilegeActivity.class).setup().get();
        // the first load is the refresh layout's delayed auto refresh
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
        // Three levels are listed once the delayed refresh has loaded them.
        AppTestSession.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 3);
        layOut(list);
        // Silver is the customer's level before the upgrade, and 1200 is the point count.
        assertEquals("Silver", text(list, R.id.head_my_privilege_name_tv));
        assertEquals("积分：1200", text(list, R.id.head_my_privilege_integral_tv));

        // the Gold row: 1000 of the customer's 1200 points
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut(list);
        View gold = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.item_privilege_name_tv);
            if (name != null && "Gold".equals(name.getText().toString())) {
                gold = list.getChildAt(i);
            }
        }
        // Gold costs 1000 of the 1200 points, so its action offers the upgrade.
        assertEquals("立即升级", ((TextView) gold.findViewById(R.id.item_privilege_action_tv)).getText().toString());
        gold.findViewById(R.id.item_privilege_action_tv).performClick();
        Thread.sleep(1100);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
        JsonObject customer = BackendServer.store().find("customers", "customerId", "1001");
        AppTestSession.await(() -> customer.get("vipLevel").getAsInt() == 3);
        // After the upgrade the customer is at level 3 with 1200 - 1000 = 200 points left.
        assertEquals(200, customer.get("points").getAsInt());
        // the page reloads: the header shows what is left
        list.scrollToPosition(0);
        // Lays out again on every poll, because the header row can only be found once the list has
        // been scrolled back and laid out.
        AppTestSession.await(() -> {
            layOut(list);
            return "积分：200".equals(text(list, R.id.head_my_privilege_integral_tv));
        });

        // the Gold level's two gift packages
        UpgradeGiftActivity gifts = Robolectric.buildActivity(UpgradeGiftActivity.class,
                new Intent().putExtra("EXTRA_VIP_LEVEL", 3)).setup().get();
        // The gift page's first load is also delayed, so the looper is advanced before the two
        // packages of level 3 are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView giftList = (RecyclerView) gifts.findViewById(R.id.recycler_view);
        AppTestSession.await(() -> ((BaseQuickAdapter) giftList.getAdapter()).getData().size() == 2);
    }

    private static void layOut(RecyclerView list) {
        // An exact 1080 by 20000 measure gives every row room, so all rows are laid out at once
        // without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private static String text(View parent, int id) {
        TextView view = (TextView) parent.findViewById(id);
        // Returns an empty string when the view is not among the laid-out rows, so a poll can
        // compare the result without a null check.
        return view == null ? "" : view.getText().toString();
    }
}
