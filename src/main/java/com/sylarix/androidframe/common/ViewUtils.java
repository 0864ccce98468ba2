/*
 * Static helpers for typed view look-up, for a per-row cache of child views in recycled list rows,
 * and for loading drawables from the running application, which is found at run time.
 */
package com.sylarix.androidframe.common;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;

import com.sylarix.androidframe.R;

/**
 * View look-ups for list rows and small view helpers.
 */
public class ViewUtils {

    /** The view with {@code id} inside {@code parent}. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /**
     * The view with {@code id} inside a recycled row, found once and then kept in a keyed tag of the
     * row (the row's plain tag stays free for the adapter).
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        // The cache lives under the keyed tag R.id.fwviews_view_holder; it is created on a row's
        // first call and reused by every later call on that row.
        SparseArray<View> holder = (SparseArray<View>) convertView.getTag(R.id.fwviews_view_holder);
        if (holder == null) {
            holder = new SparseArray<View>();
            convertView.setTag(R.id.fwviews_view_holder, holder);
        }
        View child = holder.get(id);
        // A null result is stored too, but the cache reads it as absent, so a missing id is
        // searched for again on each call.
        if (child == null) {
            child = convertView.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }

    /** A drawable of the running application's resources. */
    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(currentApplication(), resId);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    private static Application currentApplication() {
        try {
            // Gets the Application through reflection on ActivityThread.currentApplication, so
            // callers pass no context; any failure is rethrown as IllegalStateException.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
