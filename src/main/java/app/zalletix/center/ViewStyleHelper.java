/*
 * Sets a new rounded, filled rectangle as a view's background, built the same way as
 * BorderHelper's fill.
 */
package app.zalletix.center;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 视图样式工具: a filled, rounded background for a view.
 */
public class ViewStyleHelper {

    private static final ViewStyleHelper INSTANCE = new ViewStyleHelper();

    private ViewStyleHelper() {
    }

    public static ViewStyleHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @param radius corner radius (px)
     * @param color  colour value or colour resource id
     */
    public void applyBackground(View view, int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        // Colour values pass through, while ids whose top byte is 0x7f or 0x01 are read from
        // resources.
        drawable.setColor(BorderHelper.resolveColor(view.getContext(), color));
        view.setBackgroundDrawable(drawable);
    }
}
