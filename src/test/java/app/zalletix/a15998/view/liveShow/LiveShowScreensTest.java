/*
 * Checks the channel list's layout once a live in status 3 is added to the server's lives store.
 * After loading, the adapter holds two items: the data file's recording and the added live. The
 * rendered children are the coming-lives carousel header at index 0 followed by the live rows.
 */
package app.zalletix.a15998.view.liveShow;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.AppTestSession;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The live channels list, with a show live now and the coming shows above. */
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
        // The record is added before the activity is built, so the screen's first list reply
        // already includes it.
        BackendServer.store().list("lives").add(new JsonParser().parse(
                "{\"liveId\":\"3\",\"liveType\":1,\"liveStatus\":\"3\",\"liveTitle\":\"Tea live\",\"anchorNick\":\"Mei\",\"num\":35}"));
        final NewLiveShowChannelListViewActivity activity = Robolectric.buildActivity(NewLiveShowChannelListViewActivity.class).setup().get();
        AppTestSession.await(() -> activity.rcvLive.getAdapter() != null
                && ((BaseQuickAdapter) activity.rcvLive.getAdapter()).getData().size() == 2);
        // The return value is not used here; the call comes before the children are read by index.
        AppTestSession.firstRow(activity.rcvLive);
        // Above the lives, the carousel of the coming ones: live 2 of the data file.
        assertEquals("Spring tea tasting", ((TextView) activity.rcvLive.getChildAt(0).findViewById(R.id.live_notice_title)).getText().toString());
        // The added live is child 2, after the carousel header and the data file's recording; its
        // num of 35 appears as the viewer count text.
        assertEquals("Tea live", ((TextView) activity.rcvLive.getChildAt(2).findViewById(R.id.tv_live_room_title)).getText().toString());
        assertEquals("35", ((TextView) activity.rcvLive.getChildAt(2).findViewById(R.id.tv_live_looking_num)).getText().toString());
    }
}
