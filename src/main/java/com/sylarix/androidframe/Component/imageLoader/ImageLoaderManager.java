/*
 * A subclass with its own eagerly made instance. Its getInstance hides ImageLoader's, so the two
 * calls return different objects; neither holds instance state.
 */
package com.sylarix.androidframe.Component.imageLoader;

import android.widget.ImageView;

/**
 * The image loader under its manager name; loads go through {@link ImageLoader}.
 */
public class ImageLoaderManager extends ImageLoader {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void displayWithoutPlaceholder(String url, ImageView imageView) {
        displayImage(url, imageView);
    }
}
