/*
 * Draws a horizontal progress bar. A rounded rectangle in backColor fills the whole view, then a
 * rounded bar in barColor is drawn from the left edge, as wide as the progress percentage of the
 * width. onMeasure sets the corner radius to half the height so both ends look round. setProgress
 * clamps the value to 0–100 and requests a redraw.
 */
package app.zalletix.a15998.view.customizedView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.zalletix.a15998.R;

public class RoundedRectProgressBar extends View {

    private int textColor;

    private int barColor;
    private int backColor;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;

    /**
     * The progress is a percentage; setProgress keeps it in 0 to 100.
     */
    double progress=0.0;


    public RoundedRectProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the RoundedRectProgressBar styleable. getIndex returns positions in that attribute
        // array, so cases 0, 1 and 2 map them to backColor, barColor and textColor in that order.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedRectProgressBar,
                defStyleAttr, 0);
        int n = a.getIndexCount();

        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    backColor = a.getColor(attr, getResources().getColor(R.color.backColor));
                    break;
                case 1:
                    barColor = a.getColor(attr, getResources().getColor(R.color.backColor));
                    break;
                case 2:
                    textColor = a.getColor(attr, Color.WHITE);
                    break;
            }
        }
        // The TypedArray is returned to its pool here and must not be read afterwards.
        a.recycle();
    }

    public RoundedRectProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRectProgressBar(Context context) {
        this(context, null);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is divided as an int before the cast, so a 21 px height gives a radius of 10,
        // not 10.5.
        radius = (float) (getMeasuredHeight() / 2);
    }

    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // 绘制背景
        mPaint.setColor(backColor);//设置背景色
        mPaint.setStyle(Paint.Style.FILL);
        RectF rectF = new RectF(0.0f, 0.0f, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRoundRect(rectF, radius, radius, mPaint);
        // 绘制进度条
        mPaint.setColor(barColor);
        mPaint.setStyle(Paint.Style.FILL);
        // The bar width scales with progress: a 300 px wide view at 42.5 gives a bar 127.5 px
        // wide. At 0 the bar has zero width.
        RectF rectF2 = new RectF(0.0f, 0.0f, (float)(getMeasuredWidth() * progress /100 ), getMeasuredHeight());
        canvas.drawRoundRect(rectF2, radius, radius, mPaint);


    }

    // 设置百分比进度
    public void setProgress(double progress) {
        if (progress>100){
            this.progress=100;
        }else if (progress<0){
            this.progress=0;
        }else {
            this.progress = progress;
        }
        // postInvalidate schedules the redraw on the UI thread, so setProgress may also be called
        // from other threads.
        postInvalidate();
    }

}
