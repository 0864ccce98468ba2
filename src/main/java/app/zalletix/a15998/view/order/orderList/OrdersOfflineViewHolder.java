/*
 * Fills the three row layouts of the in-store list from a bean. The head shows the store name and
 * short date. The goods row shows the first item's image, title, SKU, price, quantity and an
 * optional processing name. The foot shows the amount, with the figure colored and styled. The
 * adapter picks which method to call for each row type.
 */
package app.zalletix.a15998.view.order.orderList;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.OrderOffLineBean;
import app.zalletix.a15998.model.javabean.order.OrderOffLineGoodsBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.topListEndView.HeadListFootViewHolder;

public class OrdersOfflineViewHolder extends BaseViewHolder implements HeadListFootViewHolder<OrderOffLineBean> {
    /**
     * This is 15dp converted to pixels for the device's density, so about 30 px at a density of
     * 2.0.
     */
    private int marginFifteen;

    public OrdersOfflineViewHolder(View itemView) {
        super(itemView);
        marginFifteen = DensityUtils.dip2px(itemView.getContext(), 15.0F);
    }

    @Override
    public void setHeadView(OrderOffLineBean orderOffLineBean) {
        setText(R.id.item_order_offline_store_tv,orderOffLineBean.getStoreName());
        setText(R.id.item_order_offline_date_tv,orderOffLineBean.getTimeShort());
    }

    @Override
    public void setListItemView(OrderOffLineBean orderOffLineBean) {
        ImageView goodsIv = getView(R.id.item_order_offline_goods_iv);
        // Only the first entry of the bean's item array is shown on this row.
        OrderOffLineGoodsBean orderOffLineGoodsBean = orderOffLineBean.getItemList()[0];
        ImageLoader.getInstance().displayImage(orderOffLineGoodsBean.getPicPath(200), R.drawable.list_loading_goods2, goodsIv);
        StringUtils2.setText((TextView) getView(R.id.item_order_offline_goods_description_tv), orderOffLineGoodsBean.getTitle());
        StringUtils2.setText((TextView) getView(R.id.item_order_offline_goods_sku_tv), orderOffLineGoodsBean.getProductSKU());
        StringUtils2.setText((TextView) getView(R.id.item_order_offline_goods_price_tv), orderOffLineGoodsBean.getProductPriceText());
        // The quantity is shown with an "x" prefix, so 2 is shown as "x2".
        StringUtils2.setText((TextView) getView(R.id.item_order_offline_goods_num_tv), "x" + orderOffLineGoodsBean.getItemNum());
        //已加工的名称
        TextView prcessTv = getView(R.id.item_order_offline_goods_process_tv);
        // Visibility is set in both branches because holders are recycled, and a row hidden
        // earlier would otherwise stay hidden.
        if(StringUtils2.isEmpty(orderOffLineGoodsBean.getProcessingItemName())){
            prcessTv.setVisibility(View.GONE);
        } else {
            prcessTv.setVisibility(View.VISIBLE);
            prcessTv.setText(orderOffLineGoodsBean.getProcessingItemName());
        }
    }

    @Override
    public void setFootView(OrderOffLineBean orderOffLineBean) {
        TextView priceTv = getView(R.id.item_order_offline_price_tv);
        String text = "消费金额：¥"+orderOffLineBean.getConsumpMoneyText();
        // The prefix up to the colon has five characters, so index 5 is the ¥ sign. For an amount
        // of "12.50" the text has 11 characters and both spans run from 5 to 11, covering
        // "¥12.50".
        SpannableStringBuilder ssb = SpannableTextUtil.colorSpanFrom(text, "#ff6464", 5);
        ssb = SpannableTextUtil.styleSpan(ssb, 5, text.length());
        priceTv.setText(ssb);
    }
}
