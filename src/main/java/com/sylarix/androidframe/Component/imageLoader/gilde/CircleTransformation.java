/*
 * Glide bitmap transformation that cuts the largest centred square from the picture and paints it
 * through a shader as a filled circle on a bitmap taken from Glide's pool. For a positive border
 * width, it then strokes a ring just inside the edge. getId includes both settings, and Glide uses
 * it in its cache key, so loads with different borders are cached apart.
 */
package com.sylarix.androidframe.Component.imageLoader.gilde;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that crops the picture to a centred circle, with an optional ring of
 * {@code borderColor} ({@code borderWidth} 0 draws none).
 */
public class CircleTransformation extends BitmapTransformation {
    private final int borderColor;
    private final int borderWidth;

    public CircleTransformation(Context context, int borderColor, int borderWidth) {
        super(context);
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output is always size by size, whatever outWidth and outHeight ask; a 300x200
        // picture gives size 200, x 50 and y 0, so 50px are cut from each side.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(toTransform, x, y, size, size);
        // The pool may hand back a reused bitmap or null; a new bitmap is made only for null.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderWidth > 0) {
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setStyle(Paint.Style.STROKE);
            ring.setColor(borderColor);
            ring.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so the radius shrinks by half the width to keep the
            // whole ring inside; with r 100 and width 3, the path runs at 98.5.
            canvas.drawCircle(r, r, r - borderWidth / 2f, ring);
        }
        return result;
    }

    @Override
    public String getId() {
        return "CircleTransformation(borderColor=" + borderColor + ", borderWidth=" + borderWidth + ")";
    }
}
