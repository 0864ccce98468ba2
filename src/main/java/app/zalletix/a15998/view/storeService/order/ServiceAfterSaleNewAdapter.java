/*
 * Renders after-sale rows with one of three layouts chosen by each item's type, and hands each
 * bound row to the matching ServiceAfterSaleViewHolder method.
 */
package app.zalletix.a15998.view.storeService.order;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderListBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public class ServiceAfterSaleNewAdapter extends BaseMultiItemQuickAdapter<ServiceOrderListBean.OrderItemBean, ServiceAfterSaleViewHolder> {

    public ServiceAfterSaleNewAdapter(List<ServiceOrderListBean.OrderItemBean> data) {
        // The activity passes null here and fills rows later through setNewData and addData.
        super(data);

        // 1: head, 2: goods, 3: foot
        addItemType(1, R.layout.item_service_bill_head);
        addItemType(2, R.layout.item_service_goods);
        addItemType(3, R.layout.item_order_bill_foot);

    }

    @Override
    protected void convert(ServiceAfterSaleViewHolder helper, ServiceOrderListBean.OrderItemBean item) {
        // The type registered by addItemType picks the method; any other type binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setHeadView(item);
                break;
            case 2:
                helper.setListItemView(item);
                break;
            case 3:
                helper.setFootView(item);
                break;
            default:
                break;
        }
    }


}
