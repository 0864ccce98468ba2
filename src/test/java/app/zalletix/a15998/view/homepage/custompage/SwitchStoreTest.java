/*
 * Walks the store switch from MainActivity's home header. The location button opens
 * HomeAddressSwitchActivity, picking the only saved address finishes it and updates the header,
 * and tapping the header title opens the store popup, whose second row switches the store. The
 * address seeded in setUp is the only record in the backend's addresses list, so the switcher
 * lists exactly one row. The switch is checked in three places: the session's current user, the
 * backend customer record and the header title.
 */
package app.zalletix.a15998.view.homepage.custompage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.customer.addressmanage.homeaddressswitch.HomeAddressSwitchActivity;

import backend.BackendServer;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** From the home header, pick a delivery address, then switch to another store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, qualifiers = "h1200dp")
public class SwitchStoreTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        // the customer has one saved address, next to the Central Store (their store)
        JsonObject address = new JsonObject();
        address.addProperty("deliveryId", "1");
        address.addProperty("customerId", "1001");
        address.addProperty("receiverName", "Ada Lin");
        address.addProperty("receiverMobile", "13800000001");
        address.addProperty("cityCode", "440100");
        address.addProperty("detailAdress", "2 Market Street");
        // These coordinates are the chosen address that the popup measures store distances from.
        address.addProperty("longitude", "113.261");
        address.addProperty("latitude", "23.131");
        BackendServer.store().list("addresses").add(address);
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void anAddressBringsTheStoresAndOneIsSwitchedTo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The location icon starts the address switcher, and its Intent is captured and built by
        // hand.
        main.findViewById(R.id.location_iv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        HomeAddressSwitchActivity switcher = Robolectric.buildActivity(HomeAddressSwitchActivity.class, intent).setup().get();
        RecyclerView addresses = (RecyclerView) switcher.findViewById(R.id.speed_delivery_address_manager_speed_delivery_address_show_rv);
        AppTestSession.await(() -> addresses.getAdapter().getItemCount() == 1);
        // Tapping the only address row selects it, which finishes the switcher.
        AppTestSession.firstRow(addresses).performClick();

        // the address near the customer's store: the header names it and offers the other store
        TextView title = (TextView) main.findViewById(R.id.home_header_title_tv);
        // Both are awaited together: the switcher finishing, and the header arrow appearing, which
        // marks that another store is on offer.
        AppTestSession.await(() -> switcher.isFinishing() && main.findViewById(R.id.title_arrow_iv).getVisibility() == View.VISIBLE);
        assertEquals("Central Store", title.getText().toString());

        title.performClick();
        // The popup is read from the application's shadow as the most recently shown PopupWindow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView stores = (RecyclerView) pop.getContentView().findViewById(R.id.store_rv);
        // Row 0 is the header naming the current store, and row 1 is the other store with its
        // distance from the chosen address.
        View header = AppTestSession.firstRow(stores);
        assertEquals("Central Store", ((TextView) header.findViewById(R.id.name_tv)).getText().toString());
        View riverside = stores.getChildAt(1);
        assertEquals("Riverside Store", ((TextView) riverside.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("距您5.27千米", ((TextView) riverside.findViewById(R.id.distance_tv)).getText().toString());
        // Picking the other store sets store id 2 in the session and in the backend customer
        // record, and only then does the title change.
        riverside.performClick();

        AppTestSession.await(() -> "2".equals(AppSession.currentUser.getStoreId()));
        assertEquals("2", BackendServer.store().find("customers", "customerId", "1001").get("storeId").getAsString());
        AppTestSession.await(() -> "Riverside Store".equals(title.getText().toString()));
    }
}
