/*
 * Restyles an existing TextView each time show is called. It keeps no state beyond the view and
 * context, so each later call sets the style and the text again.
 */
package com.sylarix.androidframe.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Dresses a TextView as a round red count badge with white text.
 */
public class BadgeView {
    private static final int BADGE_COLOR = Color.parseColor("#F23030");

    private final TextView target;
    private final Context context;

    public BadgeView(TextView target, Context context) {
        this.target = target;
        this.context = context;
    }

    /**
     * Shows {@code text} in the badge at {@code textSizeSp}, with {@code paddingDp} on the left and
     * right.
     */
    public void show(String text, int textSizeSp, int paddingDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to px: paddingDp 6 at density 2 gives 12 px on each side.
        int padding = Math.round(paddingDp * density);
        GradientDrawable background = new GradientDrawable();
        background.setColor(BADGE_COLOR);
        // A radius far larger than half the badge height makes both ends fully round.
        background.setCornerRadius(100 * density);
        target.setBackground(background);
        target.setTextColor(Color.WHITE);
        target.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        target.setGravity(Gravity.CENTER);
        // Top and bottom padding is zero, so the badge height follows the text size and the view's
        // layout.
        target.setPadding(padding, 0, padding, 0);
        target.setText(text);
    }

    public void showBadge(String text, int textSizeSp, int paddingDp) {
        show(text, textSizeSp, paddingDp);
    }
}
