/*
 * Wraps a list of ShopCartBean entries together with one integer flag, both read-only.
 */
package app.zalletix.a15998.model.javabean.shopcart;

import java.io.Serializable;
import java.util.List;

public class ShopCartRequestBean implements Serializable {
    /**
     * An int, unlike the text flags in the cart beans; it is 0 until assigned.
     */
    private int isCrossBorderBusiness;
    private List<ShopCartBean> shoppingCartList;

    public int getIsCrossBorderBusiness() {
        return isCrossBorderBusiness;
    }

    public List<ShopCartBean> getShoppingCartList() {
        return shoppingCartList;
    }
}
