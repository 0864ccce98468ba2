/*
 * Covers the check-out web page. The router opens U1CityWebViewActivity with the cart's settle
 * parameters, and the test checks the URL and POST body built from them. The WebView runs no
 * script, so the test calls the page's JS handler directly with an order number the backend
 * created. That pay call must start PayNewActivity for the same order and leave the order's stored
 * status at "1". A back press on the page must ask for confirmation before leaving.
 */
package app.zalletix.a15998.view.H5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.H5.WebPageBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.view.pay.PayNewActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.google.gson.JsonObject;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The web-page layer under check-out: the cart's settle opens the backend's order page,
 * whose script then calls the app's JS handler. Robolectric's WebView runs no script, so the test
 * makes the page's calls itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WebPageTest {

    /**
     * The launch host for the router. Its shadow holds the intents it starts, and buyTeas uses it
     * as well.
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

    private static JsonObject order() {
        // Reads the first order straight from the backend store, so the checks see what the server
        // holds rather than what the app shows.
        return BackendServer.store().list("orders").get(0).getAsJsonObject();
    }

    /** The order the page submits: two teas bought in the stand-in, unpaid. */
    private String placeOrder() throws Exception {
        // buyTeas places one order for two teas. order() reads index 0, so this relies on the
        // store holding no earlier order.
        AppTestSession.buyTeas(host, 2);
        return order().get("orderNo").getAsString();
    }

    @Test
    public void settleOpensTheOrderPageWhosePayCallOpensThePayPage() throws Exception {
        // The cart query string as the settle step sends it. It must reach the page unchanged at
        // the start of the POST body.
        String params = "tmallShopId=1&cartItemDtos[0].cartItemId=7&cartItemDtos[0].checked=true&storeId=1";
        PageRouter.openH5Order(host, params);
        U1CityWebViewActivity page = Robolectric.buildActivity(U1CityWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        WebPageBean bean = page.getWebPageBean();
        assertEquals(host.getString(R.string.h5_url) + "/pay/orderCheck", bean.getWebPageUrl());
        // The app appends easyAgentId=1001 and app=1 after the cart parameters. startsWith leaves
        // room for any further parameters after those, and the message shows the actual body on
        // failure.
        assertTrue(bean.getPostKeyValue(), bean.getPostKeyValue().startsWith(params + "&easyAgentId=1001&app=1"));

        // the page's script: android.clickOnAndroid(1, orderNo), pay by WeChat, which isn't installed
        String orderNo = placeOrder();
        // Pay type 1 with the order number, the two arguments the page's script would pass.
        page.getClickJsHandler().clickOnAndroid(1, orderNo);
        // The pay page starts asynchronously, so the test peeks without consuming the intent until
        // one appears.
        AppTestSession.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PayNewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderNo, ((OrderBean) pay.getSerializableExtra("model_order")).getTaobaoTradeId());
        // The stored status stays "1", so the pay call only opened the pay page and did not move
        // the order on.
        assertEquals("1", order().get("orderStatus").getAsString());

        // leaving the order page asks first
        page.onBackPressed();
        // The leave confirmation is the newest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("订单尚未提交，确定离开？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
