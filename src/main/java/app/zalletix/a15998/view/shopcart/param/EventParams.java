/*
 * Defines the cart event type codes and the string keys used for their parameters, and wraps a Kv
 * parameter map. Each hex code equals the decimal number in its constant's name; for example, 0xa
 * is 10 and 0x16 is 22. The map can be given at construction or later through chained setParams,
 * and getParams hands it back typed as a HashMap.
 */
package app.zalletix.a15998.view.shopcart.param;

import app.zalletix.utils.Kv;

import java.util.HashMap;

/**
 * description: 购物车事件参数
 */
public class EventParams {
    /***事件类型*/
    public static final String EVENT_TYPE_KEY = "eventType";
    /***删除购物车商品*/
    public static final int EVENT_CODE_1 = 0x1;
    /***左右滑动*/
    public static final int EVENT_CODE_2 = 0x2;
    /***勾选按钮*/
    public static final int EVENT_CODE_3 = 0x3;
    /***商品进入详情*/
    public static final int EVENT_CODE_4 = 0x4;
    /***失效商品删除*/
    public static final int EVENT_CODE_6 = 0x6;
    /***增加商品的数量*/
    public static final int EVENT_CODE_9 = 0x9;
    /***减少商品的数量*/
    public static final int EVENT_CODE_10 = 0xa;
    /***选取自提站点*/
    public static final int EVENT_CODE_22 = 0x16;
    /***选取自提站点时间*/
    public static final int EVENT_CODE_23 = 0x17;
    /***弹窗-选取配送地址*/
    public static final int EVENT_CODE_24 = 0x18;

    /**商品车ID*/
    public static final String ITEM_CART_ID_KEY = "itemCartId";
    /**商品ID*/
    public static final String GOODS_ID_KEY = "goodsId";
    /**自提地ID及其时间*/
    public static final String SELF_PICKUP_DATA_KEY = "selfPickupData";
    /**配送地址*/
    public static final String DELIVERY_ADDRESS_DATA_KEY = "deliveryAddressData";
    /**次日达下单类型*/
    public static final String NEXT_DAY_ADDRESS_TYPE_KEY = "nexDayAddressType";
    /**失效商品类型*/
    public static final String STATUS_KEY = "status";
    /**商品数量*/
    public static final String CART_NUM_KEY = "cartNum";

    /**
     * Stays null after the no-argument constructor until setParams is called.
     */
    private Kv params;


    public EventParams() {
    }

    public EventParams(Kv params) {
        this.params = params;
    }

    /**
     * The stored map itself is returned, so entries the caller adds or removes change this
     * object's parameters.
     */
    public HashMap<Object,Object> getParams() {
        return params;
    }

    /**
     * Returns this so it can be chained right after the no-argument constructor.
     */
    public EventParams setParams(Kv params) {
        this.params = params;
        return this;
    }
}
