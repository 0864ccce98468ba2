/*
 * Integer codes for the shopping cart's delivery and fulfilment modes, shared as constants so
 * other classes compare against one definition.
 */
package app.zalletix.a15998.view.shopcart.delivery;

public interface DeliveryMethodConstValue {
    /**
     * 快递配送
     */
    int EXPRESS_DELIVERY = 1;
    /**
     * 快速配送
     */
    int QUICK_DELIVERY = 2;

    /**
     * 到店自提
     */
    int SELF_FETCH_IN_STORE = 3;

    /**
     * 次日自提
     */
    int NEXT_DAY_FETCH = 4;

    /**
     * 扫码支付
     */
    int SCAN_PAY = 5;


    /**
     * 店内消费
     */
    int CONSUMPTION_IN_STORE = 6;

}
