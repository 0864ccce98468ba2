/*
 * Stand-in for SmartRefreshLayout 1.x: listener.OnRefreshListener, told when the user pulls the
 * layout down past the header, or autoRefresh runs.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
