/*
 * ButterKnife binder for LoginActivity: bind looks up each view id in source, casts it to its
 * field type and stores it in the activity's package-private fields. Seven clickable ids get
 * listeners that all call the same target.onViewClicked, which then dispatches on the view id.
 * unbind nulls the twelve stored fields after the activity is done with its views.
 */
package app.zalletix.a15998.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylarix.androidframe.customView.ClearEditText;

/**
 * Generic over T so a subclass of LoginActivity can reuse this binder; it writes the target's
 * fields directly, so it must stay in the same package.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides whether source is an Activity or a View; each description string is used only to
   * name the field or method in the error raised when an id is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tourist_tv, "field 'touristTv' and method 'onViewClicked'");
    target.touristTv = finder.castView(view, R.id.tourist_tv, "field 'touristTv'");
    // DebouncingOnClickListener drops a click that comes too soon after an earlier one, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No castView here because the field is declared as a plain View.
    target.touristLineTv = finder.findRequiredView(source, R.id.tourist_line_view, "field 'touristLineTv'");
    view = finder.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onViewClicked'");
    target.protocolTv = finder.castView(view, R.id.protocol_tv, "field 'protocolTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
    target.registerTv = finder.castView(view, R.id.register_tv, "field 'registerTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without a click handler nest the lookup inside castView, so the shared view variable
    // is not touched.
    target.countryNameTv = finder.castView(finder.findRequiredView(source, R.id.country_name_tv, "field 'countryNameTv'"), R.id.country_name_tv, "field 'countryNameTv'");
    target.countryCodeTv = finder.castView(finder.findRequiredView(source, R.id.country_code_tv, "field 'countryCodeTv'"), R.id.country_code_tv, "field 'countryCodeTv'");
    view = finder.findRequiredView(source, R.id.choice_county_rl, "field 'choiceCountyRl' and method 'onViewClicked'");
    target.choiceCountyRl = finder.castView(view, R.id.choice_county_rl, "field 'choiceCountyRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneCet = finder.castView(finder.findRequiredView(source, R.id.phone_cet, "field 'phoneCet'"), R.id.phone_cet, "field 'phoneCet'");
    target.verificationCodeCet = finder.castView(finder.findRequiredView(source, R.id.verification_code_cet, "field 'verificationCodeCet'"), R.id.verification_code_cet, "field 'verificationCodeCet'");
    view = finder.findRequiredView(source, R.id.verification_tv, "field 'verificationTv' and method 'onViewClicked'");
    target.verificationTv = finder.castView(view, R.id.verification_tv, "field 'verificationTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginRoot = finder.findRequiredView(source, R.id.login_root, "field 'loginRoot'");
    // dynamic_login_tv has a listener but no field, which is why unbind has no line for it.
    view = finder.findRequiredView(source, R.id.dynamic_login_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.touristTv = null;
    target.touristLineTv = null;
    target.protocolTv = null;
    target.registerTv = null;
    target.loginBtn = null;
    target.countryNameTv = null;
    target.countryCodeTv = null;
    target.choiceCountyRl = null;
    target.phoneCet = null;
    target.verificationCodeCet = null;
    target.verificationTv = null;
    target.loginRoot = null;
  }
}
