/*
 * Only isLive differs: returning false switches to the VOD stream type and hides and skips the
 * chat.
 */
package app.zalletix.a15998.view.liveShow;

/**
 * 直播回看: plays the recorded show (EXTRA_MEDIA_URL) as on-demand video, with its goods; no chat
 * and no viewing heartbeat.
 */
public class VODPlayActivity extends LiveShowRealTimeActivity {

    @Override
    protected boolean isLive() {
        return false;
    }
}
