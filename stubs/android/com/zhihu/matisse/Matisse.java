/*
 * Stand-in for Matisse (image picker): Matisse.from(activity) starts a selection; obtainResult reads
 * the chosen items from the picker's result. The stand-in picker shows nothing and returns nothing
 * chosen (see ui.MatisseActivity).
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * The media types are ignored here; the library's picker offers only the given types.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mActivity);
    }

    /** The chosen items in a picker result; empty when none were chosen. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> result = data.getParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<Uri>() : result;
    }
}
