/*
 * Contract for shopping cart view holders: bind a cart bean of the holder's type together with the
 * shared temp bean and the cart callback.
 */
package app.zalletix.a15998.view.shopcart.viewholder;

import app.zalletix.a15998.model.javabean.shopcart.ShopCartBaseBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartTempBean;
import app.zalletix.a15998.view.shopcart.IShopCartCallBack;

public interface IShopCartHolder<L extends ShopCartBaseBean> {
    void setData(L shopCartBaseBean, ShopCartTempBean shopCartTempBean, IShopCartCallBack shopCartCallBack);
}
