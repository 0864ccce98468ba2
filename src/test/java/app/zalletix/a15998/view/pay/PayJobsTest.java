/*
 * Pays the order bought by buyTeas from the customer's balance through PayNewActivity, by texted
 * code and by pay password. The outcome is read back from the BackendServer store and the page:
 * order status, customer balance, toasts and the started result page. openPayPage turns the stored
 * order into an OrderBean for PageRouter and waits for the balance to show, and pay() switches to
 * the password before tapping pay. The balance starts at 88.00 and the order costs 9.00.
 */
package app.zalletix.a15998.view.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.view.pay.paysuccess.PaySucceedActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.sylarix.androidframe.utils.json.JsonUtil;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Pay an order by balance with the pay password or a texted code, and the payment
 * result. The pay password digests to nothing (DigestUtil's algorithm name is blank), so the stand-in
 * refuses it as missing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PayJobsTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    private static JsonObject customer() {
        // The customer who pays, 1001; the balance is compared as a string.
        return BackendServer.store().find("customers", "customerId", "1001");
    }

    /** Buy now of two teas (9.00), the customer's balance password set (data file). */
    private PayNewActivity openPayPage() throws Exception {
        AppTestSession.buyTeas(host, 2);
        // The page is opened with an OrderBean, so the stored order's JSON is converted with
        // JsonUtil.
        OrderBean order = JsonUtil.getInstance().fromJson(order().toString(), OrderBean.class);
        PageRouter.openPayPage(host, order);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        final PayNewActivity pay = Robolectric.buildActivity(PayNewActivity.class, intent).setup().get();
        // The balance text stays empty until the page has loaded the balance.
        AppTestSession.await(() -> ((TextView) pay.findViewById(R.id.tv_balance_pay)).getText().length() > 0);
        return pay;
    }

    private static JsonObject order() {
        return BackendServer.store().list("orders").get(0).getAsJsonObject();
    }

    private static void pay(PayNewActivity pay, String password) throws InterruptedException {
        // Switches from the texted code to the pay password; the texted-code test pays without
        // this tap, so the code is the starting mode.
        pay.findViewById(R.id.tv_switch_vefication_code).performClick();
        // the click debouncer waits for the main looper; the pay button takes one click a second
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1100);
        ((TextView) pay.findViewById(R.id.et_balance_pwd)).setText(password);
        pay.findViewById(R.id.tv_pay).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void balancePaymentByATextedCodePaysTheOrderAndShowsTheResult() throws Exception {
        final PayNewActivity pay = openPayPage();
        pay.findViewById(R.id.btn_send_verify_code).performClick();
        // The store keeps the code it sent under "pay-1001", and the test types that code back in.
        AppTestSession.await(() -> BackendServer.store().verifyCode("pay-1001") != null);
        // The same one-click-a-second wait as in pay(), here between sending the code and tapping
        // pay.
        Thread.sleep(1100);
        ((TextView) pay.findViewById(R.id.et_verify_code)).setText(BackendServer.store().verifyCode("pay-1001"));
        pay.findViewById(R.id.tv_pay).performClick();
        // orderStatus "3" is paid, and the balance falls from 88.00 by 9.00 to 79.00.
        AppTestSession.await(() -> "3".equals(order().get("orderStatus").getAsString()));
        assertEquals("79.00", customer().get("balance").getAsString());
        // The result page starts only after the payment answer, so its intent is awaited first.
        AppTestSession.await(() -> Shadows.shadowOf(pay).peekNextStartedActivity() != null);
        Intent result = Shadows.shadowOf(pay).getNextStartedActivity();
        final PaySucceedActivity succeed = Robolectric.buildActivity(PaySucceedActivity.class, result).setup().get();
        AppTestSession.await(() -> "支付成功".equals(((TextView) succeed.findViewById(R.id.toolbar_title)).getText().toString()));
    }

    @Test
    public void theBalancePasswordIsCheckedBeforeAndByTheStandIn() throws Exception {
        final PayNewActivity pay = openPayPage();
        // An empty password is turned away by the page with a toast, before anything is sent.
        pay(pay, "");
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        // what the app sends for any password: the stand-in refuses it
        pay(pay, "123456");
        AppTestSession.await(() -> "Pay password missing".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the order at status "1", the balance at 88.00 and no result page
        // started.
        assertEquals("1", order().get("orderStatus").getAsString());
        assertEquals("88.00", customer().get("balance").getAsString());
        assertNull(Shadows.shadowOf(pay).getNextStartedActivity());
    }
}
