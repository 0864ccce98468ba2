/*
 * Resolves color and drawable resource ids through ContextCompat against the application context
 * from BaseApplication, so callers need no activity. Both methods are static and keep no state.
 */
package com.sylarix.androidframe.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.sylarix.module.base.BaseApplication;

/**
 * 按资源id取应用资源
 */
public class ResourceUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(BaseApplication.getContext(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(BaseApplication.getContext(), drawableRes);
    }
}
