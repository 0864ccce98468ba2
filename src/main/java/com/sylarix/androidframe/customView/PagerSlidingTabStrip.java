/*
 * Builds one equal-width TextView tab for each adapter page in a horizontal container and follows
 * the pager through its own page listener. Scrolling moves the indicator, and a selection
 * recolours the tabs and scrolls the strip. Callers hear the pager's events through
 * setOnPageChangeListener, which that listener forwards to. setViewPager must be called after the
 * pager has its adapter, and it rebuilds the tabs from the adapter's count and titles.
 */
package com.sylarix.androidframe.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs, one per page title of a ViewPager, with a line under the current tab that follows
 * the pager's scroll. A tab tap turns the pager to its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private static final int SELECTED_COLOR = Color.parseColor("#F23030");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private int currentPosition;
    private float currentPositionOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the container to the strip's width, so the weighted tabs share
        // that width when they fit.
        setFillViewport(true);
        // ViewGroups skip onDraw by default, and the indicator is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A 2 dp line, for example 4 px at density 2.
        indicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new PageListener());
        tabsContainer.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the width.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Places the indicator on the current page before any scroll event arrives.
        currentPosition = pager.getCurrentItem();
        updateTabColors();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    private void updateTabColors() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Tab colours follow the pager's current item, not currentPosition, which holds the
            // left page of a scroll in progress.
            tab.setTextColor(i == pager.getCurrentItem() ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // Moves the line toward the next tab: with tabs at 0..100 and 100..200 and an offset of
        // 0.3, the line runs from 30 to 130. The last tab has no next tab.
        if (currentPositionOffset > 0 && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left += (next.getLeft() - left) * currentPositionOffset;
            right += (next.getRight() - right) * currentPositionOffset;
        }
        // The line fills the bottom indicatorHeight pixels of the strip.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The left page of the scroll and its fraction drive onDraw, and invalidate triggers
            // the redraw.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            invalidate();
            // Each callback is forwarded to the delegate after the strip's own update.
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            updateTabColors();
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                // Scrolls the strip so the selected tab's left edge lines up with the strip's left
                // edge, when there is room to scroll.
                smoothScrollTo(tab.getLeft(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
