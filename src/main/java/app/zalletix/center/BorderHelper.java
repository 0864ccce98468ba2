/*
 * Builds a new GradientDrawable rectangle on every call and sets it as the view's background. It
 * is either filled with one colour (fill) or transparent with a one-dp outline, solid or dashed
 * (stroke). The public methods differ only in colour, radius and outline choice. Radii given in dp
 * go through dp() using the view's display density; radii in px are used as given. Colours passed
 * by callers go through resolveColor first, the main colour is read from resources, and the fixed
 * colours are used directly. Each call replaces the view's previous background.
 */
package app.zalletix.center;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import app.zalletix.a15998.R;

/**
 * 边框/背景工具: gives a view a rounded shape background, filled or outlined, in the app's main
 * colour or the plain greys. Colour arguments may be a colour value or a colour resource id.
 */
public class BorderHelper {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final BorderHelper INSTANCE = new BorderHelper();

    private static final int LIGHT_TEXT_COLOR = Color.parseColor("#999999");
    private static final int ORDINARY_BORDER_COLOR = Color.parseColor("#E5E5E5");
    private static final int INNER_BACKGROUND_COLOR = Color.parseColor("#F5F5F5");
    private static final int LEVEL_CHECK_BACKGROUND_COLOR = Color.parseColor("#FFF0F0");

    private BorderHelper() {
    }

    public static BorderHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 填充色 + 圆角(px)
     */
    public void applyBorderWidthAndRadius(View view, int radius, int color) {
        // The three px-radius methods that follow all end in this same fill call; only their names
        // differ, plus the argument order in applyRawBorder.
        fill(view, resolveColor(view.getContext(), color), radius);
    }

    /**
     * 填充色 + 圆角(px)
     */
    public void applyBorderWidthAndColor(View view, int radius, int color) {
        fill(view, resolveColor(view.getContext(), color), radius);
    }

    /**
     * 填充色 + 圆角(px)
     */
    public void applyRawBorder(View view, int color, int radius) {
        // Takes colour first and radius second, unlike the two methods above.
        fill(view, resolveColor(view.getContext(), color), radius);
    }

    /**
     * 主题色填充, 圆角(dp)
     */
    public void applyMainColorBorderWidth(View view, int radiusDp) {
        fill(view, mainColor(view.getContext()), dp(view.getContext(), radiusDp));
    }

    /**
     * 主题色虚线边框, 圆角(dp)
     */
    public void applyMainColorDashedBorderWidth(View view, int radiusDp) {
        stroke(view, mainColor(view.getContext()), dp(view.getContext(), radiusDp), true);
    }

    /**
     * 主题色填充, 小圆角
     */
    public void applyMainColorBorder(View view) {
        fill(view, mainColor(view.getContext()), dp(view.getContext(), 2));
    }

    /**
     * 浅色(不可用)填充, 小圆角
     */
    public void applyLightTextBorder(View view) {
        fill(view, LIGHT_TEXT_COLOR, dp(view.getContext(), 2));
    }

    /**
     * 主题色边框, 无圆角(选中)
     */
    public void applyMainBorderNoRadius(View view) {
        stroke(view, mainColor(view.getContext()), 0, false);
    }

    /**
     * 普通灰色边框, 无圆角
     */
    public void applyOrdinaryBorder(View view) {
        stroke(view, ORDINARY_BORDER_COLOR, 0, false);
    }

    /**
     * 普通灰色边框
     */
    public void applyBorder(View view) {
        stroke(view, ORDINARY_BORDER_COLOR, dp(view.getContext(), 2), false);
    }

    /**
     * 浅色虚线边框
     */
    public void applyLightTextDashedBorder(View view) {
        stroke(view, LIGHT_TEXT_COLOR, dp(view.getContext(), 2), true);
    }

    /**
     * 标签: 浅灰底, 两端圆角
     */
    public void applyInnerBorder(View view) {
        // A radius of half the height or more gives semicircular ends, so 100 dp rounds the short
        // sides fully on views up to 200 dp tall.
        fill(view, INNER_BACKGROUND_COLOR, dp(view.getContext(), 100));
    }

    /**
     * 标签(未选中): 浅灰底
     */
    public void applyInnerBackgroundBorder(View view) {
        fill(view, INNER_BACKGROUND_COLOR, dp(view.getContext(), 2));
    }

    /**
     * 标签(选中): 浅主题底 + 主题色边框
     */
    public void applyLevelCheckBorder(View view) {
        // Combines both styles on one drawable: a tinted fill plus a one-dp main-colour outline.
        GradientDrawable drawable = shape(dp(view.getContext(), 2));
        drawable.setColor(LEVEL_CHECK_BACKGROUND_COLOR);
        drawable.setStroke(dp(view.getContext(), 1), mainColor(view.getContext()));
        view.setBackgroundDrawable(drawable);
    }

    /**
     * 主题色边框
     */
    public void setMainBorder(View view) {
        stroke(view, mainColor(view.getContext()), dp(view.getContext(), 2), false);
    }

    /**
     * 浅色边框
     */
    public void setLightBorder(View view) {
        stroke(view, LIGHT_TEXT_COLOR, dp(view.getContext(), 2), false);
    }

    /**
     * A new drawable per view means no two views share one mutable background.
     */
    private void fill(View view, int color, int radius) {
        GradientDrawable drawable = shape(radius);
        drawable.setColor(color);
        view.setBackgroundDrawable(drawable);
    }

    private void stroke(View view, int color, int radius, boolean dashed) {
        Context context = view.getContext();
        GradientDrawable drawable = shape(radius);
        // Transparent inside, so only the outline shows over whatever lies behind the view.
        drawable.setColor(Color.TRANSPARENT);
        if (dashed) {
            // One-dp line drawn as 3 dp dashes separated by 2 dp gaps.
            drawable.setStroke(dp(context, 1), color, dp(context, 3), dp(context, 2));
        } else {
            drawable.setStroke(dp(context, 1), color);
        }
        view.setBackgroundDrawable(drawable);
    }

    private static GradientDrawable shape(int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private static int mainColor(Context context) {
        return ContextCompat.getColor(context, R.color.main_color);
    }

    /**
     * Callers pass either a colour (Color.parseColor, 0xAARRGGBB) or a colour resource id
     * (R.color.x, android.R.color.x); resource ids carry package byte 0x7f or 0x01.
     */
    static int resolveColor(Context context, int colorOrResId) {
        // The unsigned shift keeps only the top byte: a resource id such as 0x7f06001a gives 0x7f
        // and is looked up, while an opaque colour such as 0xFF336699 gives 0xFF and is returned
        // unchanged.
        int packageByte = colorOrResId >>> 24;
        if (packageByte == 0x7f || packageByte == 0x01) {
            return ContextCompat.getColor(context, colorOrResId);
        }
        return colorOrResId;
    }

    private static int dp(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 2 dp at density 2.75 is 5.5,
        // plus 0.5 gives 6.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
