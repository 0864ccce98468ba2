/*
 * Checks how the push click handler routes a notification's custom action to a screen. click
 * builds a raw payload that UMessage parses, with after_open set to go_custom, puts the given keys
 * under extra, and passes it to the handler the app registered on PushAgent. The started intent is
 * read from the application's shadow. Each click therefore consumes one intent, and a click that
 * starts nothing yields null. The assertions cover each key's target screen and extras, which key
 * wins when several are given, and the cases that open nothing.
 */
package app.zalletix.a15998.sdk.umeng.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.zalletix.a15998.view.coupon.NewCouponActivity;
import app.zalletix.a15998.view.coupon.VoucherDetailNewActivity;
import app.zalletix.a15998.view.integral.SignInActivity;
import app.zalletix.a15998.view.message.MyMsgDetailActivity;
import app.zalletix.a15998.view.order.orderDetail.OrderDetailNewActivity;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UmengMessageClickHandlerTest {

    /**
     * Clicks a push whose "extra" holds the given keys, through the click handler the app
     * registered with the push SDK at its start; answers the screen it started, or null.
     */
    private Intent click(JSONObject extra) throws Exception {
        // The handler gets the Application as its context, so the screens it starts show up on the
        // application's shadow.
        Application app = RuntimeEnvironment.getApplication();
        // msg_id, display_type and body are filled so UMessage can parse the JSON. The title and
        // text values play no part in the routing checked here.
        JSONObject raw = new JSONObject().put("msg_id", "m1").put("display_type", "notification")
                .put("body", new JSONObject().put("title", "t").put("text", "x").put("after_open", "go_custom"));
        // A null extra leaves the key out entirely, which is the last case checked.
        if (extra != null) {
            raw.put("extra", extra);
        }
        ((UmengMessageClickHandler) PushAgent.getInstance(app).getNotificationClickHandler())
                .dealWithCustomAction(app, new UMessage(raw));
        // getNextStartedActivity removes the intent it returns, so consecutive clicks never read
        // each other's screens.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void clickOpensTheScreenItsKeyNames() throws Exception {
        // The value arrives as the string "12" and must come out as the int extra messageId 12.
        Intent message = click(new JSONObject().put("noti_sysMessage", "12"));
        assertEquals(MyMsgDetailActivity.class.getName(), message.getComponent().getClassName());
        assertEquals(12, message.getIntExtra("messageId", -1));

        assertEquals(SignInActivity.class.getName(),
                click(new JSONObject().put("noti_type", "signTips")).getComponent().getClassName());

        Intent coupons = click(new JSONObject().put("noti_sendCoupon", "3"));
        assertEquals(NewCouponActivity.class.getName(), coupons.getComponent().getClassName());
        // noti_sendCoupon's string value must become the int extra CouponType, here 3.
        assertEquals(3, coupons.getIntExtra("CouponType", -1));

        Intent voucher = click(new JSONObject().put("noti_cashCoupon", "R9"));
        assertEquals(VoucherDetailNewActivity.class.getName(), voucher.getComponent().getClassName());
        assertEquals("R9", voucher.getStringExtra("recordId"));
        // A cash voucher opens with its record id and a CouponType of 1 that this key always gets.
        assertEquals(1, voucher.getIntExtra("CouponType", -1));

        // a delivery push with the order number alone
        Intent order = click(new JSONObject().put("noti_sendGoods", "E1001"));
        assertEquals(OrderDetailNewActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("E1001", order.getStringExtra("order_id"));

        // the first key of the chain wins
        assertEquals(MyMsgDetailActivity.class.getName(), click(new JSONObject()
                .put("noti_sendCoupon", "3").put("noti_sysMessage", "5")).getComponent().getClassName());

        // a home key with a value, or no extra at all, opens nothing
        assertNull(click(new JSONObject().put("noti_msgHome", "x")));
        // Without extra the handler starts no screen, so null comes back.
        assertNull(click(null));
    }
}
