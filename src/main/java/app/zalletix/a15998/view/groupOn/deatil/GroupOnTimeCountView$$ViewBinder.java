/*
 * When ButterKnife binds a GroupOnTimeCountView, this sets its four countdown TextViews by id, and
 * clears them again on unbind. findRequiredView throws if an id is missing, so the inflated layout
 * must contain all four.
 */
package app.zalletix.a15998.view.groupOn.deatil;

import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class GroupOnTimeCountView$$ViewBinder<T extends app.zalletix.a15998.view.groupOn.deatil.GroupOnTimeCountView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
        target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
        view = finder.findRequiredView(source, R.id.tv_minute, "field 'tvMinute'");
        target.tvMinute = finder.castView(view, R.id.tv_minute, "field 'tvMinute'");
        view = finder.findRequiredView(source, R.id.tv_second, "field 'tvSecond'");
        target.tvSecond = finder.castView(view, R.id.tv_second, "field 'tvSecond'");
        view = finder.findRequiredView(source, R.id.tv_ms, "field 'tvMs'");
        target.tvMs = finder.castView(view, R.id.tv_ms, "field 'tvMs'");
    }

    /**
     * Nulls every bound field so the target keeps no view references after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.tvMs = null;
    }
}
