/*
 * Blurs a loaded bitmap and puts the result into the held ImageView; a failed load leaves the view
 * as it was. The blur works on a copy shrunk to a quarter of each side, averaging along every row
 * and then along every column, and returns that small bitmap for the view to scale up.
 */
package com.sylarix.androidframe.Component.imageLoader.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows the loaded image blurred with the given radius in the ImageView.
 */
public class BlurImageLoadListener implements ImageBitmapListener {
    private final Context context;
    private final ImageView imageView;
    private final int radius;

    public BlurImageLoadListener(Context context, ImageView imageView, int radius) {
        this.context = context;
        this.imageView = imageView;
        this.radius = radius;
    }

    @Override
    public void getBitmapSuccess(String url, Bitmap bitmap) {
        imageView.setImageBitmap(blur(bitmap, radius));
    }

    @Override
    public void getBitmapError(String url) {
    }

    /** Box blur, horizontal then vertical, on a quarter-size copy. */
    static Bitmap blur(Bitmap source, int radius) {
        int w = Math.max(1, source.getWidth() / 4);
        int h = Math.max(1, source.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        // The radius shrinks with the image: radius 20 gives r = 5, so each pass averages up to 11
        // pixels, and r never drops below 1.
        int r = Math.max(1, radius / 4);
        int[] pix = new int[w * h];
        small.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // The first pass runs along rows (step 1, rows w apart) from pix into tmp; the second runs
        // along columns (step w, columns 1 apart) from tmp back into pix, so pix ends up holding
        // the two-pass result.
        boxPass(pix, tmp, w, h, r, 1, w);
        boxPass(tmp, pix, h, w, r, w, 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pix, 0, w, 0, 0, w, h);
        return out;
    }

    /** Averages each line of {@code len} pixels (step {@code step}); lines are {@code lineStep} apart. */
    private static void boxPass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the line ends, and n counts only the pixels actually
                // summed, so at i = 0 with r = 5 the average is taken over 6 pixels.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24; rr += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
                }
                out[base + i * step] = ((a / n) << 24) | ((rr / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
