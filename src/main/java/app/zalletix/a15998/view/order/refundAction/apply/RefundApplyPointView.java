/*
 * Inflates a one-line layout showing how many points a refund deducts; setData fills it and hides
 * it when the count is zero or below.
 */
package app.zalletix.a15998.view.order.refundAction.apply;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;

import butterknife.Bind;
import butterknife.ButterKnife;

public class RefundApplyPointView extends LinearLayout {
    @Bind(R.id.point_num_tv)
    TextView pointNumTv;

    private Context mContext;

    public RefundApplyPointView(Context context) {
        this(context, null);
    }

    public RefundApplyPointView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundApplyPointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.view_refund_apply_point, this);
        // Binding follows inflate so that point_num_tv exists; destroy undoes the binding, and
        // setData must not be called after that.
        ButterKnife.bind(this);
    }

    public void destroy() {
        ButterKnife.unbind(this);
    }

    public void setData(RefundAccountBean mCardBean) {
        // A point count of 0 or below hides the whole view; a count of 50 shows the prefix text,
        // then 50, then the points suffix.
        if (mCardBean.getPointNum() <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        pointNumTv.setText("退款成功后预计扣减积分：" + mCardBean.getPointNum() + "积分");
    }
}
