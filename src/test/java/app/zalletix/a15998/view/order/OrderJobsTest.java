/*
 * Exercises the order screens under Robolectric against the test backend: the order list and its
 * second page, the in-store tab and its detail, and an unpaid order's detail paying, cancelling,
 * keeping a paid order through its countdown, and ending its loading with the server down. setUp
 * starts the session, builds a blank host activity and buys two teas, which leaves one order in
 * the backend's orders list. Each test opens a screen with PageRouter from the host, builds the
 * activity from the intent the host recorded, and polls with AppTestSession.await. Views are found
 * by their visible text through withText, and order reads and edits the backend's copy of the
 * order.
 */
package app.zalletix.a15998.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.view.order.offlineOrder.OrderOffLineDetailActivity;
import app.zalletix.a15998.view.order.orderDetail.OrderDetailNewActivity;
import app.zalletix.a15998.view.order.orderList.OrdersListActivity;
import app.zalletix.a15998.view.order.orderList.OrdersOfflineFragment;
import app.zalletix.a15998.view.pay.PayNewActivity;
import app.zalletix.center.PageRouter;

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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * An order placed by buy-now lists among my orders, a screen holding its rows; its
 * detail cancels it or pays it; an in-store order lists and opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OrderJobsTest {

    /**
     * Blank activity used as the caller for PageRouter; its shadow records the intents that the
     * tests then build screens from.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Places the order that every test works on: order 1, with two teas in it.
        AppTestSession.buyTeas(host, 2);
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    /**
     * Returns the stored JsonObject itself, so tests that change its properties change what the
     * backend answers next.
     */
    private static JsonObject order() {
        return BackendServer.store().list("orders").get(0).getAsJsonObject();
    }

    /**
     * Depth-first search that returns the first TextView whose text matches exactly and that is
     * shown on screen; it returns null when there is no match.
     */
    private static View withText(View view, String text) {
        // isShown also checks the view's ancestors, so a matching view that is hidden is skipped,
        // and a hidden pay button counts as gone.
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
    public void theOrderListsUnderAllOrders() throws Exception {
        PageRouter.openOrdersList(host, 0);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        final OrdersListActivity list = Robolectric.buildActivity(OrdersListActivity.class, intent).setup().get();
        // The list view and its adapter can still be missing early on, so both are null-checked
        // before the data is read.
        AppTestSession.await(() -> {
            RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
            return rows != null && rows.getAdapter() != null && !((BaseQuickAdapter) rows.getAdapter()).getData().isEmpty();
        });
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        // The single order from setUp has tid 1.
        assertEquals("1", ((OrderBean) ((BaseQuickAdapter) rows.getAdapter()).getData().get(0)).getTid());
        // head, goods and foot rows all on the first screen, the foot with its pay button
        AppTestSession.firstRow(rows);
        assertNotNull(withText(rows, "付款"));
    }

    /** Eleven orders: the first page's ten fill more rows than that, and the eleventh loads below them. */
    @Test
    public void theOrderListLoadsItsNextPage() throws Exception {
        // Adds tids 2 to 11, ten copies, making eleven orders in all, one more than the first page
        // holds.
        for (int tid = 2; tid <= 11; tid++) {
            // A deep copy, so setting the copy's tid leaves order 1's tid unchanged.
            JsonObject more = order().deepCopy();
            more.addProperty("tid", String.valueOf(tid));
            BackendServer.store().list("orders").add(more);
        }
        PageRouter.openOrdersList(host, 0);
        final OrdersListActivity list = Robolectric.buildActivity(OrdersListActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        AppTestSession.await(() -> list.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 1);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        // Scrolls to the last row so the list asks for its next page.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppTestSession.firstRow(rows);
        // newest first: order 1 is on the second page
        AppTestSession.await(() -> "1".equals(((OrderBean) ((BaseQuickAdapter) rows.getAdapter()).getData()
                .get(((BaseQuickAdapter) rows.getAdapter()).getData().size() - 1)).getTid()));
    }

    @Test
    public void anInStoreOrderListsAndOpens() throws Exception {
        // What the till keeps for an order paid in the store (a paid scan-and-buy order becomes one;
        // its check-out is a web page, which runs no script here).
        JsonObject line = new JsonObject();
        // A goods line of 2 at 6.00 each, which is where consumpMoney's 12.00 comes from.
        line.addProperty("itemOrderId", "900");
        line.addProperty("title", "Green tea");
        line.addProperty("productPrice", "6.00");
        line.addProperty("itemNum", "2");
        JsonObject paid = new JsonObject();
        paid.addProperty("recordId", "7");
        paid.addProperty("customerId", 1001);
        paid.addProperty("storeName", "Central Store");
        paid.addProperty("time", "2026-01-02 10:00:00");
        paid.addProperty("consumpMoney", "12.00");
        paid.add("itemList", new com.google.gson.JsonArray());
        paid.getAsJsonArray("itemList").add(line);
        // Added to storeOrders, the list the in-store tab reads, not to orders.
        BackendServer.store().list("storeOrders").add(paid);

        PageRouter.openOrdersList(host, 0);
        final OrdersListActivity list = Robolectric.buildActivity(OrdersListActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        // Switches to the in-store tab, which adds the OrdersOfflineFragment that storeRows looks
        // up.
        list.findViewById(R.id.right_tab_tv).performClick();
        // More than one item, because the tab's header row comes before the order's rows.
        AppTestSession.await(() -> storeRows(list) != null && storeRows(list).getAdapter().getItemCount() > 1);
        AppTestSession.firstRow(storeRows(list));
        // below the list's header: the order's store row, then its goods
        assertNotNull(withText(storeRows(list).getChildAt(2), "Green tea"));
        // Child 2 is the goods row under the header and the store row; tapping it opens the
        // in-store detail.
        storeRows(list).getChildAt(2).performClick();
        final OrderOffLineDetailActivity detail = Robolectric.buildActivity(OrderOffLineDetailActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        AppTestSession.await(() -> withText(detail.getWindow().getDecorView(), "¥12.00") != null);
        // The count is of goods lines, so one line with a quantity of 2 shows as 1 item.
        assertNotNull(withText(detail.getWindow().getDecorView(), "共1件商品"));
    }

    private static RecyclerView storeRows(OrdersListActivity list) {
        // Looks the fragment up by its class name as a tag, returning null until the fragment is
        // added and its view exists.
        android.support.v4.app.Fragment tab = list.getSupportFragmentManager().findFragmentByTag(OrdersOfflineFragment.class.getName());
        return tab == null || tab.getView() == null ? null : (RecyclerView) tab.getView().findViewById(R.id.recycler_view);
    }

    /** Order 1's detail, once it offers 立即支付. */
    private OrderDetailNewActivity openUnpaidDetail() throws InterruptedException {
        // Opens order 1 and waits until its pay button is visible, which only an unpaid order
        // offers.
        PageRouter.openOrderDetail(host, "1");
        final OrderDetailNewActivity detail = Robolectric.buildActivity(OrderDetailNewActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        AppTestSession.await(() -> withText(detail.getWindow().getDecorView(), "立即支付") != null);
        return detail;
    }

    @Test
    public void theDetailPaysAnUnpaidOrder() throws Exception {
        // The detail shows the 2 items bought in setUp and the store the order was placed at.
        final OrderDetailNewActivity detail = openUnpaidDetail();
        assertNotNull(withText(detail.getWindow().getDecorView(), "共2件商品"));
        assertNotNull(withText(detail.getWindow().getDecorView(), "下单门店：Central Store"));
        withText(detail.getWindow().getDecorView(), "立即支付").performClick();
        AppTestSession.await(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        // Paying goes on to the pay screen and does not pay on the spot.
        assertEquals(PayNewActivity.class.getName(), Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** Paid while its detail counts down to the pay deadline: the deadline passes and it stays paid. */
    @Test
    public void anOrderPaidWhileItsDetailCountsDownIsNotCancelled() throws Exception {
        final OrderDetailNewActivity detail = openUnpaidDetail();
        // Marks the order paid in the backend, then broadcasts the refresh action so the open
        // detail reloads it.
        order().addProperty("orderStatus", "3");
        order().addProperty("status", "待发货");
        detail.sendBroadcast(new Intent("ACTION_ORDER_STATE_CHANGE_REFRESH"));
        // The pay button disappears once the reloaded order is paid.
        AppTestSession.await(() -> withText(detail.getWindow().getDecorView(), "立即支付") == null);
        // Moves the main looper's clock on by 31 minutes, so any countdown posted on it runs to
        // its end.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        // no "pay deadline passed" dialog over the paid order
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theDetailWithoutTheServerEndsItsLoading() throws Exception {
        // Stops the backend before the detail opens, so its first request fails.
        AppTestSession.stop();
        PageRouter.openOrderDetail(host, "1");
        final OrderDetailNewActivity detail = Robolectric.buildActivity(OrderDetailNewActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        final View loading = detail.getWindow().findViewById(R.id.loadings);
        // The loading view is visible straight after setup, before any answer comes back.
        assertEquals(View.VISIBLE, loading.getVisibility());
        AppTestSession.await(() -> {
            // Each poll moves the looper's clock on by one second, so delayed work that hides the
            // loading view gets to run.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return loading.getVisibility() != View.VISIBLE;
        });
    }

    @Test
    public void theDetailCancelsAnUnpaidOrder() throws Exception {
        PageRouter.openOrderDetail(host, "1");
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        final OrderDetailNewActivity detail = Robolectric.buildActivity(OrderDetailNewActivity.class, intent).setup().get();
        // Waits until the detail has loaded enough to offer the cancel button.
        AppTestSession.await(() -> withText(detail.getWindow().getDecorView(), "取消订单") != null);
        withText(detail.getWindow().getDecorView(), "取消订单").performClick();
        // Cancelling asks for confirmation first; pressing the dialog's right button confirms it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((app.zalletix.a15998.view.customView.ConfirmDialog) confirm).getRightButton().performClick();
        // The backend sets orderStatus to 6 and the status text once the cancel request has been
        // handled.
        AppTestSession.await(() -> "6".equals(order().get("orderStatus").getAsString()));
        assertEquals("已取消", order().get("status").getAsString());
    }
}
