/*
 * Declares the scan-to-buy screen's model and view. The Model lists six server calls, each taking
 * a Context and returning an Observable of one bean: regions by city phone code, nearby stores,
 * statistics, SKU info, adding to cart and goods by barcode. The View covers scanner control,
 * region and store popups, cart and statistics display, the add-to-cart animation and opening the
 * order-check page.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;

import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.a15998.model.javabean.scan.AddShopCartBean;
import app.zalletix.a15998.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.a15998.model.javabean.scan.RegionListBean;
import app.zalletix.a15998.model.javabean.scan.ScanBuyZipBean;
import app.zalletix.a15998.model.javabean.scan.ShopListBean;
import app.zalletix.a15998.model.javabean.scan.StatisticsBean;
import app.zalletix.a15998.model.javabean.shoppingCart.DisableGoodsBean;
import app.zalletix.a15998.view.customer.scanbuy.ScanAnimBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public interface ScanBuyContract {

    /**
     * Every argument, including coordinates, quantity and price, is a String, so none of these
     * values is type-checked as a number at this layer.
     */
    interface Model {

        //获取地区列表
        Observable<RegionListBean> getRegionListByCityPhoneCode(Context context, String phoneCode);

        //获取扫码购门店列表
        Observable<ShopListBean> getScanPurchaseStoreList(Context context, String customerId, String cityPhoneCode, String lng, String ltd);

        //获取扫码购首页数据（购物车商品、个人成长相关数据）
        Observable<StatisticsBean> getScanPurchaseStatistics(Context context, String customerId);

        //获取商品SKU属性
        Observable<ProSkuInfoBean> getItemSkuInfo(Context context, String itemId, String customerId, String storeId, String brandId, String activityId, String itemStoreId);

        //购物车添加商品
        Observable<AddShopCartBean> addShoppingCart(Context context, String customerId, String storeId, String brandId, String itemStoreId, String skuId, String qty, String curSalePrice, String cityPhoneCode, String activityId);

        //通过条码获取商品信息
        Observable<GoodsListByBarCodeBean> getItemListByBarCode(Context context, String storeId, String barCode);
    }

    /**
     * showCartListData and showZipData both take ScanBuyZipBean, so cart list and statistics can
     * be redrawn from the same bundled result.
     */
    interface View extends MvpView {

        //开始扫描界面
        void startScanView();

        //停止扫描界面
        void stopScanView();

        //显示选择地区弹出窗口数据
        void setRegionData(RegionListBean regionListBean);

        //获取SKU信息
        void getGoodsSku(String specJson, String specName);

        //显示门店列表数据
        void showShopListData(ShopListBean shopListBean);

        //显示简单购物车列表数据
        void showCartListData(ScanBuyZipBean zipBean);

        //显示扫码购统计，个人成长等数据
        void showZipData(ScanBuyZipBean zipBean);

        //显示添加到购物车动画
        void showAnim(ScanAnimBean animBean);

        //显示商品信息
        void showSkuInfoData(ProSkuInfoBean skuInfoBean);

        //刷新购物车列表
        void refreshCartList();

        //通过条码获取商品信息
        void showCartGoodsByBardCodeData(GoodsListByBarCodeBean bardCodeBean);

        //显示无门店
        void showNoStoreByNearDialog();

        /**
         * Shows a dialog built from a DisableGoodsBean.
         */
        void showCheckGoodsStatusDialog(DisableGoodsBean disableGoodsBean);
        /**
         * Receives only the virtual order id for opening the order-check page.
         */
        void toOrderCheckPage(String virtualOrderId);

    }

}
