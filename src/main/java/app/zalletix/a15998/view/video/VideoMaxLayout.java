/*
 * Full-screen player chrome that takes over a PLVideoTextureView handed in through
 * onLandscapeChanged and shows overlays for each playback state. The constructors inflate a cover
 * image, loading spinner, replay button, I/O error text, back button and media controller.
 * onLandscapeChanged stores the view, path and cover URL and wires this class's listeners to the
 * player. It must run before playVideo, restart, stop or destroy, which use the stored player
 * directly. Player callbacks and user taps feed changeUiStatus, which switches the overlays among
 * ready, playing, stopped and network-error.
 */
package app.zalletix.a15998.view.video;

import static app.zalletix.a15998.view.video.VideoStatusConfig.STATUS_NET_ERROR;
import static app.zalletix.a15998.view.video.VideoStatusConfig.STATUS_PAUSE;
import static app.zalletix.a15998.view.video.VideoStatusConfig.STATUS_PLAY;
import static app.zalletix.a15998.view.video.VideoStatusConfig.STATUS_READY;
import static app.zalletix.a15998.view.video.VideoStatusConfig.STATUS_STOP;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.zalletix.a15998.R;

import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;

/**
 * Of the FragmentLifecycle callbacks, only onActivityPause and onActivityDestroy do any work.
 */
public class VideoMaxLayout extends FrameLayout implements FragmentLifecycle {
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Inflating with this as root attaches the layout's children to this view and returns this
     * view itself, so lookups through this field search this layout.
     */
    private View mVideoMaxLayout;
    private PLVideoTextureView mPLVideoTextureView;
    /**
     * Container that hosts the player view; it is emptied on every attach and by removeVideoView.
     */
    private FrameLayout mFullScreenGroup;
    private MediaController mLandscapeMC;
    private ImageView mCoverImage;
    private ImageButton mCoverStopPlay;
    private ProgressBar mLoadingView;
    private ImageButton mBackBtn;
    private TextView mIoErrorTv;
    private ImageButton mFullBtn;
    private String mVideoPath;
    private String mCoverViewUrl;

    public VideoMaxLayout(@NonNull Context context) {
        super(context);

        initView(context);
    }

    public VideoMaxLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public VideoMaxLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        mVideoMaxLayout = inflater.inflate(R.layout.video_max_layout, this);
        mFullScreenGroup = (FrameLayout) mVideoMaxLayout.findViewById(R.id.full_screen_group);
        mLandscapeMC = (MediaController) mVideoMaxLayout.findViewById(R.id.media_controller);
        // The full-screen button is looked up inside the media controller, so the layout must nest
        // that id within the controller.
        mFullBtn = (ImageButton) mLandscapeMC.findViewById(R.id.full_screen_image);

        mCoverImage = (ImageView) mVideoMaxLayout.findViewById(R.id.cover_image);
        mCoverStopPlay = (ImageButton) mVideoMaxLayout.findViewById(R.id.cover_stop_play);
        mLoadingView = (ProgressBar) mVideoMaxLayout.findViewById(R.id.loading_view);
        mBackBtn = (ImageButton) mVideoMaxLayout.findViewById(R.id.back_image_btn);
        mIoErrorTv = (TextView) mVideoMaxLayout.findViewById(R.id.tv_io_error);

        // The overlays stay hidden until changeUiStatus is first called, while the error text
        // keeps its layout visibility.
        mLoadingView.setVisibility(GONE);
        mCoverImage.setVisibility(GONE);
        mCoverStopPlay.setVisibility(GONE);

        // The back and full-screen buttons both cast the context to Activity, so this view must be
        // created with an Activity context or a tap throws ClassCastException.
        mBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity)mContext).onBackPressed();
            }
        });

        mFullBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity)mContext).onBackPressed();
            }
        });

        // The replay button and the error text both restart playback from the stored path.
        mCoverStopPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                playVideo();
            }
        });
        mIoErrorTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo();
            }
        });
    }

    /**
     * Stopping first resets rotation and mirror and releases the current stream, so the new
     * setVideoPath plays from the beginning.
     */
    void playVideo() {
        stopCurVideoView();
        startCurVideoView();
    }

    /**
     * Only the rendering-start event changes the UI to playing; the spinner during buffering is
     * driven by the indicator set in onLandscapeChanged. Info code 8088 stops playback and shows
     * the stopped overlay.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_START:
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
                    changeUiStatus(STATUS_PLAY);
                    break;
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_END:
                    break;
                case 8088:
                    stopCurVideoView();
                    break;
                default:
                    break;
            }
        }
    };

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int i, int i1) {

        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {

        }
    };

    /**
     * Looping is turned off in onLandscapeChanged, so playback ends here and the cover with the
     * replay button is shown.
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            stopCurVideoView();
        }
    };

    /**
     * An I/O error shows the tap-to-retry text and returns false; any other code returns true
     * without changing the UI.
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            boolean isNeedReconnect = false;
            switch (errorCode) {
                case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                    changeUiStatus(STATUS_NET_ERROR);
                    break;
                default:
                    isNeedReconnect = true;
                    break;
            }
            return isNeedReconnect;
        }
    };

    /**
     * Order: display settings are reset, playback stops, then the cover and replay button are
     * shown.
     */
    private void stopCurVideoView() {
        resetConfig();
        mPLVideoTextureView.stopPlayback();
        changeUiStatus(STATUS_STOP);
    }
    private void resetConfig() {
        mPLVideoTextureView.setRotation(0);
        mPLVideoTextureView.setMirror(false);
    }

    /**
     * STATUS_READY shows the cover and spinner until the rendering-start info event switches the
     * UI to playing.
     */
    private void startCurVideoView() {
        mPLVideoTextureView.setVideoPath(mVideoPath);
        mPLVideoTextureView.start();
        changeUiStatus(STATUS_READY);
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onActivityPause() {
        pauseCurVideoView();
    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityDestroy() {
        stopCurVideoView();
    }

    /**
     * This is the only player action that tolerates a missing view, since the activity's onPause
     * can come before any player is attached. It then applies the playing status, which hides
     * every overlay so the paused frame stays visible.
     */
    private void pauseCurVideoView() {
        if (mPLVideoTextureView == null) {
            return;
        }
        mPLVideoTextureView.pause();
        changeUiStatus(STATUS_PLAY);
    }

    private void setPlayDisplayMode(int status) {
        mPLVideoTextureView.setDisplayAspectRatio(status);
    }

    /**
     * Every status sets all four overlays except STATUS_PAUSE, which changes nothing; any other
     * value, such as STATUS_NO_WIFI, also leaves them as they are.
     */
    public void changeUiStatus(int status) {
        switch (status) {
            case STATUS_READY:
                mCoverImage.setVisibility(VISIBLE);
                mLoadingView.setVisibility(VISIBLE);
                mCoverStopPlay.setVisibility(GONE);
                mIoErrorTv.setVisibility(GONE);
                break;
            case STATUS_PLAY:
                mCoverImage.setVisibility(GONE);
                mLoadingView.setVisibility(GONE);
                mCoverStopPlay.setVisibility(GONE);
                mIoErrorTv.setVisibility(GONE);
                break;
            case STATUS_PAUSE:
                break;
            case STATUS_STOP:
                mLoadingView.setVisibility(GONE);
                mCoverImage.setVisibility(VISIBLE);
                mCoverStopPlay.setVisibility(VISIBLE);
                mIoErrorTv.setVisibility(GONE);
                break;
            case STATUS_NET_ERROR:
                mLoadingView.setVisibility(GONE);
                mCoverImage.setVisibility(VISIBLE);
                mCoverStopPlay.setVisibility(GONE);
                mIoErrorTv.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Called on every orientation change with the same player, so it must be safe to repeat: the
     * container is cleared before the view is added again, and listeners and controller are simply
     * replaced.
     */
    public void onLandscapeChanged(PLVideoTextureView playerView, String videoPath, String coverViewUrl) {

        this.mPLVideoTextureView = playerView;
        this.mVideoPath = videoPath;
        this.mCoverViewUrl = coverViewUrl;

        // Shows the placeholder drawable while the cover URL loads into the cover image.
        ImageLoader.getInstance().displayImage(mCoverViewUrl, R.drawable.list_loading_goods2, mCoverImage);

        // The view fills its container in paved-parent mode, while the activity's resize gives
        // that container the video's aspect ratio.
        mPLVideoTextureView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        mFullScreenGroup.removeAllViews();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        mFullScreenGroup.addView(mPLVideoTextureView,layoutParams);
        // The controller and its anchor are tied to the current player view, so they are set again
        // on every attach.
        mPLVideoTextureView.setMediaController(mLandscapeMC);
        mLandscapeMC.setAnchorView(mPLVideoTextureView);
        mPLVideoTextureView.setLooping(false);

        //封面视图允许我们在播放器预处理视频期间显示一个封面。

        mPLVideoTextureView.setCoverView(mCoverImage);
        mPLVideoTextureView.setBufferingIndicator(mLoadingView);

        mPLVideoTextureView.setOnInfoListener(mOnInfoListener);
        mPLVideoTextureView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mPLVideoTextureView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mPLVideoTextureView.setOnCompletionListener(mOnCompletionListener);
        mPLVideoTextureView.setOnErrorListener(mOnErrorListener);

        // A player its previous owner left paused is resumed here; VideoMaxActivity also calls
        // restartCurVideoView right after this method.
        if(mPLVideoTextureView.getPlayerState() == PlayerState.PAUSED) {
            restartCurVideoView();
        }
    }

    /**
     * Resumes the current source without setVideoPath and shows the playing state at once, not
     * waiting for rendering to start.
     */
    public void restartCurVideoView() {
        mPLVideoTextureView.start();
        changeUiStatus(STATUS_PLAY);
    }

    /**
     * Detaches the player view so another parent can add it; listeners and controller stay set on
     * the view.
     */
    public void removeVideoView() {
        mFullScreenGroup.removeAllViews();
    }

    /**
     * Volume keys from the activity are forwarded to the landscape media controller.
     */
    public void changeVoice() {
        mLandscapeMC.changeVoice();
    }
}
