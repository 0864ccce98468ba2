/*
 * Page of orders that ListCloner flattens into rows for a multi-type list. expandMore walks
 * orderList in order and, for each order, appends a head row from cloneHead, one row per goods
 * item from cloneListItem and a foot row from cloneFoot, each tagged with the matching TYPE_
 * constant. Head and item rows are fresh OrderBean copies holding just the fields their row needs,
 * while the foot row is the source order itself.
 */
package app.zalletix.a15998.model.javabean.order;

import com.sylarix.androidframe.customView.topListEndView.ListCloner;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListBean extends ListCloner<OrderBean>{

    private ArrayList<OrderBean> orderList;
    private int total;
    private String returnOrRefundTotal;

    public ArrayList<OrderBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<OrderBean> orderList) {
        this.orderList = orderList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Kept as text and parsed on each call, whereas total is stored directly as an int.
     */
    public int getReturnOrRefundTotal() {
        return NumberUtils.toInt(returnOrRefundTotal);
    }

    public void setReturnOrRefundTotal(String returnOrRefundTotal) {
        this.returnOrRefundTotal = returnOrRefundTotal;
    }

    /**
     * Example: two orders with 3 and 0 goods give 7 rows, namely head, three items and foot, then
     * head and foot; an order whose item array is null also yields just a head and a foot.
     */
    @Override
    public List<OrderBean> expandMore() {
        List<OrderBean> list = new ArrayList<>();
        OrderBean orderBean;
        for (int i = 0; i < orderList.size(); i++) {
            orderBean = orderList.get(i);
            list.add(cloneHead(orderBean));
            if(orderBean.getItemList() != null){
                for (int j = 0; j < orderBean.getItemList().length; j++) {
                    list.add(cloneListItem(orderBean, j));
                }
            }
            list.add(cloneFoot(orderBean));
        }
        return list;
    }

    @Override
    public OrderBean cloneHead(OrderBean bean) {
        OrderBean cloneBean = new OrderBean();
        // Values read back through getters are turned into strings with +"" so they fit setters
        // that take text.
        cloneBean.setOrderStatus(bean.getOrderStatus()+"");
        cloneBean.setTmallShopName(bean.getTmallShopName());
        cloneBean.setStoreName(bean.getStoreName());
        cloneBean.setSendTime(bean.getSendTime());
        cloneBean.setIsGroupOrder(bean.getIsGroupOrder());
        cloneBean.setIsScanPurchaseOrder(bean.getIsScanPurchaseOrder());
        cloneBean.setTid(bean.getTid());
        cloneBean.setStatus(bean.getStatus());
        cloneBean.setGoodsId(bean.getGoodsId());
        cloneBean.setMoneyId(bean.getMoneyId());
        cloneBean.setDeliveryType(bean.getDeliveryType()+"");
        cloneBean.setQuickDeliveryStatus(bean.getQuickDeliveryStatus() + "");
        cloneBean.setQuickDeliveryStatusLabel(bean.getQuickDeliveryStatusLabel());
        cloneBean.setIsCateringOrder(bean.getIsCateringOrder());
        cloneBean.setRefundStatus(bean.getRefundStatus() + "");
        cloneBean.setReturnGoodsStatus(bean.getReturnGoodsStatus() + "");
        cloneBean.setCityDeliveryStatusTips(bean.getCityDeliveryStatusTips());
        cloneBean.setMultiItemType(TYPE_HEAD);
        return cloneBean;
    }

    @Override
    public OrderBean cloneListItem(OrderBean bean, int position) {

        OrderBean cloneBean = new OrderBean();
        cloneBean.setMultiItemType(TYPE_LIST);
        // Each item row wraps exactly one goods entry in a new one-element array, so the row sees
        // a single item.
        cloneBean.setItemList(new OrderGoodsBean[]{bean.getItemList()[position]});
        cloneBean.setIsIntegralOrder(bean.getIsIntegralOrder() + "");
        cloneBean.setSendTime(bean.getSendTime());
        cloneBean.setOrderExplain(bean.getOrderExplain());
        cloneBean.setTid(bean.getTid());
        cloneBean.setGoodsId(bean.getGoodsId());
        cloneBean.setMoneyId(bean.getMoneyId());
        cloneBean.setIsGiftOrder(bean.isGiftOrder() ? "1" : "0");
        cloneBean.setIsCardOrder(bean.isCardOrder() ? "1" : "0");
        // Marks only the final item of an order; for 3 items, position 2 equals length 3 minus 1.
        if(position == bean.getItemList().length-1){
            cloneBean.setLastGoodsInList(true);
        }
        return cloneBean;
    }

    @Override
    public OrderBean cloneFoot(OrderBean bean) {
        // No copy is made here. The order in orderList has its type changed to TYPE_FOOT and is
        // returned, so after expandMore those source beans report the foot type.
        bean.setMultiItemType(TYPE_FOOT);
        return bean;
    }
}
