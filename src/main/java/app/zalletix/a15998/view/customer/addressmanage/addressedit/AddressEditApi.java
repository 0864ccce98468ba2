/*
 * Turns the address-submit service call into an RxJava Observable, built through
 * ApiRequestHelper.createWithLifecycle with the held context. submitAddress spreads an
 * AddressBean's fields, plus the customer id from AppSession, into
 * EasySupportApi.submitDeliveryDetail. It maps the callback onto Observable events: success emits
 * the response and completes, and onFinish emits an error with a fixed message.
 */
package app.zalletix.a15998.view.customer.addressmanage.addressedit;

import android.content.Context;

import app.zalletix.a15998.api.ApiRequestHelper;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customer.AddressBean;

import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

class AddressEditApi {

    /**
     * Used both to build the Observable and to construct each ApiRequestCallback.
     */
    private Context context;

    AddressEditApi(Context context) {
        this.context = context;
    }

    /**
     * source, type and index go to the service call unchanged. The address supplies every other
     * field, including the delivery id and the coordinates.
     */
    public Observable<JsonResponse> submitAddress(final AddressBean address, final String source, final int type,
                                                  final int index) {
        return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                // The customer id is read from AppSession when call runs and is sent as text. The
                // real name is concatenated with an empty string, so its String form is what gets
                // passed.
                EasySupportApi.getInstance().submitDeliveryDetail(String.valueOf(AppSession.getCustomerId()),
                        address.getProvinceName(), address.getCityName(),
                        address.getRegionName(), address.getProvinceCode(),
                        address.getCityCode(), address.getRegionCode(),
                        address.getDetailAdress(), address.getIsDefault(),
                        address.getDeliveryId(), address.getReceiverName(),
                        address.getReceiverMobile(), "" + address.getRealName(), address.getCardNo(),
                        address.getCardPositivePic(), address.getCardNativePic(),
                        address.getLocationAdress(), address.getLongitude(), address.getLatitude(),
                        source, type, index,
                        new ApiRequestCallback(context) {
                            @Override
                            public void onSuccess(JsonResponse response) throws Exception {
                                subscriber.onNext(response);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int state) {
                                // This fixed text becomes the Throwable's message, and the
                                // presenter hands it to the view as the failure text.
                                subscriber.onError(new Throwable("服务器开小差了"));
                            }
                        });
            }
        });
    }
}
