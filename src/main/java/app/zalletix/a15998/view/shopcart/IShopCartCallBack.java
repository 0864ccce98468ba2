/*
 * Callbacks a cart list raises toward its host, covering item selection, the promotion dialog,
 * clearing a store's invalid goods, quantity change by an add/minus string, deleting by cart item
 * id and opening other screens.
 */
package app.zalletix.a15998.view.shopcart;

import app.zalletix.a15998.model.javabean.shopcart.ShopCartBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsBean;

public interface IShopCartCallBack {
    void onCheckGoods(ShopCartBean mShopCartBean,ShopCartGoodsBean shopCartGoodsBean);
    void showPromotionDialog(ShopCartGoodsBean goodsBean);
    void clearExceptionGoods(ShopCartBean shopCartBean);
    void changeCartNum(ShopCartGoodsBean itemBean, String addMinus, ShopCartBean cartBean);
    void delGoods(String itemCartId);
    void goActivity(String typeId, String tradeType);
    void goOrderSuccess(ShopCartBean shopCartBean);
}
