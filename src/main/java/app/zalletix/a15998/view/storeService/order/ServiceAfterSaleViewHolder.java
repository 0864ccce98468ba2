/*
 * Fills the three row layouts of the after-sale list. The head shows store name and status; the
 * goods row shows title, SKU, price, return quantity, border and image; the foot shows the refund
 * amount. The adapter calls one method per row according to its type, each reading a single
 * OrderItemBean. Views are recycled between rows, so each branch sets every view it touches in
 * both of its states.
 */
package app.zalletix.a15998.view.storeService.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderListBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.topListEndView.HeadListFootViewHolder;

public class ServiceAfterSaleViewHolder extends BaseViewHolder implements HeadListFootViewHolder<ServiceOrderListBean.OrderItemBean> {

    public ServiceAfterSaleViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void setHeadView(ServiceOrderListBean.OrderItemBean orderItem) {
        TextView storeNameTv = (TextView) getView(R.id.item_order_bill_store_tv);
        TextView orderStatusTipsTv = (TextView) getView(R.id.item_order_bill_status_tv);
        StringUtils2.setText(storeNameTv, orderItem.getStoreName());
        StringUtils2.setText(orderStatusTipsTv, orderItem.getOrderStatusTips());
    }

    @Override
    public void setListItemView(ServiceOrderListBean.OrderItemBean serviceOrderListBean) {
        // Only the first entry of the item list is shown, so each goods row shows one product.
        ServiceOrderListBean.OrderItemBean.OrderContentBean orderContent = serviceOrderListBean.getItemList().get(0);
        if (orderContent != null) {
            TextView productSkuDesTv = (TextView) getView(R.id.item_order_goods_description_tv);
            StringUtils2.setText(productSkuDesTv, orderContent.getTitle());

            TextView productSkuTv = (TextView) getView(R.id.item_order_goods_sku_tv);
            // Setting an empty SKU instead of skipping the view stops a recycled row from keeping
            // the previous row's SKU.
            if (StringUtils2.isEmpty(orderContent.getProductSKU())) {
                productSkuTv.setText("");
            } else {
                productSkuTv.setText(orderContent.getProductSKU());
            }

            TextView productPriceTv = (TextView) getView(R.id.item_order_goods_price_tv);
            TextView productNumTv = (TextView) getView(R.id.item_order_goods_num_tv);
            // Values appear as received after a currency sign and an "x"; a price of 12.5 with
            // return number 2 shows as ¥12.5 and x2.
            productPriceTv.setText("¥" + orderContent.getProductPrice());
            productNumTv.setText("x" + orderContent.getReturnNum());

            ImageView whiteBorderIv = (ImageView) getView(R.id.footer_order_goods_white_border_view);
            ImageView borderIv = (ImageView) getView(R.id.footer_order_goods_border_view);

            // Exactly one of the two border views is visible: the last goods row of an order shows
            // borderIv, and every other row shows whiteBorderIv.
            if (serviceOrderListBean.isLastGoodsInList()) {
                whiteBorderIv.setVisibility(View.GONE);
                borderIv.setVisibility(View.VISIBLE);
            } else {
                whiteBorderIv.setVisibility(View.VISIBLE);
                borderIv.setVisibility(View.GONE);
            }

            ImageView goodsIv = (ImageView) getView(R.id.item_order_goods_iv);
            // ImageUrlHelper is given size 400 for the picture URL, and a placeholder drawable
            // shows until the image loads.
            String goodsPicUrl = ImageUrlHelper.getScaledUrl(App.getContext(), orderContent.getPicPath(), 400);
            ImageLoader.getInstance().displayImage(goodsPicUrl, R.drawable.list_loading_goods2, goodsIv);

        }
    }

    @Override
    public void setFootView(ServiceOrderListBean.OrderItemBean orderListBean) {
        // The refund line is set only when paymentTitle is non-empty. Otherwise the price view is
        // hidden.
        if (!StringUtils2.isEmpty(orderListBean.getPaymentTitle())) {

            TextView orderPriceTv = (TextView) getView(R.id.item_order_bill_price_tv);

            // Visibility is restored here because this view may have been hidden for an earlier
            // row.
            orderPriceTv.setVisibility(View.VISIBLE);
            // Only the currency sign and the payment get the colour and bold style; the label
            // before them keeps the view's own style.
            orderPriceTv.setText(new SpanUtils().append((CharSequence) "退款金额: ").append((CharSequence) " ¥").setForegroundColor(0xFFFF5252).setBold()
                    .append((CharSequence) orderListBean.getPayment()).setForegroundColor(0xFFFF5252).setBold()
                    .create()
            );
        } else {
            getView(R.id.item_order_bill_price_tv).setVisibility(View.GONE);
        }
    }
}
