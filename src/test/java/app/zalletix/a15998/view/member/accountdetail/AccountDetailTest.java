/*
 * Seeds one payment and one recharge in the backend and opens the wallet. It then taps the account
 * detail entry and checks that each page of the statement pager shows its amount with a sign.
 * AppTestSession.start and stop bracket every test. firstRowMoney waits for a page's first load
 * before it reads that page's first row.
 */
package app.zalletix.a15998.view.member.accountdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.view.customer.MyWalletActivity;

import backend.BackendServer;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Wallet statements: the account detail page lists the customer's payments and recharges. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AccountDetailTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void statementsListPaymentsAndRecharges() throws Exception {
        JsonObject paid = new JsonObject();
        paid.addProperty("customerId", "1001");
        paid.addProperty("title", "Balance payment");
        paid.addProperty("money", "12.50");
        paid.addProperty("tradeNo", "T1");
        paid.addProperty("time", "2026-12-01 10:00");
        BackendServer.store().list("consumptions").add(paid);
        // The recharge copies the payment's customer, trade number and time and changes only the
        // title and money.
        JsonObject recharged = paid.deepCopy();
        recharged.addProperty("title", "Card recharge");
        recharged.addProperty("money", "50.00");
        BackendServer.store().list("recharges").add(recharged);

        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.account_detail_rl).performClick();
        // The detail page is built from the intent the wallet started, so its extras are the
        // wallet's.
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        NewAccountDetailActivity page = Robolectric.buildActivity(NewAccountDetailActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) page.findViewById(R.id.account_detail_main_vp);
        // A payment is shown as a negative amount: 12.50 becomes -12.50.
        assertEquals("-12.50", firstRowMoney(pager, 0, R.id.account_detail_consumption_money_tv));
        // Switching to page 1 lets the recharge page build and load before it is read.
        pager.setCurrentItem(1);
        // A recharge carries a plus sign: 50.00 becomes +50.00.
        assertEquals("+50.00", firstRowMoney(pager, 1, R.id.account_detail_recharge_money_tv));
    }

    /** The first row's amount in the pager's page, once its first load (an auto refresh) came. */
    private static String firstRowMoney(ViewPager pager, int position, int moneyId) throws Exception {
        // One second of main-looper time lets a delayed auto refresh begin before the list is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = (RecyclerView) pager.getChildAt(position).findViewById(R.id.account_detail_frag_rv);
        // A one-element array holds the row because the lambda can only assign through an
        // effectively final reference.
        View[] row = new View[1];
        // The wait ends only when a first row exists and it contains the money view; a row without
        // that view does not count.
        AppTestSession.await(() -> (row[0] = AppTestSession.firstRow(list)) != null
                && row[0].findViewById(moneyId) != null);
        return ((TextView) row[0].findViewById(moneyId)).getText().toString();
    }
}
