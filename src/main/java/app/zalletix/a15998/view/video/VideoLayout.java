/*
 * Wraps a PLVideoTextureView with a cover image, loading spinner, portrait media controller, a
 * cover play button and network prompts, and sets which of them are visible based on player
 * callbacks and network checks. Callers chain the setters and then call onViewCreated once, which
 * loads the cover, configures the player and binds click and player listeners. Some values and
 * listeners set after that call are never picked up. The start, restart, pause and stop methods
 * each check the network or the player view and then show or hide the same overlay views. Info,
 * error and size listeners react to player events. A player view handed in through setCurVideoView
 * or onPortraitChanged replaces the inflated one, so later calls act on the adopted view.
 */
package app.zalletix.a15998.view.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.utils.NetworkEventHelper;

import com.blankj.utilcode.util.NetworkUtils;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.utils.log.AppLogger;

/**
 * Implements FragmentLifecycle so a host can forward lifecycle events; only the activity callbacks
 * do any work here.
 */
public class VideoLayout extends FrameLayout implements FragmentLifecycle {
    /**
     * When non-null at the time onViewCreated runs, this view is moved into the texture group and
     * becomes the active player in place of the inflated one.
     */
    private PLVideoTextureView mCurVideoView; // 当前视频播放组建
    /**
     * The active player: it starts as the inflated view and is replaced by onPortraitChanged, and
     * the playback and state methods operate on whichever view it holds at the time.
     */
    private PLVideoTextureView mPLVideoTextureView; // 视频播放组建
    private String mVideoPath; // 视频网络地址
    private String mCoverViewUrl; // 视频封面图地址
    private boolean mSetLooping = false; // 是否循环播放
    private boolean mShowCoverStopPlay = false; // 是否显示封面控制播放按钮
    /**
     * Read only in onViewCreated, and only when an adopted view exists; in that case mVideoWidth
     * and mVideoHeight are passed to reSize.
     */
    private boolean mChangeLayoutParams = false; // 是否改变布局大小
    private int mVideoWidth;
    private int mVideoHeight;

    private Context mContext;
    private LayoutInflater inflater;
    private View mVideoLayout;
    private FrameLayout mVideoTextureGroup;
    private ImageView mCoverImage; // 视频封面图
    private ProgressBar mLoadingView; // loading
    private MediaController mPortraitMC; // 竖屏MediaController
    private ImageButton mFullBtn;

    private OnFullScreenListener mFullScreenListener;
    private View.OnClickListener mCoverStopPlayClickListener;
    private RelativeLayout mNotWifiRlyt; // 非wifi提示布局
    private LinearLayout mContinueLlyt; // 继续播放按钮布局
    private TextView mIoErrorTv; // 错误描述文字
    private PLOnCompletionListener mPLOnCompletionListener; // 播放结束监听
    private ImageButton mCoverStopPlay; // 封面中间播放按钮
    private OnDoubleClickListener mOnDoubleClickListener;

    /**
     * Set when the controller is shown while the player is PLAYING; compared with
     * secondControllerClickTime to detect a double click within 500 ms.
     */
    private long firstVideoClickTime;
    private long secondControllerClickTime;

    private OnCoverImageClickListener mOnCoverImageClickListener;

    public VideoLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VideoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Setters return this so they can be chained before onViewCreated; the full-screen,
     * cover-image and double-click listeners are read at click time, so they still work when set
     * later.
     */
    public VideoLayout setFullScreenListener(OnFullScreenListener mFullScreenListener) {
        this.mFullScreenListener = mFullScreenListener;
        return this;
    }

    /**
     * Read only inside onViewCreated, so it must be set before that call to reach the cover play
     * button.
     */
    public VideoLayout setCoverStopPlayOnClickListener(View.OnClickListener mCoverStopPlayClickListener) {
        this.mCoverStopPlayClickListener = mCoverStopPlayClickListener;
        return this;
    }

    /**
     * Also read only in onViewCreated; when set, it becomes the player's completion listener
     * there.
     */
    public VideoLayout setPLOnCompletionListener(PLOnCompletionListener mPLOnCompletionListener) {
        this.mPLOnCompletionListener = mPLOnCompletionListener;
        return this;
    }

    public VideoLayout setOnDoubleClickListener(OnDoubleClickListener mOnDoubleClickListener) {
        this.mOnDoubleClickListener = mOnDoubleClickListener;
        return this;
    }

    public VideoLayout setOnCoverImageClickListener(OnCoverImageClickListener mOnCoverImageClickListener) {
        this.mOnCoverImageClickListener = mOnCoverImageClickListener;
        return this;
    }

    /**
     * Stores the size that onViewCreated passes to reSize after adopting mCurVideoView; it has no
     * effect when no view is adopted.
     */
    public VideoLayout setChangeLayoutParams(boolean mChangeLayoutParams, int videoWidth, int videoHeight) {
        this.mChangeLayoutParams = mChangeLayoutParams;
        this.mVideoWidth = videoWidth;
        this.mVideoHeight = videoHeight;
        return this;
    }

    public VideoLayout setVideoPath(String mVideoPath) {
        this.mVideoPath = mVideoPath;
        return this;
    }

    public VideoLayout setCoverViewUrl(String mCoverViewUrl) {
        this.mCoverViewUrl = mCoverViewUrl;
        return this;
    }

    public VideoLayout showCoverStopPlay(boolean mShowCoverStopPlay) {
        this.mShowCoverStopPlay = mShowCoverStopPlay;
        return this;
    }

    public VideoLayout setSetLooping(boolean mSetLooping) {
        this.mSetLooping = mSetLooping;
        return this;
    }

    public VideoLayout setCurVideoView(PLVideoTextureView mCurVideoView) {
        this.mCurVideoView = mCurVideoView;
        return this;
    }

    /**
     * Delegates to the current player view, which after onPortraitChanged is the adopted one.
     */
    public PlayerState getPlayerState(){
        return mPLVideoTextureView.getPlayerState();
    }

    public ImageView getCoverImage() {
        return mCoverImage;
    }

    private void initView(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);

        // Inflating with this as root attaches the layout to this FrameLayout and returns this, so
        // mVideoLayout is the view itself and the lookups below search its children.
        mVideoLayout = inflater.inflate(R.layout.video_layout, this);
        mVideoTextureGroup = mVideoLayout.findViewById(R.id.video_texture_group);
        mPLVideoTextureView = mVideoTextureGroup.findViewById(R.id.video_texture_view);
        mCoverImage = mVideoLayout.findViewById(R.id.cover_image);
        mLoadingView = mVideoLayout.findViewById(R.id.loading_view);
        mPortraitMC = mVideoLayout.findViewById(R.id.media_controller);
        // The full-screen button is looked up inside the media controller rather than in the outer
        // layout.
        mFullBtn = mPortraitMC.findViewById(R.id.full_screen_image);

        mNotWifiRlyt = mVideoLayout.findViewById(R.id.rlyt_not_wifi);
        mContinueLlyt = mVideoLayout.findViewById(R.id.llyt_continue);
        mIoErrorTv = mVideoLayout.findViewById(R.id.tv_io_error);
        mCoverStopPlay = mVideoLayout.findViewById(R.id.cover_stop_play);
    }

    /**
     * Must run once, after the setters: it reads the cover URL, the cover-button flag,
     * mCurVideoView and two of the listeners as they stand at this moment.
     */
    public void onViewCreated(){
        // 设置封面图片
        ImageLoader.getInstance().loadImage(mCoverViewUrl, R.drawable.list_loading_goods2, mCoverImage);
        // 是否显示暂停/继续按钮
        mCoverStopPlay.setVisibility(mShowCoverStopPlay ? VISIBLE : GONE);

        // 创建播放器配置
        com.dalrovex.pldroidplayer.PlayerHelper.PlayerOptions options = new com.dalrovex.pldroidplayer.PlayerHelper.PlayerOptions();
        options.setMediaCodec(2).setLogLevel(5).setTimeout(30000);
        // The options are applied to the inflated player; a view adopted further down is not
        // passed to applyAVOptions here.
        com.dalrovex.pldroidplayer.PlayerHelper.applyAVOptions(mPLVideoTextureView, options);

        // 设置封面
        mPLVideoTextureView.setCoverView(mCoverImage);
        // 设置缓冲
        mPLVideoTextureView.setBufferingIndicator(mLoadingView);
        // 设置手机屏幕的MediaController
        mPLVideoTextureView.setMediaController(mPortraitMC);
        setPlayDisplayMode(2);
        mPLVideoTextureView.setLooping(false);
        mPLVideoTextureView.setOnInfoListener(mOnInfoListener);
        mPLVideoTextureView.setOnErrorListener(mOnErrorListener);

        // 设置竖屏全屏按钮点击事件
        mFullBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFullScreenListener != null) {
                    // Hands the current player and the portrait controller to the host listener;
                    // nothing happens when no listener is set.
                    mFullScreenListener.onFullScreen(mPLVideoTextureView, mPortraitMC);
                }
            }
        });

        // 继续播放按钮
        mContinueLlyt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts without re-checking the network, unlike startCurVideoView, then shows a
                // toast when the connection is mobile data.
                startPLVideo();
                if (NetworkUtils.isMobileData()) {
                    ToastUtils.showToast(mContext, "当前为4G流量播放");
                }
                NetworkEventHelper.markNetTypeChecked();
            }
        });

        mCoverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCoverImageClickListener != null) {
                    mOnCoverImageClickListener.onCoverImageClickListener();
                }
            }
        });

        // 获取当前视频播放组建并居中
        if (mCurVideoView != null)
        {
            // Clears the group, which removes the inflated player, before onPortraitChanged adds
            // and wires up the adopted view.
            removeVideoView();
            onPortraitChanged(mCurVideoView);
            // The controller starts hidden in both branches; tapping the video area shows it.
            mPortraitMC.setVisibility(GONE);
            if (mChangeLayoutParams){
                reSize(mVideoWidth, mVideoHeight);
            }
        }
        else
        {
            mPortraitMC.setVisibility(GONE);
        }

        // 设置两次播放之间的点击
        mPortraitMC.setOnShownListener(new MediaController.OnShownListener() {
            @Override
            public void onShown() {
                // A time is recorded only for shows that happen while playing, so a tap on a
                // controller shown during a pause never counts as the first half of a double
                // click.
                if (getPlayerState() == PlayerState.PLAYING) {
                    firstVideoClickTime = System.currentTimeMillis();
                }
            }
        });
        mPortraitMC.setOnClickSpeedAdjustListener(new MediaController.OnClickSpeedAdjustListener() {
            @Override
            public void onClickNormal() {

                secondControllerClickTime = System.currentTimeMillis();
                // Example: the controller is shown at 1000 ms and a normal tap comes at 1400 ms,
                // giving 400, which is under 500, so onDoubleClick fires; a tap at 1600 ms gives
                // 600 and nothing happens.
                if (secondControllerClickTime - firstVideoClickTime < 500) {
                    if(mOnDoubleClickListener != null) {
                        mOnDoubleClickListener.onDoubleClick();
                    }
                }
            }

            @Override
            public void onClickFaster() {

            }

            @Override
            public void onClickSlower() {

            }

        });

        // The size listener is bound to the current player, which is the adopted view if one was
        // set.
        mPLVideoTextureView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        if (mCoverStopPlayClickListener != null){
            mCoverStopPlay.setOnClickListener(mCoverStopPlayClickListener);
        }

        // Without a custom listener, no completion listener is attached here; onPortraitChanged
        // attaches mOnCompletionListener, which calls restartCurVideoView.
        if (mPLOnCompletionListener != null){ // 如果设置了播放结束监听，则使用自定义监听
            mPLVideoTextureView.setOnCompletionListener(mPLOnCompletionListener);
        }
        // 点击视频区域显示控制条
        mVideoTextureGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mPortraitMC.show();
            }
        });

    }

    /**
     * 重置大小
     */
    public void reSize(int videoWidth, int videoHeight){
        // Fits the group inside the screen at the video's aspect ratio, comparing cross products
        // instead of dividing. Example: a 1080x1920 screen and a 1920x1080 video give 1080*1080 <
        // 1920*1920, so width is 1080 and height is 1080*1080/1920 = 607 after integer division.
        // Both video dimensions must be non-zero, since one of them is the divisor.
        int screenWidth = DensityUtils.getScreenWidth(mContext); // 获取竖屏屏幕宽度
        int screenHeight = DensityUtils.getScreenHeight(mContext); // 获取竖屏屏幕高度

        // The cast requires the group's parent to be a FrameLayout, which is what makes gravity
        // CENTER apply.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mVideoTextureGroup.getLayoutParams();
        if (screenWidth * videoHeight < screenHeight * videoWidth) {
            params.width = screenWidth;
            params.height = screenWidth * videoHeight / videoWidth;
        } else {
            params.height = screenHeight;
            params.width = screenHeight * videoWidth / videoHeight;
        }
        params.gravity = Gravity.CENTER;
        mVideoTextureGroup.setLayoutParams(params);
    }

    /**
     * 停止当前视频播放
     */
    public void stopCurVideoView(){
        if (mPLVideoTextureView != null) {
            // Rotation and mirroring are reset before stopping, so the view returns to an
            // unrotated, unmirrored state.
            resetConfig();
            mPLVideoTextureView.stopPlayback();
            mLoadingView.setVisibility(GONE);
            // Returns the UI to its idle look: the cover is shown, the spinner and not-wifi prompt
            // are hidden, and the cover button follows the flag.
            mCoverImage.setVisibility(VISIBLE);
            // 判断是否显示播放暂停按钮
            mCoverStopPlay.setVisibility(mShowCoverStopPlay ? VISIBLE : GONE);
            mNotWifiRlyt.setVisibility(GONE);
        }
    }

    /**
     * 重置旋转和镜像
     */
    private void resetConfig(){
        if (mPLVideoTextureView != null) {
            mPLVideoTextureView.setRotation(0);
            mPLVideoTextureView.setMirror(false);
        }
    }

    /**
     * 开始播放当前视频
     */
    public void startCurVideoView(){
        // A null or empty path does nothing at all and leaves the current overlays as they are.
        if (mVideoPath != null && !"".equals(mVideoPath)){
            if (!NetworkUtils.isConnected()) {
                // 显示网络错误提示
                mIoErrorTv.setVisibility(VISIBLE);
                mIoErrorTv.setText(R.string.net_inavailable_tip);
            }
            else if (NetworkEventHelper.isNetworkUsable())
            {
                startPLVideo();
                // The spinner is shown after startPLVideo; the info listener hides it again when
                // the first frame renders.
                mLoadingView.setVisibility(VISIBLE);
            }
            else
            {
                // 显示流量提示
                mNotWifiRlyt.setVisibility(VISIBLE);
                mNotWifiRlyt.setClickable(true);
                mIoErrorTv.setVisibility(GONE);
            }
        }
    }

    public void startPLVideo() {
        if (mPLVideoTextureView != null) {
            // Unlike restartCurVideoView, this sets the path before start and performs no network
            // check; the cover and all prompts are hidden immediately.
            mPLVideoTextureView.setVideoPath(mVideoPath);
            mPLVideoTextureView.start();
            mCoverImage.setVisibility(GONE);
            mNotWifiRlyt.setVisibility(GONE);
            mIoErrorTv.setVisibility(GONE);
            mCoverStopPlay.setVisibility(GONE);
        }
    }

    /**
     * 播放当前视频
     */
    public void restartCurVideoView(){
        // Resumes the player without setting the path: it pauses, resets the controller, then
        // starts. It runs both on activity resume and from the completion listener, with the same
        // network branches as startCurVideoView.
        if (mPLVideoTextureView != null) {
            if (!NetworkUtils.isConnected()) {
                // 显示网络错误提示
                mIoErrorTv.setVisibility(VISIBLE);
                mIoErrorTv.setText(R.string.net_inavailable_tip);
            }
            else if (NetworkEventHelper.isNetworkUsable())
            {
                mPLVideoTextureView.pause();
                mPortraitMC.resetMC();
                mPLVideoTextureView.start();
                mCoverStopPlay.setVisibility(GONE);
            }
            else
            {
                // 显示流量提示
                mNotWifiRlyt.setVisibility(VISIBLE);
                mNotWifiRlyt.setClickable(true);
                mIoErrorTv.setVisibility(GONE);
            }

        }
    }

    /**
     * 暂停当前视频播放
     */
    public void pauseCurVideoView(){
        if (mPLVideoTextureView != null) {
            // 隐藏Loading，显示继续播放
            mPLVideoTextureView.pause();
            mLoadingView.setVisibility(GONE);
            mCoverStopPlay.setVisibility(VISIBLE);
            mNotWifiRlyt.setVisibility(GONE);
        }
    }

    /**
     * Passes the mode straight to setDisplayAspectRatio, and is skipped when there is no player
     * view.
     */
    private void setPlayDisplayMode(int displayMode) {
        if (mPLVideoTextureView  != null) {
            mPLVideoTextureView.setDisplayAspectRatio(displayMode);
        }
    }

    /**
     * Mostly logs; only two events change views: rendering start hides the cover, cover button,
     * spinner and error text, and a connection hides the error text.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                case PLOnInfoListener.MEDIA_INFO_UNKNOWN:
                    AppLogger.log("what = 未知消息");
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
                    AppLogger.log("what = 第一帧视频已成功渲染");
                    mCoverImage.setVisibility(GONE);
                    mCoverStopPlay.setVisibility(GONE);
                    mLoadingView.setVisibility(GONE);
                    mIoErrorTv.setVisibility(GONE);
                    break;
                case PLOnInfoListener.MEDIA_INFO_SWITCHING_SW_DECODE:
                    AppLogger.log("what = 硬解失败，自动切换软解");
                    break;
                case PLOnInfoListener.MEDIA_INFO_CONNECTED:
                    AppLogger.log("what = 连接成功");
                    mIoErrorTv.setVisibility(GONE);
                    break;
                case PLOnInfoListener.MEDIA_INFO_METADATA:
                    AppLogger.log("what = 读取到 metadata 信息");
                    break;
                case 8088:
                    AppLogger.log("what = loop 中的一次播放完成");
                    break;
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_START:
                    AppLogger.log("what = 开始缓冲");
                    break;
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_END:
                    AppLogger.log("what = 停止缓冲");
                    break;
                case 565:
                    AppLogger.log("what = 上一次 seekTo 操作尚未完成");
                    break;
                case 1345:
                    AppLogger.log("what = 离线缓存的部分播放完成");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Attached only by onPortraitChanged; on completion it calls restartCurVideoView, which
     * re-checks the network before starting again.
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            AppLogger.log("播放结束，继续播放");
            restartCurVideoView();
        }
    };

    /**
     * The IO error is the only case that returns false; open failure and every other code return
     * true. Each listed fatal code re-shows the cover, makes it unclickable so taps no longer
     * reach the cover click listener, and shows a toast.
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            switch (errorCode) {
                case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                    AppLogger.log("errorCode = 网络异常");
                    mIoErrorTv.setVisibility(VISIBLE);
                    mIoErrorTv.setText(R.string.net_inavailable_tip);
                    return false;
                case PLOnErrorListener.ERROR_CODE_OPEN_FAILED:
                    AppLogger.log("errorCode = 播放器打开失败");
                    return true;
                case -2003:
                    mCoverImage.setVisibility(VISIBLE);
                    mCoverImage.setClickable(false);
                    ToastUtils.showToast(mContext, "播放视频失败，请尝试重新进入页面");
                    break;
                case -4410:
                    AppLogger.log("errorCode = AudioTrack 初始化失败");
                    mCoverImage.setVisibility(VISIBLE);
                    mCoverImage.setClickable(false);
                    ToastUtils.showToast(mContext, "初始化失败，无法播放视频");
                    break;
                case -9527:
                    AppLogger.log("errorCode = 需要升级");
                    mCoverImage.setVisibility(VISIBLE);
                    mCoverImage.setClickable(false);
                    ToastUtils.showToast(mContext, "需要升级，无法播放视频");
                    break;
                case -2008:
                    AppLogger.log("errorCode = 播放器已被销毁");
                    mCoverImage.setVisibility(VISIBLE);
                    mCoverImage.setClickable(false);
                    ToastUtils.showToast(mContext, "播放视频失败，请尝试重新进入页面");
                    break;
                case -1:
                    AppLogger.log("errorCode = 未知错误");
                    mCoverImage.setVisibility(VISIBLE);
                    mCoverImage.setClickable(false);
                    ToastUtils.showToast(mContext, "播放视频失败，请尝试重新进入页面");
                    break;
            }

            return true;
        }
    };

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener(){

        @Override
        public void onVideoSizeChanged(int width, int height) {
            // Fits the player inside its parent at the video's aspect ratio, as reSize does for
            // the screen; the parent must be a FrameLayout. Example: a 1080x600 parent and a
            // 1280x720 video give 1080*720 = 777600, which is not less than 600*1280 = 768000, so
            // height is 600 and width is 600*1280/720 = 1066. A parent that has not been laid out
            // yet (0x0) yields a 0x0 player.
            FrameLayout parent = (FrameLayout) mPLVideoTextureView.getParent();
            int parentWidth = parent.getWidth();
            int parentHeight = parent.getHeight();

            FrameLayout.LayoutParams params = (LayoutParams) mPLVideoTextureView.getLayoutParams();
            if (parentWidth * height < parentHeight * width) {
                params.width = parentWidth;
                params.height = parentWidth * height / width;
            } else {
                params.height = parentHeight;
                params.width = parentHeight * width / height;
            }
            params.gravity = Gravity.CENTER;
            mPLVideoTextureView.setLayoutParams(params);
        }
    };


    /**
     * The fragment callbacks are empty; only the activity callbacks drive playback.
     */
    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Activity pause, resume and destroy map to pause, restart and stop, and restart re-runs the
     * network checks.
     */
    @Override
    public void onActivityPause() {
        // 暂停视频播放
        pauseCurVideoView();
    }

    @Override
    public void onActivityResume() {
        // 恢复视频播放
        restartCurVideoView();
    }

    @Override
    public void onActivityDestroy() {
        stopCurVideoView();
    }

    /**
     * 横竖屏视频切换
     * @param mPLVideoTextureView 接受设置的视频播放组件
     */
    public void onPortraitChanged(PLVideoTextureView mPLVideoTextureView){

        // Adopts the given player view: the overlays are hidden, the field is replaced so later
        // calls target it, and the view is added to the group with the portrait controller, anchor
        // and this layout's listeners. The view must have no parent when added, because a
        // ViewGroup rejects a child that already has one.
        mLoadingView.setVisibility(GONE);
        mCoverImage.setVisibility(GONE);
        mCoverStopPlay.setVisibility(GONE);

        this.mPLVideoTextureView = mPLVideoTextureView;
        setPlayDisplayMode(2);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        mVideoTextureGroup.addView(this.mPLVideoTextureView, params);
        this.mPLVideoTextureView.setMediaController(mPortraitMC);
        mPortraitMC.setAnchorView(this.mPLVideoTextureView);
        this.mPLVideoTextureView.setLooping(false);
        // Rebinding each listener makes events from the adopted view update this layout's
        // overlays; unlike onViewCreated, the default completion listener is always set here.
        this.mPLVideoTextureView.setOnInfoListener(mOnInfoListener);
        this.mPLVideoTextureView.setOnCompletionListener(mOnCompletionListener);
        this.mPLVideoTextureView.setOnErrorListener(mOnErrorListener);
        this.mPLVideoTextureView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);

        // An adopted view that is idle or destroyed gets the stopped look, with the cover shown,
        // instead of the empty area left by the hiding above.
        if (getPlayerState() == PlayerState.IDLE) {
            stopCurVideoView();
        }else if(getPlayerState() == PlayerState.DESTROYED){
            stopCurVideoView();
        }

    }

    public PLVideoTextureView getPLVideoTextureView() {
        return mPLVideoTextureView;
    }

    public FrameLayout getVideoTextureGroup(){
        return mVideoTextureGroup;
    }

    /**
     * 移除所有VideoView
     */
    public void removeVideoView(){
        // Removes every child of the group, including whichever player view is current;
        // mPLVideoTextureView still references that view afterwards.
        getVideoTextureGroup().removeAllViews();
    }

    /**
     * 视频播放切换静音和恢复声音
     */
    public void changeVoice(){
        // Delegates muting and unmuting to the portrait controller.
        mPortraitMC.changeVoice();
    }
}
