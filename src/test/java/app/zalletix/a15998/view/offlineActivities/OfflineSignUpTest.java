package app.zalletix.a15998.view.offlineActivities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.MeFunctionBean;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Signing up for a store event from its detail gives an entry code, the event counts and lists it, and it is among mine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OfflineSignUpTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void aSignUpShowsItsEntryCodeAndListsTheEventAsMine() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.openOfflineActivityDetail(host, "1");
        final OfflineActivityDetailActivity detail = Robolectric.buildActivity(OfflineActivityDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        final TextView enrol = (TextView) detail.findViewById(R.id.enrol_btn);
        AppTestSession.await(() -> "立即报名".equals(enrol.getText().toString()));
        enrol.performClick();
        AppTestSession.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent signUpIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivitySignUpActivity.class.getName(), signUpIntent.getComponent().getClassName());

        final ActivitySignUpActivity signUp = Robolectric.buildActivity(ActivitySignUpActivity.class, signUpIntent).setup().get();
        ((TextView) signUp.findViewById(R.id.name_et)).setText("Ada");
        signUp.findViewById(R.id.sign_up_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSession.await(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        final ActivitySignUpResultActivity result = Robolectric.buildActivity(ActivitySignUpResultActivity.class,
                shadowOf(signUp).getNextStartedActivity()).setup().get();
        final TextView code = (TextView) result.findViewById(R.id.code_tv);
        AppTestSession.await(() -> code.getText().toString().equals("我的入场券：AC000001"));

        // Opened again, the event counts the sign-up, its button leads to my entry, and it lists who signed up.
        PageRouter.openOfflineActivityDetail(host, "1");
        final OfflineActivityDetailActivity again = Robolectric.buildActivity(OfflineActivityDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        AppTestSession.await(() -> again.findViewById(R.id.enroll_tv) != null);
        final TextView enrolled = (TextView) again.findViewById(R.id.enroll_tv);
        AppTestSession.await(() -> "已报名1人/限2人".equals(enrolled.getText().toString()));
        again.findViewById(R.id.enrol_btn).performClick();
        assertEquals(MyOfflineActivityDetailActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.enroll_layout).performClick();
        final OfflineActivityEnrollListActivity enrolList = Robolectric.buildActivity(OfflineActivityEnrollListActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        AppTestSession.await(() -> ((BaseQuickAdapter) enrolList.mRecyclerView.getAdapter()).getData().size() == 1);

        // The Me tab's "my events" entry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_vp);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        final Fragment me = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        AppTestSession.await(() -> me.getView() != null && myEvents(me) >= 0);
        RecyclerView grid = (RecyclerView) me.getView().findViewById(R.id.funtion_recyclerview);
        AppTestSession.firstRow(grid);
        grid.findViewHolderForAdapterPosition(myEvents(me)).itemView.performClick();
        MyOfflLineActivitiesListActivity mine = Robolectric.buildActivity(MyOfflLineActivitiesListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        final RecyclerView list = (RecyclerView) mine.findViewById(R.id.recycler_view);
        AppTestSession.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("Tea tasting evening", ((TextView) AppTestSession.firstRow(list).findViewById(R.id.tv_activities_title)).getText().toString());
    }

    @Test
    public void aSignUpNameIsSentWithoutItsNulCharacter() throws Exception {
        Intent intent = new Intent().putExtra(ActivitySignUpActivity.ActivityId, "1");
        ActivitySignUpActivity signUp = Robolectric.buildActivity(ActivitySignUpActivity.class, intent).setup().get();
        ((TextView) signUp.findViewById(R.id.name_et)).setText("A\u0000da");
        signUp.findViewById(R.id.sign_up_tv).performClick();
        AppTestSession.await(() -> BackendServer.store().list("activitySignUps").size() == 1);
        assertEquals("Ada", BackendServer.store().list("activitySignUps").get(0).getAsJsonObject().get("contacts").getAsString());
    }

    private static int myEvents(Fragment me) {
        List<?> functions = ((BaseQuickAdapter) ((RecyclerView) me.getView().findViewById(R.id.funtion_recyclerview)).getAdapter()).getData();
        for (int i = 0; i < functions.size(); i++) {
            if ("我的活动".equals(((MeFunctionBean) functions.get(i)).getName())) {
                return i;
            }
        }
        return -1;
    }
}
