/*
 * Wires ServiceSubscribeSuccessActivity to its layout for ButterKnife. bind looks up each view in
 * source, casts it into the matching field on target and attaches click listeners that all forward
 * to onViewClicked, and unbind clears the fields again. The view IDs here must stay in step with
 * the @Bind and @OnClick annotations in the activity.
 */
package app.zalletix.a15998.view.storeService;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ServiceSubscribeSuccessActivity$$ViewBinder<T extends ServiceSubscribeSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the ID is absent from the layout, and the description
        // string names the field in that error.
        target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tipsTv = finder.castView((View) finder.findRequiredView(source, R.id.tips_tv, "field 'tipsTv'"), R.id.tips_tv, "field 'tipsTv'");
        target.promptTv = finder.castView((View) finder.findRequiredView(source, R.id.prompt_tv, "field 'promptTv'"), R.id.prompt_tv, "field 'promptTv'");
        target.serviceNameTv = finder.castView((View) finder.findRequiredView(source, R.id.service_name_tv, "field 'serviceNameTv'"), R.id.service_name_tv, "field 'serviceNameTv'");
        target.serviceCodeRv = finder.castView((View) finder.findRequiredView(source, R.id.service_code_rv, "field 'serviceCodeRv'"), R.id.service_code_rv, "field 'serviceCodeRv'");
        // One local is reused for each clickable view, since each needs both a field and a
        // listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onViewClicked'");
        target.moreTv = finder.castView(view, R.id.more_tv, "field 'moreTv'");
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
        // a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.complete_btn, "field 'completeBtn' and method 'onViewClicked'");
        target.completeBtn = finder.castView(view, R.id.complete_btn, "field 'completeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
        target.payBtn = finder.castView(view, R.id.pay_btn, "field 'payBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // qrcode_iv has no field on the activity; it is looked up only to receive the click.
        view = (View) finder.findRequiredView(source, R.id.qrcode_iv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on their views.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tipsTv = null;
        target.promptTv = null;
        target.serviceNameTv = null;
        target.serviceCodeRv = null;
        target.moreTv = null;
        target.completeBtn = null;
        target.payBtn = null;
    }
}
