/*
 * Lists the drawable ids of the loading frames in play order, as an interface constant array.
 */
package com.sylarix.androidframe.customView.loading;

import com.sylarix.androidframe.R;

/**
 * The frames of the loading animation, shared by the screens and dialogs that play it.
 */
public interface PictureInterface {
    int[] srcId = {R.drawable.fwviews_loading_frame_1, R.drawable.fwviews_loading_frame_2,
            R.drawable.fwviews_loading_frame_3};
}
