/*
 * Centres a TextView's text and its left or right compound drawable as one block by shifting the
 * canvas before the normal TextView drawing runs.
 */
package app.zalletix.a15998.view.productList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose text and left/right compound drawable are drawn together in the middle of the view.
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        // The left drawable wins when both sides are set; top and bottom drawables are ignored.
        Drawable drawable = drawables[0] != null ? drawables[0] : drawables[2];
        if (drawable != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + getCompoundDrawablePadding() + drawable.getIntrinsicWidth();
            // Half of the free width inside the padding, e.g. width 300, padding 10 + 10 and body
            // 120 give 80. A left drawable moves the content right by that amount, a right
            // drawable moves it left.
            float offset = (getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2;
            if (drawables[0] != null) {
                canvas.translate(offset, 0);
            } else {
                canvas.translate(-offset, 0);
            }
        }
        super.onDraw(canvas);
    }
}
