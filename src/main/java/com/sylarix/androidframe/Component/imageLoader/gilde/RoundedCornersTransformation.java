/*
 * Draws the source through a clamped BitmapShader into a same-size ARGB_8888 bitmap, reused from
 * Glide's BitmapPool when one is free and created otherwise, as one rectangle rounded at all four
 * corners. TOP keeps the top corners rounded by repainting the bottom edge, and LEFT keeps the
 * left corners rounded by repainting the right edge, each with the same shader. getId gives Glide
 * a cache key that changes with both radius and corner type.
 */
package com.sylarix.androidframe.Component.imageLoader.gilde;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds the corners of the picture named by a {@link CornerType}.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP, LEFT
    }

    private final int radius;
    private final CornerType cornerType;

    public RoundedCornersTransformation(Context context, int radius, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Depth of the repainted strip is twice the radius: with radius 10, TOP repaints the
        // bottom 20 rows, which covers both bottom arcs, each 10 rows tall.
        float d = radius * 2;
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // The corners that stay square are painted over with plain rectangles.
        if (cornerType == CornerType.TOP) {
            canvas.drawRect(new RectF(0, h - d, w, h), paint);
        } else if (cornerType == CornerType.LEFT) {
            canvas.drawRect(new RectF(w - d, 0, w, h), paint);
        }
        return result;
    }

    @Override
    public String getId() {
        return "RoundedCornersTransformation(radius=" + radius + ", cornerType=" + cornerType + ")";
    }
}
