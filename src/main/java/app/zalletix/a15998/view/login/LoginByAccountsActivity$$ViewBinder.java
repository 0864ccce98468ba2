/*
 * Wires the login screen's layout views into the fields of a LoginByAccountsActivity and routes
 * their clicks into it. bind looks up each view by its resource id, casts it to the field's type
 * and stores it on the target. Six clickable views also get a listener that forwards to the
 * target's single onViewClicked handler, which tells them apart by id. unbind clears the stored
 * fields again, so bind must run before any field is read and unbind after the last use.
 */
package app.zalletix.a15998.view.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylarix.androidframe.customView.ClearEditText;

/**
 * The type parameter lets a subclass of the activity use this binder, since every field is reached
 * through T.
 */
public class LoginByAccountsActivity$$ViewBinder<T extends LoginByAccountsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each step overwrites it with the next view before
        // that view is cast or given a listener.
        View view;
        // findRequiredView fails with an exception naming the quoted field if the id is absent
        // from the source. A layout missing any of these ids therefore stops binding at that point
        // instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.country_name_tv, "field 'countryNameTv'");
        target.countryNameTv = (TextView) finder.castView(view, R.id.country_name_tv, "field 'countryNameTv'");
        view = (View) finder.findRequiredView(source, R.id.country_code_tv, "field 'countryCodeTv'");
        target.countryCodeTv = (TextView) finder.castView(view, R.id.country_code_tv, "field 'countryCodeTv'");
        view = (View) finder.findRequiredView(source, R.id.choice_country_rl, "field 'choiceCountryRl' and method 'onViewClicked'");
        target.choiceCountryRl = (RelativeLayout) finder.castView(view, R.id.choice_country_rl, "field 'choiceCountryRl'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.phone_cet, "field 'phoneCet'");
        target.phoneCet = (ClearEditText) finder.castView(view, R.id.phone_cet, "field 'phoneCet'");
        view = (View) finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
        target.passwordEt = (EditText) finder.castView(view, R.id.password_et, "field 'passwordEt'");
        view = (View) finder.findRequiredView(source, R.id.show_password_iv, "field 'showPasswordIv' and method 'onViewClicked'");
        target.showPasswordIv = (ImageView) finder.castView(view, R.id.show_password_iv, "field 'showPasswordIv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.blank_password_iv, "field 'blankPasswordIv' and method 'onViewClicked'");
        target.blankPasswordIv = (ImageView) finder.castView(view, R.id.blank_password_iv, "field 'blankPasswordIv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tip_tv, "field 'tipTv'");
        target.tipTv = (TextView) finder.castView(view, R.id.tip_tv, "field 'tipTv'");
        view = (View) finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = (Button) finder.castView(view, R.id.login_btn, "field 'loginBtn'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onViewClicked'");
        target.protocolTv = (TextView) finder.castView(view, R.id.protocol_tv, "field 'protocolTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This id is bound only for its click, so there is no field to assign here and none to
        // clear in unbind.
        view = (View) finder.findRequiredView(source, R.id.forget_password_tv, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Each of the eleven fields assigned in bind is reset to null here; the click listeners
        // set on the views are not removed.
        target.toolbar = null;
        target.countryNameTv = null;
        target.countryCodeTv = null;
        target.choiceCountryRl = null;
        target.phoneCet = null;
        target.passwordEt = null;
        target.showPasswordIv = null;
        target.blankPasswordIv = null;
        target.tipTv = null;
        target.loginBtn = null;
        target.protocolTv = null;
    }
}
