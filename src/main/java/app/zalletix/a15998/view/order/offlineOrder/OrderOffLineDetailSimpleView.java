/*
 * Shows the detail of one offline payment order. The constructor inflates the layout into this
 * LinearLayout and binds the fields. setData then fills three areas in order: the header with
 * price, store and time, the coupon used, and the gains of points and coupons received. It then
 * reveals the main container. The fillers only ever make views VISIBLE, so a section without data
 * keeps the visibility the inflated layout gave it. Coupons received are listed in a RecyclerView
 * backed by the inner CouponAdapter.
 */
package app.zalletix.a15998.view.order.offlineOrder;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.OrderOffLineBean;
import app.zalletix.a15998.model.javabean.order.OrderOffLineCouponBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下支付结果
 */
public class OrderOffLineDetailSimpleView extends LinearLayout {
    /**
     * Kept so that setGain can build the coupon list's LinearLayoutManager after construction.
     */
    private Context mContext;
    @Bind(R.id.price_tv)
    TextView priceTv;
    @Bind(R.id.used_coupon_description_tv)
    TextView usedCouponDescriptionTv;
    @Bind(R.id.used_coupon_tv)
    TextView usedCouponTv;
    @Bind(R.id.consume_time_tv)
    TextView consumeTimeTv;
    @Bind(R.id.consume_store_tv)
    TextView consumeStoreTv;
    @Bind(R.id.get_integration_description_tv)
    TextView getIntegrationDescriptionTv;
    @Bind(R.id.get_integration_tv)
    TextView getIntegrationTv;
    @Bind(R.id.get_coupon_description_tv)
    TextView getCouponDescriptionTv;
    @Bind(R.id.get_coupon_rv)
    RecyclerView getCouponRv;
    @Bind(R.id.gain_rl)
    RelativeLayout gainRl;
    @Bind(R.id.bottom_border_view)
    View bottomBorderView;
    @Bind(R.id.main_ll)
    LinearLayout mainLl;
    @Bind(R.id.main_sv)
    NestedScrollView mainSv;

    public OrderOffLineDetailSimpleView(Context context) {
        this(context, null);
    }

    public OrderOffLineDetailSimpleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderOffLineDetailSimpleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflating with this as the root attaches the layout's children to this view. That must
        // happen before ButterKnife.bind, which looks up the ids among those children.
        inflate(context, R.layout.view_order_offline_simple_detail, this);
        ButterKnife.bind(this);
    }

    /**
     * A null bean is ignored entirely and the main container keeps its earlier visibility. The
     * scroll happens only after all sections are filled and shown.
     */
    public void setData(OrderOffLineBean orderOffLineBean) {
        if (orderOffLineBean != null) {
            this.setOrderHead(orderOffLineBean);
            this.setUsedCoupon(orderOffLineBean);
            this.setGain(orderOffLineBean);
            mainLl.setVisibility(VISIBLE);
            mainSv.scrollTo(10, 10);
        }
    }


    private void setOrderHead(OrderOffLineBean orderOffLineBean) {
        // The price is the bean's money text with a currency sign in front. The store line joins
        // the two names with " - ", so shop "A" and store "B" show as "A - B".
        priceTv.setText("¥" + orderOffLineBean.getConsumpMoneyText());
        consumeStoreTv.setText(orderOffLineBean.getTmallShopName() + " - " + orderOffLineBean.getStoreName());
        StringUtils2.setText(consumeTimeTv, orderOffLineBean.getTimeLong());
    }

    private void setUsedCoupon(OrderOffLineBean orderOffLineBean) {
        // The used-coupon label and its value appear together, and only when the coupon info is
        // non-empty under StringUtils2.isEmpty.
        if (!StringUtils2.isEmpty(orderOffLineBean.getUseCouponInfo())) {
            usedCouponDescriptionTv.setVisibility(VISIBLE);
            usedCouponTv.setVisibility(VISIBLE);
            usedCouponTv.setText(orderOffLineBean.getUseCouponInfo());
        }
    }


    private void setGain(OrderOffLineBean orderOffLineBean) {
        OrderOffLineCouponBean[] couponList = orderOffLineBean.getCouponList();
        // Only a positive count counts as points earned, so zero or a negative number leaves the
        // points row alone.
        boolean hasIntegration = orderOffLineBean.getIntegralNum() > 0;
        boolean hasCoupon = !CollectionUtils.isEmpty(couponList);
        // The gain block and its bottom border show if either kind of gain exists. With 0 points
        // and two coupons, the block and coupon list appear but the points row does not.
        if (hasCoupon || hasIntegration) {
            gainRl.setVisibility(VISIBLE);
            bottomBorderView.setVisibility(VISIBLE);
        }
        if (hasIntegration) {
            getIntegrationTv.setText(orderOffLineBean.getIntegralNum() + "积分");
            getIntegrationDescriptionTv.setVisibility(VISIBLE);
            getIntegrationTv.setVisibility(VISIBLE);
        }
        if (hasCoupon) {
            getCouponDescriptionTv.setVisibility(VISIBLE);
            getCouponRv.setVisibility(VISIBLE);
            getCouponRv.setLayoutManager(new LinearLayoutManager(mContext));
            // Adds a 20dp bottom gap after every coupon except the last. With three coupons,
            // positions 0 and 1 get the gap and position 2 gets 0, so there is no trailing space
            // at the end of the list.
            getCouponRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.bottom = 0;
                    } else {
                        outRect.bottom = DensityUtils.dip2px(view.getContext(), 20.0f);
                    }
                }
            });

            // The bean supplies an array, but the adapter takes a List, so each coupon is copied
            // across in order.
            List<OrderOffLineCouponBean> couponBeanList = new ArrayList<>();
            for (int i = 0; i < couponList.length; i++) {
                couponBeanList.add(couponList[i]);
            }

            CouponAdapter couponAdapter = new CouponAdapter(couponBeanList);
            getCouponRv.setAdapter(couponAdapter);

        }


    }


    /**
     * Binds each received coupon to one row of the item layout, setting the row's text to that
     * coupon's info.
     */
    private class CouponAdapter extends BaseQuickAdapter<OrderOffLineCouponBean, BaseViewHolder> {

        public CouponAdapter(@Nullable List<OrderOffLineCouponBean> data) {
            super(R.layout.item_consume_store_coupon, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderOffLineCouponBean item) {
            StringUtils2.setText((TextView) helper.getView(R.id.item_store_coupon_tv), item.getCouponInfo());
        }
    }

}
