/*
 * Measures itemHeight (40 dp) times visibleItems rows tall and draws the adapter's texts with the
 * current item centred between two lines, fading the top and bottom rows. A drag only changes
 * scrollingOffset, clamped so neither the first nor the last item can leave the middle row. On
 * release the offset is rounded to whole rows and applied through setCurrentItem, the only place
 * listeners are told of a change. setViewAdapter resets the wheel to item 0 without telling them.
 */
package com.sylarix.androidframe.Component.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items: the current item sits in the middle row, a drag scrolls the items
 * and the wheel settles on the item nearest the middle, telling its listeners of the change.
 */
public class WheelView extends View {
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int LINE_COLOR = Color.parseColor("#DDDDDD");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    /**
     * Row height in pixels, fixed at construction; measuring, dragging, rounding and drawing all
     * use it.
     */
    private final int itemHeight;
    private CodeArrayWheelAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private float lastTouchY;
    /** How far the items are dragged from the current item, in pixels (positive = down). */
    private float scrollingOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        linePaint.setColor(LINE_COLOR);
        itemHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics()));
        // The shadows are created here, so onDraw always has both drawables.
        setShadowColor(0xFFF0F0F0, 0x88F0F0F0, 0x00F0F0F0);
    }

    public void setViewAdapter(CodeArrayWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        currentItem = 0;
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public CodeArrayWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Makes {@code index} the current item; an index outside the items is ignored. */
    public void setCurrentItem(int index) {
        // Also returns when the index doesn't change, so listeners hear only of real changes.
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        scrollingOffset = 0;
        invalidate();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    /** Colours of the fade over the top and bottom rows, from the edge towards the middle. */
    public void setShadowColor(int start, int middle, int end) {
        int[] colors = {start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // Keeps a scrolling parent from taking over the gesture while the wheel is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollingOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // The items can't be dragged past the first or the last one.
                float maxDown = currentItem * itemHeight;
                // With 10 items, the current item 3 and rows of 80 px, the offset stays within
                // -480..240, so a release lands between item 9 and item 0.
                float maxUp = (viewAdapter.getItemsCount() - 1 - currentItem) * itemHeight;
                scrollingOffset = Math.max(-maxUp, Math.min(maxDown, scrollingOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Whole rows dragged, rounded to the nearest: with 80 px rows, 130 px down gives 2
                // and the item moves from 3 to 1, while 30 px up rounds to 0 and the wheel snaps
                // back.
                int moved = Math.round(scrollingOffset / itemHeight);
                // Cleared here because setCurrentItem returns early, without clearing it, when the
                // item doesn't change.
                scrollingOffset = 0;
                setCurrentItem(currentItem - moved);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        if (viewAdapter != null) {
            // Moves the baseline so that the middle of the text sits on y.
            float textOffset = -(textPaint.ascent() + textPaint.descent()) / 2;
            // One row beyond each visible half (3 rows for 5 visible items), so a row sliding in
            // during a drag is already drawn.
            int half = visibleItems / 2 + 1;
            // Centres the drawn range on the item nearest the middle during a drag, not on the
            // current item.
            int shift = Math.round(scrollingOffset / itemHeight);
            for (int i = currentItem - shift - half; i <= currentItem - shift + half; i++) {
                if (i < 0 || i >= viewAdapter.getItemsCount()) {
                    continue;
                }
                float y = centerY + (i - currentItem) * itemHeight + scrollingOffset;
                canvas.drawText(viewAdapter.getItemText(i), getWidth() / 2f, y + textOffset, textPaint);
            }
        }
        // The two lines frame the middle row, half a row above and below the centre.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // Each shadow is one row tall, the view height divided by visibleItems.
        topShadow.setBounds(0, 0, getWidth(), getHeight() / visibleItems);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - getHeight() / visibleItems, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }
}
