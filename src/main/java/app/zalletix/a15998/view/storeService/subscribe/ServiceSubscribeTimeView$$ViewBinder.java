/*
 * Sets the time-selection view's fields from its inflated layout by id, wires clicks on the
 * more-dates text to onViewClicked, and clears those fields again in unbind.
 */
package app.zalletix.a15998.view.storeService.subscribe;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ServiceSubscribeTimeView$$ViewBinder<T extends ServiceSubscribeTimeView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required, so a layout missing any of these ids fails here at bind time.
        target.slidingTabs = finder.castView(finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'"), R.id.sliding_tabs, "field 'slidingTabs'");
        target.dateMoreDivide = finder.findRequiredView(source, R.id.date_more_divide, "field 'dateMoreDivide'");
        View view;
        view = finder.findRequiredView(source, R.id.date_more_tv, "field 'dateMoreTv' and method 'onViewClicked'");
        target.dateMoreTv = finder.castView(view, R.id.date_more_tv, "field 'dateMoreTv'");
        // The debouncing listener ignores rapid repeat clicks before calling the view's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.timeRv = finder.castView(finder.findRequiredView(source, R.id.time_rv, "field 'timeRv'"), R.id.time_rv, "field 'timeRv'");
        target.nodataTv = finder.castView(finder.findRequiredView(source, R.id.nodata_tv, "field 'nodataTv'"), R.id.nodata_tv, "field 'nodataTv'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener set on the more-dates view
        // stays attached to that view.
        target.slidingTabs = null;
        target.dateMoreDivide = null;
        target.dateMoreTv = null;
        target.timeRv = null;
        target.nodataTv = null;
    }
}
