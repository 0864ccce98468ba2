/*
 * Runs the scan-to-eat screen. Each load method subscribes to one ScanEatModel Observable, binds
 * it to the activity lifecycle, and passes the result to a matching ScanEatContract.View callback.
 * loadStoreAndRegion merges the store and region requests into one ScanEatZipBean. handleScanCode
 * stops the scanner and hands the scanned text to a ScanGoodsModelWork created on first use. The
 * combined store load and the bar-code load call startScanView on both success and failure. Every
 * load casts the context, so it must be an RxAppCompatActivity.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import android.content.Context;

import app.zalletix.a15998.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.a15998.model.javabean.scan.RegionListBean;
import app.zalletix.a15998.model.javabean.scan.ScanEatZipBean;
import app.zalletix.a15998.model.javabean.scan.ShopListBean;
import app.zalletix.a15998.model.javabean.scan.StatisticsBean;
import app.zalletix.a15998.model.javabean.shoppingCart.NewShoppingCartBean;
import app.zalletix.a15998.model.modelWork.productList.ScanGoodsModelWork;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.rx.ViewSubscriber;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.functions.Func2;

public class ScanEatPresenter extends BasePresenter<ScanEatContract.View> {
    /**
     * Created in the constructor and set to null in destroy. Any load method called after destroy
     * throws NullPointerException.
     */
    ScanEatModel model;
    /**
     * Created on the first handleScanCode and reused by later scans. destroy clears it, and a scan
     * after that builds a new one.
     */
    ScanGoodsModelWork goodsWork;

    public ScanEatPresenter(Context context) {
        super(context);
        model = new ScanEatModel();
    }

    /**
     * 同时获取门店（检查是否开通餐饮）和区域等餐饮要使用的信息
     * @param regionCode 区域编码
     * @param storeName 门店名称
     * @param latitude geo坐标
     * @param longitude geo坐标
     */
    public void loadStoreAndRegion(String regionCode, String storeName, String latitude, String longitude) {
        // zip emits only after both requests succeed. An error from either one goes straight to
        // onFailure, and the other result is dropped.
        Observable.zip(model.fetchShopList(context, regionCode, storeName, latitude, longitude),
                        model.fetchRegionList(context, regionCode),
                        new Func2<ShopListBean, RegionListBean, ScanEatZipBean>() {

                            @Override
                            public ScanEatZipBean call(ShopListBean shopListBean, RegionListBean regionListBean) {
                                ScanEatZipBean scanEatZipBean = new ScanEatZipBean();
                                scanEatZipBean.setShopListBean(shopListBean);
                                scanEatZipBean.setRegionListBean(regionListBean);
                                return scanEatZipBean;
                            }
                        })
                .compose(RxTransformers.bindToView((RxAppCompatActivity) context,getView(),true))
                .subscribe(new ViewSubscriber<ScanEatZipBean>(getView()) {
                    @Override
                    public void onSuccess(ScanEatZipBean scanEatZipBean) {
                        // The scanner is restarted before the data is shown. onFailure does the
                        // same, so the scan view does not stay stopped after this load either way.
                        getView().startScanView();
                        getView().showZipData(scanEatZipBean);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        getView().startScanView();
                        // A null error message falls through to the toast. The "002" prefix comes
                        // from fetchShopList's onResult.
                        if(t.getMessage() != null && t.getMessage().startsWith("002")){
                            // replaceAll removes every "002", not just the prefix. "002Closed"
                            // becomes "Closed", and "002Room 002" becomes "Room " as well.
                            getView().unOpenCatering(t.getMessage().replaceAll("002",""));
                        }else if("nostore".equals(t.getMessage())){
                            getView().showNoStoreByNearDialog();
                        }else{
                            getView().showToast(t.getMessage());
                        }
                    }
                });

    }


    /**
     * Same store request as above, but with no region call and no scanner restart. Failures split
     * only on the "002" prefix, with no "nostore" case.
     */
    public void loadCateringStoreList(String regionCode, String storeName, String latitude, String longitude) {
        model.fetchShopList(context, regionCode, storeName, latitude, longitude)
                .compose(RxTransformers.bindToView((RxAppCompatActivity) context, getView()))
                .subscribe(new ViewSubscriber<ShopListBean>(getView()) {
                    @Override
                    public void onSuccess(ShopListBean shopListBean) {
                        getView().getCateringStoreListFinish(shopListBean);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if(t.getMessage() != null && t.getMessage().startsWith("002")){
                            getView().unOpenCatering(t.getMessage().replaceAll("002", ""));
                        }else{
                            getView().showToast(t.getMessage());
                        }

                    }
                });
    }

    /**
     * Failures are ignored, so the view gets no callback at all when the region request fails.
     */
    public void loadRegionList(String cityPhoneCode) {
        model.fetchRegionList(context, cityPhoneCode)
                .compose(RxTransformers.bindToView((RxAppCompatActivity) context, getView()))
                .subscribe(new ViewSubscriber<RegionListBean>(getView()) {
                    @Override
                    public void onSuccess(RegionListBean regionListBean) {
                        getView().getCateringRegionListByCityPhoneCodeFinish(regionListBean);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    /**
     * As with regions, a failed cart request reaches the view with no callback.
     */
    public void loadCartItems(String storeId, String customerId) {
        model.fetchCartList(context, storeId, customerId)
                .compose(RxTransformers.bindToView((RxAppCompatActivity) context, getView()))
                .subscribe(new ViewSubscriber<NewShoppingCartBean>(getView()) {
                    @Override
                    public void onSuccess(NewShoppingCartBean carts) {
                        getView().getCateringCartItemListFinish(carts);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    /**
     * Errors are ignored here too, so getCateringStatisticsFinish is called only for a parsed
     * result.
     */
    public void loadStatistics(String customerId) {
        model.fetchStatistics(context, customerId)
                .compose(RxTransformers.bindToView((RxAppCompatActivity) context, getView()))
                .subscribe(new ViewSubscriber<StatisticsBean>(getView()) {
                    @Override
                    public void onSuccess(StatisticsBean statisticsBean) {
                        getView().getCateringStatisticsFinish(statisticsBean);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    /**
     * The scanner is restarted before either outcome is reported, so the next code can be read
     * after a lookup succeeds or fails.
     */
    public void loadItemByBarCode(String barCode, String storeId) {
        model.fetchGoodsByBarCode(context, barCode, storeId)
                .compose(RxTransformers.bindToView((RxAppCompatActivity) context,getView(),true))
                .subscribe(new ViewSubscriber<GoodsListByBarCodeBean>(getView()) {
                    @Override
                    public void onSuccess(GoodsListByBarCodeBean goodsListByBarCodeBean) {
                        getView().startScanView();
                        getView().getItemListByBarCodeFinish(goodsListByBarCodeBean);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        getView().startScanView();
                        getView().showToast(t.getMessage());
                    }
                });
    }

    /**
     * Errors are ignored, so getAuthTokenInfo is called only when a token arrived.
     */
    public void loadAuthToken() {
        model.fetchAuthToken(context)
                .compose(RxTransformers.bindToView((RxAppCompatActivity) context, getView(),true))
                .subscribe(new ViewSubscriber<String>(getView()) {
                    @Override
                    public void onSuccess(String s) {
                        getView().getAuthTokenInfo(s);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    /**
     * 扫码后的处理
     */
    public void handleScanCode(String data) {
        // The scanner is stopped first, so no second code is read while this one is handled.
        // onCateringFail restarts it.
        getView().stopScanView();
        // Lazy creation means the listener below is bound once and reused by every later scan.
        if (goodsWork == null) {
            // 商品类操作相关modelWork
            goodsWork = new ScanGoodsModelWork(context, ScanGoodsModelWork.TYPE_ITEM, new ScanGoodsModelWork.OnScanResultListener() {
                @Override
                public void onCateringSuccess(JsonResponse response, int scanResultType) {
                    switch (scanResultType) {
                        default:
                            return;
                    }
                }

                /**
                 * 验证失败
                 * @param jsonResponse api响应对象
                 * @param scanResultType 扫码类型
                 */
                @Override
                public void onCateringFail(JsonResponse jsonResponse, int scanResultType) {
                    // Scanning resumes after a failed check so another code can be read.
                    getView().startScanView();
                }
            });
        }
        // Every scan, first or later, is passed on here, whether or not goodsWork was just
        // created.
        goodsWork.handleScanResult(data);

    }

    @Override
    public void destroy() {
        // Only the references are cleared. Running subscriptions are left to the lifecycle binding
        // made in each load method.
        model = null;
        goodsWork = null;
    }
}
