/*
 * Connects ProDetailServiceTipInfoUI to its layout. bind looks up three required views by id,
 * casts each to its field's type and stores it on the target, and wires the explanation row's
 * clicks to target.onClick. unbind clears the three fields.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProDetailServiceTipInfoUI$$ViewBinder<T extends ProDetailServiceTipInfoUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.explain_tips_tv, "field 'explainTipsTv'");
    target.explainTipsTv = finder.castView(view, R.id.explain_tips_tv, "field 'explainTipsTv'");
    view = finder.findRequiredView(source, R.id.promotion_label_info_view, "field 'promotionLabelInfoView'");
    target.promotionLabelInfoView = finder.castView(view, R.id.promotion_label_info_view, "field 'promotionLabelInfoView'");
    // This one view is both stored as a field and given the listener, which is why the description
    // names both. Rapid repeat clicks are dropped by the debouncing listener.
    view = finder.findRequiredView(source, R.id.promotion_explain_rl, "field 'promotionExplainRl' and method 'onClick'");
    target.promotionExplainRl = finder.castView(view, R.id.promotion_explain_rl, "field 'promotionExplainRl'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.explainTipsTv = null;
    target.promotionLabelInfoView = null;
    target.promotionExplainRl = null;
  }
}
