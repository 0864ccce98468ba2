package com.sylarix.module.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.sylarix.androidframe.customView.loading.WelreVioSwipeRefreshLayout;

/**
 * The pull-to-refresh layout of {@link WelreVioSwipeRefreshLayout} under the name some screens use.
 */
public class RefreshLayout extends WelreVioSwipeRefreshLayout {

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
