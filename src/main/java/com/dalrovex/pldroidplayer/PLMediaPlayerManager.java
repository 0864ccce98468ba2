/*
 * Wraps a PLMediaPlayer together with its surface, seek bar, time labels, play/pause icons, audio
 * focus and reconnect logic for live or on-demand streams. A caller sets the surface view, stream
 * type and data source. setDataSource builds the AVOptions, and once the surface is created it
 * calls preparePlayer. preparePlayer either builds and asynchronously prepares a new player, or
 * reattaches and restarts the existing one after 500 ms. Player callbacks drive the rest:
 * preparation starts playback, info events start progress ticks on progressHandler, and chosen
 * errors release the player and post a retry on retryHandler that calls preparePlayer again.
 * Shared flags such as completed, seeking and progressRunning link these paths, and destroy tears
 * them all down.
 */
package com.dalrovex.pldroidplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PLMediaPlayerManager
{
    private static final String TAG = PLMediaPlayerManager.class.getSimpleName();
    /**
     * These values go straight to the player as its live-streaming option; streamType starts at
     * -1, which matches neither.
     */
    public static final int LIVE_STREAM_TYPE = 1;
    public static final int VOD_STREAM_TYPE = 0;
    /**
     * Only stores the context; nothing is built until setDataSource and the surface callbacks run.
     */
    public PLMediaPlayerManager(Context context)
    {
        mContext = context;

    }
    //----------AppOnBackGroundListener Op
    private AppOnBackGroundListener backGroundListener;
    public void setBackgroundListener(AppOnBackGroundListener backGroundListener)
    {
        this.backGroundListener = backGroundListener;

    }
    private boolean foreground =false;

    public boolean isForeground() {
        return foreground;
    }

    /**
     * The listener is notified on every call, not only on a change. The binding service calls this
     * about every 200 ms from its own thread while background play is allowed, so onCheck runs off
     * the main thread.
     */
    public void setForeground(boolean foreground) {
        this.foreground = foreground;
        if(backGroundListener !=null)
        {
            backGroundListener.onCheck(foreground);
        }
    }

    public interface AppOnBackGroundListener
    {
        void onCheck(boolean isOnForeground);
    }


    /**
     * Nothing in this class reads this flag; the binding service polls foreground state only while
     * it is true.
     */
    private boolean backgroundPlayAllowed;

    public boolean isBackgroundPlayAllowed() {
        return backgroundPlayAllowed;
    }

    public void setBackgroundPlayAllowed(boolean backgroundPlayAllowed) {
        this.backgroundPlayAllowed = backgroundPlayAllowed;
    }

    private boolean debug = true;
    //流类型 直播还是点播
    private int streamType = -1;
    /**
     * initOptions copies this into the mediacodec option, so a change applies from the next
     * setDataSource. Error -2003 overwrites that option with 0.
     */
    private int mediaCodecMode = 0;

    /**
     * Set by completion and by stop, cleared when preparation finishes; while true, resumePlayback
     * rebuilds the player instead of calling start.
     */
    private boolean completed = false;
    /**
     * Changed only for live streams; while true, a pending retry is dropped rather than
     * rescheduled.
     */
    private boolean activityPaused = false;
    private PLMediaPlayer mediaPlayer;
    /**
     * True only when the stream type at the last initOptions was LIVE_STREAM_TYPE; it decides
     * whether reattaching seeks.
     */
    private boolean liveShow = false;
    private SurfaceView surfaceView;
    private String url;
    /**
     * Last surface size reported by surfaceChanged; the video is scaled to fit inside it.
     */
    private int surfaceWidth = 0;
    private int surfaceHeight = 0;
    private AVOptions options;
    private Context mContext;
    private View containerView;
    private ProgressBar progressBar;
    private TextView durationView;
    private TextView positionView;


    private AudioManager audioManager;
    private PlayListener playListener;

    public void setContainerView(View containerView) {
        this.containerView = containerView;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;

        // Registering here is what makes surface creation start the player, so this must be called
        // before the surface is created.
        this.surfaceView.getHolder().addCallback(surfaceCallback);
    }

    /**
     * Surface creation triggers playback: preparePlayer builds a player on the first pass, or
     * reattaches the kept one after the surface is recreated. surfaceDestroyed only detaches the
     * display and leaves the player alive.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback()
    {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {

            if(playListener !=null)
            {
                playListener.onLiveShowStart();
            }
            if (debug) Log.d(TAG, "surfaceCreated");

            preparePlayer();
        }

        @Override
        public void surfaceChanged(SurfaceHolder sh, int f, int w, int h) {
            surfaceWidth = w;
            surfaceHeight = h;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            clearDisplay();
        }
    };
    private void parseDomain(String path) {
        String domain[] = new String[1];
        String startstr = "";
        int start = -1;
        int end = -1;

        start = path.contains("rtmp://") == true ? path.indexOf("rtmp://") + "rtmp://".length() : path.contains("http://") == true ? path.indexOf("http://") + "http://".length() : path.contains("https://") == true ? path.indexOf("https://") + "https://".length() : -1;

        end = path.contains(".com/") == true ? path.indexOf(".com/") + ".com/".length() - 1 : path.contains(".cn/") == true ? path.indexOf(".cn/") + ".cn/".length() - 1 : -1;

        domain[0] = start == -1 || end == -1 ? "" : path.substring(start, end);

        if (debug)  Log.e(TAG, "domain:" + domain[0]);
        initOptions();
    }

    private void initOptions() {
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        options = new AVOptions();
        // The type is read once into a local, so a type set after this call only applies at the
        // next setDataSource.
        int streamType = getStreamType();
        options.setInteger("timeout", 30 * 1000);
        // An unset type is passed through as -1.
        options.setInteger("live-streaming", streamType);
        liveShow = streamType == LIVE_STREAM_TYPE;

        options.setInteger("mediacodec", mediaCodecMode);
        //抢占音频焦点
        AudioManager localAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested with no listener, so focus changes are not reported back; destroy
        // abandons it the same way.
        localAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public void setDataSource(@NonNull String url)
    {


        // The current player is released only when the URL changes. An equal URL keeps the running
        // player, but the options are still rebuilt and audio focus requested again on every call.
        if (this.url == null || !this.url.equals(url))
        {
            releasePlayer();
        }
        this.url = url;
        parseDomain(this.url);
    }

    public void setProgressBar(ProgressBar progressBar)
    {
        this.progressBar = progressBar;
        // Only a SeekBar gets the drag listener; a plain ProgressBar just displays progress.
        if (this.progressBar instanceof SeekBar)
        {
            SeekBar seeker = (SeekBar) progressBar;
            seeker.setOnSeekBarChangeListener(seekBarListener);
            seeker.setThumbOffset(1);
        }

        // A maximum of 1000 makes progress a permille of the duration, the scale that both
        // refreshProgress and the seek math assume.
        this.progressBar.setMax(1000);
    }


    public void setDurationView(TextView durationView)
    {
        this.durationView = durationView;
    }

    public void setPositionView(TextView positionView)
    {
        this.positionView = positionView;
    }

    public void addControlView(ImageView imageView, int playResource, int pauseResource)
    {
        // Defaults to keeping the view visible when paused.
        addControlView(imageView, playResource, pauseResource, true);
    }

    /**
     * Parallel lists: index i in each belongs to the i-th control view, so entries must only be
     * added together through addControlView.
     */
    private List<Integer> playingIcons = new ArrayList<>();
    private List<Integer> pauseIcons = new ArrayList<>();

    private List<ImageView> controlViews = new ArrayList<>();
    private List<Boolean> keepVisibleWhenPaused = new ArrayList<>();

    public void addControlView(ImageView imageView, int playResource, int pauseResource, boolean keepVisibleWhenPaused)
    {
        controlViews.add(imageView);
        playingIcons.add(playResource);
        pauseIcons.add(pauseResource);
        this.keepVisibleWhenPaused.add(keepVisibleWhenPaused);
    }

    public void setStreamType(int streamType)
    {
        this.streamType = streamType;
    }

    public int getStreamType()
    {
        return streamType;
    }

    public void setMediaCodecMode(int mode)
    {
        mediaCodecMode = mode;
    }

    public boolean isVod()
    {
        // False both for live streams and for the unset -1 type.
        return streamType == VOD_STREAM_TYPE;
    }

    public void destroy()
    {
        // Retries are cancelled first so no queued MSG_RETRY can rebuild the player after release.
        // Clearing all progressHandler messages also drops any pending debounced seek and the
        // completion fill. Audio focus is then abandoned with the same null listener that
        // requested it.
        retryHandler.removeCallbacksAndMessages(null);
        stopProgressUpdates();
        progressHandler.removeCallbacksAndMessages(null);
        releasePlayer();
        AudioManager localAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        localAudioManager.abandonAudioFocus(null);
    }

    // -------- life cycle --------

    public boolean isCompleted()
    {
        return completed;
    }


    public void onControlClicked()
    {
        // showControls afterwards restarts the progress ticks and refreshes the icons.
        togglePlayPause();
        showControls(controlHideDelay);
    }

    public void onActivityResumed()
    {
        if (streamType == LIVE_STREAM_TYPE)
        {
            activityPaused = false;
        }
    }

    public void onActivityPaused()
    {
        // For live streams only activityPaused changes, which stops retries; on-demand streams set
        // pausedByUser instead. Either way the player is paused, not released.
        if (streamType == LIVE_STREAM_TYPE)
        {
            activityPaused = true;
        }
        else
        {
            pausedByUser = true;
        }
        if (mediaPlayer != null)
        {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying()
    {
        if (mediaPlayer != null)
        {
            return mediaPlayer.isPlaying();
        }
        else
        {
            return false;
        }
    }

    public void resumePlayback()
    {
        // After completion or stop, onLiveShowProgress is announced, the old player is released
        // and a new one is prepared from the same URL. Otherwise the existing player is started,
        // so it must not be null.
        if (completed)
        {
            if(playListener!=null){
                playListener.onLiveShowProgress();
            }
            releasePlayer();
            preparePlayer();
        }
        else
        {
            mediaPlayer.start();
        }
    }

    /**
     * Unlike releasePlayer, this also marks playback completed, so the next resumePlayback
     * rebuilds the player.
     */
    public void stop()
    {
        if (mediaPlayer != null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        completed = true;
        mediaPlayer = null;
    }


    /**
     * The player keeps its state; preparePlayer reattaches it once a new surface exists.
     */
    private void clearDisplay()
    {
        if (mediaPlayer != null)
        {
            mediaPlayer.setDisplay(null);
        }
    }

    private void releasePlayer()
    {
        if (mediaPlayer != null)
        {
            if (debug) Log.d(TAG, "release");
            mediaPlayer.stop();
            mediaPlayer.release();
            // Nulling the field is what makes the next preparePlayer build a fresh player.
            mediaPlayer = null;
        }
    }

    /**
     * With a player present, a runnable posted 500 ms later on a Handler for the calling thread's
     * looper reattaches the surface, starts playback if needed and reports onLiveShowComplete. It
     * returns early if the player was released in the meantime. Without a player, one is built
     * from the current options and URL, every callback is wired, the screen is kept on with a
     * partial wake lock, and preparation runs asynchronously so that onPrepared starts playback.
     * surfaceView must already be set.
     */
    private void preparePlayer()
    {
        if (mediaPlayer != null)
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mediaPlayer == null)
                    {
                        return;
                    }
                    mediaPlayer.setDisplay(surfaceView.getHolder());
                    if (!liveShow)
                    {
                        // Only on-demand streams are re-seeked to their current position on
                        // reattach; live streams just resume.
                        mediaPlayer.seekTo(mediaPlayer.getCurrentPosition());
                        if (debug) Log.d(TAG, "prepare seekTo");
                    }
                    else
                    {
                        if (debug) Log.d(TAG, "prepare live show");
                    }
                    if (!mediaPlayer.isPlaying())
                    {
                        mediaPlayer.start();
                        if(playListener!=null) playListener.onLiveShowComplete();
                        if (debug) Log.d(TAG, "prepare start");
                    }
                    else
                    {
                        if (debug) Log.d(TAG, "prepare isPlaying");
                        if(playListener!=null) playListener.onLiveShowComplete();
                    }
                }
            }, 500);
            return;
        }
        if (debug) Log.d(TAG, "prepare work");
        // Failures here are only logged; no retry is scheduled and no listener is told.
        try
        {
            mediaPlayer = new PLMediaPlayer(mContext, options);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnInfoListener(infoListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setWakeMode(mContext.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            if (debug) Log.e(TAG, "defaultUrl:" + url);
            mediaPlayer.setDataSource(url);
            mediaPlayer.setDisplay(surfaceView.getHolder());
            mediaPlayer.prepareAsync();
        }
        catch (UnsatisfiedLinkError e)
        {
            e.printStackTrace();
            if (debug) Log.e(TAG, "UnsatisfiedLinkError", e);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
            if (debug) Log.e(TAG, "IllegalArgumentException", e);
        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
            if (debug) Log.e(TAG, "IllegalStateException", e);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            if (debug) Log.e(TAG, "IOException", e);
        }
    }

    public PlayListener getPlayListener() {
        return playListener;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public interface PlayListener
    {
    //  直播 开播错误
        void onLiveShowError(int what);
    //  直播 开播
        void onLiveShowStart();

        /**
         * Called as a completed stream is rebuilt and when a seek-bar drag ends.
         */
        void onLiveShowProgress();

        /**
         * Called when preparation finishes, after the surface is reattached, and on info 702, for
         * both live and on-demand streams.
         */
        void onLiveShowComplete();

        //点播播放结束。
        void onVodPlayComplete();
    }

    private void onPlaybackStarted()
    {
        // Showing the controls is what starts the progress ticks; the metadata is logged when the
        // player has any.
        showControls(controlHideDelay);
        if (mediaPlayer != null)
        {
            if (mediaPlayer.getMetadata() != null)
            {
                logMessage(mediaPlayer.getMetadata().toString());
            }
        }
    }

    private void logMessage(String message)
    {
        if (debug) Log.d(TAG, "" + message);
        if (activityPaused)
        {
        }
    }





    /**
     * Returns false when there is no active network; a connection that is still being made counts
     * as available.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Debounce window for drag-seeking: a seek runs only after the thumb has stayed put this long.
     */
    private static final int SEEK_DELAY_MS = 200;
    // -------- callback --------
    private PLOnPreparedListener preparedListener = new PLOnPreparedListener()
    {
        @Override
        public void onPrepared(int preparedTime)
        {
            // Playback starts as soon as preparation ends. Clearing completed makes later resumes
            // call start instead of rebuilding.
            mediaPlayer.start();
            completed = false;

            if (debug) Log.d(TAG, "mOnPreparedListener");
            if(playListener!=null){
                playListener.onLiveShowComplete();
            }
        }
    };

    private PLOnVideoSizeChangedListener videoSizeListener = new PLOnVideoSizeChangedListener()
    {
        @Override
        public void onVideoSizeChanged(int width, int height)
        {
            if (debug) Log.d(TAG, "onVideoSizeChanged");
            // Fits the video inside the last surface size while keeping its aspect ratio, then
            // centers it. A 1280x720 video on a 1080x1920 surface gives ratios 1.185 and 0.375, so
            // max is 1.185 and the view becomes 1080 by 608.
            if (width != 0 && height != 0)
            {
                float max = Math.max((float) width / (float) surfaceWidth, (float) height / (float) surfaceHeight);
                int surfaceViewWidth = (int) Math.ceil((float) width / max);
                int surfaceViewHeight = (int) Math.ceil((float) height / max);
                LinearLayout.LayoutParams mSurfaceViewLayoutParams = new LinearLayout.LayoutParams(surfaceViewWidth, surfaceViewHeight);
                mSurfaceViewLayoutParams.gravity = Gravity.CENTER;
                surfaceView.setLayoutParams(mSurfaceViewLayoutParams);
            }
        }
    };
    private PLOnCompletionListener completionListener = new PLOnCompletionListener()
    {
        @Override
        public void onCompletion()
        {
            logMessage("Play Completed !");

            if (debug) Log.d(TAG, "mOnCompletionListener");

            // completed is set for every stream, but the fill, icon refresh, tick stop and
            // onVodPlayComplete happen only when a progress bar was set. The fill to 1000 is
            // posted 1001 ms later on progressHandler.
            if (progressBar != null)
            {
                progressHandler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        progressBar.setProgress(1000);
                    }
                }, 1001);

                updateControlViews();
                progressRunning = false;
                if (playListener !=null) {
                    playListener.onVodPlayComplete();
                }
            }
            completed = true;

        }
    };
    private PLOnErrorListener errorListener = new PLOnErrorListener()
    {
        @Override
        public boolean onError(int errorCode)
        {
            logMessage("errorCode:" + errorCode);
            // Every error releases the player and returns true. Only -2003 and -3 schedule a
            // reconnect; for -2003 the mediacodec option is set to 0 first, so the rebuilt player
            // is created with that value.
            boolean isNeedReconnect = false;
            switch (errorCode)
            {
                case -2003:
                    options.setInteger("mediacodec", 0);
                    isNeedReconnect = true;
                    break;
                case -4:
                    logMessage("failed to seek !");
                    break;
                case -3:
                    isNeedReconnect = true;
                    logMessage("Network IO Error !");
                    break;
                case -2:
                    logMessage("failed to open player !");
                    break;
                case -1:
                    break;
                default:
                    logMessage("unknown error !");
                    break;
            }
            releasePlayer();
            if (isNeedReconnect)
            {
                scheduleRetry(errorCode);
            }
            return true;
        }
    };
    private PLOnInfoListener infoListener = new PLOnInfoListener()
    {
        @Override
        public void onInfo(int what, int extra)
        {
            if (debug) Log.d(TAG, "onInfo what:" + what + "extra:" + extra);
            // Only what codes 3, 340 and 702 are handled. 3 and 702 start control updates, and 702
            // also reports onLiveShowComplete.
            switch (what)
            {
                case 3:
                    onPlaybackStarted();
                    break;
                case 340:
                    Log.d(TAG, mediaPlayer.getMetadata().toString());
                    break;

                case 702:
                    if(playListener!=null){
                        playListener.onLiveShowComplete();
                    }
                    onPlaybackStarted();
                    break;

            }
        }
    };
    private PLOnBufferingUpdateListener bufferingListener = new PLOnBufferingUpdateListener()
    {
        @Override
        public void onBufferingUpdate(int i)
        {
            if (progressBar != null)
            {
                // The value goes into the secondary progress unscaled, against the bar's maximum
                // of 1000.
                progressBar.setSecondaryProgress(i);
            }
        }
    };
    /**
     * The value 1 means different things on each handler: on retryHandler it rebuilds the player,
     * on progressHandler it stops the progress ticks.
     */
    private static final int MSG_RETRY = 1;
    private static final int MSG_PROGRESS = 2;

    /**
     * Runs on the main looper. A retry is dropped, not rescheduled, for a live stream whose
     * activity is paused. Without a network it is posted again after another 500 ms, calling
     * onLiveShowError each time. Otherwise preparePlayer builds a new player, since the error path
     * has already released the old one.
     */
    protected Handler retryHandler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == MSG_RETRY)
            {
                if ((streamType == LIVE_STREAM_TYPE && activityPaused)

                        || !isSupported())
                {
                    if (debug) Log.d(TAG, "mIsActivityPaused:" + activityPaused);
                    return;
                }

                if (!isNetworkAvailable(mContext))
                {
                    scheduleRetry(msg.arg1);
                    return;
                }
                preparePlayer();
            }
        }
    };
    private void scheduleRetry(int what)
    {

        logMessage("正在重连...");
        if(playListener!=null){
            playListener.onLiveShowError(what);
        }
        // Clearing the queue keeps at most one retry pending, so repeated errors restart the 500
        // ms wait instead of stacking retries. arg1 carries the error code, so a reschedule while
        // waiting for the network reports the same code.
        retryHandler.removeCallbacksAndMessages(null);
        Message msg = retryHandler.obtainMessage(MSG_RETRY);
        msg.arg1 = what;
        retryHandler.sendMessageDelayed(msg, 500);
    }
    /**
     * new Handler() binds to the constructing thread's looper, so the manager must be built on a
     * thread that has one. Each MSG_PROGRESS tick reschedules itself, using the delay returned by
     * refreshProgress, while progressRunning is set and no drag is in progress, and refreshes the
     * icons each time.
     */
    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_RETRY:
                    stopProgressUpdates();
                    break;
                case MSG_PROGRESS:
                {
                    long delay = refreshProgress();
                    if (!seeking && progressRunning)
                    {
                        msg = obtainMessage(MSG_PROGRESS);
                        sendMessageDelayed(msg, delay);
                        updateControlViews();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Set by showControls and cleared by stopProgressUpdates and by completion; ticks stop
     * rescheduling once it is false.
     */
    private boolean progressRunning;
    /**
     * Last duration read by refreshProgress. The seek listener converts bar progress to
     * milliseconds with it, so it is 0 until the first tick.
     */
    private long duration;

    private boolean pausedByUser;
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener()
    {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar)
        {
            if (debug) Log.d(TAG, "onStartTrackingTouch");
            seeking = true;
            // A one-hour timeout keeps the controls up while dragging. showControls queues a tick
            // that the next line removes, so the bar is not refreshed under the thumb.
            showControls(3600000);

            progressHandler.removeMessages(MSG_PROGRESS);
            if (delayedSeek)
            {
                // Sound stays muted while debounced seeks fire during the drag;
                // onStopTrackingTouch always unmutes.
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
        {
            if (fromUser)
            {
                if (debug) Log.d(TAG, "onProgressChanged");
                // Maps the 0-1000 bar to milliseconds: progress 250 of a 200 000 ms duration gives
                // 50 000 ms.
                final long newposition = (duration * progress) / 1000L;
                String time = formatTime(newposition);
                if (delayedSeek)
                {
                    // Each move cancels the previous pending seek, so only a position held for
                    // SEEK_DELAY_MS is actually sought.
                    progressHandler.removeCallbacks(pendingSeekTask);

                    pendingSeekTask = new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (mediaPlayer != null)
                            {
                                mediaPlayer.seekTo(newposition);
                            }
                        }
                    };
                    progressHandler.postDelayed(pendingSeekTask, SEEK_DELAY_MS);
                }
                if (positionView != null)
                {
                    positionView.setText(time);
                }
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar)
        {
            if (debug) Log.d(TAG, "onStopTrackingTouch");

            if (!delayedSeek)
            {
                // Without debouncing, the single seek happens here on release, which needs a live
                // player.
                mediaPlayer.seekTo((duration * seekBar.getProgress()) / 1000L);
            }
            if(playListener!=null)
            {
                playListener.onLiveShowProgress();
            }
            showControls(controlHideDelay);

            progressHandler.removeMessages(MSG_PROGRESS);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            seeking = false;

            // Progress ticks resume 1000 ms after release; until then the bar keeps the dragged
            // position.
            progressHandler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
        }
    };
    /**
     * While true, refreshProgress leaves the views alone and ticks stop rescheduling.
     */
    private boolean seeking;
    /**
     * Never changed in this class, so seeks are always debounced during the drag and nothing seeks
     * on release.
     */
    private boolean delayedSeek = true;
    private Runnable pendingSeekTask;

    // Updates progress bar and time views; returns the delay until the next refresh
    private long refreshProgress()
    {
        // Returns 0 without touching the views when there is no player or a drag is in progress.
        // Progress is scaled to the bar's 1000 steps: 30 000 ms of 120 000 ms gives 250. The next
        // tick comes after duration/1000 ms for media over 50 s, otherwise after duration/50: 120
        // 000 ms gives 120 ms and 40 000 ms gives 800 ms.
        long delay = 0L;
        if (mediaPlayer != null && !seeking)
        {
            long position = mediaPlayer.getCurrentPosition();
            long mediaDuration = mediaPlayer.getDuration();
            if (progressBar != null && mediaDuration > 0L)
            {
                long progress = 1000L * position / mediaDuration;
                progressBar.setProgress((int) progress);
            }
            duration = mediaDuration;
            if (durationView != null)
            {
                durationView.setText(formatTime(duration));
            }
            if (positionView != null)
            {
                positionView.setText(formatTime(position));
            }
            delay = mediaDuration > 50000L ? mediaDuration / 1000L : mediaDuration / 50L;
        }
        return delay;
    }

    private static String formatTime(long ms)
    {
        // Truncates to whole seconds and drops the hour field when it is zero: 3 725 000 ms gives
        // 01:02:05, and 65 000 ms gives 01:05.
        int seconds = (int) (ms / 1000L);
        int second = seconds % 60;
        int minute = (seconds / 60) % 60;
        int hour = seconds / 3600;

        if (hour > 0)
        {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second).toString();
        }
        else
        {
            return String.format(Locale.US, "%02d:%02d", minute, second).toString();
        }
    }



    // -------- progress --------

    private static final int DEFAULT_FLAG = 1;
    /**
     * Default timeout passed to showControls after clicks, drags and the start of playback.
     */
    private static int controlHideDelay = 3000;

    /**
     * When set, a paused control view is hidden unless it was added with keepVisibleWhenPaused.
     */
    private boolean hideWhenPaused;

    public void showControls(int timeout)
    {
        // Marks ticks as running, refreshes the icons and queues an immediate tick.
        if (!progressRunning)
        {
            progressRunning = true;
        }
        updateControlViews();

        Message msg = progressHandler.obtainMessage(MSG_PROGRESS);
        progressHandler.sendMessage(msg);

        if (timeout != 0)
        {
            // A nonzero timeout also cancels any pending MSG_RETRY on progressHandler, which would
            // otherwise stop the ticks.
            progressHandler.removeMessages(MSG_RETRY);
            progressHandler.sendMessageDelayed(progressHandler.obtainMessage(0), 1000);
        }
    }


    public void stopProgressUpdates()
    {
        // Does nothing unless ticks are running. Removing the queued tick and clearing the flag
        // together end the self-rescheduling loop.
        if (progressRunning)
        {
            try
            {
                progressHandler.removeMessages(MSG_PROGRESS);
            }
            catch (IllegalArgumentException e)
            {
            }
            progressRunning = false;
        }
    }

    public void setHideWhenPaused(boolean on)
    {
        hideWhenPaused = on;
    }

    private void updateControlViews()
    {
        // Icons follow the player's isPlaying state. While playing, a playing resource of -1 hides
        // that view; while paused, each view shows its pause icon unless hideWhenPaused hides it.
        // Does nothing without a player.
        if (mediaPlayer != null && controlViews.size() > 0)
        {
            for (int i = 0; i < controlViews.size(); i++)
            {
                ImageView control = controlViews.get(i);
                if (mediaPlayer.isPlaying())
                {
                    if (playingIcons.get(i) != -1)
                    {
                        control.setImageResource(playingIcons.get(i));
                    }
                    else
                    {
                        control.setVisibility(View.GONE);
                    }
                }
                else
                {
                    if (hideWhenPaused && !keepVisibleWhenPaused.get(i))
                    {
                        control.setVisibility(View.GONE);
                    }
                    else
                    {
                        control.setImageResource(pauseIcons.get(i));
                        control.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void togglePlayPause()
    {
        // Does nothing without a player. A paused player goes through resumePlayback, which
        // rebuilds it if playback had completed.
        if (mediaPlayer != null)
        {
            if (mediaPlayer.isPlaying())
            {
                mediaPlayer.pause();
            }
            else
            {
                resumePlayback();
            }
            updateControlViews();
        }
    }

    public static boolean isSupported()
    {
        // Constant true, so retries depend only on the live-pause flag and on the network.
        return true;
    }

}
