/*
 * Serves the next-day delivery address screens. It loads the area list, checks whether a chosen
 * PoiItem can be located, and submits a delivery address, each through
 * NextDayServiceAddressRepository, and reports every outcome to the View contract. Each request is
 * composed with RxTransformers.bindToActivity using the constructor's context cast to
 * RxAppCompatActivity, so any other kind of context fails that cast on the first call. The
 * repository is created once in the constructor and dropped in destroy, so no request method may
 * run after destroy.
 */
package app.zalletix.a15998.view.product.productArea.nextDayService;

import android.content.Context;

import app.zalletix.a15998.model.javabean.productList.NextDayServiceAddressBean;

import com.amap.api.services.core.PoiItem;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BaseMvpPresenter;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.module.common.JsonResponse;

import rx.Subscriber;

public class NextDaySerAddressPresenter extends BaseMvpPresenter<NextDaySerAddressSelectContract.View> {

    /**
     * Set in the constructor and cleared by destroy; the three request methods read it without a
     * null check.
     */
    private NextDayServiceAddressRepository model;

    public NextDaySerAddressPresenter(Context context) {
        super(context);
        model = new NextDayServiceAddressRepository(context);
    }

    public void loadAreaList() {
        // The raw Subscriber receives Object, so onNext casts each item to
        // NextDayServiceAddressBean and passes only its city list to the view.
        model.getAddressList()
                .compose(RxTransformers.bindToActivity((RxAppCompatActivity) context))
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure ends in the same callback, and the error itself is not
                        // passed on.
                        getView().getNextDaySerAreaListFail();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleAreaList((NextDayServiceAddressBean) o);
                    }

                    public void handleAreaList(NextDayServiceAddressBean bean) {
                        getView().getNextDaySerAreaListSuccess(bean.getCityList());
                    }
                });
    }

    // 检查地址是否可定位
    public void checkPoiLocated(final PoiItem poiItem) {
        // The response body is never read, so any emitted item counts as a locatable address and
        // only an error means failure. poiItem is final so that both callbacks can hand the same
        // item back to the view.
        model.checkPoiAddress(poiItem).compose(RxTransformers.bindToActivity((RxAppCompatActivity) context))
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().poiLocatedCheckFail(poiItem);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((JsonResponse) o);
                    }

                    void handleResponse(JsonResponse response) {
                        getView().poiLocatedCheckSuccess(poiItem);
                    }
                });
    }

    // 提交收货地址信息
    public void submitDeliveryAddress(final int provinceId,final int cityId,final int districtId,
                                      String address,String deliveryType, String name, String mobile,
                                      String label,String cityName , String districtName , String street,
                                      String streetNumber, String gender ,String houseNo, String status,
                                      String addressId, String companyName, String customerId,
                                      String isDefault, String detailAddress, double lat, double lng, String geoAddress,
                                      int guideType,int isCompanyAddress){
        // Only the text fields and coordinates go to the repository. provinceId, cityId and
        // districtId stay here and are returned to the view on success, which is why they are
        // final.
        model.checkNextDayDelivery(address,deliveryType,name,mobile,label,cityName,districtName,street,streetNumber,
                gender,houseNo,status,addressId,companyName,customerId,isDefault,detailAddress,lat,lng,geoAddress,guideType,isCompanyAddress)
                .compose(RxTransformers.bindToActivity((RxAppCompatActivity) context))
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // A refused submit shows the server's message; the screen stays open.
                    @Override
                    public void onError(Throwable e) {
                        getView().onRequestError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((JsonResponse) o);
                    }

                    void handleResponse(JsonResponse response) {
                        getView().submitDeliveryAddDetailSuccess(provinceId,cityId,districtId);
                    }
                });
    }

    @Override
    public void destroy() {
        // After this, a call to loadAreaList, checkPoiLocated or submitDeliveryAddress throws a
        // NullPointerException when it reaches the repository.
        model = null;
    }
}
