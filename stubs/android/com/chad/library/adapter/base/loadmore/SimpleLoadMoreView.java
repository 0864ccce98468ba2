/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x: SimpleLoadMoreView, the default load-more footer:
 * a spinner with a loading line, a failure line and an end line, built in code.
 */
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {

    private static final int LOADING_ID = View.generateViewId();
    private static final int FAIL_ID = View.generateViewId();
    private static final int END_ID = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        int height = (int) (40 * parent.getResources().getDisplayMetrics().density);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        LinearLayout loading = new LinearLayout(parent.getContext());
        loading.setId(LOADING_ID);
        loading.setGravity(Gravity.CENTER);
        loading.addView(new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleSmall));
        loading.addView(text(parent, 0, "正在加载中..."));
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(text(parent, FAIL_ID, "加载失败，请点我重试"), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(text(parent, END_ID, "没有更多数据"), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    private static TextView text(ViewGroup parent, int id, String value) {
        TextView tv = new TextView(parent.getContext());
        if (id != 0) {
            tv.setId(id);
        }
        tv.setGravity(Gravity.CENTER);
        tv.setText(value);
        tv.setTextColor(0xFF666666);
        return tv;
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because createView builds the footer in code, while the library's
        // SimpleLoadMoreView returns its bundled layout resource and inflates that.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return LOADING_ID;
    }

    @Override
    protected int getLoadFailViewId() {
        return FAIL_ID;
    }

    @Override
    protected int getLoadEndViewId() {
        return END_ID;
    }
}
