/*
 * Binds one refund or return-goods order into a row with three parts: a header with store name and
 * status, one goods line, and a footer with the refund amount. mType is 8 until setType changes
 * it. It switches the status text, quantity and amount between the return-goods fields and the
 * refund fields. Image sizes are built once per holder in the constructor and reused as rows
 * recycle.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.OrderGoodsBean;
import app.zalletix.a15998.presenter.order.OrderStatusHelper;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.topListEndView.HeadListFootViewHolder;

import java.text.DecimalFormat;

public class RefundOrderViewHolder extends BaseViewHolder implements HeadListFootViewHolder<OrderBean> {
    /**
     * Always gives two decimals, so a price of 12.5 shows as "¥12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private int mType = 8;

    private Context mContext;
    private RelativeLayout.LayoutParams goodsParams, cardParams;

    public RefundOrderViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        // Sizes of 62×62 dp for goods pictures and 62×40 dp for card pictures, converted to pixels
        // for this device once per holder.
        goodsParams = new RelativeLayout.LayoutParams(DensityUtils.dipToPx(mContext, 62.0F), DensityUtils.dipToPx(mContext, 62.0F));
        cardParams = new RelativeLayout.LayoutParams(DensityUtils.dipToPx(mContext, 62.0F), DensityUtils.dipToPx(mContext, 40.0F));
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public void setHeadView(OrderBean orderBean) {
        // Falls back to getTmallShopName when the store name is empty.
        String storeName = StringUtils2.isEmpty(orderBean.getStoreName()) ? orderBean.getTmallShopName() : orderBean.getStoreName();
        // Delivery types 6 and 7 get a bracketed tag in a font colour before the name.
        // Html.fromHtml below renders that font tag as colour rather than literal text.
        if (orderBean.getDeliveryType() == 6) {
            storeName = "<font color = '#ff5252'>[堂食]</font>" + storeName;
        } else if (orderBean.getDeliveryType() == 7) {
            storeName = "<font color = '#ff5252'>[打包]</font>" + storeName;
        }
        ((TextView) getView(R.id.item_order_bill_store_tv)).setText(Html.fromHtml(storeName));

        TextView tvState = (TextView) getView(R.id.item_order_bill_status_tv);
        // Type 8 rows show the return-goods status through getPayStatusText; other types show the
        // refund status.
        StringUtils2.setText(tvState, mType == 8 ?
                OrderStatusHelper.getPayStatusText(orderBean.getReturnGoodsStatus()) :
                OrderStatusHelper.getRefundStatusText(orderBean.getRefundStatus()));
    }

    @Override
    public void setListItemView(OrderBean orderBean) {
        // Only the first goods entry is shown; a null first entry skips all goods binding.
        OrderGoodsBean orderGoodsBean = orderBean.getItemList()[0];
        if (orderGoodsBean != null) {
            setText(R.id.item_order_goods_description_tv, orderGoodsBean.getTitle()); //标题
            TextView tvPrice = (TextView) getView(R.id.item_order_goods_price_tv);
            TextView tvNum = (TextView) getView(R.id.item_order_goods_num_tv);
            TextView tvSKU = (TextView) getView(R.id.item_order_goods_sku_tv);
            if (StringUtils2.isEmpty(orderGoodsBean.getProductSKU())) {
                // Sets an empty string instead of skipping, so a recycled row does not keep the
                // previous order's SKU.
                tvSKU.setText("");
            } else {
                tvSKU.setText(orderGoodsBean.getProductSKU());
            }
            tvPrice.setText("¥" + df.format(orderGoodsBean.getProductPrice()));
            // Return-goods rows show the returned quantity; other rows show the ordered quantity.
            if (mType == 8) {
                tvNum.setText("x" + orderGoodsBean.getReturnNum());
            } else {
                tvNum.setText("x" + orderGoodsBean.getNum());
            }
            TextView mTvProcess = (TextView) getView(R.id.item_order_goods_process_tv);
            if (StringUtils2.isEmpty(orderGoodsBean.getProcessingItemName())) {
                mTvProcess.setVisibility(View.GONE);
            } else {
                mTvProcess.setVisibility(View.VISIBLE);
                mTvProcess.setText(orderGoodsBean.getProcessingItemName());
            }

            //加载商品图片
            ImageView imageView = (ImageView) getView(R.id.item_order_goods_iv);
            if (orderBean.isCardOrder()) {
                // The reference check skips setLayoutParams, which requests a new layout, when a
                // recycled view already has the wanted size.
                if (imageView.getLayoutParams() != cardParams) {
                    imageView.setLayoutParams(cardParams);
                }
                // Card pictures are stretched to fill the wider 62×40 box; goods pictures are
                // cropped to fill the square.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.getInstance().display(orderGoodsBean.getPicPath(), R.drawable.list_loading_goods2, false, imageView, 5);
            } else {
                if (imageView.getLayoutParams() != goodsParams) {
                    imageView.setLayoutParams(goodsParams);
                }
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().display(orderGoodsBean.getPicPath(), R.drawable.list_loading_goods2, imageView);
            }
        }
    }

    @Override
    public void setFootView(OrderBean orderBean) {
        TextView tvReturn = (TextView) getView(R.id.item_order_bill_price_return_tv);
        tvReturn.setVisibility(View.VISIBLE);
        String moneyStr;
        if (mType == 8) {
            moneyStr = "退款金额：¥" + orderBean.getBackMoney();
        } else {
            moneyStr = "退款金额：¥" + orderBean.getRefundMoney();
        }
        // The offset 5 passed to both calls is the length of the label "退款金额：", so they target the
        // amount from there to the end. The colour 0xffff5252 is the same red as the header tags.
        tvReturn.setText(SpannableTextUtil.setTextRange(SpannableTextUtil.setColor(moneyStr, 0xffff5252, 5), 5, moneyStr.length()));
    }
}
