/*
 * Fills one row of a sectioned online-order list from an OrderBean. setHeadView draws the store
 * name and status, setListItemView draws the order's first goods entry, and setFootView draws the
 * total, the action button and the confirm-receipt button. The holder is reused for many orders,
 * so each method first resets every view it may change and then applies the case that matches the
 * order. Two layout-parameter objects are built once in the constructor and swapped onto the goods
 * image, depending on whether the order is a card order.
 */
package app.zalletix.a15998.view.order.orderList;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.topListEndView.HeadListFootViewHolder;

import java.text.DecimalFormat;

/**
 * 线上的订单列表
 */
public class OrdersOnlineViewHolder extends BaseViewHolder implements HeadListFootViewHolder<OrderBean>{

    /**
     * Taken from the item view in the constructor and used for dp-to-pixel conversion, resource
     * colours and thumbnail URLs.
     */
    private Context mContext;

    /**
     * Each holder keeps its own pair so the goods image can switch size by reference: goodsParams
     * is 62x62 dp for ordinary goods and cardParams is 62x40 dp for card orders.
     */
    private RelativeLayout.LayoutParams goodsParams, cardParams;
    //格式化商品价格
    private DecimalFormat df = new DecimalFormat("0.00");

    public OrdersOnlineViewHolder(View view) {
        super(view);
        mContext = itemView.getContext();
        // Both sizes are converted from dp to pixels once here, using the item view's context.
        goodsParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(mContext, 62), DensityUtils.dip2px(mContext, 62));
        cardParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(mContext, 62), DensityUtils.dip2px(mContext, 40));
    }

    /**
     * The divide_v line is hidden, since setGone with false means GONE in BaseViewHolder. When the
     * store name is empty the Tmall shop name is used instead, and the name is rendered through
     * Html.fromHtml so any markup in it is interpreted.
     */
    @Override
    public void setHeadView(OrderBean orderBean) {
        //超出的细线
        setGone(R.id.divide_v, false);

        //当店铺名称为空时，则显示开发平台的名称
        String store = StringUtils2.isEmpty(orderBean.getStoreName()) ? orderBean.getTmallShopName() : orderBean.getStoreName();
        ((TextView) getView(R.id.item_order_bill_store_tv)).setText(Html.fromHtml(store));

        //订单状态
        StringUtils2.setTextOrHide((TextView) getView(R.id.item_order_bill_status_tv), OrderStatusHelper.getOrderStatusText(orderBean, false));
    }

    /**
     * The background is reset to white first because a reused row may have been given another
     * colour.
     */
    @Override
    public void setListItemView(OrderBean orderBean) {
        //恢复数据
        setBackgroundColor(R.id.item_order_goods_rl, Color.WHITE);

        // Only the first entry of the order's item list is drawn in this row; when that entry is
        // null, every step below is skipped.
        OrderGoodsBean bean = orderBean.getItemList()[0];
        if (bean != null) {
            setText(R.id.item_order_goods_description_tv, bean.getTitle());

            setText(R.id.item_order_goods_sku_tv, bean.getProductSKU());
            //根据不同类型的订单，来显示不同的价格、数量、退货数
            TextView priceTV = (TextView) getView(R.id.item_order_goods_price_tv);
            TextView numTV = (TextView) getView(R.id.item_order_goods_num_tv);
            //加工项名字
            TextView processTV = (TextView) getView(R.id.item_order_goods_process_tv);
            // The processing-item label is shown only when a name exists; otherwise it is hidden
            // so the row does not keep a name from an earlier binding.
            if (StringUtils2.isEmpty(bean.getProcessingItemName())) {
                processTV.setVisibility(View.GONE);
            } else {
                processTV.setVisibility(View.VISIBLE);
                processTV.setText(bean.getProcessingItemName());
            }
            //退货数
            TextView returnNumTV = (TextView) getView(R.id.item_order_goods_return_num_tv);
            // Integral orders show the integration label and blank out the price, count and
            // return-count texts.
            if (orderBean.isIntegralOrder()) {
                setGone(R.id.item_order_goods_integration_tv, true);
                priceTV.setText("");
                numTV.setText("");
                returnNumTV.setText("");
            } else {
                setGone(R.id.item_order_goods_integration_tv, false);
                // A gift order always shows the fixed text "¥0.00", whatever the product price is.
                if (orderBean.isGiftOrder()) {//0元商品显示￥
                    priceTV.setText("\u00A5" + "0.00");
                } else {
                    // The price always has two decimals, so a product price of 12.5 shows as
                    // "¥12.50".
                    priceTV.setText("\u00A5" + df.format(bean.getProductPrice()));
                }

                // A count of 2 is shown as "x2".
                numTV.setText("x" + bean.getNum());

                try {
                    // The return label appears only when the count is above zero, so 1 gives "退货数
                    // (x1)". Zero or a negative count hides it, and so does a
                    // NumberFormatException raised while reading the count.
                    if (bean.getReturnNum() > 0) {
                        returnNumTV.setText("退货数 (x" + bean.getReturnNum() + ")");
                        returnNumTV.setVisibility(View.VISIBLE);
                    } else {
                        returnNumTV.setVisibility(View.GONE);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    returnNumTV.setVisibility(View.GONE);
                }
            }

            //最后一件的显示时，要显示信息
            if (orderBean.isLastGoodsInList() && !StringUtils2.isEmpty(orderBean.getOrderExplain())){
                // The explain notice and its border appear only on the last goods row of an order
                // that has an explanation. Every other row hides both, which undoes an earlier
                // binding.
                setGone(R.id.item_order_bill_foot_explain_notice_tv, true);
                setGone(R.id.footer_order_goods_border_view, true);
                setText(R.id.item_order_bill_foot_explain_notice_tv, orderBean.getOrderExplain());
            }else{//恢复正常情况
                setGone(R.id.item_order_bill_foot_explain_notice_tv, false);
                setGone(R.id.footer_order_goods_border_view, false);
            }

            // The white border view is the reverse case: it is hidden on the last goods row and
            // shown on every other row.
            if (orderBean.isLastGoodsInList()){
                setGone(R.id.footer_order_goods_white_border_view, false);
            }else{
                setGone(R.id.footer_order_goods_white_border_view, true);
            }

            //商品图片
            ImageView goodsIV = (ImageView) getView(R.id.item_order_goods_iv);
            String imgUrl = bean.getPicPath();
            // The picture path is turned into a thumbnail URL with 300 as the size argument before
            // it is loaded.
            imgUrl = ImageUrlHelper.getThumbnailUrl(mContext, imgUrl, 300);
            //是卡的订单
            if (orderBean.isCardOrder()) {
                //改变高度
                if (goodsIV.getLayoutParams() != cardParams) {
                    // The identity check skips setLayoutParams when the shared object is already
                    // attached, because setLayoutParams requests a new layout pass.
                    goodsIV.setLayoutParams(cardParams);
                }
                // FIT_XY stretches the card picture to the whole 62x40 dp box. Ordinary goods
                // below use CENTER_CROP in a square box and the plain display call.
                goodsIV.setScaleType(ImageView.ScaleType.FIT_XY);

                ImageLoader.getInstance().displayWithOptions(imgUrl, R.drawable.list_loading_goods2, false, goodsIV, 5);
            } else {
                //改变高度
                if (goodsIV.getLayoutParams() != goodsParams) {
                    goodsIV.setLayoutParams(goodsParams);
                }
                goodsIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().display(imgUrl, R.drawable.list_loading_goods2, goodsIV);
            }
        }
    }

    /**
     * The footer always shows the price line, and this method sets it on every bind.
     */
    @Override
    public void setFootView(OrderBean orderBean) {
        //需要付款金额，购买数量， 进来的就是有数据的，全部设置为可见
        TextView priceTV = (TextView) getView(R.id.item_order_bill_price_tv);
        priceTV.setVisibility(View.VISIBLE);
        //支付金额
        String title = "订单金额：";
        // A gift order reads "订单金额：免费". Otherwise the payment is appended after the yen sign
        // exactly as getPayment returns it, so 25.00 gives "订单金额：¥25.00".
        if (orderBean.isGiftOrder()) {
            title += "免费";
        } else {
            title += "\u00A5" + orderBean.getPayment();
        }
        //显示颜色
        int startIndex = "订单金额：".length();
        // startIndex is 5, the length of the label "订单金额：". The red 0xFFFF5252 colour therefore
        // starts at the amount, and the same range from 5 to the end is passed to
        // getSpannableSubSequence.
        priceTV.setText(SpannableTextUtil.getSpannableSubSequence(
                SpannableTextUtil.getColorSpannable(title, 0xFFFF5252, startIndex),
                startIndex, title.length())
        );

        //订单按钮
        addOnClickListener(R.id.item_order_bill_action_btn);
        // The adapter-level click is registered first. setAction then decides the text and
        // visibility, and it can turn clicking off for status-only texts.
        setAction((Button) getView(R.id.item_order_bill_action_btn), orderBean);

        //确认收货按钮
        Button confirmReceiverBtn = (Button) getView(R.id.order_bill_confirm_receiver_btn);
        // The confirm-receipt button is visible only when OrderStatusHelper.canConfirmReceipt
        // accepts the order. Its click is registered either way.
        if (OrderStatusHelper.canConfirmReceipt(orderBean)) {
            confirmReceiverBtn.setVisibility(View.VISIBLE);
        } else {
            confirmReceiverBtn.setVisibility(View.GONE);
        }
        addOnClickListener(R.id.order_bill_confirm_receiver_btn);
    }


    /**
     * First resets the button to a hidden, empty, transparent, centred, clickable, 69 dp wide
     * state, because the view is reused. It then checks the cases in a fixed order: store picked
     * up, pickup code, logistics or city delivery, payment, and scan-purchase code. The first
     * match wins, and when nothing matches the button stays hidden.
     */
    private void setAction(Button actionTv, OrderBean orderBean){

        //恢复初始状态：没有内容、不显示
        ViewGroup.LayoutParams layoutParams = actionTv.getLayoutParams();
        // The width is changed on the button's own LayoutParams object, so the 69 dp default and
        // the 82 dp pickup-code width both take effect through it.
        layoutParams.width = DensityUtils.dip2px(mContext, 69);
        actionTv.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
        actionTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        actionTv.setCompoundDrawablePadding(0);
        actionTv.setVisibility(View.GONE);
        actionTv.setText("");
        actionTv.setTextColor(mContext.getResources().getColor(R.color.light_text_color));
        actionTv.setGravity(Gravity.CENTER);
        actionTv.setClickable(true);

        int status = orderBean.getOrderStatus();
        //门店已提货状态优先显示
        if (OrderStatusHelper.isStorePickedUp(orderBean)) {
            // A picked-up store order shows a plain "已提货" status text in the main colour, aligned
            // right, and it cannot be clicked.
            actionTv.setVisibility(View.VISIBLE);
            actionTv.setText("已提货");
            actionTv.setTextColor(mContext.getResources().getColor(R.color.main_color));
            actionTv.setClickable(false);
            actionTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else if (orderBean.getOrderStatus() == 3 && orderBean.isStorePicked()) {
            //到店自提，查看提货码
            actionTv.setBackgroundResource(R.drawable.bg_about_app_item);
            actionTv.setVisibility(View.VISIBLE);
            actionTv.setText("查看提货码");
            layoutParams.width = DensityUtils.dip2px(mContext, 82);
            actionTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            actionTv.setCompoundDrawablePadding(0);
        } else if (!orderBean.isEatOrPack() && !orderBean.isScanPurchaseOrder() && !orderBean.isStorePicked() && OrderStatusHelper.hasSendTime(orderBean)) {
            if (!orderBean.isCityOnDelivery()){
                actionTv.setBackgroundResource(R.drawable.bg_about_app_item);
                actionTv.setVisibility(View.VISIBLE);
                actionTv.setText("查看物流");
                actionTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                actionTv.setCompoundDrawablePadding(0);
            }else{
                actionTv.setVisibility(View.VISIBLE);
                actionTv.setText(orderBean.getCityDeliveryStatusTip());
                actionTv.setTextColor(mContext.getResources().getColor(R.color.main_color));
                actionTv.setClickable(false);
                actionTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
        } else if (status == 1){
            //未付款状态
            actionTv.setBackgroundResource(R.drawable.bg_frame_main_color);
            // Status 1 is the unpaid case and shows a "付款" button with a main-colour frame.
            actionTv.setTextColor(mContext.getResources().getColor(R.color.main_color));
            actionTv.setVisibility(View.VISIBLE);
            actionTv.setText("付款");
        } else if (status == 3 && orderBean.isScanPurchaseOrder()) {
            //扫码购
            actionTv.setBackgroundResource(R.drawable.bg_frame_main_color);
            // Status 3 scan-purchase orders reach this branch only when none of the earlier cases
            // matched, and they show the verification-code button.
            actionTv.setTextColor(mContext.getResources().getColor(R.color.main_color));
            actionTv.setVisibility(View.VISIBLE);
            actionTv.setText("订单核销码");
        }
    }
}
