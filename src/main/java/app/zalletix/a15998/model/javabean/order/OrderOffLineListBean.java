/*
 * Page of offline store orders that ListCloner turns into list rows. expandMore goes through
 * storeOrderList and, for each order, adds a head row, one row per goods entry and a foot row.
 * Each row is a new OrderOffLineBean tagged TYPE_HEAD, TYPE_LIST or TYPE_FOOT and carrying the
 * order's recordId.
 */
package app.zalletix.a15998.model.javabean.order;

import com.sylarix.androidframe.customView.topListEndView.ListCloner;

import java.util.ArrayList;
import java.util.List;

public class OrderOffLineListBean extends ListCloner<OrderOffLineBean> {
    private int total;
    private ArrayList<OrderOffLineBean> storeOrderList;


    public ArrayList<OrderOffLineBean> getStoreOrderList() {
        return storeOrderList;
    }

    public void setStoreOrderList(ArrayList<OrderOffLineBean> storeOrderList) {
        this.storeOrderList = storeOrderList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public List<OrderOffLineBean> expandMore() {
        List<OrderOffLineBean> list = new ArrayList<>();
        OrderOffLineBean orderBean;
        for (int i = 0; i < storeOrderList.size(); i++) {
            orderBean = storeOrderList.get(i);
            list.add(cloneHead(orderBean));
            if(orderBean.getItemList() != null){
                for (int j = 0; j < orderBean.getItemList().length; j++) {
                    list.add(cloneListItem(orderBean,j));
                }
            }
            list.add(cloneFoot(orderBean));
        }
        return list;
    }

    @Override
    public OrderOffLineBean cloneHead(OrderOffLineBean bean) {
        OrderOffLineBean cloneBean = new OrderOffLineBean();
        cloneBean.setStoreName(bean.getStoreName());
        cloneBean.setTime(bean.getTime());
        // The head keeps only the first goods entry, if there is one, so the row can show it
        // without the whole array; an empty or null array leaves the copy's itemList null.
        if(bean.getItemList() != null && bean.getItemList().length > 0){
            cloneBean.setItemList(new OrderOffLineGoodsBean[]{bean.getItemList()[0]});
        }
        cloneBean.setRecordId(bean.getRecordId());
        cloneBean.setMultiItemType(TYPE_HEAD);
        return cloneBean;
    }

    @Override
    public OrderOffLineBean cloneListItem(OrderOffLineBean bean, int position) {
        OrderOffLineBean cloneBean = new OrderOffLineBean();
        // The position must lie between 0 and length minus 1 of a non-null array, which is how
        // expandMore calls it.
        cloneBean.setItemList(new OrderOffLineGoodsBean[]{bean.getItemList()[position]});
        cloneBean.setRecordId(bean.getRecordId());
        cloneBean.setMultiItemType(TYPE_LIST);
        return cloneBean;
    }

    @Override
    public OrderOffLineBean cloneFoot(OrderOffLineBean bean) {

        OrderOffLineBean cloneBean = new OrderOffLineBean();
        // The amount is copied by parsing it to a double and turning it back into text, so the
        // copy holds the double's string form, such as "8.0" for a parsed 8; getConsumpMoneyText
        // still shows "8.00".
        cloneBean.setConsumpMoney(bean.getConsumpMoney()+"");
        if (bean.getItemList() != null && bean.getItemList().length > 0) {
            cloneBean.setItemList(new OrderOffLineGoodsBean[]{bean.getItemList()[0]});
        }
        cloneBean.setRecordId(bean.getRecordId());
        cloneBean.setMultiItemType(TYPE_FOOT);
        return cloneBean;
    }
}
