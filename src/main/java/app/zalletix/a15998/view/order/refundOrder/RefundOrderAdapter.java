/*
 * Renders a flat list of OrderBean rows as a multi-type list in which each row is a bill head
 * (type 1), a goods line (type 2) or a bill foot (type 3). The list-wide type given to the
 * constructor is passed to every holder before it is filled.
 */
package app.zalletix.a15998.view.order.refundOrder;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.OrderBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public class RefundOrderAdapter extends BaseMultiItemQuickAdapter<OrderBean, RefundOrderViewHolder> {
    private int mType= 8;

    public RefundOrderAdapter(List<OrderBean> data,int type) {
        super(data);
        this.mType=type;
        addItemType(1, R.layout.item_order_bill_head);
        addItemType(2, R.layout.item_order_goods);
        addItemType(3, R.layout.item_order_bill_foot);
    }

    @Override
    protected void convert(RefundOrderViewHolder helper, OrderBean item) {
        // Set on every bind, before the row is filled, because holders are reused across rows.
        helper.setType(mType);
        // Unregistered view types fall to default, which leaves the holder unfilled.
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
