/*
 * Stand-in for PLDroidPlayer 2.x: PLVideoTextureView, a video view that plays nothing. start()
 * after setVideoPath shows the buffering indicator (state PREPARING), then, on the main thread after
 * the call returns, reports MEDIA_INFO_CONNECTED, becomes PLAYING, hides the indicator and the cover
 * view and reports MEDIA_INFO_VIDEO_RENDERING_START. pause() makes it PAUSED, stopPlayback() IDLE
 * with the cover shown again. Position and duration stay 0; playback never completes or fails.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {

    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    private String mVideoPath;
    private PlayerState mState = PlayerState.IDLE;
    private boolean mPrepared;
    private boolean mTargetPlaying;
    private View mCoverView;
    private View mBufferingIndicator;
    private IMediaController mMediaController;
    private PLOnInfoListener mOnInfoListener;

    private final Runnable mPrepareTask = new Runnable() {
        @Override
        public void run() {
            mPrepared = true;
            show(mBufferingIndicator, false);
            if (mMediaController != null) {
                mMediaController.setEnabled(true);
            }
            info(PLOnInfoListener.MEDIA_INFO_CONNECTED);
            if (mTargetPlaying) {
                mState = PlayerState.PLAYING;
                show(mCoverView, false);
                info(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START);
            } else {
                mState = PlayerState.PAUSED;
            }
        }
    };

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoPath(String path) {
        release();
        mVideoPath = path;
    }

    public void setAVOptions(AVOptions options) {
    }

    public PlayerState getPlayerState() {
        return mState;
    }

    @Override
    public void start() {
        if (mVideoPath == null) {
            return;
        }
        mTargetPlaying = true;
        if (mPrepared) {
            mState = PlayerState.PLAYING;
        } else if (mState != PlayerState.PREPARING) {
            mState = PlayerState.PREPARING;
            show(mBufferingIndicator, true);
            post(mPrepareTask);
        }
    }

    @Override
    public void pause() {
        mTargetPlaying = false;
        if (mPrepared) {
            mState = PlayerState.PAUSED;
        }
    }

    public void stopPlayback() {
        release();
        show(mCoverView, true);
    }

    private void release() {
        removeCallbacks(mPrepareTask);
        mPrepared = false;
        mTargetPlaying = false;
        mState = PlayerState.IDLE;
        show(mBufferingIndicator, false);
        if (mMediaController != null) {
            mMediaController.setEnabled(false);
        }
    }

    @Override
    public boolean isPlaying() {
        return mState == PlayerState.PLAYING;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public void seekTo(long pos) {
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    /** No frames are drawn, so there is nothing to scale. */
    public void setDisplayAspectRatio(int ratio) {
    }

    /** Nothing plays, so looping changes nothing. */
    public void setLooping(boolean looping) {
    }

    /** Nothing plays, so there is no sound to turn down. */
    public void setVolume(float leftVolume, float rightVolume) {
    }

    public void setMirror(boolean mirror) {
        setScaleX(mirror ? -1f : 1f);
    }

    /** Shown until playback starts, and again after stopPlayback. */
    public void setCoverView(View coverView) {
        mCoverView = coverView;
    }

    /** Shown while the player is preparing. */
    public void setBufferingIndicator(View bufferingIndicator) {
        mBufferingIndicator = bufferingIndicator;
    }

    public void setMediaController(IMediaController controller) {
        if (mMediaController != null) {
            mMediaController.hide();
        }
        mMediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setEnabled(mPrepared);
        }
    }

    /** A touch shows or hides the controls while a video is open; the touch goes on to the parent. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mPrepared && mMediaController != null) {
            if (mMediaController.isShowing()) {
                mMediaController.hide();
            } else {
                mMediaController.show();
            }
        }
        return false;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        mOnInfoListener = listener;
    }

    /** Nothing plays, so the video has no size to report. */
    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
    }

    /** Nothing plays, so playback never completes. */
    public void setOnCompletionListener(PLOnCompletionListener listener) {
    }

    /** Nothing is opened, so no error is reported. */
    public void setOnErrorListener(PLOnErrorListener listener) {
    }

    /** Nothing is loaded, so no buffering is reported. */
    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
    }

    private void info(int what) {
        if (mOnInfoListener != null) {
            mOnInfoListener.onInfo(what, 0);
        }
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
