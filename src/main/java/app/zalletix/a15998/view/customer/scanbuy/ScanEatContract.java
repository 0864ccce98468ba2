/*
 * Declares the view side that ScanEatActivity implements for its presenter: pausing and resuming
 * recognition, receiving each store, region, barcode, cart and statistics result, and showing the
 * no-nearby-store and catering-unavailable dialogs or acting on an auth token.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import app.zalletix.a15998.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.a15998.model.javabean.scan.RegionListBean;
import app.zalletix.a15998.model.javabean.scan.ScanEatZipBean;
import app.zalletix.a15998.model.javabean.scan.ShopListBean;
import app.zalletix.a15998.model.javabean.scan.StatisticsBean;
import app.zalletix.a15998.model.javabean.shoppingCart.NewShoppingCartBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

interface ScanEatContract {

    /**
     * Each method ending in Finish receives the parsed result of one presenter request, while
     * showZipData carries the combined store and region payload.
     */
    interface View extends MvpView {
        void stopScanView();

        void startScanView();

        void getItemListByBarCodeFinish(GoodsListByBarCodeBean bean);
        void getCateringRegionListByCityPhoneCodeFinish(RegionListBean bean);
        void getCateringStoreListFinish(ShopListBean bean);
        void getCateringCartItemListFinish(NewShoppingCartBean newShoppingCartBean);
        void getCateringStatisticsFinish(StatisticsBean bean);
        void showNoStoreByNearDialog();
        void unOpenCatering(String x);
        void showZipData(ScanEatZipBean bean);

        void getAuthTokenInfo(String token);
    }
}
