package app.zalletix.a15998.view.groupOn;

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

/** Job 40: browsing the group-on activities. */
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
        AppTestSession.await(() -> activity.mAdapter.getData().size() == 1);
    }
}
