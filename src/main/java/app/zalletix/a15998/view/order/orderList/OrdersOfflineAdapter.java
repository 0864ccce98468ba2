/*
 * Shows in-store orders as one flat list in which each bean's item type picks one of three
 * layouts: a head, a goods row or a foot. convert hands the bean to the matching view holder
 * method.
 */
package app.zalletix.a15998.view.order.orderList;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.OrderOffLineBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public class OrdersOfflineAdapter extends BaseMultiItemQuickAdapter<OrderOffLineBean,OrdersOfflineViewHolder> {

    public OrdersOfflineAdapter(List<OrderOffLineBean> data) {
        super(data);
        // The type codes 1, 2 and 3 registered here must be the same numbers the switch in convert
        // checks.
        addItemType(1, R.layout.item_order_offline_head);
        addItemType(2, R.layout.item_order_offline_center);
        addItemType(3, R.layout.item_order_offline_foot);
    }

    @Override
    protected void convert(OrdersOfflineViewHolder helper, OrderOffLineBean item) {
        // A type outside 1 to 3 falls through the switch and leaves the row unfilled.
        switch(helper.getItemViewType()){
            case 1:
                //设置头视图
                helper.setHeadView(item);
                break;
            case 2:
                //设置列表项
                helper.setListItemView(item);
                break;
            case 3:
                //设置尾视图
                helper.setFootView(item);
                break;
        }
    }

}
