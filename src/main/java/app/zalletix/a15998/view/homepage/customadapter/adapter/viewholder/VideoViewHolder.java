/*
 * Binds a home-page video module row: a title, a cover and an inline looping player for the first
 * entry of the module's data list. Taps on the cover or the play icon restart playback and post a
 * VideoItemState over EventBus. Asking for full screen posts a FullScreenHolder that carries a
 * callback, plus a sticky FullScreenVideoEvent with the current texture view. It then opens
 * VideoMaxActivity and removes the inline view. When the texture view comes back,
 * fullScreenCallbackBiz reattaches it and stops it. setData must run first, because the
 * full-screen path reads the bean that setData stores.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.event.FullScreenHolder;
import app.zalletix.a15998.model.event.FullScreenVideoEvent;
import app.zalletix.a15998.model.event.VideoItemState;
import app.zalletix.a15998.model.javabean.video.VideoModularItemBean;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.customizedView.BannerFactory;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.a15998.view.video.MediaController;
import app.zalletix.a15998.view.video.OnCoverImageClickListener;
import app.zalletix.a15998.view.video.OnFullScreenListener;
import app.zalletix.a15998.view.video.VideoLayout;
import app.zalletix.a15998.view.video.VideoMaxActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shown when the module title is null or empty.
     */
    private static final String DEFAULT_TITLE = "视频推荐";
    /** 是否显示播放按钮*/
    private static final boolean IS_SHOW_PLAY_ICON = true;
    /** 是否需要循环播放 */
    private static final boolean IS_LOOPING = true;
    @Bind(R.id.module_title_tv)
    TextView mTvTitle;
    @Bind(R.id.module_icon_iv)
    ImageView mIvIcon;
    @Bind(R.id.video_modular_video_layout)
    VideoLayout mVlMain;
    @Bind(R.id.jiantou)
    ImageView mIvMoreArrow;
    @Bind(R.id.cover_stop_play)
    ImageView mIvCoverStopAndPlay;
    @Bind(R.id.cover_image)
    ImageView mIvCover;

    @Bind(R.id.video_container_fl)
    FrameLayout mFlVideoContainer;
    /** 播放失败时候，显示文案信息*/
    @Bind(R.id.tv_io_error)
    TextView mTvErrorTip;

    private Context mContext;
    private VideoModularItemBean mVideoModularItemBean;
    /**
     * Created once in initView and reused on every setData; it raises the full-screen flag before
     * leaving for the full-screen page.
     */
    private OnFullScreenListener mOnFullScreenListener;
    /** 是否跳转到全屏模式进行播放*/
    private boolean isSwitch2FullScreenPlay;

    public VideoViewHolder(View itemView) {
        super(itemView);
        // Fields must be bound before initView, which reads mIvMoreArrow, mIvIcon, mIvCover and
        // mFlVideoContainer.
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        initView();
    }

    private void initView() {
        mIvMoreArrow.setVisibility(View.GONE);
        mIvIcon.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_video_title));
        mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cast requires the container's parent to be a RelativeLayout. The width is set to the
        // screen width and the height to BannerFactory.calculateHeight(16, 9) minus 16dp. Margins
        // are 15dp left and right and 22dp at the bottom.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFlVideoContainer.getLayoutParams();
        params.width = com.sylarix.androidframe.common.display.DensityUtils.getScreenWidth(mContext);
        params.height = BannerFactory.calculateHeight(16,9) - com.sylarix.androidframe.common.display.DensityUtils.dip2px(mContext,16);
        params.setMargins(com.sylarix.androidframe.common.display.DensityUtils.dip2px(mContext,15),0,com.sylarix.androidframe.common.display.DensityUtils.dip2px(mContext,15),com.sylarix.androidframe.common.display.DensityUtils.dip2px(mContext,22));
        mFlVideoContainer.setLayoutParams(params);
        mOnFullScreenListener = new OnFullScreenListener() {
            @Override
            public void onFullScreen(PLVideoTextureView plVideoTextureView, MediaController mediaController) {
                isSwitch2FullScreenPlay = true;
                //进入全屏视频播放页面
                go2FullScreenDisplay();
            }
        };
    }

    private void go2FullScreenDisplay() {
        //注册接受事件
        FullScreenHolder fullScreenHolder = new FullScreenHolder(new FullScreenCallback() {
            @Override
            public void back2VideoView(PLVideoTextureView plVideoTextureView) {
                fullScreenCallbackBiz(plVideoTextureView);
            }
        });
        EventBus.getDefault().post(fullScreenHolder);
        FullScreenVideoEvent fullScreenVideoEvent = new FullScreenVideoEvent(this.mVlMain.getPLVideoTextureView(),
                mVideoModularItemBean.getModularDataList().get(0).getVideoUrl(),
                mVideoModularItemBean.getModularDataList().get(0).getVideoBgPicUrl(),
                mVlMain.getPLVideoTextureView().getWidth(),
                mVlMain.getPLVideoTextureView().getHeight());
        // Posted as sticky, so a subscriber that registers after this post still receives it. It
        // carries the first entry's video and cover URLs and the texture view's current width and
        // height.
        EventBus.getDefault().postSticky(fullScreenVideoEvent);
        Intent intent = new Intent(mContext, VideoMaxActivity.class);
        mContext.startActivity(intent);
        //隐藏并销毁自身视图
        mVlMain.removeVideoView();
    }

    public void setData(BaseDataBean<VideoModularItemBean> item) {
        // The bean is kept for go2FullScreenDisplay; a null bean leaves the row's previous title
        // and video as they were.
        mVideoModularItemBean = item.getData();
        if (mVideoModularItemBean != null) {
            String title = mVideoModularItemBean.getModularTitle();
            mTvTitle.setText(StringUtils2.isEmpty(title) ? DEFAULT_TITLE : title);
            List<VideoModularItemBean.ModularDataListBean> modularDataLists = mVideoModularItemBean.getModularDataList();
            if (modularDataLists != null) {
                //设置封面
                mVlMain.setCoverViewUrl(modularDataLists.get(0).getVideoBgPicUrl());
                // With too few live accounts, the error tip is shown and the method returns before
                // any video path or listener is set, so only the cover appears.
                if (!AppPreferenceUtils.isLiveAccountSufficient()) {
                    //显示子账号，无可用账户错误提示
                    mTvErrorTip.setClickable(true);
                    mTvErrorTip.setVisibility(View.VISIBLE);
                    mTvErrorTip.setText(R.string.live_account_inavailable_tip);
                    return;
                }
                //设置视频地址
                mVlMain.setVideoPath(modularDataLists.get(0).getVideoUrl());
                // The chained setters configure the layout, and onViewCreated is called last,
                // after the full-screen, looping, completion and cover-click settings are in
                // place.
                mVlMain.setFullScreenListener(mOnFullScreenListener).showCoverStopPlay(IS_SHOW_PLAY_ICON).setSetLooping(IS_LOOPING)
                        .setPLOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                // On completion the current video is restarted, in addition to the looping flag
                // set above.
                mVlMain.restartCurVideoView();
            }
        }).setOnCoverImageClickListener(new OnCoverImageClickListener() {
                    @Override
                    public void onCoverImageClickListener() {
                        playVideo();
                    }
                }).onViewCreated();
                // The stop/play icon and a cover click share the same path through playVideo.
                mIvCoverStopAndPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playVideo();
                    }
                });
            }
        }
    }
    /** 播放视频*/
    private void playVideo() {
        // Stopping before starting means a tap runs the same two steps whether or not the video
        // was already playing.
        mVlMain.stopCurVideoView();
        mVlMain.startCurVideoView();
        //发送开始播放事件
        sendPlayEvent();
    }

    private void sendPlayEvent() {
        // Carries this holder and true, so subscribers can tell which row began playing.
        VideoItemState videoItemState = new VideoItemState(this, true);
        EventBus.getDefault().post(videoItemState);
    }

    /** 全屏页面返回进行的业务处理*/
    public void fullScreenCallbackBiz(PLVideoTextureView plVideoTextureView) {
        // A null view from full screen is ignored. Otherwise the inline view is removed, the
        // returned texture view is handed to the layout for portrait mode, and playback is left
        // stopped.
        if (plVideoTextureView != null) {
            mVlMain.removeVideoView();
            mVlMain.onPortraitChanged(plVideoTextureView);
            mVlMain.stopCurVideoView();
        }
    }

    /** 暂停视频播放*/
    public void pauseVideoPlay() {
        // mVlMain is null after unbind, and then these calls do nothing.
        if (mVlMain != null) mVlMain.pauseCurVideoView();
    }


    /** 开始视频播放*/
    public void startVideoPlay() {
        if (mVlMain != null) mVlMain.startCurVideoView();
    }

    /** 改变视频播放音量*/
    public void changeVoice() {
        if (mVlMain != null) mVlMain.changeVoice();
    }

    /**  是否跳转到全屏模式播放*/
    public boolean isSwitch2FullScreenPlay() {
        // True once the full-screen listener has fired for this holder.
        return isSwitch2FullScreenPlay;
    }

    /**
     * Implemented inside go2FullScreenDisplay and carried by FullScreenHolder; its back2VideoView
     * forwards to fullScreenCallbackBiz.
     */
    public interface FullScreenCallback {
        /** 返回到当前ViewHolder时候进行回调*/
        public void back2VideoView(PLVideoTextureView plVideoTextureView);

    }
}
