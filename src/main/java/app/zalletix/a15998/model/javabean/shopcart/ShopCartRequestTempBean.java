/*
 * Pairs a cart group with a JSON string of its item cart IDs. Both are set once in the constructor
 * and have no setters.
 */
package app.zalletix.a15998.model.javabean.shopcart;

public class ShopCartRequestTempBean {
    private ShopCartBean mShopCartBean;
    private String mJsonItemCartIds;

    public ShopCartRequestTempBean(ShopCartBean shopCartBean, String jsonItemCartIds) {
        mShopCartBean = shopCartBean;
        mJsonItemCartIds = jsonItemCartIds;
    }

    public ShopCartBean getShopCartBean() {
        return mShopCartBean;
    }

    public String getJsonItemCartIds() {
        return mJsonItemCartIds;
    }
}
