/*
 * Connects the refund goods selection screen's layout to its activity. bind looks up each required
 * view by id in source, casts it to its field's type and stores it on the target. It also sends
 * taps on the select-all checkbox and on the next-step button to the target's onViewClicked(View).
 * unbind clears the five fields that bind set. bind must run after the layout is in place, because
 * every lookup is a required one.
 */
package app.zalletix.a15998.view.order.refundAction;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RefundGoodsSelectionActivity$$ViewBinder<T extends RefundGoodsSelectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");

        target.noticeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.return_goods_notice_tv, "field 'noticeTv'"), R.id.return_goods_notice_tv, "field 'noticeTv'");

        target.refundGoodsRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.refund_goods_rv, "field 'refundGoodsRv'"), R.id.refund_goods_rv, "field 'refundGoodsRv'");

        // The select-all view is looked up once and serves as both a field and a click source, so
        // its description string names both.
        View selectAllView = (View) finder.findRequiredView(source, R.id.select_all_cb, "field 'selectAllCb' and method 'onViewClicked'");
        target.selectAllCb = (CheckBox) finder.castView(selectAllView, R.id.select_all_cb, "field 'selectAllCb'");
        // ButterKnife's debouncing listener ignores a tap that follows too quickly after one it
        // has just handled.
        selectAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Both listeners call the same method with the tapped view, and the target tells
                // them apart by view id.
                target.onViewClicked(view);
            }
        });

        target.footerRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.select_return_goods_footer_rl, "field 'footerRl'"), R.id.select_return_goods_footer_rl, "field 'footerRl'");

        ((View) finder.findRequiredView(source, R.id.select_return_nextStep_btn, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners attached in bind stay on
        // their views.
        target.toolbar = null;
        target.noticeTv = null;
        target.refundGoodsRv = null;
        target.selectAllCb = null;
        target.footerRl = null;
    }
}
