/*
 * Supplies a PinnedHeaderListView as the refreshable view, so a SectionedBaseAdapter set through
 * setAdapter gets pinned headers under pull-to-refresh.
 */
package com.sylarix.module.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.sylarix.module.pinnedheaderlistview.PinnedHeaderListView;

/**
 * Pull-to-refresh list whose section headers stay pinned at the top.
 */
public class PullToRefreshPinnedHeaderListView extends PullToRefreshAdapterViewBase<PinnedHeaderListView> {

    public PullToRefreshPinnedHeaderListView(Context context) {
        super(context);
    }

    public PullToRefreshPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected PinnedHeaderListView createRefreshableView(Context context, AttributeSet attrs) {
        // Built from the context only; XML attributes apply to the wrapper, not to the list.
        PinnedHeaderListView listView = new PinnedHeaderListView(context);
        listView.setId(android.R.id.list);
        return listView;
    }
}
