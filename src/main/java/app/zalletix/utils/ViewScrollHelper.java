/*
 * Wires scroll-to-top buttons, and optionally a title, to list scrolling, and resizes TabLayout
 * tabs to their content. The list helpers estimate how far the list has scrolled from the first
 * visible row's position and height, then switch views between GONE and VISIBLE past dp
 * thresholds. The grid variant uses item positions instead of a distance. The tab helper waits for
 * layout, reads each tab's private text and custom views by reflection, and then sets each tab's
 * width and side margins. Every RecyclerView bind call adds a new listener, so binding the same
 * view twice attaches two.
 */
package app.zalletix.utils;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.utils.log.AppLogger;
import com.sylarix.module.pulltorefresh.PullToRefreshAdapterViewBase;

import java.lang.reflect.Field;

/**
 * 界面滑动工具类
 */
public final class ViewScrollHelper {
    /**
     * Threshold in dp, not px; it is converted with SizeUtils.dp2px before being compared with
     * scroll offsets.
     */
    private static final int DEFAULT_SCROLL_HEIGHT = 400;
    /**
     * Side margin in dp that the two-argument adjustTabWidths applies to each tab.
     */
    private static final int DEFAULT_TAB_MARGIN = 8;

    private ViewScrollHelper() {
    }

    /**
     * 调整 TabLayout Tab的宽度
     *
     * @param tabLayout         tab layout
     * @param iconWidthDp       图标显示高度 dp，用于按比例计算宽度
     * @param tabMarginLeftDp   Tab文字边距 左右边距
     */
    public static void adjustTabWidths(@NonNull final TabLayout tabLayout, @IntRange(from = 0L) final int iconWidthDp, @IntRange(from = 0L) final int tabMarginLeftDp) {
        if (tabLayout != null) {
            // Posted so the work runs after the pending layout pass, when tab and custom view
            // widths are known; read earlier, those widths are often still 0.
            tabLayout.post(() -> {
                // The loop sits inside the try, so a missing field on one tab stops the adjustment
                // of that tab and of every tab after it.
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int tabMarginPx = SizeUtils.dp2px((float) tabMarginLeftDp);
                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        View tabView = tabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field textViewField = tabView.getClass().getDeclaredField("mTextView");
                        textViewField.setAccessible(true);
                        //拿到tabView的mCustomView属性
                        Field imageViewField = tabView.getClass().getDeclaredField("mCustomView");
                        imageViewField.setAccessible(true);
                        TextView textView = (TextView) textViewField.get(tabView);
                        View imageView = (View) imageViewField.get(tabView);
                        // Padding is cleared so the width set below is the content width itself,
                        // with spacing coming only from the margins.
                        tabView.setPadding(0, 0, 0, 0);
                        int width = 0;
                        // A custom view that is absent or not yet laid out (width 0) leaves the
                        // text width to decide the tab width.
                        if (imageView == null || imageView.getWidth() == 0) {
                            width = textView.getWidth();
                            if (width == 0) {
                                // measure(0, 0) passes UNSPECIFIED specs, so the text reports the
                                // width it wants when it has not been laid out yet.
                                textView.measure(0, 0);
                                width = textView.getMeasuredWidth();
                            }
                        } else {
                            int imageWidth = imageView.getWidth();
                            int height = imageView.getHeight();
                            int iconSizePx = SizeUtils.dp2px((float) iconWidthDp);
                            // Scales the custom view to the target height given in iconWidthDp,
                            // keeping its aspect ratio. For example, a 200x50 px view with 20dp at
                            // density 2 (40 px) gives 200 * 40 / 50 = 160 px, and integer division
                            // truncates any fraction.
                            width = (imageWidth * iconSizePx) / height;
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        layoutParams.width = width;
                        // The same px margin goes on both sides. For example, the default 8dp
                        // becomes 16 px at density 2.
                        layoutParams.leftMargin = tabMarginPx;
                        layoutParams.rightMargin = tabMarginPx;
                        tabView.setLayoutParams(layoutParams);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 调整 TabLayout Tab的宽度，使用默认左右边距
     *
     * @param tabLayout   tab layout
     * @param iconWidthDp 图标显示高度 dp，用于按比例计算宽度
     */
    public static void adjustTabWidths(@NonNull final TabLayout tabLayout, @IntRange(from = 0L) final int iconWidthDp) {
        adjustTabWidths(tabLayout, iconWidthDp, DEFAULT_TAB_MARGIN);
    }

    /**
     * 设置滑动到频道 最顶端的按钮
     *
     * @param recyclerView  RecyclerView
     * @param scrollToTopIv 置顶按钮
     * @param dp 滑动超过显示置顶按钮   dp
     */
    public static void bindScrollTopByOffset(RecyclerView recyclerView, final ImageView scrollToTopIv, int dp) {
        // Runs on every scroll frame and recomputes the offset from the current first visible row
        // each time.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so grids also take this branch.
                // Other layout managers only log an error on each scroll.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager1 = (LinearLayoutManager) layoutManager;

                    int firstVisibleItemPosition = layoutManager1.findFirstVisibleItemPosition();
                    View firstVisiableChildView = recyclerView.getChildAt(0);

                    // Stays 0 when no child is attached, which hides the button.
                    int firstItemBottom = 0;
                    if (firstVisiableChildView != null) {
                        int itemHeight = firstVisiableChildView.getHeight();
                        firstItemBottom = firstVisiableChildView.getTop();
                        // Assumes every item has the first child's height: offset = rows above
                        // multiplied by that height, plus the part of the first child scrolled
                        // off. For example, position 5, height 100 px and top -30 give 500 + 30 =
                        // 530 px.
                        firstItemBottom = (-firstItemBottom) + (firstVisibleItemPosition * itemHeight);
                    }
                    // Only GONE and VISIBLE are switched, so a button that other code set
                    // INVISIBLE is never shown or hidden here.
                    if (firstItemBottom > SizeUtils.dp2px((float) dp)) {
                        if (scrollToTopIv.getVisibility() == View.GONE) {
                            scrollToTopIv.setVisibility(View.VISIBLE);
                        }
                    } else if (scrollToTopIv.getVisibility() == View.VISIBLE) {
                        scrollToTopIv.setVisibility(View.GONE);
                    }
                } else {
                    AppLogger.e("计算滑动高度出错了");
                }
            }
        });
    }

    /**
     * 设置滑动到频道 最顶端的按钮
     *
     * @param recyclerView  RecyclerView
     * @param scrollToTopIv 置顶按钮
     */
    public static void bindScrollTop(RecyclerView recyclerView, final ImageView scrollToTopIv) {
        bindScrollTopByOffset(recyclerView, scrollToTopIv, DEFAULT_SCROLL_HEIGHT);
    }


    /**
     * 设置滑动到频道 最顶端的按钮
     *
     * @param recyclerView      RecyclerView
     * @param scrollToTopIv     置顶按钮
     * @param layoutManager     layoutManager
     */
    public static void bindGridScrollTop(RecyclerView recyclerView, final ImageView scrollToTopIv, final GridLayoutManager layoutManager) {
        // Checks only when the scroll state changes, for example when a fling settles, not on each
        // frame.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Counts come from the passed layoutManager, so it must be the one attached to
                // recyclerView.
                int childCount = layoutManager.getChildCount();
                int gridFirstPosition = layoutManager.findFirstVisibleItemPosition();
                // Net effect: the button shows when more than 4 children are attached and the
                // first visible position is 3 or more, and hides when that position is below 3.
                // Positions 1 and 2 are shown and then hidden straight away; other cases leave the
                // button as it was.
                if (childCount > 4) {
                    if (gridFirstPosition > 0) {
                        scrollToTopIv.setVisibility(View.VISIBLE);
                    }
                }
                if (gridFirstPosition < 3) {
                    scrollToTopIv.setVisibility(View.GONE);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * if scroll height more than 400dp from top, the go top view will show.
     *
     * @param listView          list view
     * @param scrollToTopButton the go top button
     */
    public static void bindListScrollTop(PullToRefreshAdapterViewBase listView, final ImageView scrollToTopButton) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Compared with 400dp converted to px; for example, at density 3 the button shows
                // once the offset passes 1200 px.
                int scrollHigh = ViewScrollHelper.getScrollOffset(view);
                if (scrollHigh > SizeUtils.dp2px(DEFAULT_SCROLL_HEIGHT)) {
                    if (scrollToTopButton.getVisibility() == View.GONE) {
                        scrollToTopButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (scrollToTopButton.getVisibility() == View.VISIBLE) {
                        scrollToTopButton.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * if scroll height more than 250dp from top, the title will show;
     * if more than 400dp, the go top view will show too.
     *
     * @param listView          list view
     * @param title             the title view
     * @param scrollToTopButton the go top button
     */
    public static void bindListScrollTopAndTitle(PullToRefreshAdapterViewBase listView, final TextView title, final ImageView scrollToTopButton) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Three bands by offset: above 400dp both views show, above 250dp up to 400dp only
                // the title shows, and at 250dp or less both are hidden.
                if (getScrollOffset(view) > SizeUtils.dp2px(400)) {
                    if (scrollToTopButton.getVisibility() == View.GONE) {
                        scrollToTopButton.setVisibility(View.VISIBLE);
                    }
                    if (title.getVisibility() == View.GONE) {
                        title.setVisibility(View.VISIBLE);
                    }
                } else if (getScrollOffset(view) > SizeUtils.dp2px(250)) {
                    if (scrollToTopButton.getVisibility() == View.VISIBLE) {
                        scrollToTopButton.setVisibility(View.GONE);
                    }
                    if (title.getVisibility() == View.GONE) {
                        title.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (title.getVisibility() == View.VISIBLE) {
                        title.setVisibility(View.GONE);
                    }
                    if (scrollToTopButton.getVisibility() == View.VISIBLE) {
                        scrollToTopButton.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Estimates the scroll distance in px, assuming every row has the first visible row's height.
     * Returns 0 when no row is attached.
     */
    private static int getScrollOffset(AbsListView listView) {
        View view = listView.getChildAt(0);
        if (null == view) {
            return 0;
        }
        int firstVisiblePrisition = listView.getFirstVisiblePosition();

        // getTop is usually zero or negative for a row partly scrolled off, so negating it gives
        // the hidden part. For example, first visible position 3, height 200 and top -50 give 600
        // + 50 = 650.
        int top = -view.getTop();
        int viewHeight = view.getHeight();
        return (firstVisiblePrisition * viewHeight) + top;
    }
}
