/*
 * Tracks the parcel of a bought order. setUp starts the app session and buys teas through a bare
 * host activity. ship then edits the backend's stored order into a shipped one with a courier, a
 * tracking number and one tracking step. The test opens the logistics page for order 1 and looks
 * for those values on screen. withText is a depth-first search for a shown TextView whose text
 * matches exactly.
 */
package app.zalletix.a15998.view.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.view.order.orderExpress.LogisticsDetailActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Job: a shipped order's parcel is tracked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OrderAfterSaleTest {

    /**
     * The context for PageRouter calls, built fresh in each setUp.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        AppTestSession.buyTeas(host, 1);
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    private static JsonObject order() {
        // The first stored order, which the purchase in setUp created.
        return BackendServer.store().list("orders").get(0).getAsJsonObject();
    }

    /** The merchant's side, which the app has no screen for: the order ships with a parcel. */
    private static void ship() {
        JsonObject order = order();
        // Sets status code 4 together with its display text, which is what the tracking page is
        // then opened on.
        order.addProperty("orderStatus", "4");
        order.addProperty("status", "已发货");
        order.addProperty("expressCompany", "SF");
        order.addProperty("expressNo", "SF100");
        JsonObject step = new JsonObject();
        step.addProperty("expressInfo", "Left the depot");
        step.addProperty("expressTime", "2026-01-02 10:00:00");
        JsonArray steps = new JsonArray();
        steps.add(step);
        order.add("expressList", steps);
    }

    /**
     * Returns the first match in child order, or null. isShown leaves out views that are hidden
     * themselves or sit under a hidden parent.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theParcelIsTracked() throws Exception {
        ship();
        PageRouter.openLogisticsDetail(host, "1");
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        final LogisticsDetailActivity track = Robolectric.buildActivity(LogisticsDetailActivity.class, intent).setup().get();
        // The tracking number line shows that the logistics request has returned before the step
        // is checked.
        AppTestSession.await(() -> withText(track.getWindow().getDecorView(), "快递单号：SF100") != null);
        // The single tracking step written by ship must be visible.
        assertEquals(View.VISIBLE, withText(track.getWindow().getDecorView(), "Left the depot").getVisibility());
    }
}
