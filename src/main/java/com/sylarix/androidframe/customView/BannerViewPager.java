/*
 * Extends ViewPager so that newCurrentItem always holds the target page, whether it was set by an
 * explicit setCurrentItem call or by a swipe through the page listener. setScrollDuration uses
 * reflection to swap the pager's private Scroller for one that forces a fixed duration; it only
 * affects scrolls started after the call.
 */
package com.sylarix.androidframe.customView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager for banners: its page change can be slowed to a fixed scroll duration, and it tells
 * its adapter which page it is about to show ({@link #getNewCurrentItem()}).
 */
public class BannerViewPager extends ViewPager {
    private int newCurrentItem;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                newCurrentItem = position;
            }
        });
    }

    @Override
    public void setCurrentItem(int item) {
        // The page is stored before calling super, so code that runs during the change, such as
        // the adapter building pages, already reads the new page.
        newCurrentItem = item;
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        newCurrentItem = item;
        super.setCurrentItem(item, smoothScroll);
    }

    /** The page last asked for or selected. */
    public int getNewCurrentItem() {
        return newCurrentItem;
    }

    /** Every page change scrolls for {@code duration} ms. */
    public void setScrollDuration(Context context, final int duration) {
        try {
            // Reads private fields of the support ViewPager by name. If they are missing, the
            // exception is printed and the default scroll speed stays.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // The interpolator field is static, hence get(null); reusing it keeps the pager's
            // usual easing.
            Interpolator interpolator = (Interpolator) interpolatorField.get(null);
            scrollerField.set(this, new Scroller(context, interpolator) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    // The pager's own duration argument is ignored and replaced by the fixed one.
                    super.startScroll(startX, startY, dx, dy, duration);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
