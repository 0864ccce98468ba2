/*
 * Shows which coupons will be taken back once a refund succeeds. A summary line states their
 * count, and tapping it folds or unfolds a list with a leading note followed by the coupon names.
 * The constructor inflates the layout and binds the fields, setCouponData fills them from a
 * RefundAccountBean, and destroy releases the bindings. onViewClicked shows or hides the border
 * and list together, based on the list's current visibility. The nested adapter colours the first
 * row apart from the coupon names.
 */
package app.zalletix.a15998.view.order.refundAction.apply;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;

import java.util.ArrayList;
import java.util.List;

public class RefundApplyCouponView extends LinearLayout {

    @Bind(R.id.selected_return_coupon_tv)
    TextView selectedReturnCouponTv;

    @Bind(R.id.selected_return_coupon_border_view)
    View selectedReturnCouponBorderView;

    @Bind(R.id.selected_return_coupon_rv)
    RecyclerView selectedReturnCouponRv;

    private Context mContext;

    public RefundApplyCouponView(Context context) {
        this(context, null);
    }

    public RefundApplyCouponView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundApplyCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Kept for building the list's layout manager in setCouponData.
        mContext = context;

        inflate(context, R.layout.view_refund_apply_coupon, this);
        // Binding must follow inflate so that the bound ids exist in this view's children.
        ButterKnife.bind(this);
    }

    public void destroy() {
        ButterKnife.unbind(this);
    }


    public void setCouponData(RefundAccountBean refundAccountBean) {
        // refundAccountBean must be non-null. With no coupons, the summary and border are hidden
        // and the list's visibility is left unchanged.
        if (CollectionUtils.isEmpty(refundAccountBean.getReturnCouponList())) {
            selectedReturnCouponTv.setVisibility(GONE);
            selectedReturnCouponBorderView.setVisibility(GONE);
        } else {
            selectedReturnCouponTv.setVisibility(VISIBLE);
            selectedReturnCouponBorderView.setVisibility(VISIBLE);

            // With 3 coupons the count text is "3", so the highlighted range runs from 6 to 7.
            // With 12 coupons it runs from 6 to 8, covering both digits.
            String couponStr = "退货成功以后" + refundAccountBean.getReturnCouponList().length + "张券将被收回";
            // highlight the coupon count that follows the six-character prefix
            selectedReturnCouponTv.setText(SpannableTextUtil.highlightRange(couponStr, getResources().getColor(R.color.main_color), 6,
                    6 + (refundAccountBean.getReturnCouponList().length + "").length()));

            // Each call installs a fresh layout manager and adapter, replacing any set by an
            // earlier call.
            selectedReturnCouponRv.setLayoutManager(new LinearLayoutManager(mContext));

            // The note sits at index 0 and the names follow, giving count + 1 rows. The adapter's
            // colouring depends on this order.
            List<String> couponList = new ArrayList<>();
            couponList.add("已使用的券则在退款时会扣除相应金额");
            for (String couponName : refundAccountBean.getReturnCouponList()) {
                couponList.add(couponName);
            }
            selectedReturnCouponRv.setAdapter(new SelectReturnCouponAdapter(couponList));
        }
    }

    @OnClick(R.id.selected_return_coupon_tv)
    public void onViewClicked() {
        // The list's visibility decides the toggle, and the border is switched to match it.
        if (selectedReturnCouponRv.getVisibility() == VISIBLE) {
            selectedReturnCouponBorderView.setVisibility(GONE);
            selectedReturnCouponRv.setVisibility(GONE);
        } else {
            selectedReturnCouponBorderView.setVisibility(VISIBLE);
            selectedReturnCouponRv.setVisibility(VISIBLE);
        }
    }

    private class SelectReturnCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SelectReturnCouponAdapter(@Nullable List<String> data) {
            super(R.layout.item_select_return_coupon, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            TextView textView = helper.getView(R.id.item_select_return_coupon_tv);
            // Both branches set a colour because rows are recycled. Without the else, a reused row
            // could keep the first row's highlight.
            if (helper.getAdapterPosition() == 0) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            } else {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
            }
            textView.setText(item);
        }
    }
}
