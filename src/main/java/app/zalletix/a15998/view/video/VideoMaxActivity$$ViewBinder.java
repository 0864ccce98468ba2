/*
 * Binds VideoMaxActivity's outer layout, landscape frame and video container frame to its fields
 * by view id, and clears those fields on unbind.
 */
package app.zalletix.a15998.view.video;

import android.view.View;
import android.widget.FrameLayout;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class VideoMaxActivity$$ViewBinder<T extends VideoMaxActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing from the inflated layout and names the field
    // in its message, so all three ids must exist in that layout.
    target.mVideoMaxLayout = finder.castView((View) finder.findRequiredView(source, R.id.video_max_layout, "field 'mVideoMaxLayout'"), R.id.video_max_layout, "field 'mVideoMaxLayout'");
    target.mLandscapeLayout = finder.castView((View) finder.findRequiredView(source, R.id.landscape_layout, "field 'mLandscapeLayout'"), R.id.landscape_layout, "field 'mLandscapeLayout'");
    target.mFlVideoContainer = finder.castView((View) finder.findRequiredView(source, R.id.full_screen_group, "field 'mFlVideoContainer'"), R.id.full_screen_group, "field 'mFlVideoContainer'");
  }

  @Override public void unbind(T target) {
    target.mVideoMaxLayout = null;
    target.mLandscapeLayout = null;
    target.mFlVideoContainer = null;
  }
}
