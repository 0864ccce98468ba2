/*
 * Draws the strings of data at fixed row spacing around the view's vertical centre, with row
 * currentSelected on the centre line. During a drag, finger movement builds up in moveOffset,
 * which onDraw adds to every row's y. On release the offset is rounded to whole rows, taken off
 * the index and zeroed, and the string now at the centre goes to the listener. setData and
 * setSelected change the index outside a drag and redraw.
 */
package com.sylarix.androidframe.customView.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list of texts with the selected one in the middle, larger and darker. A drag scrolls
 * the list; on release it settles on the nearest text and reports it.
 */
public class PickerView extends View {
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row pitch in pixels (40dp). It is used both to place rows and to turn a drag distance into a
     * row count.
     */
    private final float itemHeight;
    private List<String> data = new ArrayList<>();
    private int currentSelected;
    private float lastTouchY;
    /**
     * Pixel shift of the drag in progress, positive when the finger moved down. It is zero
     * whenever no drag is running.
     */
    private float moveOffset;
    private onSelectListener selectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.parseColor("#333333"));
        selectedPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(Color.parseColor("#AAAAAA"));
        normalPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    public void setData(List<String> data) {
        this.data = data;
        // Keeps the index inside the new list. For example, index 7 with a 3-item list becomes 2,
        // and an empty list gives 0.
        if (currentSelected >= data.size()) {
            currentSelected = Math.max(0, data.size() - 1);
        }
        invalidate();
    }

    public void setSelected(int selected) {
        currentSelected = selected;
        // Zeroing the offset drops any partial drag, so the new index is drawn exactly on the
        // centre line.
        moveOffset = 0;
        invalidate();
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height. resolveSize uses that value unless the parent fixes the
        // height exactly or allows less.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(itemHeight * 5), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // Stops a scrolling parent from taking over the gesture once it turns vertical.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // Limits the drag so only the first or last row can reach the centre. With 5 rows,
                // index 1 and itemHeight 100, the range is -300 to 100.
                moveOffset = Math.max(-(data.size() - 1 - currentSelected) * itemHeight,
                        Math.min(currentSelected * itemHeight, moveOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds to the nearest row, so 130px at itemHeight 100 gives 1 and the index
                // drops by one. The clamp keeps the result inside the list.
                int moved = Math.round(moveOffset / itemHeight);
                moveOffset = 0;
                currentSelected -= moved;
                invalidate();
                if (selectListener != null) {
                    // Fires on every release, even when the drag moved less than half a row and
                    // the index did not change.
                    selectListener.onSelect(data.get(currentSelected));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + (i - currentSelected) * itemHeight + moveOffset;
            // Skips rows lying more than one row beyond the top or bottom edge.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // The large paint goes to whichever row is within half a row of centre, so the
            // highlight moves to the next row midway through a drag.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? selectedPaint : normalPaint;
            // Shifts the baseline by half of ascent plus descent (ascent is negative), so the
            // glyphs sit vertically centred on y.
            canvas.drawText(data.get(i), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    /** Told the text the picker settled on after a drag. */
    public interface onSelectListener {
        void onSelect(String text);
    }
}
