/*
 * Checks that the 3-hour delivery zone lists goods when the customer's default address has
 * coordinates. setUp stores that address before any page opens. The test opens the zone from
 * MainActivity and waits for its title. It then lays the RecyclerView out at a fixed size so rows
 * exist, and collects the text of every TextView under it to find a goods name and its price.
 */
package app.zalletix.a15998.view.product.productArea.speedinesss;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** With a default address inside a delivery area the 3-hour zone lists its goods. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SpeedinessActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        // Stored before the zone opens, so the zone picks this default address when it loads.
        JsonObject address = new JsonObject();
        address.addProperty("deliveryId", "1");
        address.addProperty("customerId", "1001");
        address.addProperty("isDefault", "1");
        // The coordinates are what the zone uses to place the address. The address text is only
        // shown.
        address.addProperty("latitude", "23.13");
        address.addProperty("longitude", "113.26");
        address.addProperty("locationAdress", "1 Market Street");
        BackendServer.store().list("addresses").add(address);
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void anAddressInTheAreaShowsTheZonesGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageRouter.openSpeedinessList(main);
        Intent next = shadowOf(main).getNextStartedActivity();
        SpeedinessActivity zone = Robolectric.buildActivity(SpeedinessActivity.class, next).setup().get();
        // The title is set once the zone has loaded, so waiting for it also waits for the first
        // load.
        AppTestSession.await(() -> "3-Hour Delivery".equals(zone.titleTv.getText().toString()));
        RecyclerView list = zone.mPullToRefreshRecyclerView.getRefreshableView();
        // The list is not attached to a laid-out window here. Measuring and laying it out at
        // 800×4000 px makes it create row views to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 4000);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        // The collected texts are the failure message, so a failing run shows what the rows did
        // contain.
        assertTrue(texts.toString(), texts.contains("Green Tea 500 ml") && texts.contains("¥5.00"));
    }

    private static void collect(View view, List<String> texts) {
        // TextView is checked before ViewGroup. Buttons and edit fields, being TextViews, give
        // their text and are not searched further.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
