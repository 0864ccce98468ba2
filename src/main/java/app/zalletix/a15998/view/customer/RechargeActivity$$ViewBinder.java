/*
 * Connects RechargeActivity's toolbar title and toolbar fields to their views in bind, and sets
 * both references back to null in unbind so the activity no longer holds them.
 */
package app.zalletix.a15998.view.customer;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not in the inflated layout, and the field name is
        // included in the message.
        target.mTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitleTv'"), R.id.toolbar_title, "field 'mTitleTv'");
        target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleTv = null;
        target.mToolbar = null;
    }
}
