/*
 * A pair of callbacks that receive the target ImageView and url, telling whether an image
 * displayed into that view arrived or failed.
 */
package com.sylarix.androidframe.Component.imageLoader.listener;

import android.widget.ImageView;

/**
 * Told whether an image shown into an ImageView arrived or failed.
 */
public interface ImageLoadingListener {
    void onSuccess(ImageView view, String url);

    void onError(ImageView view, String url);
}
