/*
 * Binds DayPickerDialog's close icon and calendar list by id onto the dialog's fields. The close
 * icon also gets a debouncing listener that calls onViewClicked, and that method dismisses the
 * dialog. unbind nulls both fields.
 */
package app.zalletix.a15998.view.storeService.subscribe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DayPickerDialog$$ViewBinder<T extends DayPickerDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This fails if close_iv is not in the view passed as source. The dialog binds against its
        // own inflated layout.
        view = finder.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
        target.closeIv = finder.castView(view, R.id.close_iv, "field 'closeIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.calendarRv = finder.castView(finder.findRequiredView(source, R.id.calendar_rv, "field 'calendarRv'"), R.id.calendar_rv, "field 'calendarRv'");
    }

    @Override
    public void unbind(T target) {
        target.closeIv = null;
        target.calendarRv = null;
    }
}
