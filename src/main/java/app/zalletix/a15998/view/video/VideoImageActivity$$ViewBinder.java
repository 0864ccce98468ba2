/*
 * Binds the activity's annotated views: bind looks up each required id in source, casts the view
 * and stores it in the matching field, and routes the back icon's clicks to onViewClicked. unbind
 * clears the same six fields. findRequiredView fails with an error that names the quoted field
 * when an id is absent from the layout.
 */
package app.zalletix.a15998.view.video;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VideoImageActivity$$ViewBinder<T extends VideoImageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mViTabLayout = (TabLayout) finder.castView(finder.findRequiredView(source, R.id.vi_tab_layout, "field 'mViTabLayout'"), R.id.vi_tab_layout, "field 'mViTabLayout'");
        target.mViViewPager = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.vi_view_pager, "field 'mViViewPager'"), R.id.vi_view_pager, "field 'mViViewPager'");
        View view;
        // The back icon's view is kept in a local because both the field and the click listener
        // need it, as its description string says.
        view = finder.findRequiredView(source, R.id.vi_back_iv, "field 'mViBackIv' and method 'onViewClicked'");
        target.mViBackIv = (ImageView) finder.castView(view, R.id.vi_back_iv, "field 'mViBackIv'");
        // The debouncing listener drops clicks that arrive before the next frame after an accepted
        // one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mPortraitLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.portrait_layout, "field 'mPortraitLayout'"), R.id.portrait_layout, "field 'mPortraitLayout'");
        target.mVideoMaxLayout = (VideoMaxLayout) finder.castView(finder.findRequiredView(source, R.id.video_max_layout, "field 'mVideoMaxLayout'"), R.id.video_max_layout, "field 'mVideoMaxLayout'");
        target.mLandscapeLayout = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.landscape_layout, "field 'mLandscapeLayout'"), R.id.landscape_layout, "field 'mLandscapeLayout'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays on the back icon's
        // view.
        target.mViTabLayout = null;
        target.mViViewPager = null;
        target.mViBackIv = null;
        target.mPortraitLayout = null;
        target.mVideoMaxLayout = null;
        target.mLandscapeLayout = null;
    }
}
