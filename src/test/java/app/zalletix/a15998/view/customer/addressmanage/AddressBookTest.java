/*
 * Adds one address through the address book. The book's add button opens the edit form, the map
 * pick's result is handed to the form directly, and saving posts the address to BackendServer's
 * addresses list. The test then checks the stored fields, returns RESULT_OK to the book, and waits
 * for the book's list to show the new address.
 */
package app.zalletix.a15998.view.customer.addressmanage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.customer.AddressBean;
import app.zalletix.a15998.model.javabean.found.MapInfoBean;
import app.zalletix.a15998.view.customer.addressmanage.addressedit.AddressEditActivity;
import app.zalletix.a15998.view.customer.addressmanage.profileaddressmanage.ProfileAddressManagerActivity;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Job: the address book adds an address; the backend stores it and the book lists it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AddressBookTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void anAddedAddressIsStoredAndListed() throws Exception {
        final ProfileAddressManagerActivity book = Robolectric.buildActivity(ProfileAddressManagerActivity.class).setup().get();
        book.findViewById(R.id.profile_address_manage_add_btn).performClick();
        Intent toEdit = Shadows.shadowOf(book).getNextStartedActivity();
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, toEdit).setup().get();
        ((EditText) edit.findViewById(R.id.address_edit_receiver_name_et)).setText("Li Lei");
        ((EditText) edit.findViewById(R.id.address_edit_receiver_phone_et)).setText("13800000009");
        ((EditText) edit.findViewById(R.id.address_edit_detail_et)).setText("Room 1");
        edit.findViewById(R.id.address_edit_location_edit_tv).performClick();
        Intent toMap = Shadows.shadowOf(edit).getNextStartedActivity();
        MapInfoBean place = new MapInfoBean();
        place.setLocationAddress("No. 8 Road");
        place.setCurrentCity("Hangzhou");
        // The map screen is never built: receiveResult gives the form result code 111 with the
        // place under "mapList", and the form takes that place as its location.
        Shadows.shadowOf(edit).receiveResult(toMap, 111, new Intent().putExtra("mapList", place));
        edit.findViewById(R.id.toolbar_right_tv).performClick();
        // Saving is asynchronous, and a single record in addresses shows it arrived.
        AppTestSession.await(() -> BackendServer.store().list("addresses").size() == 1);
        JsonObject stored = BackendServer.store().list("addresses").get(0).getAsJsonObject();
        assertEquals("Li Lei", stored.get("receiverName").getAsString());
        assertEquals("No. 8 Road", stored.get("locationAdress").getAsString());
        // The book's only address is stored with isDefault "1".
        assertEquals("1", stored.get("isDefault").getAsString());

        // The form finishes after the save, and only then is the book given RESULT_OK for its edit
        // request, after which its rows fill.
        AppTestSession.await(edit::isFinishing);
        Shadows.shadowOf(book).receiveResult(toEdit, android.app.Activity.RESULT_OK, null);
        final RecyclerView rows = (RecyclerView) book.findViewById(R.id.profile_address_manage_rv);
        AppTestSession.await(() -> !((BaseQuickAdapter) rows.getAdapter()).getData().isEmpty());
        // The book's first row is the new address, read back as an AddressBean.
        assertEquals("Li Lei", ((AddressBean) ((BaseQuickAdapter) rows.getAdapter()).getData().get(0)).getReceiverName());
    }
}
