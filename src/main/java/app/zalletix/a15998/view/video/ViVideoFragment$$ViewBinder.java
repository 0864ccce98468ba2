/*
 * Finds the video_layout view in the source, casts it and stores it in the fragment's mVideoLayout
 * field; unbind sets that field back to null.
 */
package app.zalletix.a15998.view.video;

import android.view.View;

import app.zalletix.shop.R;

import butterknife.ButterKnife;

public class ViVideoFragment$$ViewBinder<T extends ViVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'");
    target.mVideoLayout = finder.castView(view, R.id.video_layout, "field 'mVideoLayout'");
  }

  @Override public void unbind(T target) {
    // Once this runs, the fragment's null checks on mVideoLayout skip their calls.
    target.mVideoLayout = null;
  }
}
