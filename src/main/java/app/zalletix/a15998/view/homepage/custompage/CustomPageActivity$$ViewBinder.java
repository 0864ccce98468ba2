/*
 * Connects CustomPageActivity's annotated fields to views found by id and routes the share and
 * back buttons to its onViewClicked. bind must run before the activity touches those fields, and
 * unbind clears them again.
 */
package app.zalletix.a15998.view.homepage.custompage;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CustomPageActivity$$ViewBinder<T extends CustomPageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout lacking one of these ids fails at bind time instead
        // of leaving the field null.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
        // The debouncing listener ignores clicks that arrive in quick succession, so one tap
        // starts one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
        target.slidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabs'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.headlayout, "field 'mHead'");
        target.mHead = view;
        // The back button is looked up only to attach its click listener; no field holds it.
        view = finder.findRequiredView(source, R.id.ibt_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the views.
        target.tvTitle = null;
        target.ivShare = null;
        target.slidingTabs = null;
        target.viewpager = null;
        target.mHead = null;
    }
}
