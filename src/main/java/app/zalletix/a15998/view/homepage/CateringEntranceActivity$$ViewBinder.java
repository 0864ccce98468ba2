/*
 * Connects CateringEntranceActivity to its layout: bind looks up the toolbar and unopen_tv views
 * in the source, casts each one and stores it in the target's field, and unbind sets both fields
 * back to null.
 */
package app.zalletix.a15998.view.homepage;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class CateringEntranceActivity$$ViewBinder<T extends CateringEntranceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Both lookups are required ones, so a layout that lacks either id fails here instead of
        // leaving a null field behind.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
                R.id.toolbar, "field 'toolbar'");
        target.unopenTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.unopen_tv,
                "field 'unopenTv'"), R.id.unopen_tv, "field 'unopenTv'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.unopenTv = null;
    }
}
