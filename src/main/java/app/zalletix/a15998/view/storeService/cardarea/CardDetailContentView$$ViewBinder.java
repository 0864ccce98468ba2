/*
 * Binds CardDetailContentView's list and content container to their layout views by ID and routes
 * debounced clicks on the container to onViewClicked; unbind clears both references.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CardDetailContentView$$ViewBinder<T extends app.zalletix.a15998.view.storeService.cardarea.CardDetailContentView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the ID is missing from the inflated layout, so both views must
    // exist in card_detail_content_view.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_card_content, "field 'llCardContent' and method 'onViewClicked'");
    target.llCardContent = finder.castView(view, R.id.ll_card_content, "field 'llCardContent'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.llCardContent = null;
  }
}
