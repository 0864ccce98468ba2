/*
 * Exercises the points mall, the points-task list and the sign-in screen through Robolectric. Each
 * test builds its activities from the intents earlier screens started and polls with
 * AppTestSession.await until the backend's replies reach the views. Store lists are seeded or
 * edited directly, so a test can add yesterday's sign-in or remove customer 1001, then check how
 * the screens answer. ReflectionHelpers reads private fields of the activities where no view shows
 * the state the test needs.
 */
package app.zalletix.a15998.view.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.model.javabean.H5.WebPageBean;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The points mall's gifts, the points tasks, and the daily sign-in with its streak. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class IntegralScreensTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void aGoodsGiftOfThePointsMallIsExchangedForDelivery() throws Exception {
        IntegralParadiseActivity activity = Robolectric.buildActivity(IntegralParadiseActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        AppTestSession.await(() -> list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
        // The first gift of the data file: the towel (coupon 5), sent by express, for 500 points.
        AppTestSession.firstRow(list);
        // Positions count the header first, so the header count itself is the position of the
        // first gift.
        list.findViewHolderForAdapterPosition(((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount()).itemView.performClick();
        final IntegralExchangeProDetailActivity gift = Robolectric.buildActivity(IntegralExchangeProDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        AppTestSession.await(() -> "500积分".equals(((TextView) gift.findViewById(R.id.exchange_integral_num_tv)).getText().toString()));
        // Once the goods' kinds are in, the exchange goes on to the delivery page.
        AppTestSession.await(() -> ReflectionHelpers.getField(gift, "mProskuInfoBean") != null);
        gift.findViewById(R.id.exchange_tv).performClick();
        // The delivery page is a web page whose address travels as a serialized WebPageBean extra.
        WebPageBean page = (WebPageBean) shadowOf(gift).getNextStartedActivity().getSerializableExtra("WEB_PAGE_BEAN");
        // The URL is also the assertion message, so a failure shows the address that was actually
        // built.
        assertTrue(page.getWebPageUrl(), page.getWebPageUrl().contains("/card/edit?orderNo=5"));
    }

    @Test
    public void theSignInTaskIsDoneOnceSignedIn() throws Exception {
        IntegralParadiseActivity mall = Robolectric.buildActivity(IntegralParadiseActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) mall.findViewById(R.id.recycler_view);
        AppTestSession.await(() -> list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
        // Opened from the header's task link, and the intent is kept for a second build later.
        AppTestSession.firstRow(list).findViewById(R.id.all_integral_task).performClick();
        Intent tasksIntent = shadowOf(mall).getNextStartedActivity();
        final RecyclerView tasks = (RecyclerView) Robolectric.buildActivity(IntegralTaskActivity.class, tasksIntent).setup().get()
                .findViewById(R.id.recyclerView);
        AppTestSession.await(() -> ((BaseQuickAdapter) tasks.getAdapter()).getData().size() == 2);
        // Before any sign-in, the first task's button shows the earn label.
        assertEquals("赚积分", ((TextView) AppTestSession.firstRow(tasks).findViewById(R.id.get_integral_btn)).getText().toString());

        // Building the sign-in screen signs in by itself, with no click, and the wait on signIns
        // confirms the server stored it.
        Robolectric.buildActivity(SignInActivity.class).setup();
        AppTestSession.await(() -> BackendServer.store().list("signIns").size() == 1);
        // A fresh task activity is built from the same intent, because the first one loaded its
        // list before the sign-in.
        final RecyclerView again = (RecyclerView) Robolectric.buildActivity(IntegralTaskActivity.class, tasksIntent).setup().get()
                .findViewById(R.id.recyclerView);
        AppTestSession.await(() -> ((BaseQuickAdapter) again.getAdapter()).getData().size() == 2);
        View signIn = AppTestSession.firstRow(again);
        // The first row is the daily sign-in task, which now shows the done label.
        assertEquals("每日签到", ((TextView) signIn.findViewById(R.id.title)).getText().toString());
        assertEquals("已完成", ((TextView) signIn.findViewById(R.id.get_integral_btn)).getText().toString());
    }

    @Test
    public void signingInShowsTheStreakOfDaysInARow() throws Exception {
        // Yesterday is computed from today, so the streak holds whatever day the test runs.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        JsonObject record = new JsonObject();
        record.addProperty("customerId", 1001);
        // Locale.US keeps the digits ASCII under any default locale, matching the yyyy-MM-dd form
        // the store holds.
        record.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(yesterday.getTime()));
        record.addProperty("points", 5);
        BackendServer.store().list("signIns").add(record);

        Robolectric.buildActivity(SignInActivity.class).setup();
        AppTestSession.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With 5 points earned yesterday, the test expects today's dialog to show +6 and a two-day
        // streak.
        assertEquals("+6", ((TextView) dialog.getWindow().findViewById(R.id.tv_signPointNum)).getText().toString());
        assertEquals("已连续签到2天", ((TextView) dialog.getWindow().findViewById(R.id.tv_point_get_descriptions)).getText().toString());
    }

    @Test
    public void aRefusedSignInListIsToldToTheCustomer() throws Exception {
        // The server no longer knows customer 1001 and refuses the sign-in list.
        BackendServer.store().list("customers").remove(BackendServer.store().find("customers", "customerId", "1001"));
        // Removing the customer before the build makes the screen's first sign-in list request
        // fail, and the server's error text must reach the toast word for word.
        Robolectric.buildActivity(SignInActivity.class).setup();
        AppTestSession.await(() -> "No customer has the id 1001".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusedSignInReminderIsToldToTheCustomer() throws Exception {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Waits for the automatic sign-in to land first, so the customer is removed only after
        // that request succeeds and the reminder is the request that gets refused.
        AppTestSession.await(() -> BackendServer.store().list("signIns").size() == 1);
        // The server no longer knows customer 1001 and refuses the reminder.
        BackendServer.store().list("customers").remove(BackendServer.store().find("customers", "customerId", "1001"));
        ((View) ReflectionHelpers.getField(activity, "rlytSignRemind")).performClick();
        // The reminder view is a private field, reached through reflection to click it.
        AppTestSession.await(() -> "No customer has the id 1001".equals(ShadowToast.getTextOfLatestToast()));
    }
}
