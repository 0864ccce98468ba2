/*
 * Renders a view into a new ARGB_8888 bitmap of the caller's size; draw uses the view's current
 * layout, and a non-positive width or height makes createBitmap throw.
 */
package com.sylarix.androidframe.common.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 把控件绘制成位图
 */
public class ViewBitmapUtils {

    public static Bitmap createBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
