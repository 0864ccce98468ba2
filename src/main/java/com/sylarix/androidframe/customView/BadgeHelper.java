package com.sylarix.androidframe.customView;

import android.content.Context;
import android.widget.TextView;

/**
 * The count badge under the name the cart screens use.
 */
public class BadgeHelper extends BadgeView {

    public BadgeHelper(TextView target, Context context) {
        super(target, context);
    }

    public void setBadgeText(String text, int textSizeSp, int paddingDp) {
        show(text, textSizeSp, paddingDp);
    }
}
