/*
 * Binds the four views an AccountSecurityActivity uses, the toolbar, two clickable rows and the
 * text showing the masked number, and clears them on unbind.
 */
package app.zalletix.a15998.view.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class AccountSecurityActivity$$ViewBinder<T extends AccountSecurityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so an id missing from the layout stops binding with the quoted field
   * name in the message, and the cast means each view must match its field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rl_modify_pwd, "field 'mRlModifyPwd'");
    target.mRlModifyPwd = finder.castView(view, R.id.rl_modify_pwd, "field 'mRlModifyPwd'");
    view = finder.findRequiredView(source, R.id.my_setting_modify_account, "field 'mMySettingModifyAccount'");
    target.mMySettingModifyAccount = finder.castView(view, R.id.my_setting_modify_account, "field 'mMySettingModifyAccount'");
    view = finder.findRequiredView(source, R.id.rl_account, "field 'mRlAccount'");
    target.mRlAccount = finder.castView(view, R.id.rl_account, "field 'mRlAccount'");
  }

  /**
   * Setting the fields to null means the activity holds no view references once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mRlModifyPwd = null;
    target.mMySettingModifyAccount = null;
    target.mRlAccount = null;
  }
}
