/*
 * Binds the single duration text view of ProDetailVideoPlayUI by id when the view binds, and
 * clears that field on unbind.
 */
package app.zalletix.a15998.view.productDetail.ui;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class ProDetailVideoPlayUI$$ViewBinder<T extends ProDetailVideoPlayUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.timeTv = finder.castView(finder.findRequiredView(source, R.id.iv_video_time, "field 'timeTv'"), R.id.iv_video_time, "field 'timeTv'");
  }

  @Override public void unbind(T target) {
    target.timeTv = null;
  }
}
