/*
 * Shows a full-screen pager with two tabs, a video page and an image page, built from a sticky
 * VideoImageEvent. Registering in onCreate makes EventBus deliver that event at once to onEvent,
 * which copies its fields and calls initView. One PLVideoTextureView is moved between the portrait
 * video fragment and the landscape VideoMaxLayout when the configuration changes. mIsLandscapeMode
 * records which of the two holds the view, so pause, destroy and volume keys go to that container.
 * Finishing posts a VideoPlayerState carrying the view, the video path, the cover URL and the
 * image fragment's position.
 */
package app.zalletix.a15998.view.video;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.model.event.VideoImageEvent;
import app.zalletix.a15998.model.event.VideoPlayerState;

import butterknife.Bind;
import butterknife.OnClick;

import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.framework.BaseFragment;
import com.sylarix.androidframe.utils.log.AppLogger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoImageActivity extends LdyBaseActivity {

    @Bind(R.id.vi_tab_layout)
    TabLayout mViTabLayout;
    @Bind(R.id.vi_view_pager)
    ViewPager mViViewPager;
    @Bind(R.id.vi_back_iv)
    ImageView mViBackIv;
    @Bind(R.id.portrait_layout)
    RelativeLayout mPortraitLayout;
    @Bind(R.id.video_max_layout)
    VideoMaxLayout mVideoMaxLayout;
    @Bind(R.id.landscape_layout)
    FrameLayout mLandscapeLayout;

    private VideoImagePageAdapter mPageAdapter;
    private ViVideoFragment mViVideoFragment;
    private ViImageFragment mViImageFragment;
    private ArrayList<BaseFragment> mFragmentList = new ArrayList<>();
    /**
     * True while the landscape container is in use; it is set from the event and afterwards only
     * by onPortraitChanged and onLandscapeChanged.
     */
    private boolean mIsLandscapeMode = false;
    /**
     * Index of the selected tab, 0 for video and 1 for image; it starts from the event's type and
     * then follows the tab listener.
     */
    private int mType = 0;

    private ArrayList<BaseModel> mBaseModels;
    private int mPosition;
    private PLVideoTextureView mCurVideoView;
    private String mVideoPath;
    private String mCoverViewUrl;
    private int mVideoWidth;
    private int mVideoHeight;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(VideoImageEvent event) {
        mType = event.getType();
        mCurVideoView = event.getCurVideoView();
        mIsLandscapeMode = event.isLandscapeMode();
        mBaseModels = event.getBaseModels();
        mPosition = event.getPosition();
        mVideoPath = event.getVideoPath();
        mCoverViewUrl = event.getCoverViewUrl();
        mVideoWidth = event.getVideoWidth();
        mVideoHeight = event.getVideoHeight();
        // Without a video view there is nothing to hand to VideoMaxLayout, and both orientation
        // handlers do nothing, so the activity starts in portrait.
        if (mCurVideoView == null) {
            AppLogger.log("event mCurVideoView == null ");
            mIsLandscapeMode = false;
        }
        initView();
        // Removing the sticky event keeps it from being delivered again to a later registration.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Calls removeVideoView on the container that mIsLandscapeMode names, then posts the state.
     * mType carries the tab selected last, and the progress is taken from the image fragment's
     * getPosition.
     */
    private void postEvent() {
        if (mIsLandscapeMode) {
            mVideoMaxLayout.removeVideoView();
        } else {
            mViVideoFragment.removeVideoView();
        }

        VideoPlayerState playerState = new VideoPlayerState(mType);
        playerState.setVideoView(mCurVideoView);
        playerState.setUrl(mVideoPath);
        playerState.setCoverViewUrl(mCoverViewUrl);
        playerState.setProgress(mViImageFragment.getPosition());
        EventBus.getDefault().post(playerState);
    }

    @Override
    public void setImmersion() {
        getImmersion().fullScreen();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_video_image;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        // EventBus hands the sticky VideoImageEvent to onEvent during this call, so initView runs
        // here and the view fields must already be bound.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        mPortraitLayout.setVisibility(mIsLandscapeMode ? View.GONE : View.VISIBLE);
        mLandscapeLayout.setVisibility(mIsLandscapeMode ? View.VISIBLE : View.GONE);

        // Fragments are appended in this order, so page 0 is the video fragment and page 1 is the
        // image fragment, which the tab titles and the mType checks rely on.
        mViVideoFragment = ViVideoFragment.newInstance();
        mViImageFragment = ViImageFragment.newInstance(mBaseModels, mPosition);
        mFragmentList.add(mViVideoFragment);
        mFragmentList.add(mViImageFragment);
        mPageAdapter = new VideoImagePageAdapter(getSupportFragmentManager(), mFragmentList);
        mViViewPager.setAdapter(mPageAdapter);
        mViTabLayout.setupWithViewPager(mViViewPager);
        // Switching to the image tab pauses the video fragment. Switching back stops the current
        // view if its player is IDLE, and otherwise resumes the fragment.
        mViTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mType = tab.getPosition();
                if (mType == 1) {
                    mViVideoFragment.onActivityPause();
                } else {
                    Log.e("mState()", (mCurVideoView == null ? null : mCurVideoView.getPlayerState()) + "");
                    // The event may carry no video view, so the player state is read only when
                    // one is present.
                    if (mCurVideoView != null && mCurVideoView.getPlayerState() == PlayerState.IDLE) {
                        mViVideoFragment.mVideoLayout.stopCurVideoView();
                    } else {
                        mViVideoFragment.onActivityResume();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViVideoFragment.setCurVideoView(mCurVideoView);
        mViVideoFragment.setVideoPath(mVideoPath);
        mViVideoFragment.setCoverViewUrl(mCoverViewUrl);
        // A size of 0 in either dimension is not passed to the fragment.
        if (mVideoWidth != 0 && mVideoHeight != 0) {
            mViVideoFragment.setSize(mVideoWidth, mVideoHeight);
        }
        // The full-screen control adopts the fragment's current view and requests the opposite
        // orientation; the view is moved between containers later, in onConfigurationChanged.
        mViVideoFragment.setFullScreenListener(new OnFullScreenListener() {
            @Override
            public void onFullScreen(PLVideoTextureView videoView, MediaController mediaController) {
                mCurVideoView = videoView;
                changeOrientation(!mIsLandscapeMode);
            }
        });


        // A view that arrives paused is restarted.
        if (mCurVideoView != null && mCurVideoView.getPlayerState() == PlayerState.PAUSED) {
            mCurVideoView.start();
        }

        // A landscape start only requests landscape orientation. In portrait, type 1 opens the
        // image page, which also fires the tab listener and pauses the video fragment.
        if (mIsLandscapeMode) {
            changeOrientation(true);
        } else if (mType == 1) {
            mViViewPager.setCurrentItem(mType);
        }
    }

    /**
     * Only requests an orientation; mIsLandscapeMode changes when the configuration change reaches
     * onLandscapeChanged or onPortraitChanged.
     */
    private void changeOrientation(boolean changed) {
        if (changed) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @OnClick(R.id.vi_back_iv)
    public void onViewClicked() {
        finishAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIsLandscapeMode) {
            mVideoMaxLayout.onActivityPause();
        } else {
            mViVideoFragment.onActivityPause();
        }
    }

    @Override
    public void onDestroy() {
        // The container is told first, then the base class runs, and the activity leaves EventBus
        // last.
        if (mIsLandscapeMode) {
            mVideoMaxLayout.onActivityDestroy();
        } else {
            mViVideoFragment.onActivityDestroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only requests portrait, so the first press leaves full screen and a
        // second press finishes.
        if (mIsLandscapeMode) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finishAnimation();
        }
    }

    @Override
    public void finishAnimation() {
        // The back icon and a portrait back press both end here, and postEvent runs before the
        // base class finishes.
        postEvent();
        super.finishAnimation();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait, including undefined, is handled as landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            onPortraitChanged();
        } else {
            onLandscapeChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys call changeVoice on the active container. The key is still passed to
        // super and its result is returned, so it is not consumed here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (!mIsLandscapeMode) {
                    mViVideoFragment.changeVoice();
                } else {
                    mVideoMaxLayout.changeVoice();
                }
                break;

            case KeyEvent.KEYCODE_VOLUME_UP:
                if (!mIsLandscapeMode) {
                    mViVideoFragment.changeVoice();
                } else {
                    mVideoMaxLayout.changeVoice();
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void onPortraitChanged() {
        // Nothing happens without a video view. The landscape container's removeVideoView runs
        // before the fragment receives the view, since an Android view can sit in only one parent
        // at a time.
        if (mCurVideoView != null) {

            mIsLandscapeMode = false;
            mVideoMaxLayout.removeVideoView();

            mLandscapeLayout.setVisibility(View.GONE);
            mPortraitLayout.setVisibility(View.VISIBLE);

            mViVideoFragment.onPortraitChanged(mCurVideoView);
        }
    }

    private void onLandscapeChanged() {
        if (mCurVideoView != null) {

            mIsLandscapeMode = true;
            // Mirrors onPortraitChanged: the fragment's removeVideoView runs before VideoMaxLayout
            // receives the view, path and cover URL.
            mViVideoFragment.removeVideoView();

            mLandscapeLayout.setVisibility(View.VISIBLE);
            mPortraitLayout.setVisibility(View.GONE);

            mVideoMaxLayout.onLandscapeChanged(mCurVideoView, mVideoPath, mCoverViewUrl);

            // resize divides by both dimensions, so it runs only when neither is 0.
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                resize(mVideoWidth, mVideoHeight);
            }
        }
    }

    // Fits the full screen video group into the screen, keeping the video's aspect ratio.
    private void resize(int width, int height) {
        int windowWidth = DensityUtils.getScreenWidth(mContext);
        int windowHeight = DensityUtils.getScreenHeight(mContext);
        FrameLayout mSurfaceFrame = (FrameLayout) mVideoMaxLayout.findViewById(R.id.full_screen_group);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mSurfaceFrame.getLayoutParams();
        // Cross-multiplying compares the aspect ratios in integers. With a 1920x1080 screen and a
        // 640x480 video, 1920*480=921600 is not below 1080*640=691200, so the height fills 1080
        // and the width becomes 1080*640/480=1440. A 1920x800 video gives 1536000 < 2073600, so
        // the width fills 1920 and the height is 800.
        if (windowWidth * height < windowHeight * width) {
            lp.width = windowWidth;
            lp.height = windowWidth * height / width;
        } else {
            lp.height = windowHeight;
            lp.width = windowHeight * width / height;
        }
        // Centering splits the leftover space evenly on both sides.
        lp.gravity = Gravity.CENTER;
        mSurfaceFrame.setLayoutParams(lp);
    }
}
