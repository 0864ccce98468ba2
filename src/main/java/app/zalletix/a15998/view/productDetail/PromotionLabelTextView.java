/*
 * Builds a one-row promotion line in code: a small bordered red label followed by grey body text,
 * each kept to one line and cut with an ellipsis at the end. Every constructor ends in init, which
 * creates and adds the two TextViews. The setters afterwards only change their text, colour or
 * visibility.
 */
package app.zalletix.a15998.view.productDetail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

/**
 * description:商品详情促销显示
 */

public class PromotionLabelTextView extends LinearLayout {

    /**
     * Both are created in init, so they are non-null once any constructor returns.
     */
    private TextView tv_label, tv_content;

    public PromotionLabelTextView(Context context){
        this(context, null);
    }

    public PromotionLabelTextView(Context context, int space, boolean labelVisible) {
        super(context);
        init(context);
    }


    public PromotionLabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromotionLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * label-----content
     */
    private void init(Context context) {
        tv_label = new TextView(context);
        // setTextSize takes sp here, so sizes 9 and 11 follow the user's font scale, while
        // paddings and margins are given in dp and converted with dp2px.
        tv_label.setTextSize(9);
        tv_label.setMaxLines(1);
        tv_label.setEllipsize(TextUtils.TruncateAt.END);
        tv_label.setBackgroundResource(R.drawable.bg_shape_stroke_fd6d6d);
        tv_label.setTextColor(Color.parseColor("#ff3722"));
        tv_label.setPadding(DensityUtils.dp2px(context, 4), DensityUtils.dp2px(context, 1),
                DensityUtils.dp2px(context, 4), DensityUtils.dp2px(context, 1));
        // The label has to be added first: addView gives it the LinearLayout's default layout
        // params, which are then read back and cast so the 5dp gap before the content text can be
        // set.
        addView(tv_label);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_label.getLayoutParams();
        params.rightMargin = DensityUtils.dp2px(context, 5);
        tv_label.setLayoutParams(params);

        tv_content = new TextView(context);
        tv_content.setTextColor(Color.parseColor("#666666"));
        // Only the bottom is padded, which leaves 10dp of space under the whole row since the
        // content is the taller text.
        tv_content.setPadding(0, 0, 0, DensityUtils.dp2px(context, 10));
        tv_content.setTextSize(11);
        tv_content.setMaxLines(1);
        tv_content.setEllipsize(TextUtils.TruncateAt.END);
        addView(tv_content);
    }

    public void setLabelText(String content) {
        StringUtils2.setText(tv_label, content);
    }

    public void setContent(String content) {
        StringUtils2.setText(tv_content, content);
    }

    public void setTvContentColor(int color){
        tv_content.setTextColor(color);
    }

    public void setTvContentVisibility(int visibility){
        tv_content.setVisibility(visibility);
    }
}
