/*
 * Contract between the cart screen and whatever loads its data. The View side receives one
 * callback per finished request: the cart list, a goods item's promotions, the settlement totals,
 * a promotion switch, delivery types, the pre-settlement status check, per-store and whole-cart
 * selection updates, the item count, deletion and promotion pricing. Several requests report both
 * success and failure. Deletion, delivery types, settlement totals and promotion pricing have only
 * a success callback.
 */
package app.zalletix.a15998.view.shopcart;

import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsPromotionRequestBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartRequestBean;
import app.zalletix.a15998.model.javabean.shoppingCart.DisableGoodsBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

/**
 * Outer holder that groups the cart screen's role interfaces under one name, so implementers refer
 * to ShopCartContract.View.
 */
public interface ShopCartContract {
    /**
     * Extends the framework's MvpView, so the cart screen plugs into its view contract.
     * submitCartItemStatisticsError receives the store cart and the goods item whose update
     * failed, which lets the screen act on that one item. The status-check callback takes a
     * DisableGoodsBean to show in a dialog.
     */
    interface View extends MvpView{
        /**
         * 获取购物车商品列表成功
         *
         * @param shopCartRequestBean
         */
        void getCartItemListFinish(ShopCartRequestBean shopCartRequestBean);

        /**
         * 获取购物车商品列表失败
         */
        void getCartItemListError();

        /**
         * 购物车商品促销列表加载成功
         *
         * @param shopCartGoodsBean
         * @param shopCartGoodsPromotionRequestBean
         */
        void getCartPromotionListFinish(ShopCartGoodsBean shopCartGoodsBean, ShopCartGoodsPromotionRequestBean shopCartGoodsPromotionRequestBean);

        /**
         * 购物车商品促销加载失败
         */
        void getCartPromotionListError();

        /**
         * 结算统计金额数量成功
         *
         * @param calcBean
         * @param goodsBeanList
         */
        void submitShopCartCalcFinish(String calcBean, List<ShopCartGoodsBean> goodsBeanList);

        /**
         * 切换购物车促销成功
         */
        void submitSwitchCartPromotionFinish();

        /**
         * 切换购物车促销失败
         */
        void submitSwitchCartPromotionError();

        /**
         * 购物车配送方式修改成功
         *
         * @param deliveryTypeBean
         */
        void getDeliveryBusinessListFinish(DeliveryTypeBean deliveryTypeBean);

        /**
         * 提交结算前状态检查之后的dialog显示
         *
         * @param disableGoodsAllBean
         */
        void showCheckGoodsStatusDialog(DisableGoodsBean disableGoodsAllBean);

        /**
         * 提交结算商品更新成功
         *
         * @param shopCartBean
         */
        void submitCartItemStatisticsFinish(ShopCartBean shopCartBean);

        /**
         * 提交结算商品更新失败
         *
         * @param shopCartBean
         * @param shopCartGoodsesBean
         */
        void submitCartItemStatisticsError(ShopCartBean shopCartBean, ShopCartGoodsBean shopCartGoodsesBean);

        /**
         * 提交全部结算商品更新成功
         *
         * @param shopCartRequestBean
         */
        void submitCartItemStatisticsAll(ShopCartRequestBean shopCartRequestBean);

        /**
         * 提交全部结算商品更新失败
         */
        void submitCartItemStatisticsAllError();

        /**
         * 获取购物车商品总数量成功
         *
         * @param shopCartRequestBean
         * @param goodsBean
         */
        void getCartItemCountInfoFinish(ShopCartBean shopCartRequestBean, ShopCartGoodsBean goodsBean);

        /**
         * 删除商品成功
         */
        void deleteCartItemFinish();

        /**
         * 获取商品优惠价格成功
         *
         * @param shopCartRequestBean
         */
        void getCartPromotionCountFinish(ShopCartRequestBean shopCartRequestBean);
    }
}
