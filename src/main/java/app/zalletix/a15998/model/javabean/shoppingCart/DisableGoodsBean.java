/*
 * Wraps the cart item list returned when a submit fails, reusing AvailableGoodsBean entries. The
 * list is stored and returned by reference, and toString prints each entry.
 */
package app.zalletix.a15998.model.javabean.shoppingCart;

import app.zalletix.a15998.model.javabean.homepage.AvailableGoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * Function:提交错误返回的数据
 */

public class DisableGoodsBean implements Serializable {
    private List<AvailableGoodsBean> cartItemList;

    public List<AvailableGoodsBean> getCartItemList() {
        return cartItemList;
    }

    public void setCartItemList(List<AvailableGoodsBean> cartItemList) {
        this.cartItemList = cartItemList;
    }

    @Override
    public String toString() {
        return "DisableGoodsBean{" +
                "cartItemList=" + cartItemList +
                '}';
    }
}
