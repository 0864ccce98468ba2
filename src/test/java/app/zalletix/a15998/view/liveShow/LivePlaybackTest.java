/*
 * Plays a recorded live from the channel list to its end through the bound player service. The
 * test first hands Robolectric the binder of PLMediaPlayerService for the LiveShowManager bind
 * intent, then opens the channel list and clicks the recording's row. It rebuilds VODPlayActivity
 * from the started intent and waits for LiveShowManager to connect. It then raises the surface
 * callbacks, steps the main looper until the stream is playing, and idles for
 * PLMediaPlayer.RECORDING_MS to reach the finished state. tearDown calls AppTestSession.stop
 * rather than stopping only the server.
 */
package app.zalletix.a15998.view.liveShow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrovex.pldroidplayer.PLMediaPlayerService;
import com.pili.pldroid.player.PLMediaPlayer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSurfaceView;

/** A recorded live of the channel list opens its player, which plays it to its end through the bound player service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LivePlaybackTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void aRecordedLiveOfTheListPlaysInItsPlayer() throws Exception {
        // Robolectric binds no service by itself: hand it the player service's binder.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), PLMediaPlayerService.class).setAction("LiveShowManager");
        // The mapping ties the bind intent to the service's component and the binder from its own
        // onBind; without it, the app's bindService would never connect and the isConnected wait
        // would time out.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(RuntimeEnvironment.getApplication(), PLMediaPlayerService.class),
                Robolectric.setupService(PLMediaPlayerService.class).onBind(bind));

        final NewLiveShowChannelListViewActivity channels = Robolectric.buildActivity(NewLiveShowChannelListViewActivity.class).setup().get();
        // The list holds one data item here, the recording, once its reply has arrived.
        AppTestSession.await(() -> channels.rcvLive.getAdapter() != null
                && ((BaseQuickAdapter) channels.rcvLive.getAdapter()).getData().size() == 1);
        // Live 1 of the data file is a recording, below the carousel of the coming lives.
        AppTestSession.firstRow(channels.rcvLive);
        // Child 0 is the coming-lives carousel header, so the recording's row is child 1.
        channels.rcvLive.getChildAt(1).findViewById(R.id.rlyt_live_play_back_content).performClick();
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity that
        // follows still returns it.
        AppTestSession.await(() -> shadowOf(channels).peekNextStartedActivity() != null);
        Intent opened = shadowOf(channels).getNextStartedActivity();
        assertEquals(VODPlayActivity.class.getName(), opened.getComponent().getClassName());

        final VODPlayActivity player = Robolectric.buildActivity(VODPlayActivity.class, opened).setup().get();
        AppTestSession.await(() -> App.getContext().getLiveShowManager().isConnected());
        // The surface the device would create for the player's view.
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf((SurfaceView) player.findViewById(R.id.live_show_surface_view)).getFakeSurfaceHolder();
        // Telling every registered callback that the surface exists reaches the player's own
        // callback, whatever order the callbacks were added in.
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
            callback.surfaceCreated(surface);
        }
        AppTestSession.await(() -> "How we pick our tea".equals(((TextView) player.findViewById(R.id.live_show_title_tv)).getText().toString()));
        // Once playing, the player refreshes its progress without pause: run the main looper a task at a time.
        for (int i = 0; i < 100 && !App.getContext().getLiveShowManager().isLiveStreaming(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(App.getContext().getLiveShowManager().isLiveStreaming());
        // While streaming, both the status text and the loading spinner are hidden.
        assertEquals(View.GONE, player.findViewById(R.id.live_show_status_tv).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.live_show_loading_pb).getVisibility());
        // Played to its end, the player comes to rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PLMediaPlayer.RECORDING_MS));
        assertEquals("回看已播完", ((TextView) player.findViewById(R.id.live_show_status_tv)).getText().toString());
        // Runs whatever is still queued after playback has ended, so nothing is left pending when
        // tearDown stops the session.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
