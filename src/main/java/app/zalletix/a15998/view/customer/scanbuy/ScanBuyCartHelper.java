/*
 * Flattens cart groups into one list of scan-cart rows, and turns the cart ids of those rows into
 * a hand-built JSON string. toItemCartIdsJson calls toScanBuyCartList, so both apply the same
 * filter: only groups whose trade type is 0 produce rows.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import app.zalletix.a15998.model.javabean.scan.ScanBuyCartListBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartActivityBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车辅助类
 */
public final class ScanBuyCartHelper {

    /**
     * 购物车信息转换为Scan购物车数据列表
     * @param shopCartList 购物车
     */
    public static List<ScanBuyCartListBean> toScanBuyCartList(List<ShopCartBean> shopCartList) {
        // Rows keep the nesting order group, then activity, then goods. A null shopCartList or a
        // null inner list throws NullPointerException. Empty lists just give an empty result.
        List<ScanBuyCartListBean> scanBuyCartList = new ArrayList<>();
        for (ShopCartBean shopCartBean : shopCartList) {
            if (shopCartBean.getCartItemTradeType() == 0) {//只处理交易类型为0的购物车分组
                List<ShopCartActivityBean> shopCartActivityList = shopCartBean.getCartActivityItemList();
                for (ShopCartActivityBean shopCartActivityBean : shopCartActivityList) {
                    for (ShopCartGoodsBean shopCartGoodsBean : shopCartActivityBean.getCartItemList()) {
                        ScanBuyCartListBean scanBuyCartListBean = new ScanBuyCartListBean();
                        // Only trade type 0 passes the check above, so the view type is always "0"
                        // here.
                        scanBuyCartListBean.setViewType(String.valueOf(shopCartBean.getCartItemTradeType()));
                        scanBuyCartListBean.setPicUrl(shopCartGoodsBean.getPicUrl());
                        scanBuyCartListBean.setPrice(shopCartGoodsBean.getPrice());
                        scanBuyCartListBean.setTitle(shopCartGoodsBean.getTitle());
                        scanBuyCartListBean.setSkuProperty(shopCartGoodsBean.getSkuProperty());
                        scanBuyCartListBean.setItemNum(shopCartGoodsBean.getItemNum());
                        scanBuyCartListBean.setMemberPrice(shopCartGoodsBean.getMemberPrice());
                        scanBuyCartListBean.setItemCartId(shopCartGoodsBean.getItemCartId());
                        scanBuyCartListBean.setInvalidCartTypeTips(shopCartGoodsBean.getInvalidCartTypeTips());
                        scanBuyCartList.add(scanBuyCartListBean);
                    }
                }
            }
        }
        return scanBuyCartList;
    }

    /**
     * 转换ItemCartIdsJson
     * @param shopCartList 购物车列表
     */
    public static String toItemCartIdsJson(List<ShopCartBean> shopCartList){
        // Stays "" rather than becoming an empty JSON object when no rows were produced, so an
        // empty or fully filtered cart gives "".
        String itemCartIdsJson = "";

        List<ScanBuyCartListBean> scanBuyCartList = toScanBuyCartList(shopCartList);
        if (com.sylarix.androidframe.common.util.CollectionUtils.isNotEmpty(scanBuyCartList)) {//列表不为空
            StringBuilder itemCartIds = new StringBuilder();
            for (int i = 0; i < scanBuyCartList.size(); i++) {
                ScanBuyCartListBean scanBuyCartItem = scanBuyCartList.get(i);
                // Only rows whose item type is 1 are written. If rows exist but none match, the
                // result is {"ItemCartIds":[]}, not "".
                if (scanBuyCartItem.getItemType() == 1) {
                    itemCartIds.append("{" + "\"" + "itemCartId" + "\"" + ":" + "\"" + scanBuyCartItem.getItemCartId() + "\"" + "},");
                }
            }
            String subItemCartIds = itemCartIds.toString();
            // 去掉末尾的逗号
            if (subItemCartIds.length() > 0) {
                subItemCartIds = subItemCartIds.substring(0, subItemCartIds.length() - 1);
            }
            itemCartIdsJson = "{" + "\"" + "ItemCartIds" + "\"" + ":[" + subItemCartIds + "]" + "}";
        }
        return itemCartIdsJson;
    }
}
