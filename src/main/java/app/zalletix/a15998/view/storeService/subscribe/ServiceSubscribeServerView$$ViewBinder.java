/*
 * Connects the server view to its layout. It looks up the person list view and stores it in the
 * target's field, and routes taps on the title row to onViewClicked through a debouncing listener.
 * unbind only clears the list field.
 */
package app.zalletix.a15998.view.storeService.subscribe;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ServiceSubscribeServerView$$ViewBinder<T extends ServiceSubscribeServerView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.person_rv, "field 'personRv'");
    target.personRv = finder.castView(view, R.id.person_rv, "field 'personRv'");
    view = finder.findRequiredView(source, R.id.person_title_llyt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.personRv = null;
  }
}
