/*
 * Binds the close icon, the title and the bargain button of BargainSkuChangeDialog by id, with
 * each lookup required and cast to the field's type. unbind nulls the three fields.
 */
package app.zalletix.a15998.view.bargain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class BargainSkuChangeDialog$$ViewBinder<T extends BargainSkuChangeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close_iv, "field 'closeIv'");
    target.closeIv = finder.castView(view, R.id.close_iv, "field 'closeIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.bargain_tv, "field 'bargainTv'");
    target.bargainTv = finder.castView(view, R.id.bargain_tv, "field 'bargainTv'");
  }

  /**
   * Clears the same three fields that bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.closeIv = null;
    target.titleTv = null;
    target.bargainTv = null;
  }
}
