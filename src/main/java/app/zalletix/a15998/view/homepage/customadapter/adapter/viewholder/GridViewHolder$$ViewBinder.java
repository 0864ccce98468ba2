/*
 * Fills four fields of a GridViewHolder from a source by id: the more link, the goods grid, the
 * title row and the title text. Each view is cast to its field's type, and a missing id fails in
 * findRequiredView with the quoted field name in its message. unbind sets the same four fields
 * back to null, so the holder drops every view reference it was given.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class GridViewHolder$$ViewBinder<T extends GridViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.goods_more, "field 'goodsMoreTv'");
        target.goodsMoreTv = finder.castView(view, R.id.goods_more, "field 'goodsMoreTv'");
        view = finder.findRequiredView(source, R.id.multitude_goods_grid_view, "field 'multitudeGoodsGv'");
        target.multitudeGoodsGv = finder.castView(view, R.id.multitude_goods_grid_view, "field 'multitudeGoodsGv'");
        view = finder.findRequiredView(source, R.id.modular_title_ll, "field 'modularTitleLL'");
        target.modularTitleLL = finder.castView(view, R.id.modular_title_ll, "field 'modularTitleLL'");
        view = finder.findRequiredView(source, R.id.modular_title, "field 'modularTitle'");
        target.modularTitle = finder.castView(view, R.id.modular_title, "field 'modularTitle'");
    }

    @Override public void unbind(T target) {
        target.goodsMoreTv = null;
        target.multitudeGoodsGv = null;
        target.modularTitleLL = null;
        target.modularTitle = null;
    }
}
