/*
 * Presenter for the speed delivery address screen. It loads the customer's saved addresses page by
 * page and submits a chosen address in one of two ways: a title or search-result address goes out
 * as a full address record, and a saved address goes out as a checked selection by its delivery
 * id. Every request goes through SpeedDeliveryAddressManageModel, is bound to the activity
 * lifecycle and reports success to the view. Paging state is kept in BasePresenter.
 */
package app.zalletix.a15998.view.customer.addressmanage.speeddelivery;

import android.content.Context;

import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customer.AddressBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.BaseSubscriber;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.utils.log.AppLogger;
import com.sylarix.module.common.JsonResponse;

public class SpeedDeliveryAddressManagePresenter extends BasePresenter<SpeedDeliveryAddressManageContract.View>{

    /**
     * Up to 99 addresses per list page.
     */
    private static final int PAGE_SIZE = 99;

    private SpeedDeliveryAddressManageModel model;

    /**
     * The constructor is package-private, so only classes in this package can create the
     * presenter. context must be an RxAppCompatActivity, because every request casts it and would
     * otherwise throw ClassCastException.
     */
    SpeedDeliveryAddressManagePresenter(Context context) {
        super(context);

        setPageSize(PAGE_SIZE);

        model = new SpeedDeliveryAddressManageModel(context);

    }

    /**
     * Passing true restarts paging before the request. Passing false continues from the current
     * page: after a reset and one successful load, a false call asks for the page after the first.
     * The flag is handed on to the view.
     */
    void loadCustomerDeliveryAddressList(final boolean showLoading){
        if (showLoading) resetPage();

        model.getDeliveryDetailAddresses(AppSession.getCustomerId(), getPage(), getPageSize())
                .compose(RxTransformers.applyLifecycle((RxAppCompatActivity) context))
                .subscribe(new BaseSubscriber<JsonResponse>(getView()) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) {
                        // The page advances only after a successful load, so a failed load can be
                        // retried for the same page.
                        nextPage();
                        getView().getCustomerDeliveryAddressListSuccess(showLoading, jsonResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().getCustomerDeliveryAddressListFail();
                    }
                });
    }

    /**
     * Every value is forwarded unchanged to submitEditAddress. Unlike the list load, customerId
     * comes from the caller instead of AppSession.
     */
    public void submitSelectedTitleOrSearchAddress(String addressId,
                                                    String customerId,
                                                    String receiverName,
                                                    String mobile,
                                                    String provinceCode,
                                                    String provinceName,
                                                    String cityCode,
                                                    String cityName,
                                                    String districtCode,
                                                    String districtName,
                                                    String streetCode,
                                                    String streetName,
                                                    String communityName,
                                                    String detailAddress,
                                                    String tag,
                                                    String zipCode,
                                                    String remark,
                                                    double latitude,
                                                    double longitude,
                                                    String title,
                                                    int addressType,
                                                    int isDefault){

        model.submitEditAddress(addressId,
                customerId,
                receiverName,
                mobile,
                provinceCode,
                provinceName,
                cityCode,
                cityName,
                districtCode,
                districtName,
                streetCode,
                streetName,
                communityName,
                detailAddress,
                tag,
                zipCode,
                remark,
                latitude,
                longitude,
                title,
                addressType,
                isDefault)
                .compose(RxTransformers.applyLifecycle((RxAppCompatActivity) context))
                .subscribe(new BaseSubscriber<JsonResponse>(getView()) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) {
                        getView().submitSelectedDeliveryAddressOfTitleOrSearchListSuccess(jsonResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure is only logged here; the view gets no callback.
                        AppLogger.logMessage(e.getMessage());
                    }
                });

    }

    /**
     * addressBean must not be null, since its delivery id is read before the request. On success
     * the same bean is returned to the view, so the view knows which saved address was selected.
     */
    public void submitSelectedOwnedAddress(final String customerId, final AddressBean addressBean, final int checkedStatus){
        model.submitCheckedSpeedDeliveryAddress(customerId, addressBean.getDeliveryId(), checkedStatus)
                .compose(RxTransformers.applyLifecycle((RxAppCompatActivity) context))
                .subscribe(new BaseSubscriber<JsonResponse>(getView()) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) {
                        getView().submitSelectedDeliveryAddressOfOwnedListSuccess(addressBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // As above, a failed selection is only logged and the view is not called.
                        AppLogger.logMessage(e.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {
        // After destroy, any further request throws NullPointerException on model.
        model = null;
    }
}
