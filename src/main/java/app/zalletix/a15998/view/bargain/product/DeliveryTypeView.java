/*
 * A checkable delivery-type tab on the product detail page. It inflates a text view inside a
 * linear layout and restyles them according to a checked flag. When checked, the text gets a
 * check-mark icon on its left, the main text colour and a red-bordered background. When unchecked,
 * the icon is removed and the text and border turn grey.
 */
package app.zalletix.a15998.view.bargain.product;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.sylarix.androidframe.common.display.DensityUtils;

/**
 * 商品详情页，配送方式tab
 */

public class DeliveryTypeView extends FrameLayout {

    /**
     * Holds the check-mark drawable most recently loaded; it is reloaded from resources on every
     * checked restyle.
     */
    private Drawable drawable;
    /**
     * Starts false, so a freshly inflated tab is drawn in the unchecked style.
     */
    private boolean mIsCheck = false;

    private LinearLayout mDeliveryTypeLl;
    private TextView mTypeTextTv;

    private Context mContext;

    public DeliveryTypeView(Context context) {
        super(context);

    }

    /**
     * This constructor stores the context and inflates the layout; toggleCheck, setText and the
     * dip conversion all rely on the views and context it sets up.
     */
    public DeliveryTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }


    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_delivery_type_view, this);
        mTypeTextTv = ButterKnife.findById(view, R.id.delivery_type_text_tv);
        mDeliveryTypeLl = ButterKnife.findById(view, R.id.delivery_type_ll);

        toggleCheck(mIsCheck);

    }

    /**
     * Only restyles the views and leaves mIsCheck untouched, so isChecked reflects setCheck calls
     * only, not direct toggleCheck calls.
     */
    public void toggleCheck(boolean isCheck) {

        if (isCheck) {
            drawable = getResources().getDrawable(R.drawable.ic_gouxuan);
            // setCompoundDrawables draws nothing for a drawable without bounds, so its intrinsic
            // minimum size is applied first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTypeTextTv.setCompoundDrawables(drawable, null, null, null);
            // 5 dp is converted to pixels for the current screen density before being used as the
            // icon-to-text gap.
            mTypeTextTv.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 5f));
            mTypeTextTv.setTextColor(getResources().getColor(R.color.main_color));
            mDeliveryTypeLl.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_solid_ffffff_border_ff5252_corners_3));
        } else {
            // Removes the icon but keeps the compound padding set while checked, which has no
            // visible effect without a drawable.
            mTypeTextTv.setCompoundDrawables(null, null, null, null);
            mTypeTextTv.setTextColor(getResources().getColor(R.color.light_text_color));
            mDeliveryTypeLl.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_solid_ffffff_border_dddddd_corners_3));
        }
    }

    public void setCheck(boolean check) {
        mIsCheck = check;

        toggleCheck(mIsCheck);
    }

    public boolean isChecked() {

        return mIsCheck;
    }

    public void setText(String attributeValText) {
        mTypeTextTv.setText(attributeValText);
    }
}
