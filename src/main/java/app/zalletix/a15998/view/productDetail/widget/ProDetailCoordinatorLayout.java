package app.zalletix.a15998.view.productDetail.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

import app.zalletix.shop.R;

public class ProDetailCoordinatorLayout extends CoordinatorLayout {
    public ProDetailCoordinatorLayout(Context context) {
        super(context);
    }

    public ProDetailCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setStatusBarBackgroundResource(R.color.transparent_color);
        }
    }

    /**
     * The transparent status bar is set in this constructor and the two-argument one, and the layout
     * preview skips it.
     */
    public ProDetailCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            setStatusBarBackgroundResource(R.color.transparent_color);
        }
    }
}
