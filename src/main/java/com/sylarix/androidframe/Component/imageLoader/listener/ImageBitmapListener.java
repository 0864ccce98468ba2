/*
 * A pair of callbacks for a load that yields a Bitmap: the bitmap and its url on success, only the
 * url on failure.
 */
package com.sylarix.androidframe.Component.imageLoader.listener;

import android.graphics.Bitmap;

/**
 * Receives an image loaded as a Bitmap, or the url that could not be loaded.
 */
public interface ImageBitmapListener {
    void getBitmapSuccess(String url, Bitmap bitmap);

    void getBitmapError(String url);
}
