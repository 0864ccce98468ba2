/*
 * Pages a ViewPager forward on a timer, using a Runnable posted on the view's own queue.
 * setAutoIncreaseCount cancels any pending run and, for a positive step, schedules the first run
 * after SCROLL_INTERVAL. Each run advances the page and posts itself again. stop() and detaching
 * from the window remove the task.
 */
package app.zalletix.a15998.view.customizedView;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自动翻页的ViewPager：每隔一段时间向后翻 autoIncreaseCount 页，翻到末尾回到第一页；为0时不自动翻页
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long SCROLL_INTERVAL = 3000;

    private int autoIncreaseCount;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // If the adapter is missing or empty the task does not post itself again, so paging
            // stays stopped until setAutoIncreaseCount is called again.
            if (adapter != null && adapter.getCount() > 0 && autoIncreaseCount > 0) {
                // The modulo wraps around: with 5 pages, current item 3 and step 2, the next item
                // is (3+2)%5 = 0.
                setCurrentItem((getCurrentItem() + autoIncreaseCount) % adapter.getCount(), true);
                postDelayed(this, SCROLL_INTERVAL);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoIncreaseCount(int autoIncreaseCount) {
        this.autoIncreaseCount = autoIncreaseCount;
        // Cancelling first keeps repeated calls from queueing two tasks that would page twice as
        // fast.
        stop();
        if (autoIncreaseCount > 0) {
            postDelayed(scrollTask, SCROLL_INTERVAL);
        }
    }

    /**
     * 停止自动翻页
     */
    public void stop() {
        removeCallbacks(scrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
