/*
 * Default loading layout used for both ends of a PullToRefreshBase. It is a single centred
 * TextView whose text follows the pull state: pull, release or refreshing. Its measured height
 * serves as the distance that must be pulled to trigger a refresh. The label setters only store
 * the text, which appears on the next state change.
 */
package com.sylarix.module.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.sylarix.androidframe.R;

/**
 * The plain loading layout: one line of text saying what letting go will do.
 */
class DefaultLoadingLayout extends LoadingLayoutBase {
    private final TextView label;
    private CharSequence pullLabel;
    private CharSequence releaseLabel;
    private CharSequence refreshingLabel;

    DefaultLoadingLayout(Context context) {
        super(context);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.parseColor("#999999"));
        // Converts 16 dp to pixels; for example, a density of 2 gives 32 px above and below the
        // text.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        label.setPadding(0, padding, 0, padding);
        // Gravity BOTTOM keeps the label on the frame's bottom edge while the frame's height
        // changes during a pull.
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pullLabel = context.getString(R.string.fwviews_ptr_pull);
        releaseLabel = context.getString(R.string.fwviews_ptr_release);
        refreshingLabel = context.getString(R.string.fwviews_ptr_refreshing);
        // The pull label shows from the start.
        reset();
    }

    @Override
    public int getContentSize() {
        // Before the first layout the label's height is still 0, so it is measured without limits.
        // The result is the text height plus both paddings.
        if (label.getHeight() == 0) {
            label.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            return label.getMeasuredHeight();
        }
        return label.getHeight();
    }

    /**
     * This layout does not react to the pull progress, and setNote below is ignored as well.
     */
    @Override
    public void onPull(float scale) {
    }

    @Override
    public void pullToRefresh() {
        label.setText(pullLabel);
    }

    @Override
    public void releaseToRefresh() {
        label.setText(releaseLabel);
    }

    @Override
    public void refreshing() {
        label.setText(refreshingLabel);
    }

    @Override
    public void reset() {
        label.setText(pullLabel);
    }

    @Override
    public void setNote(String note) {
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        // Only stored; the label's text changes on the next pullToRefresh or reset call.
        this.pullLabel = pullLabel;
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
    }
}
