/*
 * Binds the service list holder's four views from its item view through ButterKnife, looking each
 * up by resource id and casting it to its field's type. Taps on the goods_more view go to the
 * holder's click method. unbind clears the same four fields so the holder drops its view
 * references.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ServiceVerticalListViewHolder$$ViewBinder<T extends ServiceVerticalListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so the bound
        // layout must contain every id looked up here.
        view = finder.findRequiredView(source, R.id.goods_more, "field 'goodsMoreTv' and method 'click'");
        target.goodsMoreTv = finder.castView(view, R.id.goods_more, "field 'goodsMoreTv'");
        // The debouncing listener drops taps that arrive in quick succession, so click is not run
        // several times for one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click();
            }
        });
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
