/*
 * Drives the home-address switch screen. It loads pages of the customer's delivery addresses,
 * submits an address chosen from the title or search list or from the owned list, and switches
 * store. Each action subscribes to a HomeAddressSwitchApi Observable bound to the activity
 * lifecycle and reports success to the matching view callback. Only the list load tells the view
 * about a failure; the other three only log the error. Page and size come from the base presenter,
 * and destroy clears api.
 */
package app.zalletix.a15998.view.customer.addressmanage.homeaddressswitch;

import android.content.Context;

import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customer.AddressBean;
import app.zalletix.a15998.model.javabean.homepage.SwitchAddressBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BaseAbsPresenter;
import com.sylarix.androidframe.rx.RxSubscriber;
import com.sylarix.androidframe.rx.RxTransformerHelper;
import com.sylarix.androidframe.utils.log.AppLogger;
import com.sylarix.module.common.JsonResponse;

class HomeAddressSwitchPresenter extends BaseAbsPresenter<HomeAddressSwitchContract.View> {

    private static final int REQUEST_CODE = 99;//接口请求码赋值

    private HomeAddressSwitchApi api;

    HomeAddressSwitchPresenter(Context context) {
        super(context);

        // Sets the request code on the base presenter before the api is created.
        setRequestCode(REQUEST_CODE);
        api = new HomeAddressSwitchApi(context);
    }

    @Override
    public void destroy() {
        // 页面销毁的时候，把api置空
        api = null;
    }

    /**
     * isRefresh controls whether the loading indicator is shown and is passed back with the
     * result. The page and page size are read from the base presenter when this method runs.
     */
    void loadDeliveryAddressList(final boolean isRefresh) {
        if (isRefresh) {
            showRequestLoading();
        }

        // Skips the request once destroy has set api to null.
        if (api != null) {
            api.getDeliveryAddressList(AppSession.getCustomerId(), getPage(), getPageSize())
                    .compose(RxTransformerHelper.bindToLifecycle((RxAppCompatActivity) context))
                    .subscribe(new RxSubscriber<JsonResponse>(getView()) {
                        @Override
                        public void onSuccess(JsonResponse jsonResponse) {
                            dismissRequestLoading();
                            getView().getCustomerDeliveryAddressListSuccess(isRefresh, jsonResponse);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // The view gets no message; the Throwable's message goes to the log
                            // instead.
                            getView().getCustomerDeliveryAddressListFail();
                            AppLogger.error(e.getMessage());
                        }
                    });
        }
    }

    /**
     * Forwards every field to modifyDeliveryAddress unchanged. address itself is not sent; it is
     * kept so the view receives it together with the response.
     */
    public void submitTitleOrSearchDeliveryAddress(String customerId,
                                                    String provinceName, String cityName,
                                                    String regionName, String provinceCode,
                                                    String cityCode, String regionCode,
                                                    String detailAdress, String isDefault,
                                                    String deliveryId, String receiverName,
                                                    String receiverMobile, String realName,
                                                    String cardNo, String cardPositivePic,
                                                    String cardNativePic, String locationAdress,
                                                    double longitude, double latitude, String source, int type, int index, final AddressBean address) {
        // The subscription is bound to the lifecycle of context cast to RxAppCompatActivity, so
        // context must be such an activity here too.
        api.modifyDeliveryAddress(customerId, provinceName, cityName, regionName, provinceCode, cityCode,
                regionCode, detailAdress, isDefault, deliveryId, receiverName, receiverMobile, realName, cardNo,
                cardPositivePic, cardNativePic, locationAdress, longitude, latitude, source, type, index)
                .compose(RxTransformerHelper.bindToLifecycle((RxAppCompatActivity) context))
                .subscribe(new RxSubscriber<JsonResponse>(getView()) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) {
                        getView().submitSelectedDeliveryAddressOfTitleOrSearchListSuccess(jsonResponse, address);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the error is only logged; the view is not told.
                        AppLogger.error(e.getMessage());
                    }
                });
    }

    /**
     * Sends only the address's delivery id along with the type. On success, the whole AddressBean
     * is handed back to the view.
     */
    void submitOwnedDeliveryAddress(String customerId, final AddressBean address, int type) {
        api.submitSelectedDeliveryAddress(customerId, address.getDeliveryId(), type)
                .compose(RxTransformerHelper.bindToLifecycle((RxAppCompatActivity) context))
                .subscribe(new RxSubscriber<JsonResponse>(getView()) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) {
                        getView().submitSelectedDeliveryAddressOfOwnedListSuccess(jsonResponse, address);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        AppLogger.error(e.getMessage());
                    }
                });
    }

    /**
     * The store id is read from switchAddress before subscribing. The same bean is then handed to
     * switchStoreByClickDialog together with the response.
     */
    public void switchStoreByClick(final SwitchAddressBean switchAddress) {
        api.switchStore(switchAddress.getStoreId())
                .compose(RxTransformerHelper.bindToLifecycle((RxAppCompatActivity) context))
                .subscribe(new RxSubscriber<JsonResponse>(getView()) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) {
                        getView().switchStoreByClickDialog(jsonResponse, switchAddress);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        AppLogger.error(e.getMessage());
                    }
                });
    }


}
