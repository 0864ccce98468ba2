/*
 * Opens the main page's last tab and checks the customer summary that the me fragment shows, all
 * read through the helper text. Every test seeds the backend store first and then calls openMeTab,
 * which builds MainActivity, keeps it in main and returns the me fragment only after the
 * customer's name has loaded. The tests read counts, the balance and the member level, the member
 * code dialog with its pay button, and for an SVIP customer the gift dialog that opens by itself.
 */
package app.zalletix.a15998.view.customer.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.customer.MeGetGiftDialog;
import app.zalletix.a15998.view.pay.scanPay.CodeForScanPayActivity;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The me tab (the main page's last tab) shows the customer's summary from GetCustomerMineInfo. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MeTabTest {

    /**
     * Kept so that the member code test can read which activity the pay button started from the
     * main page.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    /**
     * The pager's last position is the me tab. The wait for the name "Ada" marks that the mine
     * info call has returned, so callers can read every field at once.
     */
    private Fragment openMeTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_vp);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        Fragment me = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertEquals(MeFragment.class, me.getClass());
        AppTestSession.await(() -> me.getView() != null
                && "Ada".equals(text(me, R.id.tv_black_card_user_name)));
        return me;
    }

    @Test
    public void theMeTabShowsTheCustomer() throws Exception {
        // a coupon used, one ended and one still to use
        for (String record : new String[]{"{recordId:1,customerId:1001,couponId:1,status:'1'}",
                "{recordId:2,customerId:1001,couponId:4,status:'0'}", "{recordId:3,customerId:1001,couponId:2,status:'0'}"}) {
            // Only one of the three records is counted, which is why the coupon figure is expected
            // to be 1 and not 3.
            BackendServer.store().list("customerCoupons").add(new JsonParser().parse(record));
        }
        Fragment me = openMeTab();
        assertEquals("1200", text(me, R.id.my_integral_num_tv));
        assertEquals("1", text(me, R.id.my_coupon_num_tv));
        // The balance is shown with two decimals followed by 元.
        assertEquals("88.00元", text(me, R.id.my_money_num_tv));
        assertEquals("Silver", text(me, R.id.tv_normal_member));
        // not an SVIP: the business's SVIP is offered
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.ll_kaitong_hk).getVisibility());
        assertEquals("SVIP黑卡", text(me, R.id.kai_tong_bg_tv));
    }

    @Test
    public void theCodeIconShowsTheMemberCodeAndGoesToPay() throws Exception {
        Fragment me = openMeTab();
        // Tapping the code icon opens the member code dialog, which is then the latest dialog.
        me.getView().findViewById(R.id.iv_black_card_code).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("我的会员码", ((TextView) code.findViewById(R.id.dialog_code_title_tv)).getText().toString());
        String number = ((TextView) code.findViewById(R.id.tv_dialog_exchange_code)).getText().toString();
        // The text is passed as the failure message so that a mismatch shows what was displayed;
        // the member code ends with the customer's phone number.
        assertTrue(number, number.startsWith("会员码：") && number.endsWith("13800000001"));
        code.findViewById(R.id.tv_pay).performClick();
        // The dialog's pay button starts CodeForScanPayActivity from the main page, which is why
        // main is kept in a field.
        assertEquals(CodeForScanPayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anSvipCustomersGiftsWaitingAreOffered() throws Exception {
        // The test relies on this changing the stored customer record before the tab loads, so the
        // tab sees customer 1001 as an SVIP.
        BackendServer.store().find("customers", "customerId", "1001").addProperty("isSVIP", "1");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "77");
        order.addProperty("customerId", "1001");
        order.addProperty("paid", "1");
        order.addProperty("giftTips", "2 gifts wait for you");
        // A paid SVIP order with giftTips set is what should make the gift dialog appear, and its
        // title shows that text.
        BackendServer.store().list("svipOrders").add(order);
        Fragment me = openMeTab();
        // The gift dialog opens after the tab has loaded, so the test waits again beyond what
        // openMeTab waited for.
        AppTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof MeGetGiftDialog);
        assertEquals("2 gifts wait for you", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_tv)).getText().toString());
        // its level line is the SVIP's label
        assertEquals("SVIP会员", text(me, R.id.tv_black_card_member));
    }

    /**
     * Reads a TextView's text from the fragment's view by id; the view must already exist.
     */
    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
