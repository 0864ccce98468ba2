/*
 * Wires a KickOutDialog to its layout. bind looks up each required view by id in the source, casts
 * it to the field type and stores it in the target, then attaches a click handler to the confirm
 * button. unbind clears the three view fields but leaves the listener in place.
 */
package app.zalletix.a15998.view.liveShow;

import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class KickOutDialog$$ViewBinder<T extends KickOutDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_confirm_title, "field 'dialogConfirmTitle'");
    target.dialogConfirmTitle = finder.castView(view, R.id.dialog_confirm_title, "field 'dialogConfirmTitle'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = view;
    view = finder.findRequiredView(source, R.id.dialog_confirm_cancel_tv, "field 'dialogConfirmCancelTv'");
    target.dialogConfirmCancelTv = finder.castView(view, R.id.dialog_confirm_cancel_tv, "field 'dialogConfirmCancelTv'");
    view = finder.findRequiredView(source, R.id.dialog_confirm_tv, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice and finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.dialogConfirmTitle = null;
    target.tvLine = null;
    target.dialogConfirmCancelTv = null;
  }
}
