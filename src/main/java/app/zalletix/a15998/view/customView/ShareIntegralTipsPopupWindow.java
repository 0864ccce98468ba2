/*
 * Adds only showTips, which calls show with the same anchor.
 */
package app.zalletix.a15998.view.customView;

import android.view.View;

/**
 * The share-for-points tip of the bargain goods page: the same popup as
 * {@link ShareIntegralPopupWindow}.
 */
public class ShareIntegralTipsPopupWindow extends ShareIntegralPopupWindow {

    public void showTips(View anchor) {
        show(anchor);
    }
}
