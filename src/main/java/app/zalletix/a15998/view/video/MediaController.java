/*
 * Builds a playback bar over a video player: a pause/play button, a mute toggle, a seek bar and
 * the current and total times. show() makes it visible and starts two timers on the view's message
 * queue. One refreshes the progress every second; the other hides the bar three seconds after the
 * last show(). While the user drags the seek bar, the refresh loop stops and the hide timer is
 * dropped. Releasing the thumb seeks the player and calls show() again, which restarts both
 * timers. The player must be set through setMediaPlayer before the buttons or the seek bar can do
 * anything.
 */
package app.zalletix.a15998.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import app.zalletix.a15998.R;

import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.Locale;

/**
 * 播放控制条: pause/play, progress with seeking, times, mute and the full-screen button. It shows
 * on a tap of the video and hides itself after a few seconds.
 */
public class MediaController extends FrameLayout implements IMediaController {

    /**
     * Auto-hide delay in milliseconds; every show() pushes the hide back by this much.
     */
    private static final int SHOW_TIMEOUT = 3000;
    /**
     * Progress refresh period in milliseconds while the bar is showing.
     */
    private static final int PROGRESS_INTERVAL = 1000;

    private MediaPlayerControl mPlayer;
    private boolean mShowing;
    private boolean mDragging;
    private boolean mMute;
    private ImageButton mPauseBtn;
    private ImageButton mVoiceBtn;
    private SeekBar mProgress;
    private TextView mCurrentTime;
    private TextView mEndTime;
    private OnShownListener mOnShownListener;
    private OnClickSpeedAdjustListener mOnClickSpeedAdjustListener;

    public interface OnShownListener {
        void onShown();
    }

    public interface OnClickSpeedAdjustListener {
        void onClickNormal();

        void onClickFaster();

        void onClickSlower();
    }

    /**
     * Posted with SHOW_TIMEOUT by show() and removed again by hide() and by the start of a drag.
     */
    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            // Refreshes the times and seek bar, then posts itself again. The loop ends once the
            // bar is hidden or a drag has begun. Dropping out on a drag keeps the thumb under the
            // user's finger; show() after the drag starts the loop again.
            setProgress();
            if (mShowing && !mDragging) {
                postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public MediaController(Context context) {
        this(context, null);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.goods_media_controller, this, true);
        mPauseBtn = (ImageButton) findViewById(R.id.mc_pause_btn);
        mVoiceBtn = (ImageButton) findViewById(R.id.mc_voice_btn);
        mProgress = (SeekBar) findViewById(R.id.mc_progress_sb);
        mCurrentTime = (TextView) findViewById(R.id.mc_current_time_tv);
        mEndTime = (TextView) findViewById(R.id.mc_end_time_tv);
        mPauseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doPauseResume();
                show();
            }
        });
        mVoiceBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeVoice();
            }
        });
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mPlayer != null) {
                    // Maps the thumb to a time so the clock follows the drag before any seek
                    // happens. With duration 120000 ms, progress 250 and max 1000, this gives
                    // 120000*250/1000 = 30000 ms, shown as "00:30". Multiplying before dividing
                    // keeps the fraction that a progress/max division would round to zero.
                    long position = mPlayer.getDuration() * progress / seekBar.getMax();
                    mCurrentTime.setText(formatTime(position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mDragging = true;
                // Stops the bar from hiding in the middle of a drag.
                removeCallbacks(mFadeOut);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Cleared before show() below, so the progress loop it restarts is allowed to post
                // itself again.
                mDragging = false;
                if (mPlayer != null) {
                    // Seeks only on release, not on every move, using the same
                    // duration*progress/max mapping as the time label.
                    mPlayer.seekTo(mPlayer.getDuration() * seekBar.getProgress() / seekBar.getMax());
                }
                show();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickSpeedAdjustListener != null) {
                    // A tap on the bar itself, outside its buttons, reports normal speed to the
                    // listener.
                    mOnClickSpeedAdjustListener.onClickNormal();
                }
            }
        });
        // Starts hidden, to match mShowing being false; the first show() makes it visible.
        setVisibility(GONE);
    }

    public void setOnShownListener(OnShownListener listener) {
        mOnShownListener = listener;
    }

    public void setOnClickSpeedAdjustListener(OnClickSpeedAdjustListener listener) {
        mOnClickSpeedAdjustListener = listener;
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        updatePausePlay();
    }

    @Override
    public void setAnchorView(View view) {
    }

    @Override
    public void show() {
        // The listener is told only when the bar goes from hidden to shown. A repeated show()
        // while visible only renews the icon and the timers.
        if (!mShowing) {
            mShowing = true;
            setVisibility(VISIBLE);
            if (mOnShownListener != null) {
                mOnShownListener.onShown();
            }
        }
        updatePausePlay();
        // Removing before posting leaves one pending progress task, so repeated shows cannot start
        // parallel refresh loops.
        removeCallbacks(mShowProgress);
        post(mShowProgress);
        // Resets the hide countdown to a full SHOW_TIMEOUT from this call.
        removeCallbacks(mFadeOut);
        postDelayed(mFadeOut, SHOW_TIMEOUT);
    }

    @Override
    public void hide() {
        // Guarded, so hiding an already hidden bar does nothing.
        if (mShowing) {
            mShowing = false;
            removeCallbacks(mShowProgress);
            removeCallbacks(mFadeOut);
            setVisibility(GONE);
        }
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mPauseBtn.setEnabled(enabled);
        mProgress.setEnabled(enabled);
    }

    /**
     * 重置控制条: progress and times back to the player's current state.
     */
    public void resetMC() {
        // Zeroes the bar first. setProgress() then replaces it with the player's real position,
        // unless no player is set, a drag is under way, or the duration is not yet above zero.
        mProgress.setProgress(0);
        setProgress();
        updatePausePlay();
    }

    /**
     * 静音切换
     */
    public void changeVoice() {
        // The flag flips even when the player is not a PLVideoTextureView, so the icon below still
        // switches although the volume is left unchanged.
        mMute = !mMute;
        if (mPlayer instanceof PLVideoTextureView) {
            ((PLVideoTextureView) mPlayer).setVolume(mMute ? 0f : 1f, mMute ? 0f : 1f);
        }
        mVoiceBtn.setImageResource(mMute ? android.R.drawable.ic_lock_silent_mode
                : android.R.drawable.ic_lock_silent_mode_off);
    }

    private void doPauseResume() {
        if (mPlayer == null) {
            return;
        }
        // Toggles from the player's own state rather than a kept flag, so it stays right after
        // playback has been paused or started elsewhere.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
        updatePausePlay();
    }

    private void updatePausePlay() {
        // Without a player the button shows play.
        boolean playing = mPlayer != null && mPlayer.isPlaying();
        mPauseBtn.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void setProgress() {
        // Skipped during a drag so the thumb and the time label keep the user's position.
        if (mPlayer == null || mDragging) {
            return;
        }
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        // A zero duration, before the media is known, would divide by zero; the seek bar then
        // keeps its last value while the times are still written.
        if (duration > 0) {
            mProgress.setProgress((int) (mProgress.getMax() * position / duration));
        }
        // The buffer percentage scaled to the bar's range: 40% on a max of 1000 gives 40*1000/100
        // = 400.
        mProgress.setSecondaryProgress(mPlayer.getBufferPercentage() * mProgress.getMax() / 100);
        mCurrentTime.setText(formatTime(position));
        mEndTime.setText(formatTime(duration));
    }

    private static String formatTime(long millis) {
        // Minutes are not wrapped into hours: 3725000 ms is 3725 s and shows as "62:05". Locale.US
        // keeps the digits ASCII whatever the device language.
        long totalSeconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
