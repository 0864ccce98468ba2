/*
 * Turns the refund screen's integer action mode into the flags and codes its requests carry, and
 * builds item JSON from an order's goods. Modes 0 and 2 count as returning goods, and 1, 3 and 4
 * as refund only. The code from getAccountTypeCode is the type that getRefundTargetId and
 * buildRefundItemInfoJson expect.
 */
package app.zalletix.a15998.view.order.refundAction.apply;

import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.OrderGoodsBean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class RefundApplyUtils {
    public static boolean isRefundOnly(int type) {
        return type == 1 || type == 3 || type == 4;
    }

    public static boolean isReturnGoods(int type) {
        return type == 0 || type == 2;
    }

    /**
     * True only when the order has a positive group detail id and group status 3; a null order
     * gives false.
     */
    public static boolean isGroupBuyOrder(OrderBean orderBean) {
        if (orderBean == null) return false;
        boolean isGroupBuy = orderBean.getGroupDetailId() > 0;
        boolean isGroupFail = orderBean.getGroupStatus() == 3;
        return isGroupBuy && isGroupFail;
    }

    /**
     * Gives 0 for the return modes 0 and 2, 1 for modes 1, 3 and 4, and 0 for any other value such
     * as -1.
     */
    public static int getRefundFlag(int type) {
        return isReturnGoods(type) ? 0 : isRefundOnly(type) ? 1 : 0;
    }

    /**
     * Mode 0 or 1 gives 0, mode 2 gives 1, and modes 3 and 4 give 2; unknown modes stay 0.
     */
    public static int getAccountTypeCode(int type){
        int accountType = 0;
        if (type == 1 || type == 0){
            accountType = 0;
        }else if (type == 3 || type == 4){
            accountType = 2;
        }else if(type == 2){
            accountType = 1;
        }
        return accountType;
    }

    /**
     * Takes the code from getAccountTypeCode, not the mode: 0 picks the tid, 1 the goods id, 2 the
     * money id, and anything else the tid. For example, mode 3 maps to code 2 and so to the money
     * id.
     */
    public static String getRefundTargetId(int type, OrderBean mOrderBean){
        if (mOrderBean == null) return "";
        if (type == 0){
            return mOrderBean.getTid();
        }else if (type == 1){
            return mOrderBean.getGoodsId();
        }else if (type == 2){
            return mOrderBean.getMoneyId();
        }else {
            return mOrderBean.getTid();
        }
    }

    public static String getSubmitType(int type){
       return  (type == 3 || type == 4) ? "2" : "0";
    }

    /**
     * Returns an empty string unless the code is 0. Otherwise it returns {"ItemInfo":[...]} with
     * one entry per order item, or an empty array when the order has no items.
     */
    public static String buildRefundItemInfoJson(int accountType,int actionType,OrderBean mOrderBean){
        if (accountType != 0 || mOrderBean == null) return "";
        JSONArray array = new JSONArray();
        OrderGoodsBean[] itemList = mOrderBean.getItemList();
        for (int i = 0;i < itemList.length;i ++){
            OrderGoodsBean goodsBean = itemList[i];
            JSONObject item = new JSONObject();
            item.put("itemOrderId",goodsBean.getItemOrderId());
            // Mode 0 sends the selected quantity and mode 1 the full quantity; other modes leave
            // itemNum out.
            if (actionType == 0) {
                item.put("itemNum", goodsBean.getSeletedNum());
            } else if (actionType == 1) {
                item.put("itemNum", goodsBean.getNum());
            }
            item.put("packageId", 0);
            array.add(i,item);
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ItemInfo",array);
        return jsonObject.toJSONString();
    }

    /**
     * Puts every order item, with its selected quantity, into a single package with id 0, giving
     * {"packageList":[{"packageId":0,"itemList":[...]}]}.
     */
    public static String buildReturnPackageJson(OrderBean mOrderBean) {
        JSONObject jsonObject = new JSONObject();
        JSONArray PackageArray = new JSONArray();
        JSONArray ItemArray = new JSONArray();
        for (int i = 0; i < mOrderBean.getItemList().length; i++) {
            JSONObject itemIdOjt = new JSONObject();
            itemIdOjt.put("itemOrderId", mOrderBean.getItemList()[i].getItemOrderId());
            itemIdOjt.put("itemNum", mOrderBean.getItemList()[i].getSeletedNum());

            ItemArray.add(i, itemIdOjt);
        }
        jsonObject.put("packageId", 0);
        jsonObject.put("itemList", ItemArray);
        PackageArray.add(jsonObject);

        JSONObject packageObj = new JSONObject();
        packageObj.put("packageList", PackageArray);

        return packageObj.toString();
    }
}
