/*
 * A custom LinearLayout that shows the details of one offline order: its header, shipping, goods
 * list, fees, refund, points and footer. The constructor inflates the layout and binds the
 * widgets. setData then fills each section in turn from an OrderOffLineBean and reveals the
 * content. Values the click handlers need later are stored on the views as tags during setData:
 * the order number on the logistics row, the refund id on the refund row, and the whole bean on
 * the order-number text. onViewClicked and the long-click listener read those tags back and route
 * through PageRouter or the clipboard. setData must run after construction, and it relies on the
 * bound fields being present.
 */
package app.zalletix.a15998.view.order.offlineOrder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.order.OrderOffLineBean;
import app.zalletix.a15998.model.javabean.order.OrderOffLineGoodsBean;
import android.support.v7.widget.DividerItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderOffLineDetailView extends LinearLayout {

    @Bind(R.id.head_rl)
    RelativeLayout headRl;
    @Bind(R.id.store_name_tv)
    TextView storeNameTv;
    @Bind(R.id.logistics_arrow_iv)
    ImageView logisticsArrowIv;
    @Bind(R.id.express_from_tv)
    TextView expressFromTv;
    @Bind(R.id.express_num_tv)
    TextView expressNumTv;
    @Bind(R.id.logistics_rl)
    RelativeLayout logisticsRl;
    @Bind(R.id.goods_num_tv)
    TextView goodsNumTv;
    @Bind(R.id.goods_message_rv)
    RecyclerView goodsMessageRv;
    @Bind(R.id.total_tv)
    TextView totalTv;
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
    @Bind(R.id.payment_tv)
    TextView paymentTv;
    @Bind(R.id.wallet_tv)
    TextView walletTv;
    @Bind(R.id.integration_tv)
    TextView integrationTv;
    @Bind(R.id.integration_rl)
    RelativeLayout integrationRl;
    @Bind(R.id.num_tv)
    TextView numTv;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.main_ll)
    LinearLayout mainLl;
    @Bind(R.id.main_nsv)
    NestedScrollView mainNsv;
    @Bind(R.id.status_tv)
    TextView statusTv;

    @Bind(R.id.refund_tv)
    TextView refundTv;
    @Bind(R.id.refund_ll)
    LinearLayout refundLl;

    /**
     * Kept for colour lookups, clipboard access and PageRouter navigation in the handlers.
     */
    private Context mContext;

    /**
     * Both shorter constructors chain into the three-argument one, so inflation and binding happen
     * exactly once whichever is used.
     */
    public OrderOffLineDetailView(Context context) {
        this(context, null);
    }

    public OrderOffLineDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderOffLineDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflating with this as the root attaches the layout's children inside this LinearLayout.
        // It must come before bind, which searches this view for the ids.
        View.inflate(context, R.layout.view_order_offline_detail, this);
        ButterKnife.bind(this);
    }


    /**
     * A null bean is ignored entirely, leaving every section and mainLl as they were. mainLl is
     * made visible only after all seven sections have been filled.
     */
    public void setData(OrderOffLineBean data) {
        if (data != null) {

            setOrderHead(data);                 //设置顶部
            setExpress(data);                   //设置快递
            setGoodsView(data);                 //设置商品
            setCosts(data);                     //设置费用
            setReFundView(data);                //设置退款
            setGainView(data);                  //设置获得积分
            setOrderFooter(data);               //设置底部
            mainLl.setVisibility(VISIBLE);
            mainNsv.scrollTo(10, 10);
        }
    }

    /**
     * 设置订单顶部
     *
     * @param data
     */
    private void setOrderHead(OrderOffLineBean data) {
        // Putting the constant first means a null status falls to the else branch and gets the
        // main colour. Only the exact status "已取消" turns the header grey.
        if ("已取消".equals(data.getStatus())) {
            headRl.setBackgroundColor(Color.parseColor("#b9b9b9"));
        } else {
            headRl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.main_color));
        }

        String str = "订单状态：" + data.getStatus();
        // The prefix "订单状态：" is 5 characters, so the range 5 to the end styles only the status
        // value. For example, a 3-character status gives a length of 8 and a styled range of 5 to
        // 8.
        SpannableStringBuilder spannableStringBuilder = SpannableTextUtil.styleRange(new SpannableStringBuilder(str), 5, str.length());
        statusTv.setText(spannableStringBuilder);

        StringUtils2.setText(storeNameTv, data.getStoreName());
    }

    /**
     * 设置订单快递信息
     *
     * @param data
     */
    private void setExpress(OrderOffLineBean data) {
        expressFromTv.setText("快递公司：" + StringUtils2.safeText(data.getExpressName()));
        String expressNo = data.getExpressNo();
        expressNumTv.setText("快递单号：" + StringUtils2.safeText(data.getExpressNo()));
        // The row is shown, and its tag set, only when an express number exists. The tag is the
        // order number, not the express number, and onViewClicked casts it to String.
        if (StringUtils2.isEmpty(expressNo)) {
            logisticsRl.setVisibility(GONE);
            logisticsArrowIv.setVisibility(GONE);
        } else {
            logisticsRl.setVisibility(VISIBLE);
            logisticsArrowIv.setVisibility(VISIBLE);
            logisticsRl.setTag(data.getOrderNo());
        }
    }

    /**
     * 设置订单商品部分
     *
     * @param data
     */
    private void setGoodsView(OrderOffLineBean data) {
        // The count text comes from getItemListCount and is independent of the array that is
        // listed below.
        goodsNumTv.setText("共" + data.getItemListCount() + "件商品");
        totalTv.setText("¥" + data.getConsumpMoneyText());
        goodsMessageRv.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayout.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_divider_1_dark));
        goodsMessageRv.addItemDecoration(dividerItemDecoration);

        ArrayList<OrderOffLineGoodsBean> orderOffLineGoodsBeanArrayList = new ArrayList<>();
        // getItemList must not return null, since its length is read directly. Its elements are
        // copied into a List because the adapter takes a List.
        OrderOffLineGoodsBean[] arrays = data.getItemList();
        for (int i = 0; i < arrays.length; i++) {
            orderOffLineGoodsBeanArrayList.add(arrays[i]);
        }
        GoodsAdapter goodsAdapter = new GoodsAdapter(orderOffLineGoodsBeanArrayList);
        goodsMessageRv.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderOffLineGoodsBean orderOffLineGoodsBean = (OrderOffLineGoodsBean) adapter.getItem(position);
                // Rows without a local item id do nothing on click. Both the local item id and the
                // store id are passed when the product page is opened.
                if (orderOffLineGoodsBean != null && !StringUtils2.isEmpty(orderOffLineGoodsBean.getLocalItemId())) {
                    PageRouter.openProductDetailInStore(mContext, orderOffLineGoodsBean.getLocalItemId(), orderOffLineGoodsBean.getStoreId());
                }
            }
        });
    }

    /**
     * 设置费用
     *
     * @param data
     */
    private void setCosts(OrderOffLineBean data) {
        // Each fee shows its label and value only for a strictly positive amount. Zero or a
        // negative amount hides both views of the pair.
        if (data.getDiscountAmount() > 0) {
            couponReduceDescriptionTv.setVisibility(VISIBLE);
            couponReduceTv.setVisibility(VISIBLE);
            couponReduceTv.setText("¥" + data.getDiscountAmountText());
        } else {
            couponReduceDescriptionTv.setVisibility(GONE);
            couponReduceTv.setVisibility(GONE);
        }

        if (data.getTransportAmount() > 0) {
            carriageTv.setVisibility(VISIBLE);
            carriageDescriptionTv.setVisibility(VISIBLE);
            carriageTv.setText("¥" + data.getTransportAmountText());
        } else {
            carriageDescriptionTv.setVisibility(GONE);
            carriageTv.setVisibility(GONE);
        }

        if (data.getTotalTariffAmount() > 0) {
            tariffDescriptionTv.setVisibility(VISIBLE);
            tariffTv.setVisibility(VISIBLE);
            String str="¥"+data.getTotalTariffAmountText();
            tariffTv.setText(str);
        } else {
            tariffDescriptionTv.setVisibility(GONE);
            tariffTv.setVisibility(GONE);
        }

        // "实付款：" is 4 characters, so colouring and styling start at index 4 and cover "¥" plus the
        // amount. For example, "实付款：¥12.50" has length 10 and range 4 to 10.
        String str = "实付款：¥" + data.getConsumpMoneyText();
        SpannableStringBuilder spannableStringBuilder = SpannableTextUtil.colorFrom(str, ContextCompat.getColor(mContext, R.color.main_color), 4);
        SpannableTextUtil.styleRange(spannableStringBuilder, 4, str.length());
        paymentTv.setText(spannableStringBuilder);

        // Bottom padding moves between lines: when the wallet line is shown, paymentTv has none.
        // Without the wallet line, paymentTv gets 10dp so the spacing stays below the last visible
        // line.
        if (data.getAccountAmount() > 0) {
            walletTv.setVisibility(VISIBLE);
            walletTv.setText("(含余额支付：¥" + data.getAccountAmountText() + ")");
            paymentTv.setPadding(0, 0, 0, 0);
        } else {
            walletTv.setVisibility(GONE);
            paymentTv.setPadding(0, 0, 0, DensityUtils.dpToPx(mContext, 10.0F));
        }
    }

    /**
     * 设置退款部分
     *
     * @param data
     */
    private void setReFundView(OrderOffLineBean data) {
        // The refund row appears only when the refund id, read as a long, is positive. The tag
        // stores the getMoneyId value, which onViewClicked casts to String.
        if (data.getMoneyIdInLong() > 0) {
            refundLl.setVisibility(VISIBLE);

            String str="退款进度：" + data.getRefundStatus();
            // The colour starts at index 5, right after the 5-character prefix "退款进度：", so only
            // the status is coloured.
            SpannableStringBuilder spannableStringBuilder = SpannableTextUtil.colorFrom(str, ContextCompat.getColor(mContext, R.color.main_color), 5);
            refundTv.setText(spannableStringBuilder);

            refundLl.setTag(data.getMoneyId());
        } else {
            refundLl.setVisibility(GONE);
        }
    }

    private void setGainView(OrderOffLineBean data) {
        // Points are shown only when positive; otherwise the whole points row is hidden.
        boolean isBencons = data.getIntegralNum() > 0;

        if (isBencons) {
            integrationTv.setText(data.getIntegralNum() + "积分");
            integrationRl.setVisibility(VISIBLE);
        } else {
            integrationRl.setVisibility(GONE);
        }
    }

    /**
     * 设置底部订单信息
     */
    private void setOrderFooter(OrderOffLineBean data) {
        StringUtils2.setTimeText(timeTv, "下单时间：", data.getTimeLong(), false);
        numTv.setText("订单编号：" + StringUtils2.safeText(data.getTaobaoTradeId()));

        // The whole bean is stored as the tag so the listener reads the order shown most recently.
        // A new listener replaces the old one on each setData call.
        numTv.setTag(data);
        numTv.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                OrderOffLineBean data = (OrderOffLineBean) v.getTag();
                // With an empty trade id nothing is copied, but returning true still consumes the
                // long press.
                if (!StringUtils2.isEmpty(data.getTaobaoTradeId())) {
                    // The system service is android.content.ClipboardManager, which extends this
                    // android.text class, so the cast succeeds.
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(data.getTaobaoTradeId());
                    ToastUtils.show(mContext, "复制订单编号成功");
                }
                return true;
            }
        });
    }

    /**
     * Only these two ids reach this method. Each case relies on a String tag that setData stored
     * on the row when it made the row visible.
     */
    @OnClick({R.id.logistics_rl, R.id.refund_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logistics_rl://物流详情
                PageRouter.openLogisticsDetail(mContext, (String) view.getTag());
                break;
            case R.id.refund_ll:
                PageRouter.openRefundOrderDetail(mContext, (String) view.getTag());
                break;
        }
    }

    /**
     * Lists the goods using the item_order_detail_goods row layout. The rows come from the list
     * built in setGoodsView.
     */
    private class GoodsAdapter extends BaseQuickAdapter<OrderOffLineGoodsBean, BaseViewHolder> {
        private DecimalFormat df = new DecimalFormat("0.00");

        public GoodsAdapter(@Nullable List<OrderOffLineGoodsBean> data) {
            super(R.layout.item_order_detail_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderOffLineGoodsBean item) {
            ImageView goodsImageView = helper.getView(R.id.item_order_detail_goods_iv);
            ImageLoader.getInstance().display(item.getPicPath(200), goodsImageView);
            helper.setText(R.id.item_order_detail_goods_description_tv, item.getTitle());

            TextView curPriceTextView = helper.getView(R.id.item_order_detail_goods_price_tv);
            TextView oldPriceTextView = helper.getView(R.id.item_order_detail_goods_old_price_tv);
            double curPrice = item.getProductPrice();
            // With a positive current price, the struck-through original price shows only if it is
            // higher. For example, current 80 and original 100 shows both, while 100 and 100 hides
            // the old price. With a non-positive price, the original price becomes the current
            // text, the old text is blanked, and its visibility is left unchanged.
            if (curPrice > 0) {
                // setFlags replaces all of the paint's flags with just strikethrough and
                // anti-aliasing.
                oldPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰
                curPriceTextView.setText(item.getProductPriceText());
                oldPriceTextView.setText(item.getOriginalPriceText());
                boolean showHistoryPrice = curPrice < item.getOriginalPrice();
                if (showHistoryPrice) {
                    oldPriceTextView.setVisibility(View.VISIBLE);
                } else {
                    oldPriceTextView.setVisibility(View.GONE);
                }
            } else {
                curPriceTextView.setText(item.getOriginalPriceText());
                oldPriceTextView.setText(" ");
            }

            // The quantity is shown as "x" followed by the count, for example "x2".
            helper.setText(R.id.item_order_detail_goods_num_tv, "x" + item.getItemNum());
            TextView skutextview = helper.getView(R.id.item_order_detail_goods_sku_tv);
            StringUtils2.setText(skutextview, item.getProductSKU());

            TextView processingTextView = helper.getView(R.id.item_order_detail_goods_process_tv);
            // The processing line is hidden when the name is empty and shown with that name
            // otherwise, so a recycled row never keeps a previous item's text visible.
            if (StringUtils2.isEmpty(item.getProcessingItemName())) {
                processingTextView.setVisibility(View.GONE);
            } else {
                processingTextView.setVisibility(View.VISIBLE);
                processingTextView.setText(item.getProcessingItemName());
            }
        }
    }
}
