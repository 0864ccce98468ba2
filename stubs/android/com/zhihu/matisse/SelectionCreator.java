/*
 * Stand-in for Matisse (image picker): SelectionCreator, the settings of one selection, then
 * forResult opens the picker for a result.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.ui.MatisseActivity;

public final class SelectionCreator {

    private final Activity mActivity;

    SelectionCreator(Activity activity) {
        mActivity = activity;
    }

    /** Whether the picker offers to take a photo. */
    public SelectionCreator capture(boolean enable) {
        return this;
    }

    /**
     * This and the other settings are ignored here; the library's picker applies them, for example
     * capping how many items can be chosen.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public void forResult(int requestCode) {
        mActivity.startActivityForResult(new Intent(mActivity, MatisseActivity.class), requestCode);
    }
}
