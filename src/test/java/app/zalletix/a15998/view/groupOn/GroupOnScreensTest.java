/*
 * Opens the group-on list screen against the seeded backend and checks its adapter. The seeded
 * catalogue has one activity. An activity whose goods list is emptied still appears, but a tap on
 * it only shows a toast. Link types 40 and 11 each route to a list holding one activity of its own
 * kind.
 */
package app.zalletix.a15998.view.groupOn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.zalletix.a15998.core.App;
import app.zalletix.a15998.AppTestSession;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.google.gson.JsonArray;
import com.sylarix.androidframe.common.javabean.BaseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Browsing the group-on activities. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GroupOnScreensTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void theGroupOnPageListsTheActivities() throws Exception {
        final GroupOnActivity activity = Robolectric.buildActivity(GroupOnActivity.class).setup().get();
        // The adapter fills after the backend answers, so its size is polled.
        AppTestSession.await(() -> activity.mAdapter.getData().size() == 1);
    }

    /** An activity whose goods are all gone still lists, and a tap on it opens nothing. */
    @Test
    public void anActivityWithNoGoodsListsAndOpensNothing() throws Exception {
        // JsonObject.add replaces activity 1's existing itemList with an empty array before the
        // screen loads it.
        BackendServer.store().find("groupActivities", "groupActivityId", "1").add("itemList", new JsonArray());
        final GroupOnActivity activity = Robolectric.buildActivity(GroupOnActivity.class).setup().get();
        AppTestSession.await(() -> activity.mAdapter.getData().size() == 1);
        // The tap finds no goods to open, so only the toast appears.
        AppTestSession.firstRow(activity.mRecyclerView).performClick();
        assertEquals("暂无拼团详情", ShadowToast.getTextOfLatestToast());
    }

    /** Link 40 lists the 新人团 activities only, link 11 the 多人拼团 ones. */
    @Test
    public void eachLinkListsItsKindOfGroupOn() throws Exception {
        assertEquals("Cotton Towel", firstListed(40));
        assertEquals("Green Tea 500 ml", firstListed(11));
    }

    /**
     * Opens the list through PageRouter for the given link type, waits for data, requires exactly
     * one activity and returns the title of its first goods; an empty itemList there would throw.
     */
    private static String firstListed(int type) throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BaseModel link = new BaseModel();
        link.setType(type);
        // PageRouter turns the link type into a started intent, and the list activity is then
        // built from that intent.
        PageRouter.openLinkTarget(home, link);
        final GroupOnActivity list = Robolectric.buildActivity(GroupOnActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppTestSession.await(() -> !list.mAdapter.getData().isEmpty());
        assertEquals(1, list.mAdapter.getData().size());
        return list.mAdapter.getData().get(0).getItemList().get(0).getTitle();
    }
}
