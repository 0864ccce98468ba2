/*
 * A LinearLayout that takes every touch gesture for itself, so its children stay visible but never
 * receive touches.
 */
package app.zalletix.a15998.view.customView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptorLinearLayout extends LinearLayout{
    public InterceptorLinearLayout(Context context) {
        super(context);
    }

    public InterceptorLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptorLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 拦截所有触摸事件，不分发给子 View
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true from the first down event sends the whole gesture to this layout's own
        // onTouchEvent.
        return true;
    }

}
