/*
 * Drives a WheelView with touch events and checks where it settles. The wheel sits in a
 * FrameLayout with a five-city CodeArrayWheelAdapter. It is measured at an exact width of 200 and
 * an unspecified height, and one fifth of the measured height is taken as a row. drag() sends
 * down, move and up at the same x. The listener logs each change as old>new, and the adapter's
 * codes map back to item indexes.
 */
package com.sylarix.androidframe.Component.wheelview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void dragSettlesOnTheNearestItemAndReportsIt() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        parent.addView(wheel);
        String[] items = {"北京", "上海", "广州", "深圳", "杭州"};
        CodeArrayWheelAdapter adapter = new CodeArrayWheelAdapter(null, items, new String[]{"1", "2", "3", "4", "5"});
        wheel.setViewAdapter(adapter);
        final List<String> changes = new ArrayList<>();
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                changes.add(oldValue + ">" + newValue);
            }
        });
        // With an unspecified height the wheel picks its own height, which the next line takes as
        // five rows.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int itemHeight = wheel.getMeasuredHeight() / 5;

        // Dragging up by 1.6 rows lands on the second item below.
        drag(wheel, 300, 300 - itemHeight * 1.6f);
        assertEquals(2, wheel.getCurrentItem());
        // Dragging far down stops at the first item.
        drag(wheel, 0, itemHeight * 20);
        assertEquals(0, wheel.getCurrentItem());
        // Each settled drag reports exactly one change.
        assertEquals("[0>2, 2>0]", changes.toString());

        // Codes pick items; an unknown code leaves the wheel where it is.
        wheel.setCurrentItem(adapter.indexOfCode("4"));
        wheel.setCurrentItem(adapter.indexOfCode("9"));
        assertEquals(3, wheel.getCurrentItem());
    }

    private static void drag(WheelView wheel, float fromY, float toY) {
        // All three events share a down time and event time of 0; only y varies between them.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, toY, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, toY, 0));
    }
}
