/*
 * Connects the edit-return-express screen's layout to its activity. bind finds each required view
 * by id in source, casts it to its field's type and stores it on the target. It also hooks the
 * express name text and the save button to the target's onViewClicked(View). unbind clears the
 * seven fields that bind set, in the same order. Because both click sources call the same method,
 * the target must tell them apart by view id.
 */
package app.zalletix.a15998.view.order.refundAction;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylarix.androidframe.customView.ClearEditText;

public class RefundModifyExpressInfoActivity$$ViewBinder<T extends RefundModifyExpressInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");

        // The express name view is both a field and a click source, so one lookup serves both the
        // cast and the listener.
        View expressNameView = (View) finder.findRequiredView(source, R.id.express_name_tv, "field 'expressNameTv' and method 'onViewClicked'");
        target.expressNameTv = (TextView) finder.castView(expressNameView, R.id.express_name_tv, "field 'expressNameTv'");
        // A quick second tap is ignored by the debouncing listener, so a double tap does not run
        // the picker code twice in a row.
        expressNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.otherExpressNameDescriptionTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.other_express_name_description_tv, "field 'otherExpressNameDescriptionTv'"), R.id.other_express_name_description_tv, "field 'otherExpressNameDescriptionTv'");

        target.otherExpressNameCet = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.other_express_name_cet, "field 'otherExpressNameCet'"), R.id.other_express_name_cet, "field 'otherExpressNameCet'");

        // No castView is needed here because the field is declared as a plain View.
        target.expressOtherNameBorderView = (View) finder.findRequiredView(source, R.id.express_other_name_border_view, "field 'expressOtherNameBorderView'");

        target.expressNumCet = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.express_num_cet, "field 'expressNumCet'"), R.id.express_num_cet, "field 'expressNumCet'");

        target.expressRemarkCet = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.express_remark_cet, "field 'expressRemarkCet'"), R.id.express_remark_cet, "field 'expressRemarkCet'");

        ((View) finder.findRequiredView(source, R.id.save_express_btn, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped; the listeners set in bind remain on the views.
        target.toolbar = null;
        target.expressNameTv = null;
        target.otherExpressNameDescriptionTv = null;
        target.otherExpressNameCet = null;
        target.expressOtherNameBorderView = null;
        target.expressNumCet = null;
        target.expressRemarkCet = null;
    }
}
