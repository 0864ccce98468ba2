package com.sylarix.androidframe.common;

import android.view.View;

/**
 * The view look-ups of {@link ViewUtils} under the name some adapters use.
 */
public class ViewFinder extends ViewUtils {

    public static <T extends View> T find(View parent, int id) {
        return findView(parent, id);
    }
}
