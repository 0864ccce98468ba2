/*
 * Looks up the sign-up screen's four views by resource id and stores them in the activity's
 * fields, and unbind sets those same four fields back to null so the screen no longer holds the
 * views.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class ActivitySignUpActivity$$ViewBinder<T extends app.zalletix.a15998.view.offlineActivities.ActivitySignUpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails with the quoted field description if the id
   * is absent from the source, and castView converts the found view to the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sign_up_tv, "field 'mSignUpTv'");
    target.mSignUpTv = finder.castView(view, R.id.sign_up_tv, "field 'mSignUpTv'");
    view = finder.findRequiredView(source, R.id.name_et, "field 'mNameEt'");
    target.mNameEt = finder.castView(view, R.id.name_et, "field 'mNameEt'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'mPhoneEt'");
    target.mPhoneEt = finder.castView(view, R.id.phone_et, "field 'mPhoneEt'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  /**
   * Matches bind field for field, so any field added to bind needs a matching null here.
   */
  @Override
  public void unbind(T target) {
    target.mSignUpTv = null;
    target.mNameEt = null;
    target.mPhoneEt = null;
    target.mToolbar = null;
  }
}
