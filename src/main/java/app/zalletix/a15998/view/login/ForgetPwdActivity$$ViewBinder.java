/*
 * Connects the activity's fifteen view fields to views looked up by id in the given source, and
 * sends clicks on five of them (country row, verify, next, password eye, confirm) to the
 * activity's single onViewClicked handler. bind must run after the layout is set, because each
 * lookup is required and fails for a missing id. unbind clears the same fifteen fields so the
 * activity stops holding the views.
 */
package app.zalletix.a15998.view.login;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string only appears in the error raised when the id is absent; castView
        // then converts the view to the field's declared type.
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.countryNameTv = finder.castView(finder.findRequiredView(source, R.id.country_name_tv, "field 'countryNameTv'"), R.id.country_name_tv, "field 'countryNameTv'");
        target.countryCodeTv = finder.castView(finder.findRequiredView(source, R.id.country_code_tv, "field 'countryCodeTv'"), R.id.country_code_tv, "field 'countryCodeTv'");

        // One local is reused for each clickable view, so a single lookup serves both the field
        // assignment and the listener registration.
        View view;
        view = finder.findRequiredView(source, R.id.choice_country_rl, "field 'choiceCountryRl' and method 'onViewClicked'");
        target.choiceCountryRl = finder.castView(view, R.id.choice_country_rl, "field 'choiceCountryRl'");
        // The debouncing listener suppresses a repeated click arriving in quick succession before
        // forwarding to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same method with the clicked view, and the activity
                // tells them apart by view id.
                target.onViewClicked(v);
            }
        });

        target.phoneCet = finder.castView(finder.findRequiredView(source, R.id.phone_cet, "field 'phoneCet'"), R.id.phone_cet, "field 'phoneCet'");
        target.verifyCet = finder.castView(finder.findRequiredView(source, R.id.verify_cet, "field 'verifyCet'"), R.id.verify_cet, "field 'verifyCet'");

        // Same pattern as the country row: the looked-up view both fills verifyBtn and receives
        // the forwarding listener.
        view = finder.findRequiredView(source, R.id.verify_btn, "field 'verifyBtn' and method 'onViewClicked'");
        target.verifyBtn = finder.castView(view, R.id.verify_btn, "field 'verifyBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.protocolLl = finder.castView(finder.findRequiredView(source, R.id.protocol_ll, "field 'protocolLl'"), R.id.protocol_ll, "field 'protocolLl'");

        // next_btn forwards to onViewClicked like the other clickable views.
        view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
        target.nextBtn = finder.castView(view, R.id.next_btn, "field 'nextBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.accountLl = finder.castView(finder.findRequiredView(source, R.id.account_ll, "field 'accountLl'"), R.id.account_ll, "field 'accountLl'");
        target.pswCet = finder.castView(finder.findRequiredView(source, R.id.psw_cet, "field 'pswCet'"), R.id.psw_cet, "field 'pswCet'");
        target.pswLl = finder.castView(finder.findRequiredView(source, R.id.psw_ll, "field 'pswLl'"), R.id.psw_ll, "field 'pswLl'");

        // psw_iv's click handler in the activity reads and rewrites this view's tag, so the view
        // must be the one stored in pswIv.
        view = finder.findRequiredView(source, R.id.psw_iv, "field 'pswIv' and method 'onViewClicked'");
        target.pswIv = finder.castView(view, R.id.psw_iv, "field 'pswIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // confirm_btn is the last bound view; it forwards to onViewClicked like the other four.
        view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    /**
     * Nulls every field set in bind; the click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.countryNameTv = null;
        target.countryCodeTv = null;
        target.choiceCountryRl = null;
        target.phoneCet = null;
        target.verifyCet = null;
        target.verifyBtn = null;
        target.protocolLl = null;
        target.nextBtn = null;
        target.accountLl = null;
        target.pswCet = null;
        target.pswLl = null;
        target.pswIv = null;
        target.confirmBtn = null;
    }
}
