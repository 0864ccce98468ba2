/*
 * Connects RegisterActivity's layout to its view fields and its single click handler through
 * ButterKnife's ViewBinder interface. bind looks up each id with findRequiredView and casts it
 * with castView to the type of the matching field. For clickable views it attaches a
 * DebouncingOnClickListener that forwards to onViewClicked(View), so that one method must tell the
 * sources apart by the view it receives. bind must run after the layout is inflated and before any
 * field is used. unbind sets the 21 view fields back to null.
 */
package app.zalletix.a15998.view.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylarix.androidframe.customView.ClearEditText;

/**
 * The binder is generic over T, so it can also bind a subclass of RegisterActivity, filling the
 * fields it inherits.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each listener is set on the view before the
    // variable is reassigned and captures target, not view, so reassigning it does not change
    // which listener belongs to which view.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id listed in this method must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView casts to the field's declared type. A layout view of a different class makes the
    // cast fail, and the error names the field.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.country_name_tv, "field 'countryNameTv'");
    target.countryNameTv = finder.castView(view, R.id.country_name_tv, "field 'countryNameTv'");
    view = finder.findRequiredView(source, R.id.country_code_tv, "field 'countryCodeTv'");
    target.countryCodeTv = finder.castView(view, R.id.country_code_tv, "field 'countryCodeTv'");
    // This view is both stored in a field and clickable, which is why the description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.choice_country_rl, "field 'choiceCountryRl' and method 'onViewClicked'");
    target.choiceCountryRl = finder.castView(view, R.id.choice_country_rl, "field 'choiceCountryRl'");
    // The debouncing listener filters rapid repeat taps before onViewClicked runs. Every clickable
    // view in this binder goes through that same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and verify-code inputs are bound only as fields and get no listener; text handling
    // is left to the activity.
    view = finder.findRequiredView(source, R.id.phone_cet, "field 'phoneCet'");
    target.phoneCet = finder.castView(view, R.id.phone_cet, "field 'phoneCet'");
    view = finder.findRequiredView(source, R.id.verify_cet, "field 'verifyCet'");
    target.verifyCet = finder.castView(view, R.id.verify_cet, "field 'verifyCet'");
    view = finder.findRequiredView(source, R.id.verify_btn, "field 'verifyBtn' and method 'onViewClicked'");
    target.verifyBtn = finder.castView(view, R.id.verify_btn, "field 'verifyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.accept_protocol_iv, "field 'acceptProtocolIv' and method 'onViewClicked'");
    target.acceptProtocolIv = finder.castView(view, R.id.accept_protocol_iv, "field 'acceptProtocolIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onViewClicked'");
    target.protocolTv = finder.castView(view, R.id.protocol_tv, "field 'protocolTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inviter_tv, "field 'inviterTv'");
    target.inviterTv = finder.castView(view, R.id.inviter_tv, "field 'inviterTv'");
    view = finder.findRequiredView(source, R.id.inviter_iv, "field 'inviterIv'");
    target.inviterIv = finder.castView(view, R.id.inviter_iv, "field 'inviterIv'");
    view = finder.findRequiredView(source, R.id.inviter_ll, "field 'inviterLl'");
    target.inviterLl = finder.castView(view, R.id.inviter_ll, "field 'inviterLl'");
    view = finder.findRequiredView(source, R.id.guider_code_cet, "field 'guiderCodeCet'");
    target.guiderCodeCet = finder.castView(view, R.id.guider_code_cet, "field 'guiderCodeCet'");
    view = finder.findRequiredView(source, R.id.guider_code_fl, "field 'guiderCodeFl'");
    target.guiderCodeFl = finder.castView(view, R.id.guider_code_fl, "field 'guiderCodeFl'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = finder.castView(view, R.id.next_btn, "field 'nextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.account_ll, "field 'accountLl'");
    target.accountLl = finder.castView(view, R.id.account_ll, "field 'accountLl'");
    view = finder.findRequiredView(source, R.id.psw_cet, "field 'pswCet'");
    target.pswCet = finder.castView(view, R.id.psw_cet, "field 'pswCet'");
    view = finder.findRequiredView(source, R.id.psw_iv, "field 'pswIv' and method 'onViewClicked'");
    target.pswIv = finder.castView(view, R.id.psw_iv, "field 'pswIv'");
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
    view = finder.findRequiredView(source, R.id.psw_ll, "field 'pswLl'");
    target.pswLl = finder.castView(view, R.id.psw_ll, "field 'pswLl'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // inviter_title_ll and scan_code_iv have no field on the activity. They are looked up only to
    // attach the click handler, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.inviter_title_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scan_code_iv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The listeners set in bind stay on the views, and they
    // still hold target through their captured reference.
    target.toolbar = null;
    target.countryNameTv = null;
    target.countryCodeTv = null;
    target.choiceCountryRl = null;
    target.phoneCet = null;
    target.verifyCet = null;
    target.verifyBtn = null;
    target.acceptProtocolIv = null;
    target.protocolTv = null;
    target.inviterTv = null;
    target.inviterIv = null;
    target.inviterLl = null;
    target.guiderCodeCet = null;
    target.guiderCodeFl = null;
    target.nextBtn = null;
    target.accountLl = null;
    target.pswCet = null;
    target.pswIv = null;
    target.confirmBtn = null;
    target.pswLl = null;
    target.toolbarTitle = null;
  }
}
