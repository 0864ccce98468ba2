/*
 * Connects ProDetailPromotionInfoUI to its inflated layout: bind looks up four required views by
 * id, casts each to its field's type and stores it on the target, then attaches a click listener
 * to the promotion label row that forwards to target.onClick; unbind clears the four fields.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProDetailPromotionInfoUI$$ViewBinder<T extends ProDetailPromotionInfoUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pro_info_tv, "field 'proInfoTv'");
    target.proInfoTv = finder.castView(view, R.id.pro_info_tv, "field 'proInfoTv'");
    view = finder.findRequiredView(source, R.id.pro_info_iv, "field 'proInfoIv'");
    target.proInfoIv = finder.castView(view, R.id.pro_info_iv, "field 'proInfoIv'");
    view = finder.findRequiredView(source, R.id.rcv_promotion, "field 'rcvPromotion'");
    target.rcvPromotion = finder.castView(view, R.id.rcv_promotion, "field 'rcvPromotion'");
    view = finder.findRequiredView(source, R.id.fl_promotion_label, "field 'flPromotionLabel'");
    target.flPromotionLabel = finder.castView(view, R.id.fl_promotion_label, "field 'flPromotionLabel'");
    // This row is looked up only to attach the listener. No field holds it, so unbind has nothing
    // to clear for it. The debouncing listener drops rapid repeat clicks before they reach
    // onClick.
    view = finder.findRequiredView(source, R.id.promotion_label_main_rl, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.proInfoTv = null;
    target.proInfoIv = null;
    target.rcvPromotion = null;
    target.flPromotionLabel = null;
  }
}
