/*
 * Holds a page of after-sale orders and flattens it into the row list that a multi-type list view
 * shows. expandMore walks orderList and, for each order, emits one header row from cloneHead, one
 * row per goods item from cloneListItem, and then one footer row from cloneFoot, each tagged with
 * a row type from ListCloner. Header and goods rows are new objects, but the footer row is the
 * source order itself, so expanding changes entries inside orderList.
 */
package app.zalletix.a15998.model.javabean.order;

import app.zalletix.a15998.model.javabean.storeService.ServiceOrderListBean;

import com.sylarix.androidframe.customView.topListEndView.ListCloner;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleOrderListBean extends ListCloner<ServiceOrderListBean.OrderItemBean> {

        /**
         * Must be set before expandMore runs. The loop reads its size directly, so a null list
         * throws a NullPointerException there.
         */
        private ArrayList<ServiceOrderListBean.OrderItemBean> orderList;
        /**
         * Stored as given; expandMore does not read it.
         */
        private int total;

        public ArrayList<ServiceOrderListBean.OrderItemBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(ArrayList<ServiceOrderListBean.OrderItemBean> orderList) {
            this.orderList = orderList;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }


    @Override
    public List<ServiceOrderListBean.OrderItemBean> expandMore() {
        // Example: two orders, the first with 2 goods and the second with none. The first gives
        // head, goods, goods, foot (4 rows), the second gives head, foot (2 rows), for 6 rows in
        // all.
        List<ServiceOrderListBean.OrderItemBean> list = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            ServiceOrderListBean.OrderItemBean baseEntity = orderList.get(i);

            list.add(cloneHead(baseEntity));
            // An order whose item list is null still gets a header and a footer, just no goods
            // rows.
            if (baseEntity.getItemList() != null){
                for (int j = 0; j < baseEntity.getItemList().size(); j++) {
                    list.add(cloneListItem(baseEntity,j));
                }
            }
            list.add(cloneFoot(baseEntity));
        }
        return list;
    }

    @Override
    public ServiceOrderListBean.OrderItemBean cloneHead(ServiceOrderListBean.OrderItemBean baseEntity) {
        ServiceOrderListBean.OrderItemBean orderItemBean = new ServiceOrderListBean.OrderItemBean();
        orderItemBean.setStoreName(baseEntity.getStoreName());
        orderItemBean.setTmallShopId(baseEntity.getTmallShopId());
        orderItemBean.setTmallShopName(baseEntity.getTmallShopName());
        orderItemBean.setCustomerId(baseEntity.getCustomerId());
        // String.valueOf turns whatever getOrderStatus returns back into the text the setter
        // takes.
        orderItemBean.setOrderStatus(String.valueOf(baseEntity.getOrderStatus()));
        orderItemBean.setOrderStatusTips(baseEntity.getOrderStatusTips());
        orderItemBean.setPayment(baseEntity.getPayment());
        orderItemBean.setPaymentTitle(baseEntity.getPaymentTitle());
        orderItemBean.setOrderId(baseEntity.getOrderId());
        orderItemBean.setMoneyId(baseEntity.getMoneyId());
        orderItemBean.setPayButtonTitle(baseEntity.getPayButtonTitle());
        orderItemBean.setPayButtonTextColor(baseEntity.getPayButtonTextColor());
        orderItemBean.setPayButtonBackgroundColor(baseEntity.getPayButtonBackgroundColor());
        // 1: order header row
        orderItemBean.setMultiItemType(TYPE_HEAD);

        return orderItemBean;
    }

    @Override
    public ServiceOrderListBean.OrderItemBean cloneListItem(ServiceOrderListBean.OrderItemBean baseEntity,int position) {
        ServiceOrderListBean.OrderItemBean orderItemBean = new ServiceOrderListBean.OrderItemBean();
        // 2: goods row
        orderItemBean.setMultiItemType(TYPE_LIST);
        // Each goods row carries a one-element list holding only the item at position, plus the
        // order and money ids, so the row still identifies its order on its own.
        List<ServiceOrderListBean.OrderItemBean.OrderContentBean> list=new ArrayList<>();
        list.add(baseEntity.getItemList().get(position));
        orderItemBean.setItemList(list);
        orderItemBean.setOrderId(baseEntity.getOrderId());
        orderItemBean.setMoneyId(baseEntity.getMoneyId());
        // Only the last goods row of an order is flagged. With 3 items, position 2 sets the flag,
        // and positions 0 and 1 keep the bean's default.
        if (position==baseEntity.getItemList().size()-1){
            orderItemBean.setLastGoodsInList(true);
        }
        return orderItemBean;
    }

    /**
     * Returns the original order object rather than a copy, so setting the footer type overwrites
     * that entry's row type inside orderList. Running expandMore again simply sets it to the
     * footer type once more.
     */
    @Override
    public ServiceOrderListBean.OrderItemBean cloneFoot(ServiceOrderListBean.OrderItemBean baseEntity) {
        // 3: order footer row
        baseEntity.setMultiItemType(TYPE_FOOT);
        return baseEntity;
    }
}
