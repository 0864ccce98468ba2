package app.zalletix.a15998.view.liveShow;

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

/** Job 42: the live channels list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LiveShowScreensTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void theChannelListShowsTheLives() throws Exception {
        final NewLiveShowChannelListViewActivity activity = Robolectric.buildActivity(NewLiveShowChannelListViewActivity.class).setup().get();
        AppTestSession.await(() -> activity.rcvLive.getAdapter() != null
                && ((com.chad.library.adapter.base.BaseQuickAdapter) activity.rcvLive.getAdapter()).getData().size() == 1);
    }
}
