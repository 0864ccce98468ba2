/*
 * Fills the four view fields of a ServiceGridViewHolder from its item view and clears them again.
 * bind looks up each view by id, casts it to the field's type and stores it. unbind sets the same
 * four fields back to null.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class ServiceGridViewHolder$$ViewBinder<T extends ServiceGridViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these ids fails here at bind time. The
    // quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.goods_more, "field 'goodsMoreTv'");
    target.goodsMoreTv = finder.castView(view, R.id.goods_more, "field 'goodsMoreTv'");
    view = finder.findRequiredView(source, R.id.multitude_goods_grid_view, "field 'multitudeGoodsRv'");
    target.multitudeGoodsRv = finder.castView(view, R.id.multitude_goods_grid_view, "field 'multitudeGoodsRv'");
    view = finder.findRequiredView(source, R.id.modular_title_ll, "field 'modularTitleLL'");
    target.modularTitleLL = finder.castView(view, R.id.modular_title_ll, "field 'modularTitleLL'");
    view = finder.findRequiredView(source, R.id.modular_title, "field 'modularTitle'");
    target.modularTitle = finder.castView(view, R.id.modular_title, "field 'modularTitle'");
  }

  @Override
  public void unbind(T target) {
    target.goodsMoreTv = null;
    target.multitudeGoodsRv = null;
    target.modularTitleLL = null;
    target.modularTitle = null;
  }
}
