/*
 * Exercises the bargain list and a bargain's goods page against the backend store.
 * openTheBargainList opens the list for link 42 through the router and waits for its single
 * bargain. The first test clicks the row's button after adding a running bargain for customer 1001
 * to the store and expects the keep-going dialog. It then reopens the goods page, whose button
 * must lead to that running bargain's detail. The second test sets the default locale to German
 * and checks the prices still show a dot.
 */
package app.zalletix.a15998.view.bargain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.view.bargain.product.BarginProDetailActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/** The bargain list, a bargain's goods page, and a bargain already going offered to go on with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BargainScreensTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void aBargainAlreadyGoingIsOfferedToGoOn() throws Exception {
        final BusinessBargainListActivity activity = openTheBargainList();
        // firstRow yields the first row view of the list, ready to click and read.
        View row = AppTestSession.firstRow(activity.mRecyclerView);
        TextView button = (TextView) row.findViewById(R.id.title_normal_button_tv);
        // The label is checked while the store holds no running bargain for this customer.
        assertEquals("发起砍价", button.getText().toString());

        // The row opens the goods page, which shows the bottom price of bargain 1.
        row.performClick();
        // The row starts the goods page from the list, and that intent is replayed into a real
        // activity.
        final BarginProDetailActivity goods = Robolectric.buildActivity(BarginProDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // ¥1.00 is bargain 1's bottom price. Seeing it shows the goods data has loaded.
        AppTestSession.await(() -> "¥1.00".equals(((TextView) goods.findViewById(R.id.tv_bargin_member_price)).getText().toString()));
        // with some of it left, its 发起砍价 is on
        assertTrue(goods.findViewById(R.id.btn_right).isEnabled());

        // A running bargain for customer 1001 on bargain 1, added to the store after the goods
        // page loaded, so only later requests see it.
        JsonObject mine = new JsonObject();
        mine.addProperty("bargainDetailId", "7");
        mine.addProperty("bargainId", "1");
        mine.addProperty("customerId", 1001);
        mine.addProperty("price", "9.00");
        mine.addProperty("bottomPrice", "1.00");
        // An end time far in the future keeps the bargain running however the clock stands.
        mine.addProperty("bargainEndTime", "2099-12-31 23:59:59");
        mine.add("cuts", new JsonArray());
        BackendServer.store().list("customerBargains").add(mine);
        // The button is clicked after the store change, so the start request finds the running
        // bargain.
        button.performClick();
        // The dialog appears only after the request answers, so the wait is until it is the latest
        // dialog.
        AppTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof KeepBargainDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Its goods page, opened again, knows the bargain going: 发起砍价 leads to it instead.
        row.performClick();
        final BarginProDetailActivity again = Robolectric.buildActivity(BarginProDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // This page loads after the store change, so it knows of the running bargain before its
        // button is pressed.
        AppTestSession.await(() -> "¥1.00".equals(((TextView) again.findViewById(R.id.tv_bargin_member_price)).getText().toString()));
        again.findViewById(R.id.btn_right).performClick();
        assertEquals("当前商品有正在进行中的砍价~", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_bargin_dialog_content)).getText().toString());
        // The dialog's button leads to the running bargain rather than starting a new one.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bargin_dialog).performClick();
        Intent going = shadowOf(again).getNextStartedActivity();
        assertEquals(BargainDetailActivity.class.getName(), going.getComponent().getClassName());
        // 7 is the bargainDetailId put into the store above.
        assertEquals("7", going.getStringExtra("bargainDetailId"));
    }

    @Test
    public void theBargainListShowsItsPricesOnAPhoneThatWritesDecimalsWithAComma() throws Exception {
        // The default locale is process-wide, so it is saved and restored in finally even when an
        // assertion fails.
        Locale locale = Locale.getDefault();
        // German formatting writes decimals with a comma, yet the expected texts keep the dot.
        Locale.setDefault(Locale.GERMANY);
        try {
            BusinessBargainListActivity activity = openTheBargainList();
            View row = AppTestSession.firstRow(activity.mRecyclerView);
            // The lowest price shows 1.00 as ¥1, while the original price below keeps both
            // decimals as 6.00.
            assertEquals("最低价:¥1", ((TextView) row.findViewById(R.id.title_normal_price_tv)).getText().toString());
            assertEquals("原价:¥6.00", ((TextView) row.findViewById(R.id.title_normal_original_price_tv)).getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** Opens the list of link 42 and waits for its one bargain. */
    private static BusinessBargainListActivity openTheBargainList() throws Exception {
        // A plain host activity. The router's intent is read from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.openBargainList(host, "42", "");
        final BusinessBargainListActivity activity = Robolectric.buildActivity(BusinessBargainListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Data arrives asynchronously, and one item is the store's single bargain for link 42.
        AppTestSession.await(() -> ((BaseQuickAdapter) activity.mRecyclerView.getAdapter()).getData().size() == 1);
        return activity;
    }
}
