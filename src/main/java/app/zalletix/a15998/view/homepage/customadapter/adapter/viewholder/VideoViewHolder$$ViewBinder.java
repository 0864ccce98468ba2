/*
 * Connects the eight view fields of a VideoViewHolder to their views in a layout, and clears them
 * again later. bind looks up each required id in the source, casts the found view to the field's
 * type and assigns it. unbind sets the same fields to null, so the holder no longer refers to
 * those views.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.video.VideoLayout;

import butterknife.ButterKnife;

public class VideoViewHolder$$ViewBinder<T extends VideoViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView reports an error naming the field when an id is absent, and castView
        // does the same when the view has the wrong type. A layout that lacks any of these ids
        // therefore fails here, at bind time.
        target.mTvTitle = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.module_title_tv,"field 'mTvTitle'"),R.id.module_title_tv,"field 'mTvTitle'");
        target.mIvIcon = (ImageView)finder.castView((View)finder.findRequiredView(source,R.id.module_icon_iv,"field 'mIvIcon'"),R.id.module_icon_iv,"field 'mIvIcon'");
        target.mVlMain = (VideoLayout)finder.castView((View)finder.findRequiredView(source,R.id.video_modular_video_layout,"field 'mVlMain'"),R.id.video_modular_video_layout,"field 'mVlMain'");
        target.mIvMoreArrow = (ImageView)finder.castView((View)finder.findRequiredView(source,R.id.jiantou,"field 'mIvMoreArrow'"),R.id.jiantou,"field 'mIvMoreArrow'");
        target.mFlVideoContainer = (FrameLayout)finder.castView((View)finder.findRequiredView(source,R.id.video_container_fl,"field 'mFlVideoContainer'"),R.id.video_container_fl,"field 'mFlVideoContainer'");
        target.mTvErrorTip = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.tv_io_error,"field 'mTvErrorTip'"),R.id.tv_io_error,"field 'mTvErrorTip'");
        target.mIvCoverStopAndPlay = (ImageView)finder.castView((View)finder.findRequiredView(source,R.id.cover_stop_play,"field 'mIvCoverStopAndPlay'"),R.id.cover_stop_play,"field 'mIvCoverStopAndPlay'");
        target.mIvCover = (ImageView)finder.castView((View)finder.findRequiredView(source,R.id.cover_image,"field 'mIvCover'"),R.id.cover_image,"field 'mIvCover'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, VideoViewHolder's null checks on mVlMain keep its pause, start and volume
        // calls from failing.
        target.mTvTitle=null;
        target.mIvIcon=null;
        target.mVlMain=null;
        target.mIvMoreArrow=null;
        target.mFlVideoContainer=null;
        target.mTvErrorTip=null;
        target.mIvCoverStopAndPlay=null;
        target.mIvCover=null;
    }
}
