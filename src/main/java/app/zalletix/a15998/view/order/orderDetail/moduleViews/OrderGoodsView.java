/*
 * Renders the goods and cost section of an order detail screen from one OrderBean. The constructor
 * inflates the layout into this LinearLayout and binds its views. setData then stores the bean and
 * fills the goods list with its header and tap routing, the cost rows and the payment line, the
 * buyer message and finally the gift preview line. Rows are shown or hidden according to flags and
 * amounts on the bean, and gift orders suppress most money rows. The list's click listener reads
 * mBean when an item is tapped, and destroy releases the bound views.
 */
package app.zalletix.a15998.view.order.orderDetail.moduleViews;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.OrderGoodsBean;
import app.zalletix.a15998.presenter.order.OrderStatusHelper;
import app.zalletix.a15998.view.customizedView.common.CommonRecyclerDecoration;
import app.zalletix.a15998.view.order.orderDetail.OrderDetailNewActivity;
import app.zalletix.a15998.view.order.orderDetail.OrderGoodsAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderGoodsView extends LinearLayout {

    @Bind(R.id.goods_message_name_tv)
    TextView goodsMessageNameTv;
    @Bind(R.id.goods_num_tv)
    TextView goodsNumTv;
    @Bind(R.id.goods_message_rl)
    RelativeLayout goodsMessageRl;
    @Bind(R.id.goods_message_rv)
    RecyclerView goodsMessageRv;
    @Bind(R.id.total_description_tv)
    TextView totalDescriptionTv;
    @Bind(R.id.total_tv)
    TextView totalTv;
    @Bind(R.id.full_reduce_description_tv)
    TextView fullReduceDescriptionTv;
    @Bind(R.id.full_reduce_tv)
    TextView fullReduceTv;
    @Bind(R.id.package_reduce_description_tv)
    TextView packageReduceDescriptionTv;
    @Bind(R.id.package_reduce_tv)
    TextView packageReduceTv;
    @Bind(R.id.coupon_reduce_description_tv)
    TextView couponReduceDescriptionTv;
    @Bind(R.id.coupon_reduce_tv)
    TextView couponReduceTv;
    @Bind(R.id.carriage_description_tv)
    TextView carriageDescriptionTv;
    @Bind(R.id.carriage_tv)
    TextView carriageTv;
    @Bind(R.id.tariff_description_tv)
    TextView tariffDescriptionTv;
    @Bind(R.id.tariff_tv)
    TextView tariffTv;
    @Bind(R.id.payment_border_view)
    View paymentBorderView;
    @Bind(R.id.payment_tv)
    TextView paymentTv;
    @Bind(R.id.integral_tv)
    TextView integralTv;
    @Bind(R.id.amount_tv)
    TextView amountTv;
    @Bind(R.id.extra_amount_tv)
    TextView extraAmountTv;
    @Bind(R.id.cash_on_deliver_tip_tv)
    TextView cashOnDeliverTipTv;
    @Bind(R.id.buyer_message_border_view)
    View buyerMessageBorderView;
    @Bind(R.id.buyer_message_tv)
    TextView buyerMessageTv;
    @Bind(R.id.gain_notice_tv)
    TextView gainNoticeTv;
    @Bind(R.id.process_description_tv)
    TextView processDescriptionTv;
    @Bind(R.id.process_tv)
    TextView processTv;
    @Bind(R.id.optional_reduce_description_tv)
    TextView optionalReduceDescriptionTv;
    @Bind(R.id.optional_reduce_tv)
    TextView optionalReduceTv;

    /**
     * The host screen, taken from the constructor's context; it serves as the Context for the
     * layout manager, dp conversion, colours and page navigation.
     */
    private OrderDetailNewActivity mActivity;
    private OrderBean mBean;
    /**
     * Formats to exactly two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00". It is used
     * for the product total, processing fee, N-optional reduction and tariff; coupon, full-reduce,
     * transport and payment values are shown as the bean returns them.
     */
    private DecimalFormat mDf = new DecimalFormat("0.00");

    public OrderGoodsView(Context context) {
        this(context,null);
    }

    public OrderGoodsView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public OrderGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because of this cast, the view can only be built with an OrderDetailNewActivity as its
        // context; any other context throws ClassCastException.
        mActivity = (OrderDetailNewActivity) context;
        // Inflation must come before ButterKnife.bind, because binding looks up every required id
        // among the children added here.
        inflate(context, R.layout.view_order_detail_goods, this);
        ButterKnife.bind(this);
    }

    /**
     * After this call every bound field is null, so setData must not be called on this instance
     * again.
     */
    public void destroy() {
        ButterKnife.unbind(this);
    }

    /**
     * bean must be non-null and the views must still be bound. Each call replaces the list adapter
     * and re-evaluates each row's visibility from the new bean.
     */
    public void setData(OrderBean bean) {
        mBean = bean;
        initGoodsView();
        initCosts();//费用
        initBuyerMessage();//买家留言
        //赠送预告
        if (!StringUtils2.isEmpty(mBean.getExpectGift())) {
            gainNoticeTv.setVisibility(VISIBLE);
            gainNoticeTv.setText("订单发货后可获：" + mBean.getExpectGift());
        } else {
            gainNoticeTv.setVisibility(GONE);
        }
    }

    /**
     * @方法描述 初始化商品列表
     */
    private void initGoodsView() {
        goodsNumTv.setText("共" + mBean.getTotalItemNum() + "件商品");
        //商品信息名称
        if (mBean.isGiftOrder()) {
            // Gift and integral orders both hide the product-total row. The gift check runs first,
            // so an order flagged as both gets the plain goods header.
            goodsMessageNameTv.setText("商品信息");
            totalTv.setVisibility(GONE);
            totalDescriptionTv.setVisibility(GONE);
        } else if (mBean.isIntegralOrder()) {
            goodsMessageNameTv.setText("积分商品");
            totalTv.setVisibility(GONE);
            totalDescriptionTv.setVisibility(GONE);
        } else {
            goodsMessageNameTv.setText("商品信息");
            // For example, a product amount of "12.5" is converted to 12.5 and displayed as
            // ¥12.50.
            totalTv.setText("¥" + mDf.format(NumberUtils.toDouble(mBean.getProductAmount())));
            totalTv.setVisibility(VISIBLE);
            totalDescriptionTv.setVisibility(VISIBLE);
        }

        goodsMessageRv.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsMessageRv.addItemDecoration(new CommonRecyclerDecoration(DensityUtils.dip2px(mActivity, 5), Color.parseColor("#ffffff")));

        OrderGoodsBean[] itemList = mBean.getItemList();
        ArrayList<OrderGoodsBean> goodsList = new ArrayList<>();
        // A null or empty array yields an empty list, so the RecyclerView shows no rows instead of
        // failing.
        if (itemList != null && itemList.length > 0) {
            for (int i = 0; i < itemList.length; i++) {
                goodsList.add(itemList[i]);
            }
        }
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(goodsList);
        // Type 0 and the order flags are handed to OrderGoodsAdapter before it is attached to the
        // list.
        adapter.setType(0);
        adapter.setGoodsIntegration(mBean.getIntegralOrderNum());//积分商品与订单赋积分
        adapter.setIntegrationGoods(mBean.isIntegralOrder());
        adapter.setPreSaleGoods(mBean.isPreSaleOrder());//预售
        adapter.setGiftGoods(mBean.isGiftOrder());//赠品
        adapter.setCardOrder(mBean.isCardOrder());//办卡订单
        goodsMessageRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderGoodsBean goodsBean = (OrderGoodsBean) adapter.getItem(position);
                // Taps on an item without a local item id do nothing, because every destination
                // below needs that id.
                if (goodsBean == null || StringUtils2.isEmpty(goodsBean.getLocalItemId())) {
                    return;
                }
                // Routing order matters. A card order always opens card detail, even when a
                // bargain id is present. Otherwise, a bargain id that converts to a positive
                // integer opens bargain detail with two empty trailing arguments, and an id of "0"
                // falls through to the store product page.
                if(mBean.isCardOrder()){
                    PageRouter.openCardDetail(mActivity, goodsBean.getLocalItemId());
                }else if(!StringUtils2.isEmpty(mBean.getBargainId()) && NumberUtils.toInt(mBean.getBargainId())>0){
                    //砍价商品
                    PageRouter.openBargainProductDetail(mActivity,goodsBean.getLocalItemId() , mBean.getBargainId() , "" , "");
                }else{
                    PageRouter.openProductDetailInStore(mActivity, goodsBean.getLocalItemId(), String.valueOf(goodsBean.getStoreId()));
                }
            }
        });
    }

    /**
     * Each fee or discount is a description view and a value view toggled together. The four tip
     * lines must have their visibility settled before the padding check at the end reads it.
     */
    private void initCosts() {
        //加工费
        if (mBean.getProcessAmount() > 0 && !mBean.isGiftOrder()) {
            processDescriptionTv.setVisibility(VISIBLE);
            processTv.setVisibility(VISIBLE);
            processTv.setText("¥" + mDf.format(mBean.getProcessAmount()));
        } else {
            processDescriptionTv.setVisibility(GONE);
            processTv.setVisibility(GONE);
        }

        //优惠券
        if (mBean.hasUseCoupon() && NumberUtils.toDouble(mBean.getCouponValue()) > 0 && !mBean.isGiftOrder()) {
            couponReduceDescriptionTv.setVisibility(VISIBLE);
            couponReduceTv.setVisibility(VISIBLE);
            // The label comes from OrderStatusHelper, keyed by coupon type; the coupon value is
            // appended after "- ¥" without formatting.
            StringUtils2.setText(couponReduceDescriptionTv, OrderStatusHelper.getDeliveryStatusText(mBean.getCouponType()));
            couponReduceTv.setText("- ¥" + mBean.getCouponValue());
        } else {
            couponReduceDescriptionTv.setVisibility(GONE);
            couponReduceTv.setVisibility(GONE);
        }

        //满减
        if (mBean.getFullReduceMoneyInDouble() > 0 && !mBean.isGiftOrder()) {
            fullReduceDescriptionTv.setVisibility(VISIBLE);
            fullReduceTv.setVisibility(VISIBLE);
            fullReduceTv.setText("- ¥" + mBean.getFullReduceMoney());
        } else {
            fullReduceDescriptionTv.setVisibility(GONE);
            fullReduceTv.setVisibility(GONE);
        }

        //套餐优惠，始终隐藏
        packageReduceDescriptionTv.setVisibility(GONE);
        packageReduceTv.setVisibility(GONE);

        //N元任选
        if (mBean.getnOptionalReduceMoney() > 0) {
            optionalReduceDescriptionTv.setVisibility(VISIBLE);
            optionalReduceTv.setVisibility(VISIBLE);
            if (StringUtils2.isEmpty(mBean.getnOptionalName())) {
                optionalReduceDescriptionTv.setText("N元任选");
            } else {
                optionalReduceDescriptionTv.setText(mBean.getnOptionalName());
            }
            optionalReduceTv.setText("- ¥" + mDf.format(mBean.getnOptionalReduceMoney()));
        } else {
            optionalReduceDescriptionTv.setVisibility(GONE);
            optionalReduceTv.setVisibility(GONE);
        }


        //配送费
        if (mBean.isEatOrPack() || mBean.isGiftOrder()) {
            carriageTv.setVisibility(GONE);
            carriageDescriptionTv.setVisibility(GONE);
        } else {
            if (mBean.isStorePicked()) {
                carriageTv.setText("免运费");
            } else if (NumberUtils.toDouble(mBean.getTransportAmount()) > 0) {
                carriageTv.setText("¥" + mBean.getTransportAmount());
            } else {
                carriageTv.setText("免运费");
            }
            //判断是配送费还是运费
            if (mBean.getIsTakeAwayOrder()) {
                carriageDescriptionTv.setText("配送费");
            } else {
                carriageDescriptionTv.setText("运费");
            }
        }

        //行邮税
        if (mBean.getTotalTariffAmount() > 0 && !mBean.isGiftOrder()) {
            tariffDescriptionTv.setVisibility(VISIBLE);
            tariffTv.setVisibility(VISIBLE);
            String tariff = "¥" + mDf.format(mBean.getTotalTariffAmount());
            tariffTv.setText(tariff);
        } else {
            tariffDescriptionTv.setVisibility(GONE);
            tariffTv.setVisibility(GONE);
        }

        //订单金额
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("订单金额：");
        if (mBean.isGiftOrder()) {
            spanUtils.append("免费");
        } else {
            spanUtils.append("¥" + mBean.getPayment());
        }
        // SpanUtils applies the colour and bold to the most recently appended span, so only the
        // amount or "免费" is highlighted and the "订单金额：" label keeps the default style.
        spanUtils.setForegroundColor(ContextCompat.getColor(mActivity, R.color.main_color)).setBold();
        paymentTv.setText(spanUtils.create());

        // 账户金额提示，订单状态为1或2时不显示
        if (StringUtils2.isEmpty(mBean.getAccountAmountTips()) || mBean.getOrderStatus()==1 ||mBean.getOrderStatus()==2) {
            amountTv.setVisibility(GONE);
        } else {
            amountTv.setVisibility(VISIBLE);
            amountTv.setText(mBean.getAccountAmountTips());
        }
        // 额外金额提示，订单状态为1或2时不显示
        if (StringUtils2.isEmpty(mBean.getExtraAmountTips()) || mBean.getOrderStatus()==1 ||mBean.getOrderStatus()==2) {
            extraAmountTv.setVisibility(GONE);
        } else {
            extraAmountTv.setVisibility(VISIBLE);
            extraAmountTv.setText(mBean.getExtraAmountTips());
        }

        //积分关联金额描述
        if (StringUtils2.isEmpty(mBean.getIntegralReduceAmountTips())) {
            integralTv.setVisibility(GONE);
        } else {
            integralTv.setText(mBean.getIntegralReduceAmountTips());
            integralTv.setVisibility(VISIBLE);
        }

        //货到付款
        if (mBean.isCashOnDelivery()) {
            cashOnDeliverTipTv.setVisibility(VISIBLE);
            StringUtils2.setText(cashOnDeliverTipTv, "(" + mBean.getCashOnDeliveryTips() + ")");
        } else {
            cashOnDeliverTipTv.setVisibility(GONE);
        }

        // The 10dp bottom padding is added under the payment line only when none of the four tip
        // lines is visible; if only integralTv is shown, for example, the padding stays 0.
        if (hasOneShow(extraAmountTv, amountTv, integralTv,cashOnDeliverTipTv)){
            paymentTv.setPadding(0,0,0,0);
        }else {
            paymentTv.setPadding(0,0,0, DensityUtils.dip2px(mActivity,10f));
        }
    }

    /**
     * @return 是否有一个view显示的标识
     */
    private boolean hasOneShow(View... views){
        // Returns true at the first view whose visibility is VISIBLE. INVISIBLE and GONE both
        // count as not shown, and an empty argument list returns false.
        boolean hasOneShow = false;
        if (com.sylarix.androidframe.common.util.CollectionUtils.isEmpty(views)){
            return hasOneShow;
        }
        for (int i = 0; i < views.length; i++) {
            if (views[i].getVisibility() == VISIBLE){
                hasOneShow = true;
                break;
            }
        }
        return hasOneShow;
    }

    private void initBuyerMessage() {
        // An empty message hides the text and makes the border INVISIBLE rather than GONE, so the
        // border keeps its space in the layout while drawing nothing.
        boolean show = !StringUtils2.isEmpty(mBean.getBuyerMessage());
        if (!show) {//没有买家留言
            buyerMessageTv.setVisibility(GONE);
            buyerMessageBorderView.setVisibility(View.INVISIBLE);
        } else {//有买家留言
            buyerMessageTv.setVisibility(VISIBLE);
            buyerMessageBorderView.setVisibility(View.VISIBLE);
            buyerMessageTv.setText("买家留言：" + mBean.getBuyerMessage());
        }
    }
}
