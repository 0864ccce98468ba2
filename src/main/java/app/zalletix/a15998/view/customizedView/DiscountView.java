/*
 * A label view that shows either a discount figure or a discount amount, chosen by the promotion
 * tag show type stored in app preferences. init inflates model_discount into this layout and reads
 * that type into a static field, so every instance uses the value read by the most recently
 * constructed one. setData then fills and toggles only the view that matches that type.
 */
package app.zalletix.a15998.view.customizedView;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.utils.AppPreferenceUtils;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

/**
 * 标签的view的封装
 *
 */
public class DiscountView extends RelativeLayout {

    /**
     * A value of 1 selects the discount-number text and 2 the money text; any other value makes
     * setData do nothing.
     */
    private static int state;

    private RelativeLayout discountLayout;
    private TextView discountNum;
    private TextView discountMoney;

    public DiscountView(Context context) {
        this(context, null);
    }

    public DiscountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DiscountView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.model_discount, this, true);
        discountLayout = (RelativeLayout) findViewById(R.id.rlyt_discount);
        discountNum = (TextView) findViewById(R.id.tv_discount_num);
        discountMoney = (TextView) findViewById(R.id.tv_discount_money);

        state = AppPreferenceUtils.getPromotionTagShowType(context);

        // Only the view matching the type is made visible here; the other keeps whatever
        // visibility the layout gives it.
        switch (state) {
            case 1:
                discountNum.setVisibility(View.VISIBLE);
                break;
            case 2:
                discountMoney.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setData(String data, String money) {

        if (state == 1) {
            // Only values strictly between 0 and 10 are shown, so "8.5" becomes "8.5折" while "10"
            // or "0" hide the view.
            if (NumberUtils.toFloat(data) < 10 && NumberUtils.toFloat(data) > 0) {
                discountNum.setText(data + "折");
                discountNum.setVisibility(View.VISIBLE);
            } else {
                discountNum.setVisibility(View.GONE);
            }
        } else if (state == 2) {
            // An empty money string hides the label instead of showing a blank one.
            if (StringUtils2.isEmpty(money)) {
                discountMoney.setVisibility(View.GONE);
            } else {
                discountMoney.setText(money);
                discountMoney.setVisibility(View.VISIBLE);
            }
        }
    }
}
