/*
 * Integer trade-type codes for cart stores; ShopCartDataModel treats 0 to 3 as purchasable and
 * skips 4 and 5.
 */
package app.zalletix.a15998.view.shopcart;

public interface ShopCartConstValue {
    /**
     * 普通商品
     */
    int NORMAL_GOODS = 0;
    /**
     * 海外BC
     */
    int OVERSEAS_BC = 1;
    /**
     * 保税自提
     */
    int OVERSEAS_PERSONAL = 2;
    /**
     * 保税配送
     */
    int BONDED_GOODS = 3;
    /**
     * 失效商品
     */
    int FAILURE_GOODS = 4;
    /**
     * 不支持购买的商品
     */
    int NOT_SUPPORTED_GOODS = 5;
}
