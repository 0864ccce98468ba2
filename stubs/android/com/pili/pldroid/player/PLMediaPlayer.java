/*
 * Stand-in for PLDroidPlayer 2.x: PLMediaPlayer, a player that plays nothing. prepareAsync reports
 * onPrepared (on the main thread, after the call returns); the first start after that reports
 * MEDIA_INFO_VIDEO_RENDERING_START. A live stream has no duration and never ends; a recording (an
 * .mp4 address) lasts RECORDING_MS, its position runs with the clock while it plays, and at its end
 * it reports onCompletion. Nothing fails.
 */
package com.pili.pldroid.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.HashMap;

public class PLMediaPlayer {

    public static final long RECORDING_MS = 10000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mDataSource;
    private boolean mPrepared;
    private boolean mRenderingStarted;
    private boolean mPlaying;
    private long mPosition;
    private long mStartedAt;
    private PLOnCompletionListener mOnCompletionListener;
    private final Runnable mComplete = new Runnable() {
        @Override
        public void run() {
            pause();
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion();
            }
        }
    };

    private PLOnPreparedListener mOnPreparedListener;
    private PLOnInfoListener mOnInfoListener;

    /**
     * Context and options are ignored, while the library's player sets itself up from them.
     */
    public PLMediaPlayer(Context context, AVOptions options) {
    }

    public void setDataSource(String path) throws IOException {
        mDataSource = path;
    }

    /** No picture is drawn, so the surface is not used. */
    public void setDisplay(SurfaceHolder holder) {
    }

    /**
     * This and setWakeMode do nothing, while the library's versions keep the screen on or hold a
     * wake lock during playback.
     */
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void setWakeMode(Context context, int mode) {
    }

    public void prepareAsync() {
        if (mDataSource == null) {
            throw new IllegalStateException("setDataSource first");
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPrepared = true;
                if (mOnPreparedListener != null) {
                    // Always passes 0, where the library passes the time that preparing took.
                    mOnPreparedListener.onPrepared(0);
                }
            }
        });
    }

    public void start() {
        if (!mPrepared) {
            return;
        }
        if (!mPlaying && getDuration() > 0) {
            mStartedAt = SystemClock.uptimeMillis();
            mHandler.postDelayed(mComplete, getDuration() - mPosition);
        }
        mPlaying = true;
        if (!mRenderingStarted) {
            mRenderingStarted = true;
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
    }

    public void pause() {
        mPosition = getCurrentPosition();
        mHandler.removeCallbacks(mComplete);
        mPlaying = false;
    }

    public void stop() {
        pause();
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mPlaying = false;
        mPrepared = false;
        mOnPreparedListener = null;
        mOnInfoListener = null;
        mOnCompletionListener = null;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void seekTo(long msec) {
        boolean playing = mPlaying;
        pause();
        mPosition = Math.min(msec, getDuration());
        if (playing) {
            start();
        }
    }

    public long getCurrentPosition() {
        return Math.min(getDuration(), mPosition + (mPlaying ? SystemClock.uptimeMillis() - mStartedAt : 0));
    }

    public long getDuration() {
        // The length comes only from the address ending in .mp4, while the library reads it from
        // the opened stream.
        return mDataSource != null && mDataSource.endsWith(".mp4") ? RECORDING_MS : 0;
    }

    public HashMap<String, String> getMetadata() {
        // Always empty, unlike the library, which returns the opened stream's metadata.
        return new HashMap<>();
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        mOnInfoListener = listener;
    }

    /** Nothing plays, so the video has no size to report. */
    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /** Nothing is opened, so no error is reported. */
    public void setOnErrorListener(PLOnErrorListener listener) {
    }

    /** Nothing is loaded, so no buffering is reported. */
    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
    }
}
