/*
 * Shows a video player handed over by another screen, full screen and in landscape. onCreate
 * registers with EventBus, which delivers the sticky FullScreenVideoEvent to onEvent; the player
 * view, source path, cover URL and video size are stored, landscape is requested and the container
 * is sized to the video's aspect ratio. On each configuration change the container is resized and
 * the player is reattached to VideoMaxLayout and started. Back detaches the player and posts it in
 * a PlayerViewHolder before the finish animation, so the sender can take it back.
 */
package app.zalletix.a15998.view.video;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.model.event.FullScreenVideoEvent;
import app.zalletix.a15998.model.event.PlayerViewHolder;

import butterknife.Bind;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.utils.log.AppLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoMaxActivity extends LdyBaseActivity {

    @Bind(R.id.video_max_layout)
    VideoMaxLayout mVideoMaxLayout;
    @Bind(R.id.landscape_layout)
    FrameLayout mLandscapeLayout;
    @Bind(R.id.full_screen_group)
    FrameLayout mFlVideoContainer;

    /**
     * Video size taken from the event and used only as an aspect ratio by resize, which divides by
     * both values, so each must be positive.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private PLVideoTextureView mCurVideoView;
    private String mVideoPath;
    private String mCoverViewUrl;

    @Override
    public void setImmersion() {
        getImmersion().fullScreen();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_video_max;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        // Because the event is sticky, registering here still delivers it when it was posted
        // before this activity started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoMaxLayout.onActivityPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FullScreenVideoEvent fullScreenVideoEvent) {
        mCurVideoView = fullScreenVideoEvent.getVideoView();
        mVideoPath = fullScreenVideoEvent.getVideoPath();
        mCoverViewUrl = fullScreenVideoEvent.getCoverViewUrl();
        // A missing player is only logged; onLandscapeChanged then skips sizing and attaching, so
        // nothing plays.
        if (mCurVideoView == null) {
            AppLogger.log("event mCurVideoView == null ");
        }
        mVideoWidth = fullScreenVideoEvent.getVideoWidth();
        mVideoHeight = fullScreenVideoEvent.getVideoHeight();
        initView();
        // Without this removal the same event would be delivered again to the next instance that
        // registers.
        EventBus.getDefault().removeStickyEvent(fullScreenVideoEvent);
    }

    private void initView() {
        mLandscapeLayout.setVisibility(View.VISIBLE);
        changeOrientation(true);

        resize(mVideoWidth, mVideoHeight);
        // If the screen is already landscape no rotation follows, so the player is attached right
        // away; otherwise attaching waits for onConfigurationChanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onLandscapeChanged();
        }

    }

    /**
     * Fits the video inside the screen at its own aspect ratio, comparing cross products to avoid
     * fractions. For a 1920x1080 screen and a 640x480 video, 1920*480=921600 is not below
     * 1080*640=691200, so height becomes 1080 and width 1080*640/480=1440.
     */
    private void resize(int videoWidth, int videoHeight) {

        int screenWidth = DensityUtils.getScreenWidth(mContext);
        int screenHeight = DensityUtils.getScreenHeight(mContext);

        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) mFlVideoContainer.getLayoutParams();
        if (screenWidth * videoHeight < screenHeight * videoWidth) {
            layoutParams.width = screenWidth;
            layoutParams.height = (screenWidth * videoHeight) / videoWidth;
        } else {
            layoutParams.height = screenHeight;
            layoutParams.width = (screenHeight * videoWidth) / videoHeight;
        }
        layoutParams.gravity = Gravity.CENTER;
        mFlVideoContainer.setLayoutParams(layoutParams);
    }

    /**
     * Only true requests an orientation; false just reattaches the player at the current
     * orientation.
     */
    private void changeOrientation(boolean landscape) {
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            onLandscapeChanged();
        }
    }


    @Override
    public void onBackPressed() {
        finishAnimation();
    }

    @Override
    public void finishAnimation() {
        postEvent();

        super.finishAnimation();
    }

    private void postEvent() {

        // The player leaves this layout first because a view can have only one parent and the
        // receiver adds it to its own; the holder carries null if the event had none.
        mVideoMaxLayout.removeVideoView();
        PlayerViewHolder playerViewHolder = new PlayerViewHolder(mCurVideoView);
        EventBus.getDefault().post(playerViewHolder);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Also runs after the requested rotation, so resizing here uses the new screen width and
        // height.
        onLandscapeChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                mVideoMaxLayout.changeVoice();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                mVideoMaxLayout.changeVoice();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onLandscapeChanged() {
        if(mCurVideoView != null) {
            // Resizing comes before attaching so the container already matches the current
            // orientation; restart then starts playback whatever state the player is in.
            resize(mVideoWidth, mVideoHeight);
            mVideoMaxLayout.onLandscapeChanged(mCurVideoView,mVideoPath, mCoverViewUrl);
            mVideoMaxLayout.restartCurVideoView();
        }
    }

}
