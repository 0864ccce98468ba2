/*
 * Connects an AddressDialog to its layout: bind looks up the address selector, the title text and
 * the back button by id, casts each one into the dialog's matching field, and routes back-button
 * clicks to viewClick. Unbind clears the three fields, so the dialog no longer holds the views.
 */
package app.zalletix.a15998.view.productDetail.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.zalletix.shop.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylarix.androidframe.customView.addressselector.AddressSelector;

public class AddressDialog$$ViewBinder<T extends AddressDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address, "field 'addressSelector'");
    target.addressSelector = finder.castView(view, R.id.address, "field 'addressSelector'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ibt_back, "field 'ibt_back' and method 'viewClick'");
    target.ibt_back = finder.castView(view, R.id.ibt_back, "field 'ibt_back'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.viewClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.addressSelector = null;
    target.tv_title = null;
    target.ibt_back = null;
  }
}
