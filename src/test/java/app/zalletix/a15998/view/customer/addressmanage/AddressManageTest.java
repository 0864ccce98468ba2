/*
 * Drives the address screens in Robolectric against the in-process backend that AppTestSession
 * starts before each test and stops after it. The first two tests open the address form from the
 * address book and follow it to the map picker. One checks the form's prompts, then sends a picked
 * place back through a real activity result so that a save stores that place. The other feeds the
 * map view a location fix. The third test seeds two stored addresses and checks which of them the
 * speed-delivery list will select.
 */
package app.zalletix.a15998.view.customer.addressmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.found.MapInfoBean;
import app.zalletix.a15998.view.customer.addressmanage.addressedit.AddressEditActivity;
import app.zalletix.a15998.view.customer.addressmanage.mapviewsearch.MapViewSearchDisplayActivity;
import app.zalletix.a15998.view.customer.addressmanage.profileaddressmanage.ProfileAddressManagerActivity;
import app.zalletix.a15998.view.customer.addressmanage.speeddelivery.SpeedDeliveryAddressManageActivity;
import app.zalletix.a15998.view.found.GetMapLocationView;

import backend.BackendServer;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The address form's checks, the map pick it opens, the speed-delivery address list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AddressManageTest {

    @Before
    public void setUp() throws Exception {
        // Every test reads and writes BackendServer.store(), so the session must be running before
        // any screen is built.
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        // Stopping the session here keeps stored addresses from one test out of the next.
        AppTestSession.stop();
    }

    /**
     * Fills the three text fields, taps the toolbar's save and returns the newest toast, so each
     * call shows which check stopped the save; it returns null if the save raised no toast.
     */
    private static String saveWith(AddressEditActivity edit, String name, String phone, String detail) {
        ((EditText) edit.findViewById(R.id.address_edit_receiver_name_et)).setText(name);
        ((EditText) edit.findViewById(R.id.address_edit_receiver_phone_et)).setText(phone);
        ((EditText) edit.findViewById(R.id.address_edit_detail_et)).setText(detail);
        // The save runs its checks in order, and the first one that fails decides the toast.
        edit.findViewById(R.id.toolbar_right_tv).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theFormChecksEachFieldAndTheMapPickFillsTheLocation() throws Exception {
        // The add button opens the form with an Intent, and the form is then built from that same
        // Intent so it gets whatever extras the book puts in.
        ProfileAddressManagerActivity book = Robolectric.buildActivity(ProfileAddressManagerActivity.class).setup().get();
        book.findViewById(R.id.profile_address_manage_add_btn).performClick();
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, Shadows.shadowOf(book).getNextStartedActivity()).setup().get();
        // A name of one space counts as no name, so the name prompt comes first even though the
        // other fields are filled.
        assertEquals("请输入收货人姓名", saveWith(edit, " ", "13800000009", "Room 1"));
        assertEquals("请输入收货人手机号", saveWith(edit, "Li Lei", "", "Room 1"));
        // "2380000000" is not empty, so it gets past the empty-phone check, but it fails the
        // format check and gives the wrong-number prompt.
        assertEquals("请输入正确的手机号", saveWith(edit, "Li Lei", "2380000000", "Room 1"));
        // Name, phone and detail are all valid here, so the one thing still missing is a location,
        // and the form asks for an address to be picked.
        assertEquals("请选择收货地址", saveWith(edit, "Li Lei", "13800000009", "Room 1"));

        // the map screen, opened from the form, hands back the place picked from its list
        edit.findViewById(R.id.address_edit_location_edit_tv).performClick();
        // The form's Intent is kept in toMap because receiveResult below must be given the same
        // Intent in order to route the result to this request.
        Intent toMap = Shadows.shadowOf(edit).getNextStartedActivity();
        MapViewSearchDisplayActivity map = Robolectric.buildActivity(MapViewSearchDisplayActivity.class, toMap).setup().get();
        MapInfoBean place = new MapInfoBean();
        place.setLocationAddress("No. 8 Road");
        place.setCurrentCity("Hangzhou");
        // Picking an item in the search list sets the screen's result and finishes it, which the
        // next assertion confirms.
        map.clickMapSearchItemCallback(place);
        assertTrue(map.isFinishing());
        // The map's result code and data are handed to the form as its activity result, the same
        // way the framework would after the map closes.
        Shadows.shadowOf(edit).receiveResult(toMap, Shadows.shadowOf(map).getResultCode(), Shadows.shadowOf(map).getResultIntent());

        // With a location now picked, the detail check is the next one to fail, so an empty detail
        // is reported.
        assertEquals("请输入详细地址", saveWith(edit, "Li Lei", "13800000009", ""));
        // None of the five saves so far has stored anything, because each of them failed a check.
        assertEquals(0, BackendServer.store().list("addresses").size());
        saveWith(edit, "Li Lei", "13800000009", "Room 1");
        // The save that passes every check is sent asynchronously, so the test waits for the row
        // instead of reading it right away.
        AppTestSession.await(() -> BackendServer.store().list("addresses").size() == 1);
        // The stored address carries the picked place's text under the backend's "locationAdress"
        // key.
        assertEquals("No. 8 Road", BackendServer.store().list("addresses").get(0).getAsJsonObject().get("locationAdress").getAsString());
    }

    @Test
    public void theMapOpenedFromTheFormTakesALocationFix() throws Exception {
        ProfileAddressManagerActivity book = Robolectric.buildActivity(ProfileAddressManagerActivity.class).setup().get();
        book.findViewById(R.id.profile_address_manage_add_btn).performClick();
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, Shadows.shadowOf(book).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.address_edit_location_edit_tv).performClick();
        MapViewSearchDisplayActivity map = Robolectric.buildActivity(MapViewSearchDisplayActivity.class, Shadows.shadowOf(edit).getNextStartedActivity()).setup().get();
        // the form names no city; AMap turns the location on and hands over a fix, as on a device
        GetMapLocationView locationView = ReflectionHelpers.getField(map, "mLocationView");
        // A listener that ignores its updates is registered first, so the view is active before it
        // gets a fix, as it would be once AMap has turned location on.
        locationView.activate(location -> { });
        AMapLocation fix = new AMapLocation("");
        fix.setCity("Guangzhou");
        // Only the city is set on the fix. Because the form chose no city, the screen cannot mark
        // the fix as being in the current city.
        locationView.onLocationChanged(fix);
        // the fix is not in a chosen city, since none was chosen
        assertFalse(ReflectionHelpers.<MapInfoBean>getField(map, "mMapInfoBean").isCurrentCity());
    }

    @Test
    public void theSpeedDeliveryListSelectsAnAddressInRange() throws Exception {
        // Each row is {deliveryId, inRange}. Address 1 is out of range ("0") and address 2 is in
        // range ("1").
        for (String[] row : new String[][]{{"1", "0"}, {"2", "1"}}) {
            JsonObject address = new JsonObject();
            address.addProperty("deliveryId", row[0]);
            address.addProperty("customerId", "1001");
            address.addProperty("receiverName", "Li Lei");
            address.addProperty("receiverMobile", "13800000009");
            address.addProperty("locationAdress", "Road " + row[0]);
            address.addProperty("inRange", row[1]);
            BackendServer.store().list("addresses").add(address);
        }
        // as the cart opens it when its address is out of the delivery range
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeedDeliveryAddressManageActivity.class).putExtra("fromCar", true);
        // The "fromCar" flag makes the list act as a picker that returns the chosen address, not
        // as a plain address list.
        final Activity list = Robolectric.buildActivity(SpeedDeliveryAddressManageActivity.class, intent).setup().get();
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.speed_delivery_address_manager_speed_delivery_address_show_rv);
        // The list loads from the backend in the background, so the test waits until both seeded
        // rows are in the adapter.
        AppTestSession.await(() -> rows.getAdapter().getItemCount() == 2);
        // The first row is address 1, which is out of range. The tap is refused with the
        // out-of-range toast, and the screen stays open.
        AppTestSession.firstRow(rows).performClick();
        assertEquals("该地址不在配送范围内", ShadowToast.getTextOfLatestToast());
        // Child 1 is address 2, which is in range, so this tap selects it and closes the screen.
        rows.getChildAt(1).performClick();
        AppTestSession.await(list::isFinishing);
        // The selection is stored on the server as isSelected "1" on the chosen address.
        assertEquals("1", BackendServer.store().find("addresses", "deliveryId", "2").get("isSelected").getAsString());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(list).getResultCode());
        // The caller gets RESULT_OK, and the chosen deliveryId comes back in the "DeliveryId"
        // extra.
        assertEquals("2", Shadows.shadowOf(list).getResultIntent().getStringExtra("DeliveryId"));
    }
}
