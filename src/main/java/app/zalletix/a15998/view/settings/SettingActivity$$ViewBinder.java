/*
 * Wires SettingActivity's layout views to its fields and routes their clicks to onViewClicked,
 * following the Butter Knife ViewBinder contract. bind looks each id up with findRequiredView,
 * which throws when the view is absent, and casts it to the field's type. For clickable ids it
 * then attaches a debouncing listener. unbind sets every bound field back to null so the activity
 * stops holding its views.
 */
package app.zalletix.a15998.view.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded to SettingActivity so bind can assign the activity's package-visible fields
 * directly.
 */
public class SettingActivity$$ViewBinder<T extends app.zalletix.a15998.view.settings.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached right after its own lookup,
    // before the variable is overwritten.
    View view;
    // The quoted description only appears in the exception message when the id is missing or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rl_opinion, "field 'mRlOpinion' and method 'onViewClicked'");
    target.mRlOpinion = finder.castView(view, R.id.rl_opinion, "field 'mRlOpinion'");
    // The debouncing listener drops a repeat tap that arrives before the previous click is
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Every clickable view calls the same method, which tells them apart by view id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_setting_account_security, "field 'mMySettingAccountSecurity' and method 'onViewClicked'");
    target.mMySettingAccountSecurity = finder.castView(view, R.id.my_setting_account_security, "field 'mMySettingAccountSecurity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The cache-size label is bound only as a field; CacheSizeTask and deleteImageCache write to
    // it.
    view = finder.findRequiredView(source, R.id.cache_size, "field 'mCacheSize'");
    target.mCacheSize = finder.castView(view, R.id.cache_size, "field 'mCacheSize'");
    view = finder.findRequiredView(source, R.id.my_setting_clear_cache, "field 'mMySettingClearCache' and method 'onViewClicked'");
    target.mMySettingClearCache = finder.castView(view, R.id.my_setting_clear_cache, "field 'mMySettingClearCache'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The version label has no click handler; the row bound next triggers the update check.
    view = finder.findRequiredView(source, R.id.my_setting_version, "field 'mMySettingVersion'");
    target.mMySettingVersion = finder.castView(view, R.id.my_setting_version, "field 'mMySettingVersion'");
    view = finder.findRequiredView(source, R.id.my_setting_version_update, "field 'mMySettingVersionUpdate' and method 'onViewClicked'");
    target.mMySettingVersionUpdate = finder.castView(view, R.id.my_setting_version_update, "field 'mMySettingVersionUpdate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The label and number views for the call center are fields only; the enclosing row below
    // receives the click.
    view = finder.findRequiredView(source, R.id.tv_callcenter, "field 'mTvCallcenter'");
    target.mTvCallcenter = finder.castView(view, R.id.tv_callcenter, "field 'mTvCallcenter'");
    view = finder.findRequiredView(source, R.id.my_setting_csphone, "field 'mMySettingCsphone'");
    target.mMySettingCsphone = finder.castView(view, R.id.my_setting_csphone, "field 'mMySettingCsphone'");
    view = finder.findRequiredView(source, R.id.rl_my_setting_csphone, "field 'mRlMySettingCsphone' and method 'onViewClicked'");
    target.mRlMySettingCsphone = finder.castView(view, R.id.rl_my_setting_csphone, "field 'mRlMySettingCsphone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_about_me, "field 'mTvAboutMe' and method 'onViewClicked'");
    target.mTvAboutMe = finder.castView(view, R.id.tv_about_me, "field 'mTvAboutMe'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_loginout, "field 'mBtnLoginout' and method 'onViewClicked'");
    target.mBtnLoginout = finder.castView(view, R.id.btn_loginout, "field 'mBtnLoginout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // rl_sysmsg is bound for its click alone with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_sysmsg, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay on the views themselves.
    target.mToolbar = null;
    target.mRlOpinion = null;
    target.mMySettingAccountSecurity = null;
    target.mCacheSize = null;
    target.mMySettingClearCache = null;
    target.mMySettingVersion = null;
    target.mMySettingVersionUpdate = null;
    target.mTvCallcenter = null;
    target.mMySettingCsphone = null;
    target.mRlMySettingCsphone = null;
    target.mTvAboutMe = null;
    target.mBtnLoginout = null;
  }
}
