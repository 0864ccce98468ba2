/*
 * Robolectric tests that drive the store's service screens against a test backend whose data
 * (BackendServer.store()) each test seeds or reads. The screens covered are the service order list
 * and detail, the "my services" entry on the main tab, and the service card area, card detail and
 * card content list. setUp starts an AppTestSession and builds a bare host activity. Screens are
 * reached through PageRouter calls or clicks, and next() turns the intent just started into a
 * running activity. Data arrives asynchronously, so every test waits with AppTestSession.await on
 * a visible condition before it asserts.
 */
package app.zalletix.a15998.view.storeService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.H5.WebPageBean;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.storeService.cardarea.CardContentListActivity;
import app.zalletix.a15998.view.storeService.cardarea.CardDetailActivity;
import app.zalletix.a15998.view.storeService.cardarea.ServiceCardAreaActivity;
import app.zalletix.a15998.view.storeService.order.ServiceOrderDetailActivity;
import app.zalletix.a15998.view.storeService.order.ServiceOrderListActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** My service orders, and buying a service card. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrdersAndCardsTest {

    /**
     * A plain Activity that is only the starting point for PageRouter calls, so that the intent
     * each call starts can be read back from its shadow.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        // Built after the session starts, so the backend is available before any screen is opened
        // from it.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when a test fails, so each start in setUp is always paired with
        // this stop.
        AppTestSession.stop();
    }

    /**
     * Takes the next intent that from started and fails unless its target is type, then builds
     * that activity through setup (create, start, resume, visible). getNextStartedActivity removes
     * the intent from the shadow's queue, so a second call sees the following launch, and it
     * throws a NullPointerException if nothing was started.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Looks up the RecyclerView with that id inside screen and casts its adapter to
     * BaseQuickAdapter, so that getData() gives the rows bound so far.
     */
    private static BaseQuickAdapter adapter(View screen, int id) {
        return (BaseQuickAdapter) ((RecyclerView) screen.findViewById(id)).getAdapter();
    }

    /** The card area, once its list shows its one card. */
    private RecyclerView openCardArea() throws InterruptedException {
        PageRouter.openServiceCardArea(host);
        ServiceCardAreaActivity area = next(host, ServiceCardAreaActivity.class);
        // The list, its adapter and exactly one row must all exist; the row count of 1 assumes the
        // backend's cards list holds a single card.
        AppTestSession.await(() -> { // the list's page comes with the card categories
            RecyclerView list = (RecyclerView) area.findViewById(R.id.main_ex);
            return list != null && list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1;
        });
        // Looked up again because the lambda's local variable is not reachable from here.
        return (RecyclerView) area.findViewById(R.id.main_ex);
    }

    /** Paid, one of its two codes used: still to use, so refundable. */
    private static void seedPaidBooking() {
        // Order 1 for customer 1001 has status 1 and two codes of 10.00 each (itemNum 2, payment
        // 20.00). Code 101 has status 1 and code 102 has status 0, and the tests below depend on
        // 102 being the first unused code.
        BackendServer.store().list("serviceOrders").add(new JsonParser().parse("{orderId:1,orderNo:'S00000001',"
                + "customerId:1001,serviceId:1,date:'2099-01-01',time:'10:00',itemNum:2,payment:'20.00',status:1,"
                + "codes:[{serviceCodeId:101,serviceCode:'0000000101',serviceAmount:'10.00',status:1},"
                + "{serviceCodeId:102,serviceCode:'0000000102',serviceAmount:'10.00',status:0}]}"));
    }

    @Test
    public void myServicesFromTheMeTabShowTheBooking() throws Exception {
        seedPaidBooking();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_vp);
        // The last page of the main pager is taken to be the "me" tab.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        // Gets the fragment for the current page from the pager's own adapter, so the test holds
        // the same fragment the pager shows.
        Fragment me = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        // Waits for two things: the fragment's view must exist, and its menu list must have bound
        // at least one row.
        AppTestSession.await(() -> me.getView() != null && adapter(me.getView(), R.id.funtion_recyclerview).getData().size() > 0);
        View first = AppTestSession.firstRow((RecyclerView) me.getView().findViewById(R.id.funtion_recyclerview));
        // The first menu entry must be 我的服务, because the test clicks it next.
        assertEquals("我的服务", ((TextView) first.findViewById(R.id.tv_menu_text)).getText().toString());
        first.performClick();
        MyServiceActivity services = next(main, MyServiceActivity.class);
        RecyclerView rows = (RecyclerView) services.findViewById(R.id.recyclerView);
        AppTestSession.await(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 1);
        // The title comes from serviceId 1 in the seeded order, which the backend resolves to this
        // service name.
        assertEquals("Gift Wrapping", ((TextView) AppTestSession.firstRow(rows).findViewById(R.id.tv_item_my_service_title)).getText().toString());
        // Its code, shown for the till: the first code not used yet.
        AppTestSession.firstRow(rows).findViewById(R.id.iv_item_my_service_code).performClick();
        // Code 101 is skipped because its status is 1, so the dialog shows 102.
        assertEquals("0000000102", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_exchange_code)).getText().toString());
    }

    @Test
    public void aPaidBookingIsListedAndItsDetailOffersARefund() throws Exception {
        seedPaidBooking();
        PageRouter.openServiceOrderList(host);
        ServiceOrderListActivity list = next(host, ServiceOrderListActivity.class);
        final RecyclerView orders = (RecyclerView) list.findViewById(R.id.recycler_view);
        // Waits for a laid-out child as well as the item count, because getChildAt(0) below needs
        // a real row view.
        AppTestSession.await(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 1
                && orders.getChildCount() > 0);
        // Order status 1 is expected to show as 待使用.
        assertEquals("待使用", ((TextView) orders.getChildAt(0).findViewById(R.id.status_tv)).getText().toString());
        orders.getChildAt(0).findViewById(R.id.item_ll).performClick();
        final ServiceOrderDetailActivity detail = next(list, ServiceOrderDetailActivity.class);
        final ViewGroup buttons = (ViewGroup) detail.findViewById(R.id.btn_container_ll);
        // The action buttons are added only after the detail loads, so the test waits for the
        // container to get children.
        AppTestSession.await(() -> buttons.getChildCount() > 0);
        assertEquals("订单编号：S00000001", ((TextView) detail.findViewById(R.id.order_no_tv)).getText().toString());
        // The first button must be the refund action, since the order still has an unused code.
        assertEquals("申请退款", ((TextView) buttons.getChildAt(0)).getText().toString());
    }

    /** A code shorter than ten characters is shown as it is. */
    @Test
    public void aShortServiceCodeIsShownAsItIs() throws Exception {
        seedPaidBooking();
        // Replaces code 101 with a seven-character value before any screen loads it.
        BackendServer.store().list("serviceOrders").get(0).getAsJsonObject().getAsJsonArray("codes").get(0)
                .getAsJsonObject().addProperty("serviceCode", "0000101");
        // Opens the detail directly, with the order id passed as the String "1".
        Intent intent = new Intent(host, ServiceOrderDetailActivity.class).putExtra("ORDER_ID", "1");
        ServiceOrderDetailActivity detail = Robolectric.buildActivity(ServiceOrderDetailActivity.class, intent).setup().get();
        final RecyclerView codes = (RecyclerView) detail.findViewById(R.id.service_code_rv);
        // Both codes must be bound before the first row is read.
        AppTestSession.await(() -> ((BaseQuickAdapter) codes.getAdapter()).getData().size() == 2);
        // The seven characters come through as they were stored, with nothing padded or cut.
        assertEquals("0000101", ((TextView) AppTestSession.firstRow(codes).findViewById(R.id.code_tv)).getText().toString());
    }

    /** The card area shows a card for sale with no 已下架 or 售罄 badge. */
    @Test
    public void theCardAreaShowsACardForSaleUnmarked() throws Exception {
        final RecyclerView cards = openCardArea();
        View card = AppTestSession.firstRow(cards);
        assertEquals("Wrapping x5", ((TextView) card.findViewById(R.id.tv_card_title)).getText().toString());
        // INVISIBLE rather than GONE, so the badge keeps its space in the row.
        assertEquals(View.INVISIBLE, card.findViewById(R.id.iv_sale_out).getVisibility());
    }

    @Test
    public void aCardPricedInOneCharacterIsListedWithItsPrice() throws Exception {
        // Changes the first seeded card before the area loads, so the list shows the one-character
        // price.
        BackendServer.store().list("cards").get(0).getAsJsonObject().addProperty("price", "5");
        final RecyclerView cards = openCardArea();
        assertEquals("5", ((TextView) AppTestSession.firstRow(cards).findViewById(R.id.tv_card_price)).getText().toString());
    }

    /** With no answer from the backend yet, a tap on 立即购买 opens nothing. */
    @Test
    public void buyTappedBeforeTheCardHasLoadedOpensNothing() throws Exception {
        // With the backend stopped, no request can be answered. The click comes straight after
        // setup, with no wait.
        BackendServer.stop();
        PageRouter.openCardDetail(host, "1");
        next(host, CardDetailActivity.class).findViewById(R.id.buy_btn).performClick();
        // Robolectric resets shadows between tests, so null here means no dialog was shown during
        // this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A card's services that fail to load, the backend being down, end the refresh. */
    @Test
    public void aFailedLoadOfACardsServicesEndsTheRefresh() throws Exception {
        BackendServer.stop();
        PageRouter.openCardContentList(host, "1");
        final SmartRefreshLayout services = (SmartRefreshLayout) next(host, CardContentListActivity.class).findViewById(R.id.main_layout);
        // Passes once the refresh indicator has stopped, even though the load failed.
        AppTestSession.await(() -> !services.isRefreshing());
    }

    @Test
    public void buyingACardOpensTheCardOrderCheckPage() throws Exception {
        PageRouter.openCardDetail(host, "1");
        CardDetailActivity card = next(host, CardDetailActivity.class);
        final TextView sold = (TextView) card.findViewById(R.id.tv_card_sale_num);
        // The sale count text appears only after the card detail has loaded, so it serves as the
        // loaded signal.
        AppTestSession.await(() -> sold.getText().toString().equals("已售 0"));
        assertEquals("Wrapping x5", ((TextView) card.findViewById(R.id.tv_card_title)).getText().toString());
        card.findViewById(R.id.buy_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The buy button opens a dialog, and the purchase only goes ahead from its own button.
        dialog.findViewById(R.id.btn_dialog_bugnow).performClick();
        // Peeks first so the intent stays queued for getNextStartedActivity on the next line.
        AppTestSession.await(() -> Shadows.shadowOf(card).peekNextStartedActivity() != null);
        WebPageBean page = (WebPageBean) Shadows.shadowOf(card).getNextStartedActivity().getSerializableExtra("WEB_PAGE_BEAN");
        assertTrue(page.getWebPageUrl().endsWith("/cardPay/cardOrderCheck"));
        // The post body names card 1 with a quantity of 1 as its first cart entry.
        assertTrue(page.getPostKeyValue().startsWith("cartInfoDtos[0].cardId=1&cartInfoDtos[0].addQuantity=1"));
        // the card is the customer's only once its order is paid
        assertEquals(0, BackendServer.store().list("customerCards").size());
    }
}
