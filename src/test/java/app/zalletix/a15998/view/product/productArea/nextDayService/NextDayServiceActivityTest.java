package app.zalletix.a15998.view.product.productArea.nextDayService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.productList.TakeAwayGoodsBean;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.sylarix.module.base.ApiClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Without an address of the customer's, the next-day zone serves its first region; goods
 * put in the cart from it count on its cart button; its address choice offers the regions served,
 * and a region picked there is served from then on without being kept as an address, also over
 * the customer's default address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NextDayServiceActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theZoneShowsItsRegionAndItsGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageRouter.openNextDayService(main);
        Intent next = shadowOf(main).getNextStartedActivity();
        NextDayServiceActivity zone = Robolectric.buildActivity(NextDayServiceActivity.class, next).setup().get();
        settle(zone);
        assertEquals("[Green Tea 500 ml, Cotton Towel]", names(zone).toString());
        assertEquals("Next-Day Delivery", zone.tvTitle.getText().toString());
        assertEquals("Guangdong Guangzhou Yuexiu", zone.addressTitleTv.getText().toString());
        assertEquals("Order by 22:00 for delivery tomorrow", zone.addressSubTitleTv.getText().toString());

        AppTestSession.firstRow(zone.rcvNextDay);
        for (int i = 0; i < zone.rcvNextDay.getChildCount(); i++) {
            View row = zone.rcvNextDay.getChildAt(i);
            TextView name = (TextView) row.findViewById(R.id.item_take_away_goods_name_tv);
            if (name != null && "Cotton Towel".equals(name.getText().toString())) {
                row.findViewById(R.id.item_take_away_goods_to_shopcart_iv).performClick();
            }
        }
        AppTestSession.await(() -> "1".equals(zone.tvCartProCount.getText().toString()));
        assertEquals("200", BackendServer.store().list("cartItems").get(0).getAsJsonObject().get("localItemId").getAsString());
        assertEquals(BackendServer.store().list("cartItems").get(0).getAsJsonObject().get("price").getAsString(),
                zone.tvTotalMoney.getText().toString());

        // the address choice offers the regions the zone serves; Tianhe, picked, is checked and
        // handed back without being kept as an address; the zone then serves it, and the towel's
        // row still counts the one in the cart.
        NextDaySerAddressSelectActivity select = pickRegion(zone, 1);
        assertEquals(2, ((ExpandableListView) select.findViewById(R.id.address_display_next_day_ser_address_select_elv))
                .getExpandableListAdapter().getChildrenCount(0));
        assertEquals("440106", shadowOf(select).getResultIntent().getStringExtra(NextDaySerAddressSelectActivity.REGION_CODE));
        assertEquals(0, BackendServer.store().list("addresses").size());
        AppTestSession.await(() -> "Guangdong Guangzhou Tianhe".equals(zone.addressTitleTv.getText().toString()));
        AppTestSession.firstRow(zone.rcvNextDay);
        assertEquals("1", ((TextView) zone.rcvNextDay.getChildAt(1).findViewById(R.id.item_take_away_goods_num_tv)).getText().toString());
    }

    @Test
    public void aCountGoesToTheRowOfItsGoodsAfterAnotherRowIsTapped() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageRouter.openNextDayService(main);
        NextDayServiceActivity zone = Robolectric.buildActivity(NextDayServiceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle(zone);
        AppTestSession.firstRow(zone.rcvNextDay);
        // the towel is put in the cart, and the tea tapped before the towel's answer comes
        zone.rcvNextDay.getChildAt(1).findViewById(R.id.item_take_away_goods_to_shopcart_iv).performClick();
        zone.rcvNextDay.getChildAt(0).findViewById(R.id.item_take_away_goods_to_shopcart_iv).performClick();
        List<?> rows = ((BaseQuickAdapter<?, ?>) zone.rcvNextDay.getAdapter()).getData();
        AppTestSession.await(() -> ((TakeAwayGoodsBean) rows.get(1)).getItemNum() == 1);
        assertEquals(0, ((TakeAwayGoodsBean) rows.get(0)).getItemNum());
    }

    @Test
    public void aRegionPickedStaysOverTheDefaultAddress() throws Exception {
        JsonObject address = new JsonObject();
        address.addProperty("deliveryId", "1");
        address.addProperty("customerId", "1001");
        address.addProperty("isDefault", "1");
        address.addProperty("regionCode", "440106");
        address.addProperty("provinceName", "Guangdong");
        address.addProperty("cityName", "Guangzhou");
        address.addProperty("regionName", "Tianhe");
        BackendServer.store().list("addresses").add(address);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageRouter.openNextDayService(main);
        Intent next = shadowOf(main).getNextStartedActivity();
        NextDayServiceActivity zone = Robolectric.buildActivity(NextDayServiceActivity.class, next).setup().get();
        AppTestSession.await(() -> "Guangdong Guangzhou Tianhe".equals(zone.addressTitleTv.getText().toString()));
        settle(zone);

        // Yuexiu, picked, is served from then on over the default address
        pickRegion(zone, 0);
        AppTestSession.await(() -> "Guangdong Guangzhou Yuexiu".equals(zone.addressTitleTv.getText().toString()));
    }

    @Test
    public void aRegionNoLongerServedIsRefusedWithItsMessage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageRouter.openNextDayService(main);
        NextDayServiceActivity zone = Robolectric.buildActivity(NextDayServiceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        NextDaySerAddressSelectActivity select = openRegionChoice(zone);
        ExpandableListView areas = (ExpandableListView) select.findViewById(R.id.address_display_next_day_ser_address_select_elv);
        // Tianhe stops being served after the list came
        BackendServer.store().object("nextDayService").getAsJsonArray("regionCodes").remove(1);
        areas.expandGroup(0);
        areas.performItemClick(areas.getExpandableListAdapter().getChildView(0, 1, true, null, areas), 2, 0);
        AppTestSession.await(() -> "Next-day delivery doesn't serve the region 440106".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(select.isFinishing());
    }

    /**
     * Opens the zone's region choice, picks the child-th region of its one city (the last is 1)
     * and hands the choice back to the zone.
     */
    private static NextDaySerAddressSelectActivity pickRegion(NextDayServiceActivity zone, int child) throws Exception {
        NextDaySerAddressSelectActivity select = openRegionChoice(zone);
        ExpandableListView areas = (ExpandableListView) select.findViewById(R.id.address_display_next_day_ser_address_select_elv);
        areas.expandGroup(0);
        areas.performItemClick(areas.getExpandableListAdapter().getChildView(0, child, child == 1, null, areas), child + 1, 0);
        AppTestSession.await(select::isFinishing);
        shadowOf(zone).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        return select;
    }

    /** The zone's region choice, opened from its address row, with its one province listed. */
    private static NextDaySerAddressSelectActivity openRegionChoice(NextDayServiceActivity zone) throws Exception {
        zone.findViewById(R.id.llyt_speediness_has_address).performClick();
        Intent pick;
        do {
            pick = shadowOf(zone).getNextStartedActivity();
        } while (pick.getComponent() == null);
        NextDaySerAddressSelectActivity select = Robolectric.buildActivity(NextDaySerAddressSelectActivity.class, pick).setup().get();
        ExpandableListView areas = (ExpandableListView) select.findViewById(R.id.address_display_next_day_ser_address_select_elv);
        AppTestSession.await(() -> areas.getExpandableListAdapter().getGroupCount() == 1);
        return select;
    }

    /**
     * Runs until the zone's first tab, selected when the categories come, has its own goods in:
     * an answer to it that came later would put its region back over one picked meanwhile.
     */
    @SuppressWarnings("unchecked")
    private static void settle(NextDayServiceActivity zone) throws Exception {
        AppTestSession.await(() -> zone.speedinessFirstLevelTabs.getTabCount() > 0);
        Field queue = ApiClient.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        current.setAccessible(true);
        Set<Request<?>> inFlight = (Set<Request<?>>) current.get(queue.get(null));
        AppTestSession.await(() -> {
            synchronized (inFlight) {
                for (Request<?> request : inFlight) {
                    if (request.getTag() == zone) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    private static List<String> names(NextDayServiceActivity zone) {
        List<String> names = new ArrayList<>();
        for (Object bean : ((BaseQuickAdapter<?, ?>) zone.rcvNextDay.getAdapter()).getData()) {
            names.add(((TakeAwayGoodsBean) bean).getTitle());
        }
        return names;
    }
}
