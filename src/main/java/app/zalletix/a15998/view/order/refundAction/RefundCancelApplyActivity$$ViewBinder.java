/*
 * Binds RefundCancelApplyActivity's six view fields and routes clicks on the cause row and the
 * apply button to onViewClicked. bind looks up each view by id with findRequiredView, which fails
 * when the layout lacks it, then casts it to the field type. unbind clears the same six fields.
 */
package app.zalletix.a15998.view.order.refundAction;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RefundCancelApplyActivity$$ViewBinder<T extends RefundCancelApplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.refundCauseTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_cause_tv, "field 'refundCauseTv'"), R.id.refund_cause_tv, "field 'refundCauseTv'");
        target.arrowIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.arrow_iv, "field 'arrowIv'"), R.id.arrow_iv, "field 'arrowIv'");
        // The cause row is looked up once and used twice: it is assigned to its field, and it also
        // gets the click listener.
        view = (View) finder.findRequiredView(source, R.id.refund_cause_ll, "field 'refundCauseLl' and method 'onViewClicked'");
        target.refundCauseLl = (LinearLayout) finder.castView(view, R.id.refund_cause_ll, "field 'refundCauseLl'");
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled.
        // Both clickable views share target.onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.refundRemarkEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.refund_remark_et, "field 'refundRemarkEt'"), R.id.refund_remark_et, "field 'refundRemarkEt'");
        view = (View) finder.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'onViewClicked'");
        target.applyBtn = (TextView) finder.castView(view, R.id.apply_btn, "field 'applyBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Sets every bound field back to null so the activity no longer holds its views after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.refundCauseTv = null;
        target.arrowIv = null;
        target.refundCauseLl = null;
        target.refundRemarkEt = null;
        target.applyBtn = null;
    }
}
