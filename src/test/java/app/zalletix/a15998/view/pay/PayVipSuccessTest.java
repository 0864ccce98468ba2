/*
 * Checks the SVIP member page's two outcomes against SVIP orders put straight into the store. In
 * the first test, an unpaid order's pay call from the page's script reaches WeChat, fails for lack
 * of the app, and leaves the order unpaid. In the second, an order already marked paid is reached
 * by sending the member page's WebViewClient its success address. That opens
 * PayVipSuccessActivity, which shows the order's validity date and marks the gifts taken on its
 * one button. Each test builds its own launcher activity and reads started intents from the
 * shadows.
 */
package app.zalletix.a15998.view.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.view.H5.U1CityWebViewActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * SVIP: the member page pays its order through WeChat or Alipay and, once paid, opens the success
 * page, whose gifts are taken once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PayVipSuccessTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theMemberPagesPayGoesToWeChatAndStaysUnpaid() throws Exception {
        // the SVIP order the H5 member page made
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "78");
        order.addProperty("orderNo", "SV78");
        order.addProperty("customerId", "1001");
        order.addProperty("payment", "99.00");
        BackendServer.store().list("svipOrders").add(order);
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        // The member page is opened from a bare activity, and its intent is taken from that
        // activity's shadow.
        PageRouter.openSvipCard(me);
        U1CityWebViewActivity web = Robolectric.buildActivity(U1CityWebViewActivity.class,
                shadowOf(me).getNextStartedActivity()).setup().get();
        // the page's script: android.clickOnAndroid(15, orderNo), pay by WeChat, which isn't installed
        web.getClickJsHandler().clickOnAndroid(15, "SV78");
        // The toast appears asynchronously after the script call, so the test waits for it instead
        // of reading it at once.
        AppTestSession.await(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // The pay attempt failed, so no "paid" field appears on the order.
        assertEquals(null, order.get("paid"));
    }

    @Test
    public void aPaidSvipOrdersGiftsAreTaken() throws Exception {
        // payment answers unpaid here: the test pays the order itself
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "77");
        order.addProperty("orderNo", "SV77");
        order.addProperty("customerId", "1001");
        order.addProperty("paid", "1");
        // The success page shows this date in its validity line.
        order.addProperty("validDate", "2027-12-14");
        JsonObject gift = new JsonObject();
        gift.addProperty("localItemId", "100");
        gift.addProperty("title", "Green tea");
        // An empty picture URL keeps the gift row from loading any image.
        gift.addProperty("picUrl", "");
        JsonArray gifts = new JsonArray();
        gifts.add(gift);
        order.add("gifts", gifts);
        BackendServer.store().list("svipOrders").add(order);

        // the me tab's SVIP row opens the member page, which goes to its success address once paid
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.openSvipCard(me);
        U1CityWebViewActivity web = Robolectric.buildActivity(U1CityWebViewActivity.class,
                shadowOf(me).getNextStartedActivity()).setup().get();
        WebView view = (WebView) web.findViewById(R.id.web_view);
        // Calls the page's WebViewClient directly with the H5 success address. tradeNo matches the
        // order's orderNo, so the page that opens can find this order.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                AppSession.getH5BaseUrl() + "/pay/payMemberSuccess?tradeNo=SV77");
        // Catching the success address starts PayVipSuccessActivity from the web activity.
        Intent intent = shadowOf(web).getNextStartedActivity();
        PayVipSuccessActivity page = Robolectric.buildActivity(PayVipSuccessActivity.class, intent).setup().get();
        TextView validity = (TextView) page.findViewById(R.id.validity_date_tv);
        // The validity date comes from the order's validDate after an asynchronous load, so the
        // test waits for it.
        AppTestSession.await(() -> "有效期至2027-12-14".equals(validity.getText().toString()));
        assertEquals("立即领取", ((TextView) page.findViewById(R.id.btn_text_tv)).getText().toString());

        page.findViewById(R.id.bottom_btn_ll).performClick();
        // Taking the gifts finishes the page. The store then shows giftsTaken "1", and a web view
        // is started.
        AppTestSession.await(page::isFinishing);
        assertEquals("1", order.get("giftsTaken").getAsString());
        assertEquals(U1CityWebViewActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
