/*
 * Lays out an AlphabeticalBar and feeds it a made-up touch sequence. The test checks that the
 * listener fires once each time the letter under the finger changes, that the last letter holds
 * when the finger goes past the bottom, and that ACTION_UP ends with a single end callback.
 */
package com.sylarix.androidframe.customView.alphabeticalList;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AlphabeticalBarTest {

    @Test
    public void reportsTheLetterUnderTheFingerOnceAndTheEnd() {
        AlphabeticalBar bar = new AlphabeticalBar(RuntimeEnvironment.getApplication());
        bar.layout(0, 0, 30, 270); // 27 letters, 10 px each
        final List<String> events = new ArrayList<>();
        bar.setOnTouchingLetterChangedListener(new AlphabeticalBar.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                events.add(letter);
            }

            @Override
            public void onLetterChangeEnd() {
                events.add("end");
            }
        });
        // The arguments are downTime, eventTime, action, x, y and meta state. y 1 falls in row 0,
        // which is A; with 10 px rows, y 25 falls in row 2 (C) and y 265 in row 26 (#).
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 1, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 9, 0));   // still A
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 25, 0));  // C
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 265, 0)); // #
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 400, 0)); // below: still #
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 400, 0));
        // The move to y 9 repeats A and the move to y 400 is past the last row, so neither adds an
        // event; B never appears because the finger jumps from 9 to 25.
        assertEquals("[A, C, #, end]", events.toString());
    }
}
