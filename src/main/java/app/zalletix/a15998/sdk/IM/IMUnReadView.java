/*
 * TextView badge whose visibility and text are set only through setGuiderCount.
 */
package app.zalletix.a15998.sdk.IM;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 聊天未读数角标
 */
public class IMUnReadView extends TextView {

    public IMUnReadView(Context context) {
        super(context);
    }

    public IMUnReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMUnReadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param count    未读数，没有未读时隐藏
     * @param onlyDot 只显示红点不显示数字
     */
    public void setGuiderCount(int count, boolean onlyDot) {
        // Zero and negative counts both hide the badge and leave its old text unchanged.
        if (count <= 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Examples: 5 shows "5", 150 shows "99+", and with onlyDot the view stays visible with
        // empty text.
        setText(onlyDot ? "" : count > 99 ? "99+" : String.valueOf(count));
    }
}
