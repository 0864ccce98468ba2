package com.sylarix.androidframe.customView;

import android.content.Context;
import android.widget.TextView;

/**
 * The count badge under the name the refund list uses.
 */
public class TextBadgeHelper extends BadgeView {

    public TextBadgeHelper(TextView target, Context context) {
        super(target, context);
    }

    public void setBadge(String text, int textSizeSp, int paddingDp) {
        show(text, textSizeSp, paddingDp);
    }
}
