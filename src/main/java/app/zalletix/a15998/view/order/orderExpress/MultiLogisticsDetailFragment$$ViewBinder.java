/*
 * Binds MultiLogisticsDetailFragment's view fields to the views of its layout. bind finds each
 * view by id in the given source, casts it to the field's type and assigns it on the target.
 * unbind clears the same fields, dropping the fragment's references to them. Two of the views, the
 * goods count text and the arrow, also get click listeners that forward to the fragment's
 * onViewClicked, which toggles the goods panel. bind needs the inflated layout as its source.
 */
package app.zalletix.a15998.view.order.orderExpress;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MultiLogisticsDetailFragment$$ViewBinder<T extends MultiLogisticsDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the source, and the quoted text names
        // the field in that failure message, so every id here must exist in the fragment's layout.
        target.logisticsIv = finder.castView(finder.findRequiredView(source, R.id.logistics_iv, "field 'logisticsIv'"), R.id.logistics_iv, "field 'logisticsIv'");
        target.logisticsNumberTv = finder.castView(finder.findRequiredView(source, R.id.logistics_number_tv, "field 'logisticsNumberTv'"), R.id.logistics_number_tv, "field 'logisticsNumberTv'");
        target.logisticInfoTv = finder.castView(finder.findRequiredView(source, R.id.logistic_info_tv, "field 'logisticInfoTv'"), R.id.logistic_info_tv, "field 'logisticInfoTv'");
        target.goodsTitleTv = finder.castView(finder.findRequiredView(source, R.id.goods_title_tv, "field 'goodsTitleTv'"), R.id.goods_title_tv, "field 'goodsTitleTv'");
        target.goodsIconLl = finder.castView(finder.findRequiredView(source, R.id.goods_icon_ll, "field 'goodsIconLl'"), R.id.goods_icon_ll, "field 'goodsIconLl'");
        // One local is reused because the count text and the arrow each need both a field
        // assignment and a listener on the same found view.
        View view;
        view = finder.findRequiredView(source, R.id.goods_num_tv, "field 'goodsNumTv' and method 'onViewClicked'");
        target.goodsNumTv = finder.castView(view, R.id.goods_num_tv, "field 'goodsNumTv'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap cannot expand and collapse the panel at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.arrow_iv, "field 'arrowIv' and method 'onViewClicked'");
        target.arrowIv = finder.castView(view, R.id.arrow_iv, "field 'arrowIv'");
        // Same forwarding as for the count text; onViewClicked handles both ids with one branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodsRv = finder.castView(finder.findRequiredView(source, R.id.goods_rv, "field 'goodsRv'"), R.id.goods_rv, "field 'goodsRv'");
        target.goodsLl = finder.castView(finder.findRequiredView(source, R.id.goods_ll, "field 'goodsLl'"), R.id.goods_ll, "field 'goodsLl'");
        target.logisticsRv = finder.castView(finder.findRequiredView(source, R.id.logistics_rv, "field 'logisticsRv'"), R.id.logistics_rv, "field 'logisticsRv'");
        target.logisticsLl = finder.castView(finder.findRequiredView(source, R.id.logistics_ll, "field 'logisticsLl'"), R.id.logistics_ll, "field 'logisticsLl'");
        target.infoLl = finder.castView(finder.findRequiredView(source, R.id.info_ll, "field 'infoLl'"), R.id.info_ll, "field 'infoLl'");
        target.emptyTv = finder.castView(finder.findRequiredView(source, R.id.empty_tv, "field 'emptyTv'"), R.id.empty_tv, "field 'emptyTv'");
        target.emptyLl = finder.castView(finder.findRequiredView(source, R.id.empty_ll, "field 'emptyLl'"), R.id.empty_ll, "field 'emptyLl'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay attached to the views
        // themselves.
        target.logisticsIv = null;
        target.logisticsNumberTv = null;
        target.logisticInfoTv = null;
        target.goodsTitleTv = null;
        target.goodsIconLl = null;
        target.goodsNumTv = null;
        target.arrowIv = null;
        target.goodsRv = null;
        target.goodsLl = null;
        target.logisticsRv = null;
        target.logisticsLl = null;
        target.infoLl = null;
        target.emptyTv = null;
        target.emptyLl = null;
        target.mRefreshLayout = null;
    }
}
