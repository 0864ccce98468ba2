/*
 * Connects an ItemPromotionDialogView to its inflated layout: bind finds five required views by
 * id, casts each to its field's type and stores it on the target, and unbind clears all five.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class ItemPromotionDialogView$$ViewBinder<T extends ItemPromotionDialogView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail, and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_promotion_label, "field 'tvPromotionDialogLabel'");
    target.tvPromotionDialogLabel = finder.castView(view, R.id.tv_promotion_label, "field 'tvPromotionDialogLabel'");
    view = finder.findRequiredView(source, R.id.tv_promotion_title, "field 'tvPromotionDialogTitle'");
    target.tvPromotionDialogTitle = finder.castView(view, R.id.tv_promotion_title, "field 'tvPromotionDialogTitle'");
    view = finder.findRequiredView(source, R.id.tv_promotion_dialog_content, "field 'tvPromotionDialogContent'");
    target.tvPromotionDialogContent = finder.castView(view, R.id.tv_promotion_dialog_content, "field 'tvPromotionDialogContent'");
    view = finder.findRequiredView(source, R.id.tv_promotion_dialog_remark, "field 'tvPromotionDialogRemark'");
    target.tvPromotionDialogRemark = finder.castView(view, R.id.tv_promotion_dialog_remark, "field 'tvPromotionDialogRemark'");
    // The arrow image is bound like the text views, so the layout must contain iv_more as well.
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
  }

  /**
   * The fields become null, so the target's setData must not be called again until bind runs.
   */
  @Override public void unbind(T target) {
    target.tvPromotionDialogLabel = null;
    target.tvPromotionDialogTitle = null;
    target.tvPromotionDialogContent = null;
    target.tvPromotionDialogRemark = null;
    target.ivMore = null;
  }
}
