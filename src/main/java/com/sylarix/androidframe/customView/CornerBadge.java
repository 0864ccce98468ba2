package com.sylarix.androidframe.customView;

import android.content.Context;
import android.widget.TextView;

/**
 * The count badge under the name the search screens use.
 */
public class CornerBadge extends BadgeHelper {

    public CornerBadge(TextView target, Context context) {
        super(target, context);
    }
}
