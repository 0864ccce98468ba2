/*
 * ButterKnife binder for CommonUpdateDialog. bind finds the content text view and wires the cancel
 * and confirm views to the dialog's onClick, and unbind clears the text view field. Every lookup
 * goes through findRequiredView, so a layout missing any of the three ids fails as soon as bind
 * runs.
 */
package app.zalletix.a15998.view;

import android.view.View;

import app.zalletix.a15998.R;

public class CommonUpdateDialog$$ViewBinder<T extends app.zalletix.a15998.view.CommonUpdateDialog> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    // Both buttons use a DebouncingOnClickListener and go to the same onClick, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.confirm_tv, "method 'onClick'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.contentTv = null;
  }
}
