/*
 * Copies the fragment's supplier grid and empty-state view from the given source into its
 * mGridView and emptyView fields, looking each up by id. findRequiredView throws when an id is
 * absent, and unbind sets both fields back to null.
 */
package app.zalletix.a15998.view.product.productMenu;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class GoodsSupplierFragment$$ViewBinder<T extends GoodsSupplierFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.gv_goods_supplier, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv_goods_supplier, "field 'mGridView'");
    view = (View) finder.findRequiredView(source, R.id.custom_empty_view, "field 'emptyView'");
    target.emptyView = view;
  }

  @Override public void unbind(final T target) {
    target.mGridView = null;
    target.emptyView = null;
  }
}
