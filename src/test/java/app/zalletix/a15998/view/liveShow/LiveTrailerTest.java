/*
 * Follows a coming live from the channel page's carousel to its trailer list, then to the single
 * trailer page, where pressing the reminder button stores a notice on the server. The channel page
 * is ready once its adapter has its single carousel header. The trailer list is read through the
 * pinned list's wrapped TrailerSectionedAdapter. LiveShowPlayBinder for live "2" then opens
 * LiveTrailerActivity, and the test checks both the button's effect on screen and the server's
 * liveNotices list.
 */
package app.zalletix.a15998.view.liveShow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.presenter.liveShow.LiveShowPlayBinder;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.module.pulltorefresh.PullToRefreshPinnedHeaderListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the channel page's carousel, a live not yet started opens its trailer, where a reminder is set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LiveTrailerTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void aComingLiveOpensItsTrailerWhereAReminderIsSet() throws Exception {
        // The channel page's carousel of the coming lives opens the trailers.
        final NewLiveShowChannelListViewActivity channel = Robolectric.buildActivity(NewLiveShowChannelListViewActivity.class).setup().get();
        // The test waits for the carousel header to be attached rather than for any data count,
        // since only the header is clicked.
        AppTestSession.await(() -> channel.rcvLive.getAdapter() != null
                && ((BaseQuickAdapter) channel.rcvLive.getAdapter()).getHeaderLayoutCount() == 1);
        ((ViewGroup) AppTestSession.firstRow(channel.rcvLive).findViewById(R.id.live_rv)).getChildAt(0).performClick();
        Intent opening = shadowOf(channel).getNextStartedActivity();
        assertEquals(LiveShowTrailerActivity.class.getName(), opening.getComponent().getClassName());
        final LiveShowTrailerActivity trailers = Robolectric.buildActivity(LiveShowTrailerActivity.class, opening).setup().get();
        // Because the pinned list has header views, its adapter is a HeaderViewListAdapter; the
        // cast that follows unwraps it to reach the sectioned trailer adapter.
        final ListAdapter list = ((PullToRefreshPinnedHeaderListView) trailers.findViewById(R.id.pull_to_refresh_adapter_view))
                .getRefreshableView().getAdapter();
        // The trailer list is ready when it has one section, and that section holds exactly one
        // trailer.
        AppTestSession.await(() -> ((TrailerSectionedAdapter) ((HeaderViewListAdapter) list).getWrappedAdapter()).getSectionCount() == 1);
        assertEquals(1, ((TrailerSectionedAdapter) ((HeaderViewListAdapter) list).getWrappedAdapter()).getCountForSection(0));
        // Live 2 of the data file starts later: the trailer list has it, and opening it shows its trailer.
        LiveShowPlayBinder.create(trailers, "2").refresh();
        AppTestSession.await(() -> shadowOf(trailers).peekNextStartedActivity() != null);
        Intent opened = shadowOf(trailers).getNextStartedActivity();
        assertEquals(LiveTrailerActivity.class.getName(), opened.getComponent().getClassName());
        final LiveTrailerActivity trailer = Robolectric.buildActivity(LiveTrailerActivity.class, opened).setup().get();
        // No reminder is set yet, so the set-notice button is shown.
        assertEquals(View.VISIBLE, trailer.trailerSetNoticeBtn.getVisibility());

        trailer.trailerSetNoticeBtn.performClick();
        // After the click, the already-noticed label appears once the reply arrives, and the
        // server then holds exactly one reminder.
        AppTestSession.await(() -> trailer.trailerHasNoticeTv.getVisibility() == View.VISIBLE);
        assertEquals(1, BackendServer.store().list("liveNotices").size());
    }
}
