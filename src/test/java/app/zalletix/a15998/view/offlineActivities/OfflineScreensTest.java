package app.zalletix.a15998.view.offlineActivities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.AppTestSession;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** The store's events, and a row opening the event's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OfflineScreensTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void anEventOfTheListOpensItsDetail() throws Exception {
        // The customer has signed up for it.
        BackendServer.store().list("activitySignUps").add(new JsonParser().parse(
                "{activityDetailId:1,activityId:'1',customerId:1001,contacts:Ada,code:AC000001}"));
        OffLineActivitiesListActivity activity = Robolectric.buildActivity(OffLineActivitiesListActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        AppTestSession.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        // Laid out on a phone-sized screen, the list shows its row.
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        // Its state as the event's page gives it: signed up, not 立即报名.
        assertEquals("已报名", ((TextView) list.getChildAt(0).findViewById(R.id.tv_activities_state)).getText().toString());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfflineActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("activityId"));
    }

    /** Mine, with none signed up for: the answer has no result, and the refresh ends on the empty page. */
    @Test
    public void myEventsWithNoneEndTheirRefresh() throws Exception {
        MyOfflLineActivitiesListActivity mine = Robolectric.buildActivity(MyOfflLineActivitiesListActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) mine.findViewById(R.id.recycler_view);
        final SmartRefreshLayout refresh = (SmartRefreshLayout) mine.findViewById(R.id.refresh_layout);
        AppTestSession.await(() -> list.getAdapter().getItemCount() == 1 && !refresh.isRefreshing()); // the empty view
    }

    /** Mine, eleven of them: the second page fails to load, the backend being down, and the footer stops waiting. */
    @Test
    public void myEventsWhoseSecondPageFailsStopLoadingMore() throws Exception {
        for (int i = 0; i < 11; i++) {
            BackendServer.store().list("activitySignUps").add(new JsonParser().parse(
                    "{activityDetailId:" + (i + 1) + ",activityId:'1',customerId:1001,contacts:Ada,code:AC00000" + i + "}"));
        }
        MyOfflLineActivitiesListActivity mine = Robolectric.buildActivity(MyOfflLineActivitiesListActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) mine.findViewById(R.id.recycler_view);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        AppTestSession.await(() -> adapter.getData().size() == 10);
        BackendServer.stop();
        // Laid out tall enough for the footer, which asks for the second page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        AppTestSession.await(adapter::isLoading);
        AppTestSession.await(() -> !adapter.isLoading());
    }

    /** Mine, an event the store has cancelled: its page carries the cancelled mark. */
    @Test
    public void aCancelledEventOfMineShowsTheCancelledMark() throws Exception {
        BackendServer.store().list("activitySignUps").add(new JsonParser().parse(
                "{activityDetailId:1,activityId:'1',customerId:1001,contacts:Ada,code:AC000001}"));
        BackendServer.store().find("businessActivities", "activityId", "1").addProperty("status", 10);
        MyOfflLineActivitiesListActivity mine = Robolectric.buildActivity(MyOfflLineActivitiesListActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) mine.findViewById(R.id.recycler_view);
        AppTestSession.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        AppTestSession.firstRow(list).performClick();
        final MyOfflineActivityDetailActivity detail = Robolectric.buildActivity(MyOfflineActivityDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        final ImageView mark = (ImageView) detail.findViewById(R.id.status_mark_iv);
        AppTestSession.await(() -> "我的入场券：AC000001".equals(((TextView) detail.findViewById(R.id.activity_code_tv)).getText().toString()));
        assertEquals(View.VISIBLE, mark.getVisibility());
        assertEquals(R.drawable.ic_offline_activity_cancel_mark, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }
}
