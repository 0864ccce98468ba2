/*
 * Drives the points mall through Robolectric against the backend that AppTestSession starts. The
 * tests check that exchanging a coupon lowers the balance and shows up in both the exchange
 * records and the points history. They also check that a date-only points record shows its date,
 * and that the exchange records list loads a second page when scrolled to the end. Each screen is
 * built by the test from the intent the previous screen started, and each check polls with
 * AppTestSession.await until the replies are bound to the views. Anything added to
 * BackendServer.store() before an activity is built is what that activity loads.
 */
package app.zalletix.a15998.view.integral;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.sylarix.androidframe.common.javabean.BaseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Exchanging a coupon of the points mall spends its points, shown as the balance left and as points spent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class IntegralExchangeTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, because the tests read and seed BackendServer.store(), which
        // must be up before any activity is built.
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void anExchangedCouponLeavesTheBalanceLessItsPoints() throws Exception {
        // A plain activity serves only as the context the router starts from; the intent it
        // records is then used to build the real mall activity.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BaseModel link = new BaseModel();
        // The router picks its target from this type alone; the next step expects the intent it
        // started to build an IntegralParadiseActivity.
        link.setType(16);
        PageRouter.openLinkTarget(home, link);
        final IntegralParadiseActivity mall = Robolectric.buildActivity(IntegralParadiseActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        final RecyclerView list = (RecyclerView) mall.findViewById(R.id.recycler_view);
        // Two items in getData are the two gifts, since the header is counted by
        // getHeaderLayoutCount and not by the data; until they arrive the rows are not bound.
        AppTestSession.await(() -> list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
        // The header, first row of the list, shows the points.
        final TextView total = (TextView) AppTestSession.firstRow(list).findViewById(R.id.total_point);
        // The starting balance that the exchange below must lower by 300.
        assertEquals("1200", total.getText().toString());

        // The second gift of the data file: coupon 1 for 300 points.
        BaseQuickAdapter gifts = (BaseQuickAdapter) list.getAdapter();
        // Adapter positions count the header rows first, so with one header the second gift sits
        // at position 1 + 1 = 2.
        list.findViewHolderForAdapterPosition(gifts.getHeaderLayoutCount() + 1).itemView.performClick();
        Intent opened = shadowOf(mall).getNextStartedActivity();
        final IntegralExchangeProDetailActivity gift = Robolectric.buildActivity(IntegralExchangeProDetailActivity.class, opened).setup().get();
        // The detail page loads the gift's price on its own, so the test waits for it before
        // pressing exchange.
        AppTestSession.await(() -> "300积分".equals(((TextView) gift.findViewById(R.id.exchange_integral_num_tv)).getText().toString()));

        gift.findViewById(R.id.exchange_tv).performClick();
        // The exchange first asks for confirmation in a MaterialDialog, and only its positive
        // button sends the request.
        AppTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The latest dialog is now the result dialog, so the same lookup finds the success title.
        AppTestSession.await(() -> "兑换成功".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        // This is the same header TextView fetched before the exchange, so the mall must update
        // the balance in place: 1200 less 300 gives 900.
        AppTestSession.await(() -> "900".equals(total.getText().toString()));
        // The server stored exactly one coupon for the customer.
        assertEquals(1, BackendServer.store().list("customerCoupons").size());

        // The mall's exchange records list it.
        AppTestSession.firstRow(list).findViewById(R.id.integral_exchange_record).performClick();
        // Built from the intent that the header's record button started.
        final IntegralRecordActivity records = Robolectric.buildActivity(IntegralRecordActivity.class,
                shadowOf(mall).getNextStartedActivity()).setup().get();
        final RecyclerView recordList = (RecyclerView) records.findViewById(R.id.recyclerView);
        AppTestSession.await(() -> ((BaseQuickAdapter) recordList.getAdapter()).getData().size() == 1);

        // The points history's second tab, the points spent, lists it.
        AppTestSession.firstRow(list).findViewById(R.id.integral_detail).performClick();
        IntegralDetailActivity history = Robolectric.buildActivity(IntegralDetailActivity.class,
                shadowOf(mall).getNextStartedActivity()).setup().get();
        ViewPager tabs = (ViewPager) history.findViewById(R.id.integral_detail_pager);
        // Setting the current item alone does not hand back the fragment; instantiateItem returns
        // the fragment for page 1, whose view holds the list.
        tabs.setCurrentItem(1);
        final RecyclerView spent = (RecyclerView) ((Fragment) tabs.getAdapter().instantiateItem(tabs, 1)).getView().findViewById(R.id.recycler_view);
        AppTestSession.await(() -> ((BaseQuickAdapter) spent.getAdapter()).getData().size() == 1);
        // Spent points are shown negative, with a space before the unit.
        assertEquals("-300 积分", ((TextView) AppTestSession.firstRow(spent).findViewById(R.id.integral_detail_pointNum)).getText().toString());
    }

    @Test
    public void aPointsRecordDatedWithoutClockTimeShowsItsDate() throws Exception {
        // The created value carries a date but no clock time, and the list must still show that
        // date unchanged.
        JsonObject record = new JsonObject();
        record.addProperty("recordId", 1);
        record.addProperty("customerId", 1001);
        record.addProperty("pointNum", 50);
        record.addProperty("title", "Gift");
        record.addProperty("created", "2024-05-02");
        // Seeded before the activity is built, so its first load returns this record.
        BackendServer.store().list("pointRecords").add(record);
        IntegralDetailActivity history = Robolectric.buildActivity(IntegralDetailActivity.class).setup().get();
        ViewPager tabs = (ViewPager) history.findViewById(R.id.integral_detail_pager);
        // Page 0, the pager's starting page, lists the record.
        final RecyclerView got = (RecyclerView) ((Fragment) tabs.getAdapter().instantiateItem(tabs, 0)).getView().findViewById(R.id.recycler_view);
        AppTestSession.await(() -> ((BaseQuickAdapter) got.getAdapter()).getData().size() == 1);
        assertEquals("2024-05-02", ((TextView) AppTestSession.firstRow(got).findViewById(R.id.integral_detail_created)).getText().toString());
    }

    @Test
    public void loadingMoreExchangeRecordsBringsTheNextPage() throws Exception {
        // Twenty-five records are more than one page of 20, so the second page holds the last 5.
        for (int i = 1; i <= 25; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("recordId", i);
            record.addProperty("customerId", 1001);
            record.addProperty("title", "Gift " + i);
            record.addProperty("pointNum", 100);
            record.addProperty("exchangeType", 1);
            BackendServer.store().list("pointExchangeRecords").add(record);
        }
        IntegralRecordActivity records = Robolectric.buildActivity(IntegralRecordActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) records.findViewById(R.id.recyclerView);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The first load brings a full page of 20.
        AppTestSession.await(() -> adapter.getData().size() == 20);
        // Scrolled to the end, the list asks for the next page: the last five records.
        AppTestSession.firstRow(list);
        // Scrolling to the last item is what makes the adapter ask for more.
        list.scrollToPosition(adapter.getItemCount() - 1);
        AppTestSession.firstRow(list);
        AppTestSession.await(() -> adapter.getData().size() > 20);
        // 20 + 5 = 25 exactly, so the second page adds neither duplicates nor extra rows.
        assertEquals(25, adapter.getData().size());
    }
}
