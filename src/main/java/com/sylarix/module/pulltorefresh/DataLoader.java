/*
 * Implemented by a screen that takes paged rows through loadData, with the total and an append
 * flag, and exposes its pull-to-refresh view.
 */
package com.sylarix.module.pulltorefresh;

import java.util.List;

/**
 * The screen a page request hands its rows to, and whose pull-to-refresh view it ends.
 */
public interface DataLoader {
    PullToRefreshBase getPullToRefreshView();

    boolean isRefreshing();

    void loadData(List<?> data, int total, boolean append);
}
