/*
 * Binds the login password activity's view fields to the inflated layout and sends taps on four of
 * those views into the activity's single click handler. bind looks up each id, casts the view to
 * the field's type and stores it on the target. unbind clears the same eight fields.
 */
package app.zalletix.a15998.view.login;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DynamicSettingPasswordActivity$$ViewBinder<T extends app.zalletix.a15998.view.login.DynamicSettingPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id makes the finder throw; the description string names
   * the field in that error. The shared view variable is reused for each lookup, so each click
   * listener attaches to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    // The debouncing listener filters rapid repeat taps, then passes the view to onViewClicked,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.pwd_cet, "");
    target.pwdCet = finder.castView(view, R.id.pwd_cet, "");
    view = finder.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
    target.showPassword = finder.castView(view, R.id.show_password, "field 'showPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.blank_password, "field 'blankPassword' and method 'onViewClicked'");
    target.blankPassword = finder.castView(view, R.id.blank_password, "field 'blankPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all eight fields assigned in bind, so the activity no longer references the views. The
   * click listeners remain attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.phoneTv = null;
    target.pwdCet = null;
    target.showPassword = null;
    target.blankPassword = null;
    target.confirmBtn = null;
  }
}
