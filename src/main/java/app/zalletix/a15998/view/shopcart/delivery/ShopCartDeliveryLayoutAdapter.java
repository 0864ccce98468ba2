/*
 * Recycler adapter that draws each delivery option as a ShoppingCartDeliveryTypeView, showing its
 * name and whether it is checked.
 */
package app.zalletix.a15998.view.shopcart.delivery;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.shopcart.DeliveryTypeItemBean;
import app.zalletix.a15998.view.customView.ShoppingCartDeliveryTypeView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 配送方式 Adapter布局
 */
public class ShopCartDeliveryLayoutAdapter extends BaseQuickAdapter<DeliveryTypeItemBean, BaseViewHolder> {

    public ShopCartDeliveryLayoutAdapter() {
        // Starts with an empty mutable list, so options appear only after data is set through the
        // base adapter.
        super(R.layout.item_delivery_type, new ArrayList<>());
    }

    /**
     * Each bind pushes the bean's name and check state into the custom view, so a change to the
     * bean shows only after the item is rebound.
     */
    @Override protected void convert(BaseViewHolder helper, DeliveryTypeItemBean item) {
        ShoppingCartDeliveryTypeView deliveryTypeView=helper.getView(R.id.delivery_type_view);
        deliveryTypeView.setText(item.getDeliveryTypeName());
        deliveryTypeView.setCheck(item.isCheck());
    }

}
