/*
 * Binds the number stepper's three child views to its fields by id, and sends clicks on both the
 * minus and plus views to onViewClicked through a listener that drops rapid repeat clicks. bind
 * must run before the view uses those fields, and unbind sets them back to null.
 */
package app.zalletix.a15998.view.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NumAddSubtractView$$ViewBinder<T extends NumAddSubtractView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view reference is kept after the cast so that its click listener can be attached,
    // which means each id is looked up only once.
    view = finder.findRequiredView(source, R.id.subtract_tv, "field 'subtractTv' and method 'onViewClicked'");
    target.subtractTv = finder.castView(view, R.id.subtract_tv, "field 'subtractTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.numEt = finder.castView((View) finder.findRequiredView(source, R.id.num_et, "field 'numEt'"), R.id.num_et, "field 'numEt'");
    view = finder.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = finder.castView(view, R.id.add_tv, "field 'addTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.subtractTv = null;
    target.numEt = null;
    target.addTv = null;
  }
}
