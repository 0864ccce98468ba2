/*
 * Replaces its text range with a label: getSize reports the label width, and draw paints a rounded
 * box, filled or outlined according to style, then draws the text centred vertically on the line.
 * Sizes come from the system display metrics, not the view's. Both methods copy the incoming
 * paint, so the line's own paint is left unchanged.
 */
package com.sylarix.androidframe.customView;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a small label: on a rounded box of {@code color} in {@code textColor}, or, with
 * the STROKE style, inside a rounded outline of {@code color} in that same colour.
 */
public class LabelBackgroundSpan extends ReplacementSpan {
    private final int color;
    private final int textColor;
    private final float textSize;
    private final float radius;
    private final float padding;
    private Paint.Style style = Paint.Style.FILL;
    private float strokeWidth = 1;

    /**
     * @param textSizeSp label text size in sp
     * @param radiusDp   corner radius in dp
     */
    public LabelBackgroundSpan(int color, int textColor, int textSizeSp, int radiusDp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        float scaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
        this.color = color;
        this.textColor = textColor;
        // Converts sp to px: 12 sp at a scaled density of 2 gives 24 px.
        this.textSize = textSizeSp * scaledDensity;
        this.radius = radiusDp * density;
        this.padding = 4 * density;
    }

    public void setStyle(Paint.Style style) {
        this.style = style;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // getSize leaves fm untouched, so the line height comes from the surrounding text.
        Paint labelPaint = new Paint(paint);
        labelPaint.setTextSize(textSize);
        // The label keeps a gap of one padding after it.
        return Math.round(labelPaint.measureText(text, start, end) + padding * 3);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Paint labelPaint = new Paint(paint);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(textSize);
        float textWidth = labelPaint.measureText(text, start, end);
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float centerY = (top + bottom) / 2f;
        // The box spans the text plus two paddings, inset by strokeWidth on each side so an
        // outline stays inside it. Its height runs from the label font's ascent to its descent,
        // centred on the line.
        RectF box = new RectF(x + strokeWidth, centerY - textHeight / 2f, x + textWidth + padding * 2 - strokeWidth,
                centerY + textHeight / 2f);
        labelPaint.setColor(color);
        labelPaint.setStyle(style);
        labelPaint.setStrokeWidth(strokeWidth);
        canvas.drawRoundRect(box, radius, radius, labelPaint);
        labelPaint.setStyle(Paint.Style.FILL);
        // Only the STROKE style draws the text in color; FILL and FILL_AND_STROKE use textColor.
        labelPaint.setColor(style == Paint.Style.STROKE ? color : textColor);
        // The baseline centres the glyphs: with ascent -20 and descent 6, it sits 7 px below
        // centerY.
        canvas.drawText(text, start, end, x + padding, centerY - (fm.ascent + fm.descent) / 2f, labelPaint);
    }
}
