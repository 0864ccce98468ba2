/*
 * Maps the touch height linearly onto 27 equal cells, one per entry in LETTERS. The view draws
 * each letter centred in its cell and reports letters through the listener. The choose field
 * remembers the last reported index so that a slide inside one cell does not repeat the report,
 * and it is reset when the touch ends.
 */
package com.sylarix.androidframe.customView.alphabeticalList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical bar of the index letters A to Z and "#". Touching or sliding over it reports the letter
 * under the finger each time it changes, and the end of the touch.
 */
public class AlphabeticalBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * Holds -1 while no touch is active, so the first DOWN always reports a letter, even the same
     * one as last time.
     */
    private int choose = -1;

    public AlphabeticalBar(Context context) {
        this(context, null);
    }

    public AlphabeticalBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /** Index in {@link #LETTERS} of the letter at height {@code y} of a bar {@code height} tall. */
    static int letterIndexAt(float y, int height) {
        // Scales y to a cell index. For example, y=100 on a bar 270 tall gives 100/270*27 = 10,
        // which is "K". The clamp keeps a finger slid above the bar on "A" and one slid below it
        // on "#".
        int index = (int) (y / height * LETTERS.length);
        return Math.max(0, Math.min(LETTERS.length - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Half of ascent plus descent is taken off the cell centre so the glyph sits
            // vertically centred. For example, ascent -10 and descent 3 move the baseline down 3.5
            // px.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2,
                    paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = letterIndexAt(event.getY(), getHeight());
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onLetterChanged(LETTERS[index]);
                    }
                }
                // Returning true keeps the later MOVE and UP events of the gesture coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (listener != null) {
                    listener.onLetterChangeEnd();
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String letter);

        void onLetterChangeEnd();
    }
}
