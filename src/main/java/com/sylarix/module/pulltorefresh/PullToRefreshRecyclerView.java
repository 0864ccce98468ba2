/*
 * Supplies a RecyclerView to PullToRefreshBase directly. Since it is not an AbsListView, there is
 * no last-item callback or setAdapter wrapper here.
 */
package com.sylarix.module.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Pull-to-refresh RecyclerView.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // No layout manager is set here; RecyclerView lays out no rows until the caller gives it
        // one.
        return new RecyclerView(context);
    }
}
