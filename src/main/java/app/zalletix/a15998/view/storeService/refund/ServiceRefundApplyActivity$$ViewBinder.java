/*
 * Binds the refund-apply activity's views. Each required view is looked up by id and cast into the
 * matching target field. The submit button also gets a debouncing click listener that forwards the
 * clicked view to onViewClicked. unbind clears the same five fields again.
 */
package app.zalletix.a15998.view.storeService.refund;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ServiceRefundApplyActivity$$ViewBinder<T extends ServiceRefundApplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout. The description string
        // names the field and method in that error message.
        view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.codeMainView = finder.castView(finder.findRequiredView(source, R.id.code_main_view, "field 'codeMainView'"), R.id.code_main_view, "field 'codeMainView'");
        target.methodMainView = finder.castView(finder.findRequiredView(source, R.id.method_main_view, "field 'methodMainView'"), R.id.method_main_view, "field 'methodMainView'");
        target.reasonMainView = finder.castView(finder.findRequiredView(source, R.id.reason_main_view, "field 'reasonMainView'"), R.id.reason_main_view, "field 'reasonMainView'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        target.submitBtn = null;
        target.codeMainView = null;
        target.methodMainView = null;
        target.reasonMainView = null;
        target.toolbar = null;
    }
}
