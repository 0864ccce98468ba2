/*
 * Shows a selectable delivery-type option: it inflates a layout holding a text view inside a
 * linear layout and switches both between a checked and an unchecked look. setCheck records the
 * selection and applies the look through toggleCheck, isChecked reports the recorded value, and
 * setText sets the label.
 */
package app.zalletix.a15998.view.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.shop.R;

import butterknife.ButterKnife;

import com.sylarix.androidframe.common.display.DensityUtils;

public class ShoppingCartDeliveryTypeView extends FrameLayout {

    private Context mContext;

    private TextView mTypeTextTv;

    private LinearLayout mDeliveryTypeLl;

    private boolean mIsCheck = false;

    private Drawable drawable;

    public ShoppingCartDeliveryTypeView(Context context) {
        super(context);
    }

    public ShoppingCartDeliveryTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_shopping_cart_delivery_type_view, this);
        mTypeTextTv = ButterKnife.findById(view, R.id.delivery_type_text_tv);
        mDeliveryTypeLl = ButterKnife.findById(view,  R.id.delivery_type_ll);

        // Starts in the unchecked look, which matches the initial false of mIsCheck.
        toggleCheck(false);
    }

    /**
     * Changes only the appearance and leaves mIsCheck untouched, so calling it directly can make
     * isChecked disagree with what is shown; setCheck keeps the two in step.
     */
    public void toggleCheck(boolean isCheck) {
        if (isCheck) {
            drawable = getResources().getDrawable(R.drawable.ic_gouxuan);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are first
            // set to its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTypeTextTv.setCompoundDrawables(drawable, null, null, null);
            mTypeTextTv.setCompoundDrawablePadding(DensityUtils.dpToPx(mContext, 5f));
            mTypeTextTv.setTextColor(getResources().getColor(R.color.main_color));
            mDeliveryTypeLl.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_solid_ffffff_border_ff5252_corners_3));
        } else {
            // Removes the icon; the drawable padding set in the checked branch stays, but with no
            // drawable there is nothing for it to separate.
            mTypeTextTv.setCompoundDrawables(null, null, null, null);
            mTypeTextTv.setTextColor(getResources().getColor(R.color.dark_text_color));
            mDeliveryTypeLl.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_solid_ffffff_border_dddddd_corners_3));
        }
    }

    public void setCheck(boolean isCheck) {
        mIsCheck = isCheck;
        toggleCheck(isCheck);
    }

    public boolean isChecked() {
        return mIsCheck;
    }

    public void setText(String text) {
        mTypeTextTv.setText(text);
    }
}
