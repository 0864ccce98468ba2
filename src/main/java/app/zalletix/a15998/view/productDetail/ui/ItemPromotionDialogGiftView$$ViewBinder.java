/*
 * Connects an ItemPromotionDialogGiftView to the views of its inflated layout: bind looks up the
 * four required views by id and stores them in the target's fields, and unbind sets all four back
 * to null.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class ItemPromotionDialogGiftView$$ViewBinder<T extends ItemPromotionDialogGiftView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the id is missing from the source; the quoted text names the target
    // field in that error message.
    view = finder.findRequiredView(source, R.id.tv_promotion_label, "field 'tvPromotionDialogLabel'");
    target.tvPromotionDialogLabel = finder.castView(view, R.id.tv_promotion_label, "field 'tvPromotionDialogLabel'");
    view = finder.findRequiredView(source, R.id.tv_promotion_title, "field 'tvPromotionTittle'");
    target.tvPromotionTittle = finder.castView(view, R.id.tv_promotion_title, "field 'tvPromotionTittle'");
    view = finder.findRequiredView(source, R.id.rcv_promotion_dialog_gift, "field 'rcvPromotionDialogGift'");
    target.rcvPromotionDialogGift = finder.castView(view, R.id.rcv_promotion_dialog_gift, "field 'rcvPromotionDialogGift'");
    view = finder.findRequiredView(source, R.id.tv_promotion_dialog_hint, "field 'tvPromotionDialogHint'");
    target.tvPromotionDialogHint = finder.castView(view, R.id.tv_promotion_dialog_hint, "field 'tvPromotionDialogHint'");
  }

  /**
   * After unbind the fields are null, so the target's setData must not run again until it is bound
   * once more.
   */
  @Override public void unbind(T target) {
    target.tvPromotionDialogLabel = null;
    target.tvPromotionTittle = null;
    target.rcvPromotionDialogGift = null;
    target.tvPromotionDialogHint = null;
  }
}
