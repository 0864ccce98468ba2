/*
 * A ReplacementSpan that turns its text range into a padded rounded box. getSize reports the text
 * width plus padding on both sides. draw paints a filled box, outlines the same box, then draws
 * the text inset by the padding. Sizes are converted from dp once, in the constructor.
 */
package app.zalletix.a15998.view.customView;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.sylarix.androidframe.utils.ResourceUtils;

/**
 * Draws its text inside a rounded box: filled with the solid colour, outlined with the stroke
 * colour, the text itself in the text colour. Radius and padding are in dp; the two box colours
 * are colour resources, the text colour a colour value.
 */
public class RoundBackgroundSpan extends ReplacementSpan {

    private final float radius;
    private final float padding;
    private final int solidColor;
    private final int strokeColor;
    private final int textColor;

    public RoundBackgroundSpan(int radius, int padding, int solidColorRes, int strokeColorRes, int textColor) {
        // System density converts dp to pixels; for example, radius 4 at density 3 gives 12 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.radius = radius * density;
        this.padding = padding * density;
        this.solidColor = ResourceUtils.getColor(solidColorRes);
        this.strokeColor = ResourceUtils.getColor(strokeColorRes);
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width is the text width plus twice the padding, rounded. For example, 30 px of text with
        // 2 dp padding at density 2 gives 38.
        return Math.round(paint.measureText(text, start, end) + 2 * padding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the rest of the line, so its colour and style are saved here
        // and restored at the end.
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        // The box spans the full line height from top to bottom, and its width matches getSize
        // before rounding.
        RectF box = new RectF(x, top, x + paint.measureText(text, start, end) + 2 * padding, bottom);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(solidColor);
        canvas.drawRoundRect(box, radius, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        canvas.drawRoundRect(box, radius, radius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);

        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }
}
