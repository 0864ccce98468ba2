/*
 * Connects the account-detail activity's four view fields to views in its layout. bind looks each
 * id up in the source, fails with the quoted field description if the view is absent, casts it to
 * the field's type and assigns it. unbind clears the same four fields.
 */
package app.zalletix.a15998.view.member.accountdetail;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class NewAccountDetailActivity$$ViewBinder<T extends app.zalletix.a15998.view.member.accountdetail.NewAccountDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTvPageTitle'");
        target.mTvPageTitle = finder.castView(view, R.id.toolbar_title, "field 'mTvPageTitle'");
        view = finder.findRequiredView(source, R.id.account_detail_main_tl, "field 'mTlMain'");
        target.mTlMain = finder.castView(view, R.id.account_detail_main_tl, "field 'mTlMain'");
        view = finder.findRequiredView(source, R.id.account_detail_main_vp, "field 'mVpMain'");
        target.mVpMain = finder.castView(view, R.id.account_detail_main_vp, "field 'mVpMain'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views be released after teardown, and any later use of them
        // gets null.
        target.mToolbar = null;
        target.mTvPageTitle = null;
        target.mTlMain = null;
        target.mVpMain = null;
    }
}
