/*
 * The ButterKnife ViewBinder for TimeCountDownCuXiaoView, looked up when the view calls
 * ButterKnife.bind. bind finds each id under source and stores the cast view in the matching
 * package-private field. unbind clears the same six fields.
 */
package app.zalletix.a15998.view.customizedView;

import android.view.View;

import app.zalletix.a15998.R;

public class TimeCountDownCuXiaoView$$ViewBinder<T extends app.zalletix.a15998.view.customizedView.TimeCountDownCuXiaoView> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the field if the id is missing from the
        // inflated layout, so layout ids and field names must stay in sync.
        view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
        target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
        view = finder.findRequiredView(source, R.id.tv_minute, "field 'tvMinute'");
        target.tvMinute = finder.castView(view, R.id.tv_minute, "field 'tvMinute'");
        view = finder.findRequiredView(source, R.id.tv_second, "field 'tvSecond'");
        target.tvSecond = finder.castView(view, R.id.tv_second, "field 'tvSecond'");
        view = finder.findRequiredView(source, R.id.tv_time_hour, "field 'tvTimeHour'");
        target.tvTimeHour = finder.castView(view, R.id.tv_time_hour, "field 'tvTimeHour'");
        view = finder.findRequiredView(source, R.id.ll_time_hour, "field 'llTimeHour'");
        target.llTimeHour = finder.castView(view, R.id.ll_time_hour, "field 'llTimeHour'");
        view = finder.findRequiredView(source, R.id.ll_time_day, "field 'llTimeDay'");
        target.llTimeDay = finder.castView(view, R.id.ll_time_day, "field 'llTimeDay'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the target's references to the bound views.
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.tvTimeHour = null;
        target.llTimeHour = null;
        target.llTimeDay = null;
    }
}
