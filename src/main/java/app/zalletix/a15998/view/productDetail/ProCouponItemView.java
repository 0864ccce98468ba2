/*
 * A one-line coupon label that sets its own look in code: main-colour text, centred, size 11,
 * ellipsized at the end, and the bg_solid_ff5252_pale background drawable. It also gets
 * LinearLayout params with a 20px right margin, which space out items placed side by side.
 */
package app.zalletix.a15998.view.productDetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

public class ProCouponItemView extends TextView {
    public ProCouponItemView(Context context) {
        this(context, null);
    }

    public ProCouponItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProCouponItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextColor(getResources().getColor(R.color.main_color));
        setGravity(Gravity.CENTER);
        // Padding is in pixels, while setTextSize(11) is in sp.
        setPadding(5, 5, 5, 5);
        setTextSize(11);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        setBackgroundResource(R.drawable.bg_solid_ff5252_pale);
        // These params only take effect when the parent is a LinearLayout; other parents replace
        // or reject them.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.setMargins(0,0,20,0);
        setLayoutParams(ll);
    }
}
