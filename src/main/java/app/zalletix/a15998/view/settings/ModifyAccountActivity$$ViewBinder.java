package app.zalletix.a15998.view.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.sylarix.androidframe.customView.ClearEditText;

/**
 * Binds all nine views by id; a layout missing any of them fails at bind time instead of leaving a
 * null field.
 */
public class ModifyAccountActivity$$ViewBinder<T extends ModifyAccountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is located first, then cast to the field's type, and the field name is passed so a
   * failure reports which field was missing or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_modify_account_tv, "field 'mModifyAccountTv'");
    target.mModifyAccountTv = finder.castView(view, R.id.activity_modify_account_tv, "field 'mModifyAccountTv'");
    view = finder.findRequiredView(source, R.id.activity_old_account_et, "field 'mOldAccountEt'");
    target.mOldAccountEt = finder.castView(view, R.id.activity_old_account_et, "field 'mOldAccountEt'");
    view = finder.findRequiredView(source, R.id.activity_modify_account_verify_btn, "field 'mModifyAccountVerifyBtn'");
    target.mModifyAccountVerifyBtn = finder.castView(view, R.id.activity_modify_account_verify_btn, "field 'mModifyAccountVerifyBtn'");
    view = finder.findRequiredView(source, R.id.activity_modify_account_verify_et, "field 'mModifyAccountVerifyEt'");
    target.mModifyAccountVerifyEt = finder.castView(view, R.id.activity_modify_account_verify_et, "field 'mModifyAccountVerifyEt'");
    view = finder.findRequiredView(source, R.id.activity_modify_account_confirm_btn, "field 'modifyAccountConfirmBtn'");
    target.modifyAccountConfirmBtn = finder.castView(view, R.id.activity_modify_account_confirm_btn, "field 'modifyAccountConfirmBtn'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.country_name_tv, "field 'mCountryNameTv'");
    target.mCountryNameTv = finder.castView(view, R.id.country_name_tv, "field 'mCountryNameTv'");
    view = finder.findRequiredView(source, R.id.country_code_tv, "field 'mCountryCodeTv'");
    target.mCountryCodeTv = finder.castView(view, R.id.country_code_tv, "field 'mCountryCodeTv'");
    view = finder.findRequiredView(source, R.id.choice_county_rl, "field 'mChoiceCountyRl'");
    target.mChoiceCountyRl = finder.castView(view, R.id.choice_county_rl, "field 'mChoiceCountyRl'");
  }

  /**
   * Nulls every bound field so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mModifyAccountTv = null;
    target.mOldAccountEt = null;
    target.mModifyAccountVerifyBtn = null;
    target.mModifyAccountVerifyEt = null;
    target.modifyAccountConfirmBtn = null;
    target.mToolbar = null;
    target.mCountryNameTv = null;
    target.mCountryCodeTv = null;
    target.mChoiceCountyRl = null;
  }
}
