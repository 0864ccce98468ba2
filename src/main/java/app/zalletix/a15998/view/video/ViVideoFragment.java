/*
 * Collects video settings through setters (path, cover URL, player view, size, full-screen
 * listener), then lazyLoadData passes them all to the bound VideoLayout in one chained setup that
 * ends with its onViewCreated. Back presses, activity pause and resume, and view destruction are
 * forwarded to that layout. The fields are read only when the posted setup runs, so the setters
 * must be called before then.
 */
package app.zalletix.a15998.view.video;

import android.view.View;

import app.zalletix.shop.R;
import app.zalletix.a15998.base.LdyBaseFragment;

import butterknife.Bind;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class ViVideoFragment extends LdyBaseFragment implements FragmentLifecycle {

    @Bind(R.id.video_layout)
    VideoLayout mVideoLayout;

    private PLVideoTextureView mCurVideoView;
    private String mVideoPath;
    private String mCoverViewUrl;
    private int mVideoWidth, mVideoHeight;
    // 全屏切换回调
    private OnFullScreenListener mOnFullScreenListener;

    public static ViVideoFragment newInstance(){
        return new ViVideoFragment();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_vi_video;
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void lazyLoadData() {
        // post queues the setup on the view's UI thread, so the fields are read when the runnable
        // runs, not when lazyLoadData is called.
        mVideoLayout.post(new Runnable() {
            @Override
            public void run() {
                mVideoLayout.setVideoPath(mVideoPath)           // 设置视频路径
                        .setCoverViewUrl(mCoverViewUrl)         // 设置视频封面
                        .setCurVideoView(mCurVideoView)         // 设置当前播放器
                        .setSetLooping(false)                   // 设置视频是否循环播放
                        .setFullScreenListener(mOnFullScreenListener)   // 全屏显示
                        .setCoverStopPlayOnClickListener(new View.OnClickListener() {   // 覆盖层点击事件，重新开始播放
                            @Override
                            public void onClick(View v) {
                                // Stopping before starting makes a click on the cover restart
                                // playback.
                                mVideoLayout.stopCurVideoView();
                                mVideoLayout.startCurVideoView();
                            }
                        })
                        .setPLOnCompletionListener(new PLOnCompletionListener() {       // 播放结束事件
                            @Override
                            public void onCompletion() {
                                mVideoLayout.stopCurVideoView();
                            }
                        })
                        .setChangeLayoutParams(mVideoWidth != 0 && mVideoHeight != 0, mVideoWidth, mVideoHeight)    // 改变视频页面的宽高
                        .showCoverStopPlay(mCurVideoView != null)       // 是否显示覆盖层结束播放
                        .onViewCreated();
            }
        });
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onBackPressed() {
        mVideoLayout.onBackPressed();
    }

    @Override
    public void onActivityPause() {
        mVideoLayout.onActivityPause();
    }

    @Override
    public void onActivityResume() {
        mVideoLayout.onActivityResume();

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void onDestroyView() {
        // The layout's destroy handling runs here, before super, while the view binding still
        // holds mVideoLayout.
        mVideoLayout.onActivityDestroy();
        super.onDestroyView();
    }


    public void onPortraitChanged(PLVideoTextureView videoTextureView) {
        // mVideoLayout is null before binding and after unbind, so the call is skipped then.
        if (mVideoLayout != null) {
            mVideoLayout.onPortraitChanged(videoTextureView);
        }
    }

    public PLVideoTextureView getPLVideoTextureView() {
        // Unlike its neighbours this has no null check, so it needs a bound view.
        return mVideoLayout.getPLVideoTextureView();
    }

    public void removeVideoView() {
        if (mVideoLayout != null) {
            mVideoLayout.removeVideoView();
        }
    }


    public void changeVoice(){
        if(mVideoLayout != null) mVideoLayout.changeVoice();
    }


    public void setFullScreenListener(OnFullScreenListener onFullScreenListener) {
        mOnFullScreenListener = onFullScreenListener;
    }

    public void setCurVideoView(PLVideoTextureView curVideoView) {
        mCurVideoView = curVideoView;
    }

    public void setVideoPath(String videoPath) {
        mVideoPath = videoPath;
    }

    public void setCoverViewUrl(String coverViewUrl) {
        mCoverViewUrl = coverViewUrl;
    }


    /**
     * Either value at 0 makes lazyLoadData pass false to setChangeLayoutParams.
     */
    public void setSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
    }
}
