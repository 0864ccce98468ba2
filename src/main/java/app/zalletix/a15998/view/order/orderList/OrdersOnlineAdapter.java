/*
 * Shows online orders as one flat list in which each bean's item type picks one of three layouts:
 * a bill head, a goods row or a bill foot. convert passes the bean to the matching view holder
 * method.
 */
package app.zalletix.a15998.view.order.orderList;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.OrderBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public class OrdersOnlineAdapter extends BaseMultiItemQuickAdapter<OrderBean, OrdersOnlineViewHolder> {

    public OrdersOnlineAdapter(List<OrderBean> data) {
        super(data);
        // The codes 1, 2 and 3 registered here must match the cases in convert. A row of any other
        // type is left unfilled.
        addItemType(1, R.layout.item_order_bill_head);
        addItemType(2, R.layout.item_order_goods);
        addItemType(3, R.layout.item_order_bill_foot);
    }

    @Override
    protected void convert(OrdersOnlineViewHolder helper, OrderBean item) {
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
