/*
 * Connects the refund screen's layout to its activity. bind looks up each required view by id,
 * casts it to the field's type and stores it, and unbind clears the same eight fields. The apply
 * button also sends its clicks to onViewClicked.
 */
package app.zalletix.a15998.view.order.refundAction.apply;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RefundOrderApplyNewActivity$$ViewBinder<T extends RefundOrderApplyNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the field when the id is absent from the
        // layout, so each of these views must exist in it.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
        view = finder.findRequiredView(source, R.id.method_view, "field 'methodView'");
        target.methodView = finder.castView(view, R.id.method_view, "field 'methodView'");
        view = finder.findRequiredView(source, R.id.remark_view, "field 'remarkView'");
        target.remarkView = finder.castView(view, R.id.remark_view, "field 'remarkView'");
        view = finder.findRequiredView(source, R.id.coupon_view, "field 'couponView'");
        target.couponView = finder.castView(view, R.id.coupon_view, "field 'couponView'");
        view = finder.findRequiredView(source, R.id.point_view, "field 'pointView'");
        target.pointView = finder.castView(view, R.id.point_view, "field 'pointView'");
        view = finder.findRequiredView(source, R.id.tv_apply_btn, "field 'tvApplyBtn' and method 'onViewClicked'");
        target.tvApplyBtn = finder.castView(view, R.id.tv_apply_btn, "field 'tvApplyBtn'");
        // The debouncing listener drops repeated clicks fired in quick succession; onViewClicked
        // also has its own fast-click guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clears every bound field so the activity no longer holds references to the views.
        target.toolbar = null;
        target.headView = null;
        target.methodView = null;
        target.remarkView = null;
        target.couponView = null;
        target.pointView = null;
        target.tvApplyBtn = null;
        target.toolbarTitle = null;
    }
}
