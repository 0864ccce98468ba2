/*
 * Connects ModifyPayPwdActivity to its layout: bind finds each of the seven views by id in source,
 * casts it to its field's type and stores it, and unbind clears those fields again. The verify
 * button, the eye icon and the confirm button each get their own listener, and all three forward
 * to the single onViewClicked, which tells them apart by view id. Every lookup is required, so
 * bind must run once the layout containing these ids is in place.
 */
package app.zalletix.a15998.view.customer;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class ModifyPayPwdActivity$$ViewBinder<T extends ModifyPayPwdActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each description string names the field, and the method where there is one, so a missing
        // view or a wrong type fails with a message pointing at it.
        target.toolbar = finder.castView((android.support.v7.widget.Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.modifyPwdTv = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.modify_pwd_tv, "field 'modifyPwdTv'"), R.id.modify_pwd_tv, "field 'modifyPwdTv'");
        target.verifyCet = finder.castView((com.sylarix.androidframe.customView.ClearEditText) finder.findRequiredView(source, R.id.verify_cet, "field 'verifyCet'"), R.id.verify_cet, "field 'verifyCet'");
        View view;
        // The view is fetched once and then reused for both the field cast and the click listener.
        view = finder.findRequiredView(source, R.id.verify_btn, "field 'verifyBtn' and method 'onViewClicked'");
        target.verifyBtn = finder.castView((android.widget.Button) view, R.id.verify_btn, "field 'verifyBtn'");
        // DebouncingOnClickListener holds back rapid repeat taps before forwarding the click to
        // onViewClicked.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        target.newPwdCet = finder.castView((com.sylarix.androidframe.customView.ClearEditText) finder.findRequiredView(source, R.id.new_pwd_cet, "field 'newPwdCet'"), R.id.new_pwd_cet, "field 'newPwdCet'");
        view = finder.findRequiredView(source, R.id.input_type_iv, "field 'inputTypeIv' and method 'onViewClicked'");
        target.inputTypeIv = finder.castView((android.widget.ImageView) view, R.id.input_type_iv, "field 'inputTypeIv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = finder.castView((android.widget.Button) view, R.id.confirm_btn, "field 'confirmBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views; the click listeners
        // set in bind stay on the views.
        target.toolbar = null;
        target.modifyPwdTv = null;
        target.verifyCet = null;
        target.verifyBtn = null;
        target.newPwdCet = null;
        target.inputTypeIv = null;
        target.confirmBtn = null;
    }
}
