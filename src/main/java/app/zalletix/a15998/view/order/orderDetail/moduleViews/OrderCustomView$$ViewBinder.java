/*
 * Binds the five views of OrderCustomView's layout into its fields and wires the three row
 * containers to its onViewClicked handler. bind must run after the layout is inflated, because
 * every lookup is required and fails with the given description if the id is absent. unbind nulls
 * every bound field, so the view tree is no longer referenced after teardown.
 */
package app.zalletix.a15998.view.order.orderDetail.moduleViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderCustomView$$ViewBinder<T extends OrderCustomView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.custom_cleanrance_ll, "field 'customCleanranceLl' and method 'onViewClicked'");
    target.customCleanranceLl = finder.castView(view, R.id.custom_cleanrance_ll, "field 'customCleanranceLl'");
    // The debouncing listener drops a click that comes right after another, so rapid taps don't
    // run onViewClicked twice. The tapped view is passed on, so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The text and border views get no listener; only the three row containers react to taps.
    target.contactServiceTv = finder.castView(finder.findRequiredView(source, R.id.contact_service_tv, "field 'contactServiceTv'"), R.id.contact_service_tv, "field 'contactServiceTv'");
    view = finder.findRequiredView(source, R.id.contact_service_ll, "field 'contactServiceLl' and method 'onViewClicked'");
    target.contactServiceLl = finder.castView(view, R.id.contact_service_ll, "field 'contactServiceLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.customServiceBorderView = finder.castView(finder.findRequiredView(source, R.id.custom_service_border_view, "field 'customServiceBorderView'"), R.id.custom_service_border_view, "field 'customServiceBorderView'");
    view = finder.findRequiredView(source, R.id.contact_phone_ll, "field 'contactPhoneLl' and method 'onViewClicked'");
    target.contactPhoneLl = finder.castView(view, R.id.contact_phone_ll, "field 'contactPhoneLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.customCleanranceLl = null;
    target.contactServiceTv = null;
    target.contactServiceLl = null;
    target.customServiceBorderView = null;
    target.contactPhoneLl = null;
  }
}
