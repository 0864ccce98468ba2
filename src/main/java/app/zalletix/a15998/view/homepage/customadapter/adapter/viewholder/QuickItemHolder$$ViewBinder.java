/*
 * Binds the single RecyclerView with id recy onto QuickItemHolder and clears it on unbind; bind
 * fails if the layout has no view with that id.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class QuickItemHolder$$ViewBinder<T extends QuickItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
    target.recy = finder.castView(view, R.id.recy, "field 'recy'");
  }

  @Override public void unbind(T target) {
    target.recy = null;
  }
}
