/*
 * Attaches two views from the inflated layout to a GoodsCategoryFragment. bind finds the list and
 * recycler views by id in source, casts them to the field types and stores them; unbind sets both
 * fields back to null so the fragment no longer holds them.
 */
package app.zalletix.a15998.view.product.productMenu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class GoodsCategoryFragment$$ViewBinder<T extends app.zalletix.a15998.view.product.productMenu.GoodsCategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so a layout without this list stops binding here.
    view = finder.findRequiredView(source, R.id.fragment_goods_new_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.fragment_goods_new_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.fragment_goods_category_rv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_goods_category_rv, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mRecyclerView = null;
  }
}
