/*
 * Connects ModifyPwdActivity to its layout: bind finds each of the seven required views by id in
 * source, casts it to its field's type and stores it, and unbind sets the same fields back to
 * null. No click listeners are attached here; the activity registers itself as the listener for
 * its verify and confirm buttons in initContentView.
 */
package app.zalletix.a15998.view.customer;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each description names the field, so a missing view or a wrong type fails with a message
        // that identifies it.
        target.mToolbar = finder.castView((android.support.v7.widget.Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mNotifyTv = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.activity_modify_pwd_tv, "field 'mNotifyTv'"), R.id.activity_modify_pwd_tv, "field 'mNotifyTv'");
        target.mVerifyEt = finder.castView((com.sylarix.androidframe.customView.ClearEditText) finder.findRequiredView(source, R.id.activity_modify_pwd_verify_et, "field 'mVerifyEt'"), R.id.activity_modify_pwd_verify_et, "field 'mVerifyEt'");
        target.mVerifyBtn = finder.castView((android.widget.Button) finder.findRequiredView(source, R.id.activity_modify_pwd_verify_btn, "field 'mVerifyBtn'"), R.id.activity_modify_pwd_verify_btn, "field 'mVerifyBtn'");
        target.mNextPwdEt = finder.castView((com.sylarix.androidframe.customView.ClearEditText) finder.findRequiredView(source, R.id.activity_modify_pwd_next_et, "field 'mNextPwdEt'"), R.id.activity_modify_pwd_next_et, "field 'mNextPwdEt'");
        target.mPwdEyeIv = finder.castView((android.widget.ImageView) finder.findRequiredView(source, R.id.activity_modify_pwd_input_type_iv, "field 'mPwdEyeIv'"), R.id.activity_modify_pwd_input_type_iv, "field 'mPwdEyeIv'");
        target.mConfirmBtn = finder.castView((android.widget.Button) finder.findRequiredView(source, R.id.activity_modify_pwd_confirm_btn, "field 'mConfirmBtn'"), R.id.activity_modify_pwd_confirm_btn, "field 'mConfirmBtn'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the activity's references to the views after unbinding.
        target.mToolbar = null;
        target.mNotifyTv = null;
        target.mVerifyEt = null;
        target.mVerifyBtn = null;
        target.mNextPwdEt = null;
        target.mPwdEyeIv = null;
        target.mConfirmBtn = null;
    }
}
