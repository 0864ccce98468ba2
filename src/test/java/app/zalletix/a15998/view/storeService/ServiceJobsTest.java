/*
 * Robolectric tests that drive the store-service pages against the in-process backend from
 * BackendServer.store(), whose named JSON lists each test seeds and later reads back. Every test
 * gets a fresh session and a bare host activity, opens a page through a PageRouter call from that
 * host, then follows each page start with next(), which asserts the started class and builds that
 * activity from the very intent the page sent. Backend answers come asynchronously, so each check
 * on adapters, views, toasts or stored records first waits with AppTestSession.await until its
 * condition holds.
 */
package app.zalletix.a15998.view.storeService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.MyServiceCardBean;
import app.zalletix.a15998.model.javabean.storeService.ReservationTimeListBean;
import app.zalletix.a15998.model.javabean.storeService.ServiceCodeListBean;
import app.zalletix.a15998.view.storeService.myCard.MyServiceCardActivity;
import app.zalletix.a15998.view.storeService.myCard.myoncecard.MyOnceCardDetailActivity;
import app.zalletix.a15998.view.storeService.order.RefundServiceDetailActivity;
import app.zalletix.a15998.view.storeService.order.ServiceAfterSaleActivity;
import app.zalletix.a15998.view.storeService.order.ServiceSubmitOrderActivity;
import app.zalletix.a15998.view.storeService.subscribe.ServiceSubscribeActivity;
import app.zalletix.a15998.view.storeService.refund.RefundServiceCodeSelectActivity;
import app.zalletix.a15998.view.storeService.refund.ServiceRefundApplyActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.utils.AppPreferenceUtils;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.common.javabean.BaseModel;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.time.LocalDate;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Booking, paying for and refunding a store service, and using a once-card. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    /**
     * A callback that starts one page from the given activity, so open() can take any PageRouter
     * entry point, including method references such as PageRouter::openMyServiceCard.
     */
    interface Open {
        void open(Activity host);
    }

    /**
     * The launcher for the current test, rebuilt in setUp; its shadow records the intents started
     * through open().
     */
    private Activity host;

    /**
     * The session is started before the host is built, and the host goes through setup(), the full
     * create-start-resume sequence, so it can start activities like a visible page.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Ends the session begun in setUp.
     */
    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    /**
     * Runs the callback on the host and hands the first intent it started to next(); a callback
     * that starts nothing leaves next() with a null intent, and the test fails there.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Class<T> type, Open open) {
        open.open(host);
        return next(host, type);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call on the same activity
     * reads that activity's next start. Building from the same intent passes the page's extras to
     * the new activity. When a start only follows a backend answer, tests wait on
     * peekNextStartedActivity first, because peek does not remove the intent.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A booking of service 1 for customer 1001 tomorrow at 10:00, its codes unused but the first. */
    private static void seedOrder(int status) {
        // Lenient Gson parsing accepts the unquoted keys and single quotes. The date is computed
        // at call time, so the booking is always for the day after the test runs. Two items of
        // 10.00 make the 20.00 payment, one per code. Tests pass status 0 for an order still to
        // pay, as the payment tests show, and 1 for a paid one.
        JsonObject order = new JsonParser().parse("{orderId:1,orderNo:'S00000001',customerId:1001,serviceId:1,"
                + "date:'" + LocalDate.now().plusDays(1) + "',time:'10:00',itemNum:2,payment:'20.00',status:" + status
                + ",codes:[{serviceCodeId:101,serviceCode:'0000000101',serviceAmount:'10.00',status:1},"
                + "{serviceCodeId:102,serviceCode:'0000000102',serviceAmount:'10.00',status:0}]}").getAsJsonObject();
        // The seeded order is index 0 of serviceOrders, which later tests read back with get(0),
        // and a new booking lands at get(1).
        BackendServer.store().list("serviceOrders").add(order);
    }

    /**
     * Tests count and inspect the adapter's data beans through getData(), so the checks do not
     * depend on which rows happen to be laid out.
     */
    private static BaseQuickAdapter adapter(Activity activity, int id) {
        return (BaseQuickAdapter) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    @Test
    public void theServiceListLeadsToADetailThatOffersBooking() throws Exception {
        // The next() check inside open() confirms that PageRouter.openLinkTarget sends a link of
        // type 32 to the store-service list.
        BaseModel link = new BaseModel();
        link.setType(32);
        StoreServiceActivity list = open(StoreServiceActivity.class, a -> PageRouter.openLinkTarget(a, link));
        final TabLayout tabs = (TabLayout) list.findViewById(R.id.tl_store_service);
        final BaseQuickAdapter services = adapter(list, R.id.rcv_store_service);
        // All, the two categories, and only the service of the customer's store (store 1).
        AppTestSession.await(() -> tabs.getTabCount() == 3 && services.getData().size() == 1);
        assertEquals("Gifts", tabs.getTabAt(1).getText().toString());
        // Tapping the only service row starts the detail page, which next() then builds and
        // checks.
        AppTestSession.firstRow((RecyclerView) list.findViewById(R.id.rcv_store_service)).performClick();
        final StoreServiceDetailActivity detail = next(list, StoreServiceDetailActivity.class);
        // The system's answer to the location permission the detail asks for: refused, so it loads without a location.
        AppTestSession.await(() -> Shadows.shadowOf(detail).getLastRequestedPermission() != null);
        // The request code comes from the detail's own last request, so its result handler treats
        // the denial as the answer to that request.
        detail.onRequestPermissionsResult(Shadows.shadowOf(detail).getLastRequestedPermission().requestCode,
                new String[]{""}, new int[]{PackageManager.PERMISSION_DENIED});
        // The title shows the detail has loaded without a location, and only then is the buy
        // button tapped.
        AppTestSession.await(() -> "Gift Wrapping".equals(((TextView) detail.findViewById(R.id.service_detail_title_tv)).getText().toString()));
        detail.findViewById(R.id.buy_btn).performClick();
        // Only the class of the started page matters here; the built booking page is not used.
        next(detail, ServiceSubscribeActivity.class);
    }

    /** A service with no member price is listed with the bare currency sign. */
    @Test
    public void aServiceWithoutAPriceIsListed() throws Exception {
        // Only service 1 loses its price, so the single row listed is the one whose price text is
        // checked.
        BackendServer.store().find("services", "serviceId", "1").addProperty("price", "");
        BaseModel link = new BaseModel();
        link.setType(32);
        StoreServiceActivity list = open(StoreServiceActivity.class, a -> PageRouter.openLinkTarget(a, link));
        final BaseQuickAdapter services = adapter(list, R.id.rcv_store_service);
        AppTestSession.await(() -> services.getData().size() == 1);
        View row = AppTestSession.firstRow((RecyclerView) list.findViewById(R.id.rcv_store_service));
        // With an empty price, the row's price text is only the currency sign.
        assertEquals("¥", ((TextView) row.findViewById(R.id.tv_item_store_service_price)).getText().toString());
    }

    /** Eleven services in the customer's store: the list, its first page in, scrolled to its end. */
    private StoreServiceActivity elevenServicesScrolledDown() throws Exception {
        // Ten more services, ids 3 to 12, all in store 1. With the service already there, the
        // store holds eleven, one more than a page.
        for (int id = 3; id <= 12; id++) {
            BackendServer.store().list("services").add(new JsonParser().parse("{serviceId:" + id + ",serviceName:'Service "
                    + id + "',price:'10.00',storeId:1,durationMinutes:15,categoryId:1}"));
        }
        BaseModel link = new BaseModel();
        link.setType(32);
        StoreServiceActivity list = open(StoreServiceActivity.class, a -> PageRouter.openLinkTarget(a, link));
        final BaseQuickAdapter services = adapter(list, R.id.rcv_store_service);
        // Ten rows means the first page is in and the eleventh is not yet asked for.
        AppTestSession.await(() -> services.getData().size() == 10);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rcv_store_service);
        rows.scrollToPosition(10); // the load-more footer
        // Called for the layout pass after the scroll, which binds the footer at position 10 and
        // asks for the next page; the returned row is not used.
        AppTestSession.firstRow(rows);
        return list;
    }

    @Test
    public void theServiceListPagesOnToTheEleventh() throws Exception {
        final BaseQuickAdapter services = adapter(elevenServicesScrolledDown(), R.id.rcv_store_service);
        // Ten from the first page plus the one left for the second.
        AppTestSession.await(() -> services.getData().size() == 11);
    }

    /** Pulled down once the second page is in, the service list shows its first page again. */
    @Test
    public void aRefreshOfTheServiceListStartsAtItsFirstPage() throws Exception {
        StoreServiceActivity list = elevenServicesScrolledDown();
        final BaseQuickAdapter services = adapter(list, R.id.rcv_store_service);
        // The refresh must start from a list that already holds both pages, or dropping back to
        // ten would prove nothing.
        AppTestSession.await(() -> services.getData().size() == 11);
        ((SmartRefreshLayout) list.findViewById(R.id.srl_store_service)).autoRefresh();
        // Eleven rows dropping back to ten shows the refresh replaced both pages with the first
        // page alone.
        AppTestSession.await(() -> services.getData().size() == 10);
    }

    @Test
    public void bookingOffersTheDaysAndTheHoursNotBegun() throws Exception {
        // A paid booking of two items at 10:00 tomorrow, which fills that hour on the booking
        // page.
        seedOrder(1);
        final ServiceSubscribeActivity subscribe = open(ServiceSubscribeActivity.class,
                a -> PageRouter.openServiceSubscribe(a, "1"));
        final TabLayout days = (TabLayout) subscribe.findViewById(R.id.sliding_tabs);
        AppTestSession.await(() -> days.getTabCount() == 7); // today and the next six days
        // From the fourth day on, a day is titled by its weekday.
        assertEquals("周" + "一二三四五六日".charAt(LocalDate.now().plusDays(3).getDayOfWeek().getValue() - 1),
                ((TextView) days.getTabAt(3).getCustomView().findViewById(R.id.date_title_tv)).getText().toString());
        // The service's only kind comes chosen (a tap on it would clear it again).
        assertTrue(((CheckBox) ((ViewGroup) subscribe.findViewById(R.id.sku_radio_group)).getChildAt(0)).isChecked());
        final BaseQuickAdapter times = adapter(subscribe, R.id.time_rv);
        // Today from 09:00 to 17:00 (a 15-minute service ends by 18:00), the hours begun not bookable.
        StringBuilder expected = new StringBuilder();
        // One character per hour from 09:00 to 17:00, nine in all, and '1' only when the hour
        // starts more than a minute from now. For example, at 12:30 the hours 09:00 to 12:00 give
        // 0 and the rest give 1, making "000011111".
        for (int hour = 9; hour <= 17; hour++) {
            boolean open = LocalDate.now().atTime(hour, 0).isAfter(java.time.LocalDateTime.now().plusMinutes(1));
            expected.append(open ? 1 : 0);
        }
        final String hours = expected.toString();
        // The comparison uses bookable(), so the string must match the page's own flags hour for
        // hour.
        AppTestSession.await(() -> hours.equals(bookable(times)));
        // Tomorrow's 10:00 is full (seeded), so its hours differ from today's.
        days.getTabAt(1).select();
        // The 0 in second place is 10:00, which the seeded booking fills. Every other hour of
        // tomorrow is free.
        AppTestSession.await(() -> "101111111".equals(bookable(times)));
        // No hour is tapped here. The booking stored below records 09:00, the first free hour of
        // the selected day.
        subscribe.findViewById(R.id.subscribe_tv).performClick();
        // The submit page starts only after the backend answers the booking check, so the test
        // waits for the start before next() takes it.
        AppTestSession.await(() -> Shadows.shadowOf(subscribe).peekNextStartedActivity() != null);
        ServiceSubmitOrderActivity submit = next(subscribe, ServiceSubmitOrderActivity.class);
        // The same area-code setting the payment test uses, where the number below is stored under
        // 86-13800000001.
        AppPreferenceUtils.setPhoneAreaCodeType("0");
        ((EditText) submit.findViewById(R.id.service_submit_order_person_et)).setText("13800000001");
        // Placing the order without a deposit stores a second order, at index 1, with status 0.
        submit.findViewById(R.id.service_submit_order_no_dingjin_order).performClick();
        AppTestSession.await(() -> BackendServer.store().list("serviceOrders").size() == 2);
        JsonObject booked = BackendServer.store().list("serviceOrders").get(1).getAsJsonObject();
        // The new order is tomorrow at 09:00 with status 0, so it is written as still to pay.
        assertEquals(LocalDate.now().plusDays(1) + " 09:00 0", booked.get("date").getAsString() + " "
                + booked.get("time").getAsString() + " " + booked.get("status").getAsInt());
    }

    /** An hour taken meanwhile is refused on the booking page, which stays open to pick another. */
    @Test
    public void anHourTakenMeanwhileIsRefusedOnTheBookingPage() throws Exception {
        // No order is seeded, so every hour on both days starts free.
        final ServiceSubscribeActivity subscribe = open(ServiceSubscribeActivity.class,
                a -> PageRouter.openServiceSubscribe(a, "1"));
        final TabLayout days = (TabLayout) subscribe.findViewById(R.id.sliding_tabs);
        AppTestSession.await(() -> days.getTabCount() == 7);
        final BaseQuickAdapter times = adapter(subscribe, R.id.time_rv);
        // today's hours come first, so that they can't answer after tomorrow's
        AppTestSession.await(() -> times.getData().size() == 9);
        days.getTabAt(1).select();
        // All nine hours of tomorrow are free before the competing booking is added.
        AppTestSession.await(() -> "111111111".equals(bookable(times)));
        // Tomorrow's 09:00, the hour chosen, fills up before 预约 is tapped.
        BackendServer.store().list("serviceOrders").add(new JsonParser().parse("{orderId:1,orderNo:'S00000001',customerId:1002,"
                + "serviceId:1,date:'" + LocalDate.now().plusDays(1) + "',time:'09:00',itemNum:2,payment:'20.00',status:1,codes:[]}"));
        subscribe.findViewById(R.id.subscribe_tv).performClick();
        // The backend checks the chosen hour again when 预约 is tapped, and names the hour and date
        // in its refusal.
        AppTestSession.await(() -> ShadowToast.showedToast("Not enough places left at 09:00 on " + LocalDate.now().plusDays(1)));
        // The page must not close on a refused hour, so the user can pick another.
        assertFalse(subscribe.isFinishing());
    }

    /** The backend out of reach when 预约 is tapped: the booking page says so. */
    @Test
    public void aBookingCheckThatGetsNoAnswerSaysSo() throws Exception {
        final ServiceSubscribeActivity subscribe = open(ServiceSubscribeActivity.class,
                a -> PageRouter.openServiceSubscribe(a, "1"));
        final BaseQuickAdapter times = adapter(subscribe, R.id.time_rv);
        AppTestSession.await(() -> times.getData().size() == 9);
        // The session stops only after the hours have loaded, so the page is up and only the
        // booking check goes unanswered.
        AppTestSession.stop();
        subscribe.findViewById(R.id.subscribe_tv).performClick();
        // The network-error toast is what shows here, not the place-count refusal.
        AppTestSession.await(() -> ShadowToast.showedToast("亲，您的网络不太给力哟，稍后再试吧~"));
    }

    /**
     * Joins the isReservation flag of each time slot in list order. With 0 and 1 flags, this gives
     * one character per hour, such as "101111111".
     */
    private static String bookable(BaseQuickAdapter times) {
        StringBuilder free = new StringBuilder();
        for (Object t : times.getData()) {
            free.append(((ReservationTimeListBean.ReservationTimeBean) t).getIsReservation());
        }
        return free.toString();
    }

    @Test
    public void payingByBalanceWithTheTextedCode() throws Exception {
        // An order still to pay, for 20.00.
        seedOrder(0);
        AppPreferenceUtils.setPhoneAreaCodeType("0"); // as the start's GetPhoneAreaCodeType leaves it
        final app.zalletix.a15998.view.pay.ServicePayNewActivity pay = open(app.zalletix.a15998.view.pay.ServicePayNewActivity.class,
                a -> PageRouter.openServicePay(a, "1", "0"));
        final TextView amount = (TextView) pay.findViewById(R.id.amount_tv);
        // The amount shown is the sign that the order's pay info has arrived.
        AppTestSession.await(() -> amount.getText().toString().contains("20"));
        pay.findViewById(R.id.send_verify_code_btn).performClick();
        // The backend stores the texted code under the area code and phone number of customer
        // 1001, and the test reads it back from there instead of from a message.
        AppTestSession.await(() -> BackendServer.store().verifyCode("86-13800000001") != null);
        ((EditText) pay.findViewById(R.id.verify_code_et)).setText(BackendServer.store().verifyCode("86-13800000001"));
        Thread.sleep(1100); // past the page's guard against double taps
        pay.findViewById(R.id.pay_btn).performClick();
        // Paying moves the seeded order from status 0 to 1.
        AppTestSession.await(() -> BackendServer.store().list("serviceOrders").get(0).getAsJsonObject().get("status").getAsInt() == 1);
        // The 20.00 is taken from customer 1001's balance, which leaves 68.00.
        assertEquals("68.00", BackendServer.store().find("customers", "customerId", "1001").get("balance").getAsString());
        AppTestSession.await(() -> Shadows.shadowOf(pay).peekNextStartedActivity() != null);
        // The success page starts after the payment answer, so the test waits on peek before
        // next() takes the intent.
        next(pay, ServiceSubscribeSuccessActivity.class);
    }

    /** Booked with a balance still to pay: 支付余款 on the success page opens that order's payment. */
    @Test
    public void theBalanceLeftIsPaidFromTheSuccessPage() throws Exception {
        seedOrder(1);
        // An amount still to pay on the paid order is what makes the success page show its pay
        // button.
        BackendServer.store().list("serviceOrders").get(0).getAsJsonObject().addProperty("balanceOrderAmount", 10);
        final ServiceSubscribeSuccessActivity success = open(ServiceSubscribeSuccessActivity.class,
                a -> PageRouter.openServiceSubscribeSuccess(a, "1"));
        AppTestSession.await(() -> success.findViewById(R.id.pay_btn).isShown());
        success.findViewById(R.id.pay_btn).performClick();
        Intent pay = Shadows.shadowOf(success).getNextStartedActivity();
        assertEquals(app.zalletix.a15998.view.pay.ServicePayNewActivity.class.getName(), pay.getComponent().getClassName());
        // The payment page is opened for order "1", passed in the OrderId extra.
        assertEquals("1", pay.getStringExtra("OrderId"));
    }

    @Test
    public void payingByWeChatHandsTheOrderToWeChat() throws Exception {
        seedOrder(0);
        // With a zero balance, the balance cannot cover the order, so the test picks WeChat
        // instead.
        BackendServer.store().find("customers", "customerId", "1001").addProperty("balance", "0.00");
        AppPreferenceUtils.setPhoneAreaCodeType("0");
        final app.zalletix.a15998.view.pay.ServicePayNewActivity pay = open(app.zalletix.a15998.view.pay.ServicePayNewActivity.class,
                a -> PageRouter.openServicePay(a, "1", "0"));
        AppTestSession.await(() -> ((TextView) pay.findViewById(R.id.amount_tv)).getText().toString().contains("20"));
        pay.findViewById(R.id.wechat_select_iv).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // the click debouncer's turn
        // Tapped after the main looper ran the select click's turn, so this tap is not swallowed
        // as a double tap.
        pay.findViewById(R.id.pay_btn).performClick();
        // WeChat got the order; with no WeChat app here it stays unpaid.
        AppTestSession.await(() -> ShadowToast.showedToast("请先安装微信"));
        // Handing off to WeChat leaves the order at status 0.
        assertEquals(0, BackendServer.store().list("serviceOrders").get(0).getAsJsonObject().get("status").getAsInt());
    }

    /** A refund of code 102 of the seeded order, waiting for the shop. */
    private static void seedRefund(int moneyId) {
        // Each call adds a separate refund keyed by its moneyId, all on order 1 and all for the
        // unused code 102.
        BackendServer.store().list("serviceRefunds").add(new JsonParser().parse("{moneyId:" + moneyId + ",orderId:1,"
                + "customerId:1001,serviceCodeIds:[102],refundAmount:'10.00',reasonId:'1',remark:'',status:0}"));
    }

    /** Back before the refund's details come in: the late answer finds the page gone. */
    @Test
    public void leavingARefundBeforeItsDetailsComeIn() throws Exception {
        seedOrder(1);
        seedRefund(1);
        // Built directly with the money_id extra instead of through PageRouter, so the activity
        // can be stopped after create.
        Intent intent = new Intent(host, RefundServiceDetailActivity.class).putExtra("money_id", "1");
        RefundServiceDetailActivity detail = Robolectric.buildActivity(RefundServiceDetailActivity.class, intent)
                .create().get(); // its request sent, its answer not in yet
        // Pressing back finishes the page while its detail request is still open.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Gives the backend time to answer the request sent in create.
        Thread.sleep(1000);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // the answer's turn
        // The test passes when handling the late answer throws nothing and the page is still
        // finishing.
        assertTrue(detail.isFinishing());
    }

    /** Eleven refunds of one order: the after-sale list pages on to the eleventh. */
    @Test
    public void theAfterSaleListPagesOnPastTheFirstTen() throws Exception {
        seedOrder(1);
        // Eleven refunds, moneyIds 1 to 11, one more than fits on a page.
        for (int i = 1; i <= 11; i++) {
            seedRefund(i);
        }
        ServiceAfterSaleActivity afterSale = open(ServiceAfterSaleActivity.class, a -> PageRouter.openServiceAfterSale(a, "1"));
        final RecyclerView rows = (RecyclerView) afterSale.findViewById(R.id.service_after_sale_recy);
        final BaseQuickAdapter refunds = (BaseQuickAdapter) rows.getAdapter();
        AppTestSession.await(() -> refunds.getData().size() == 30); // head, service and foot of ten refunds
        rows.scrollToPosition(30); // the load-more footer
        AppTestSession.firstRow(rows);
        // Eleven refunds at three rows each give 33, so the second page added exactly the
        // eleventh.
        AppTestSession.await(() -> refunds.getData().size() == 33);
    }

    /** The other payments' title, tapped before the order's pay info came, does nothing. */
    @Test
    public void otherPaymentsWaitForTheOrder() throws Exception {
        seedOrder(0);
        // While this thread holds the store's monitor, the backend cannot answer the pay-info
        // request. So the tap below always comes before the order data, and the monitor is
        // released when the block ends.
        synchronized (BackendServer.store()) { // the pay info's answer waits
            app.zalletix.a15998.view.pay.ServicePayNewActivity pay = open(app.zalletix.a15998.view.pay.ServicePayNewActivity.class,
                    a -> PageRouter.openServicePay(a, "1", "0"));
            pay.findViewById(R.id.other_title_tv).performClick();
            // The checkbox stays unchecked because the tap on the title had no order to act on.
            assertFalse(((CheckBox) pay.findViewById(R.id.other_cb)).isChecked());
        }
    }

    @Test
    public void onlyUnusedCodesOfAPaidOrderCanBeRefunded() throws Exception {
        // A paid order whose code 101 is used (status 1) and whose code 102 is unused (status 0).
        seedOrder(1);
        final RefundServiceCodeSelectActivity select = open(RefundServiceCodeSelectActivity.class,
                a -> PageRouter.openRefundServiceCodeSelect(a, "1"));
        final BaseQuickAdapter codes = adapter(select, R.id.code_select_rv);
        AppTestSession.await(() -> codes.getData().size() == 2);
        RecyclerView list = (RecyclerView) select.findViewById(R.id.code_select_rv);
        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // used: not picked
        // The unused code 102 is the one picked.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        select.findViewById(R.id.code_select_next_btn).performClick();
        ServiceRefundApplyActivity apply = next(select, ServiceRefundApplyActivity.class);
        final RecyclerView reasons = (RecyclerView) apply.findViewById(R.id.refund_reason_rv);
        AppTestSession.await(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() > 0);
        // The reasons list gets a manual measure and layout so its rows have view holders. Without
        // them, findViewHolderForAdapterPosition returns null.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 1000);
        // Picks the first reason, which the apply page needs before it submits.
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        apply.findViewById(R.id.submit_btn).performClick();
        AppTestSession.await(() -> BackendServer.store().list("serviceRefunds").size() == 1);
        JsonArray refunded = BackendServer.store().list("serviceRefunds").get(0).getAsJsonObject().getAsJsonArray("serviceCodeIds");
        // Only 102 is sent, which shows the tap on the used code 101 selected nothing.
        assertEquals("[102]", refunded.toString());
    }

    @Test
    public void aListOfServiceCodesCanBeSerialized() throws Exception {
        // Java serialization fails with NotSerializableException if any object reachable from the
        // list is not Serializable. The test passes simply by the write completing.
        ServiceCodeListBean.ServiceCodeBean code = new ServiceCodeListBean.ServiceCodeBean();
        code.setServiceCode("0000000102");
        ServiceCodeListBean codes = new ServiceCodeListBean();
        codes.setServiceCodeList(Collections.singletonList(code));
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(codes);
    }

    /** A pull-down after the only usable card is used up leaves 我的卡 empty. */
    @Test
    public void aRefreshAfterTheLastCardIsUsedUpEmptiesMyCards() throws Exception {
        // One card for customer 1001, dated far ahead so it does not lapse by date.
        BackendServer.store().list("customerCards").add(new JsonParser().parse(
                "{customerCardId:1,cardNo:'C00000001',cardId:1,customerId:1001,validDate:'2099-01-01'}"));
        MyServiceCardActivity mine = open(MyServiceCardActivity.class, PageRouter::openMyServiceCard);
        final BaseQuickAdapter cards = adapter(mine, R.id.recyclerView);
        AppTestSession.await(() -> cards.getData().size() == 1);
        // Five uses recorded against the card, the same count that marks a card used up in the
        // next test.
        BackendServer.store().list("cardConsumptions").add(new JsonParser().parse("{cardNo:'C00000001',times:5}"));
        ((SmartRefreshLayout) mine.findViewById(R.id.refreshLayout)).autoRefresh();
        // After the refresh the card is used up, so it leaves the usable list and the list is
        // empty.
        AppTestSession.await(() -> cards.getData().isEmpty());
    }

    @Test
    public void aOnceCardShowsItsRemainingUses() throws Exception {
        BackendServer.store().list("customerCards").add(new JsonParser().parse(
                "{customerCardId:1,cardNo:'C00000001',cardId:1,customerId:1001,validDate:'2099-01-01'}"));
        // Two of the first card's uses taken.
        BackendServer.store().list("cardConsumptions").add(new JsonParser().parse("{cardNo:'C00000001',times:2}"));
        // a second card, its five uses taken
        BackendServer.store().list("customerCards").add(new JsonParser().parse(
                "{customerCardId:2,cardNo:'C00000002',cardId:1,customerId:1001,validDate:'2099-01-01'}"));
        BackendServer.store().list("cardConsumptions").add(new JsonParser().parse("{cardNo:'C00000002',times:5}"));
        MyServiceCardActivity mine = open(MyServiceCardActivity.class, PageRouter::openMyServiceCard);
        final BaseQuickAdapter cards = adapter(mine, R.id.recyclerView);
        // Only the first card is still usable, so it alone is listed.
        AppTestSession.await(() -> cards.getData().size() == 1);
        // 已失效 lists only the used-up card, marked 已用完 (state 3).
        mine.findViewById(R.id.toolbar_right_iv).performClick();
        MyServiceCardActivity invalid = next(mine, MyServiceCardActivity.class);
        final BaseQuickAdapter invalidCards = adapter(invalid, R.id.recyclerView);
        AppTestSession.await(() -> invalidCards.getData().size() == 1);
        MyServiceCardBean.customerCardListBean usedUp = (MyServiceCardBean.customerCardListBean) invalidCards.getData().get(0);
        assertEquals("C00000002 3", usedUp.getCardNo() + " " + usedUp.getStatus());
        // Back on the usable list, the card image of its only row opens that card's detail.
        AppTestSession.firstRow((RecyclerView) mine.findViewById(R.id.recyclerView)).findViewById(R.id.my_card_iv).performClick();
        final MyOnceCardDetailActivity card = next(mine, MyOnceCardDetailActivity.class);
        final RecyclerView uses = (RecyclerView) card.findViewById(R.id.recyclerView);
        // The list must have both data and laid-out children before its first child can be read.
        AppTestSession.await(() -> uses.getAdapter().getItemCount() > 0 && uses.getChildCount() > 0);
        assertNotNull(uses.getChildAt(0).findViewById(R.id.tv_rest));
        // Five uses minus the two recorded gives 3 remaining.
        assertEquals("3", ((TextView) uses.getChildAt(0).findViewById(R.id.tv_rest)).getText().toString());
        // Its payment code, for the store's till, opens as a QR code.
        AppTestSession.await(() -> ((ImageView) card.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        card.findViewById(R.id.iv_qr_code).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // the click debouncer's turn, for the next test
        // The QR tap passes the backend's first stored payment code on in the started page's code
        // extra.
        assertEquals(BackendServer.store().list("cardPaymentCodes").get(0).getAsJsonObject().get("paymentCode").getAsString(),
                Shadows.shadowOf(card).getNextStartedActivity().getStringExtra("code"));
    }
}
