/*
 * Drives the pay flow for a real store order through Robolectric, with no WeChat app present.
 * openPayPage buys two teas through AppTestSession, opens the pay page the way the order list
 * does, and waits for its balance text. payByWeChat then picks third-party pay and WeChat and
 * clicks pay. answerFromWeChat sends a PayResp to the app's wxapi entry in the same form the
 * WeChat SDK sends it. Every test reads started intents from shadows and builds each next activity
 * from them by hand, because Robolectric does not start them on its own.
 */
package app.zalletix.a15998.view.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.view.pay.paysuccess.PaySucceedActivity;
import app.zalletix.a15998.wxapi.WXPayEntryActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;
import backend.parts.CartPart;

import com.google.gson.JsonObject;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Paying an order by WeChat through PayManager (no WeChat app here), and the result screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PayResultTest {

    /**
     * A bare activity that starts routes and receives the intents they start. It is rebuilt before
     * every test.
     */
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

    /**
     * Re-reads the first order from the store on every call, so status checks see the store's
     * current state and not an old copy held by the test.
     */
    private static JsonObject order() {
        return BackendServer.store().list("orders").get(0).getAsJsonObject();
    }

    /** Buy now of two teas (9.00), then the pay page for that order, as the order list opens it. */
    private PayNewActivity openPayPage() throws Exception {
        // Leaves an order for two teas, 9.00 in all, in the store. order() then reads that order.
        AppTestSession.buyTeas(host, 2);
        // The store's order JSON is turned into an OrderBean by round-tripping through its string
        // form, which is how the router expects it.
        PageRouter.openPayPage(host, JsonUtil.getInstance().fromJson(order().toString(), OrderBean.class));
        final PayNewActivity pay = Robolectric.buildActivity(PayNewActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        // The pay page loads its balance asynchronously. Waiting for a non-empty balance text
        // keeps later clicks from reaching a half-loaded page.
        AppTestSession.await(() -> ((TextView) pay.findViewById(R.id.tv_balance_pay)).getText().length() > 0);
        return pay;
    }

    /** Third-party pay instead of the balance, WeChat, pay: PayManager hands it to WeChatPay. */
    private static void payByWeChat(PayNewActivity pay) throws InterruptedException {
        // the click debouncer lets one click through per turn of the main looper
        pay.findViewById(R.id.tv_other_pay_text).performClick();
        // Runs the queued main-looper work, so the next click counts as a separate turn.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.iv_wechatpay_select).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Lets 1.1 s of wall-clock time pass before the pay click. Idling the looper does not move
        // this clock.
        Thread.sleep(1100);
        pay.findViewById(R.id.tv_pay).performClick();
        // Returns only once the pay attempt has started some activity, which the tests then read
        // from the shadow.
        AppTestSession.await(() -> Shadows.shadowOf(pay).peekNextStartedActivity() != null);
    }

    /** WeChat's answer as the WeChat app sends it to the app's wxapi entry. */
    private WXPayEntryActivity answerFromWeChat(int errCode) {
        // Only errCode is set, because that is the one field the tests vary.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The SDK's sending side adds this token key and these Args, so the entry activity accepts
        // the bundle as a real WeChat answer.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = host.getPackageName();
        args.targetClassName = host.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(host, args);
        // MMessageActV2.send starts the entry from host, so the next intent started on host is the
        // one for WXPayEntryActivity.
        return Robolectric.buildActivity(WXPayEntryActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void weChatUnpaidOrCancelledReopensThePayPageAsFailed() throws Exception {
        PayNewActivity pay = openPayPage();
        payByWeChat(pay);
        // Without WeChat installed, the pay attempt shows this toast and does not leave the app.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        Intent failed = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(PayNewActivity.class.getName(), failed.getComponent().getClassName());
        // A page type of 1 reopens the pay page in its failed state. The default of 0 makes a
        // missing extra fail the test.
        assertEquals(1, failed.getIntExtra("ORDER_PAY_PARAM_PAGETYPE", 0));
        // The order's status stays "1" because nothing was paid.
        assertEquals("1", order().get("orderStatus").getAsString());
        final PayNewActivity again = Robolectric.buildActivity(PayNewActivity.class, failed).setup().get();
        // Both the failure block and the toolbar title are set after the page loads, so the test
        // waits for both together.
        AppTestSession.await(() -> again.findViewById(R.id.rlyt_pay_failure).getVisibility() == View.VISIBLE
                && "支付失败".equals(((TextView) again.findViewById(R.id.toolbar_title)).getText().toString()));

        // Sent after the failed reopen to check that a cancellation answer takes the same route.
        WXPayEntryActivity entry = answerFromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        // The cancellation also restarts the pay page with page type 1, from the first pay page.
        assertEquals(1, Shadows.shadowOf(pay).getNextStartedActivity().getIntExtra("ORDER_PAY_PARAM_PAGETYPE", 0));
    }

    @Test
    public void weChatPaidOpensThePaySuccessPageOnceTheOrderIsPaid() throws Exception {
        PayNewActivity pay = openPayPage();
        payByWeChat(pay);
        // Drops the failed-reopen intent caused by the missing WeChat app, so the next intent read
        // is the one the OK answer starts.
        Shadows.shadowOf(pay).getNextStartedActivity();
        answerFromWeChat(BaseResp.ErrCode.ERR_OK);
        Intent result = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(PaySucceedActivity.class.getName(), result.getComponent().getClassName());
        // An OK answer from WeChat only opens the success page. That page then asks the backend
        // whether the order is really paid.
        final PaySucceedActivity succeed = Robolectric.buildActivity(PaySucceedActivity.class, result).setup().get();
        // the stand-in has no word from WeChat yet: pending, the page asks again
        AppTestSession.await(() -> succeed.findViewById(R.id.tv_hint).getVisibility() == View.VISIBLE);
        // Marks the order paid in the store, the way the backend would once payment arrives.
        CartPart.paidInApp(BackendServer.store(), order().get("orderNo").getAsString());
        // Moves the looper clock 1.5 s forward so the success page's delayed re-ask runs and finds
        // the order paid.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        AppTestSession.await(() -> succeed.findViewById(R.id.tv_money_pay_succeed) != null);
        // 9.00 is the two-tea order from openPayPage, formatted with two decimals.
        assertEquals("订单金额：¥9.00", ((TextView) succeed.findViewById(R.id.tv_money_pay_succeed)).getText().toString());
        assertEquals("订单编号：" + order().get("orderNo").getAsString(),
                ((TextView) succeed.findViewById(R.id.tv_orderid_pay_succeed)).getText().toString());
        // no points here: the points line says nothing, not "null"
        assertEquals("", ((TextView) succeed.findViewById(R.id.tv_mind2_pay_succeed)).getText().toString());
    }

    @Test
    public void payFailShowsTheRechargeOrTheOnlinePaymentToRefund() throws Exception {
        // Type 0 with no order shows the recharge failure layout and hides the balance-pay one.
        PageRouter.openPayFail(host, 0, null, null, null);
        PayFailActivity recharge = Robolectric.buildActivity(PayFailActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.recharge_fail_ll).getVisibility());
        assertEquals(View.GONE, recharge.findViewById(R.id.balance_pay_fail_ll).getVisibility());

        // Type 1 carries order id "42" and amount "9.00". The amount appears in the reminder text,
        // and the id is passed on by the back button.
        PageRouter.openPayFail(host, 1, "42", "7", "9.00");
        PayFailActivity order = Robolectric.buildActivity(PayFailActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("订单失败", ((TextView) order.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(((TextView) order.findViewById(R.id.remind_tv)).getText().toString().contains("¥9.00"));
        order.findViewById(R.id.back_btn).performClick();
        // The back button opens the order's detail with the same id and finishes the failure page,
        // so the user does not come back to it.
        Intent detail = Shadows.shadowOf(order).getNextStartedActivity();
        assertEquals("42", detail.getStringExtra("order_id"));
        assertTrue(order.isFinishing());
    }
}
