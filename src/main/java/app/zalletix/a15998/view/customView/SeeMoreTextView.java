/*
 * Draws a text view with a grey line along its top edge, drawn after the normal text so it sits on
 * top.
 */
package app.zalletix.a15998.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class SeeMoreTextView extends AppCompatTextView {


    private static final String BOARD_COLOR = "#999999";

    private Paint mPaint;


    public SeeMoreTextView(Context context) {
        this(context, null);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        init();
    }

    private void init() {
        mPaint = new Paint();
        // Stroke width stays at the Paint default of 0, which draws a one-pixel hairline whatever
        // the scale.
        mPaint.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTopFrame(canvas);
    }

    private void drawTopFrame(Canvas canvas) {
        mPaint.setColor(Color.parseColor(BOARD_COLOR));
        // Runs from x 0 to the full view width at y 0, so the line follows the view's current size
        // on every draw.
        canvas.drawLine(0, 0, getWidth(), 0, mPaint);
    }
}
