/*
 * Binds DateTabView's two text views and its container layout to the target's fields by id.
 * Binding fails if any of them is missing from the inflated layout. unbind nulls the same three
 * fields. There are no click bindings here.
 */
package app.zalletix.a15998.view.storeService.subscribe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class DateTabView$$ViewBinder<T extends DateTabView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.dateTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.date_title_tv, "field 'dateTitleTv'"), R.id.date_title_tv, "field 'dateTitleTv'");
        target.shortDateTv = finder.castView((View) finder.findRequiredView(source, R.id.short_date_tv, "field 'shortDateTv'"), R.id.short_date_tv, "field 'shortDateTv'");
        target.dateLlyt = finder.castView((View) finder.findRequiredView(source, R.id.date_llyt, "field 'dateLlyt'"), R.id.date_llyt, "field 'dateLlyt'");
    }

    @Override
    public void unbind(T target) {
        target.dateTitleTv = null;
        target.shortDateTv = null;
        target.dateLlyt = null;
    }
}
