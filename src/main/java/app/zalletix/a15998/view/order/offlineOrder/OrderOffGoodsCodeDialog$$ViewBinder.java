/*
 * Connects OrderOffGoodsCodeDialog's four @Bind fields to their views and wires the close icon to
 * onViewClicked. bind looks up each id in the source with findRequiredView, casts it and assigns
 * it to the matching target field. unbind clears those fields again.
 */
package app.zalletix.a15998.view.order.offlineOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderOffGoodsCodeDialog$$ViewBinder<T extends OrderOffGoodsCodeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the inflated layout. The quoted text
        // names the field in that failure.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.bar_code_iv, "field 'barCodeIv'");
        target.barCodeIv = finder.castView(view, R.id.bar_code_iv, "field 'barCodeIv'");
        view = finder.findRequiredView(source, R.id.qr_code_iv, "field 'qrCodeIv'");
        target.qrCodeIv = finder.castView(view, R.id.qr_code_iv, "field 'qrCodeIv'");
        view = finder.findRequiredView(source, R.id.goods_code_tv, "field 'goodsCodeTv'");
        target.goodsCodeTv = finder.castView(view, R.id.goods_code_tv, "field 'goodsCodeTv'");
        view = finder.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
        // DebouncingOnClickListener drops clicks that arrive in rapid succession, so fast repeated
        // taps on close_iv run onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four field references are cleared. Using titleTv, barCodeIv, qrCodeIv or
        // goodsCodeTv after ButterKnife.unbind would hit null.
        target.titleTv = null;
        target.barCodeIv = null;
        target.qrCodeIv = null;
        target.goodsCodeTv = null;
    }
}
