/*
 * Binds PageFragment's list, refresh layout and cart view fields from its layout by resource id,
 * casts each view to its field type, and clears the fields on unbind. A layout lacking any of
 * these ids makes binding fail with a message naming the field.
 */
package app.zalletix.a15998.view.homepage.custompage;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class PageFragment$$ViewBinder<T extends PageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_ex, "field 'mRecy'");
    target.mRecy = finder.castView(view, R.id.main_ex, "field 'mRecy'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.shop_cart_view, "field 'iv_shopping_rl'");
    target.iv_shopping_rl = finder.castView(view, R.id.shop_cart_view, "field 'iv_shopping_rl'");
  }

  @Override
  public void unbind(T target) {
    target.mRecy = null;
    target.mainLayout = null;
    target.iv_shopping_rl = null;
  }
}
