/*
 * Wraps three data sources of the delivery-address screen as RxJava 1 Observables: a locally
 * cached area string, the address submission request and an ID image upload. Each method returns a
 * cold Observable built with Observable.create, so nothing is read or sent until something
 * subscribes, and each new subscription repeats the work. Callback-style results are turned into
 * stream signals: a success becomes onNext followed by onCompleted, and other outcomes become
 * onError with a message the presenter shows or reacts to. The class holds no state of its own.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.utils.AppPreferenceUtils;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.common.image.BitmapUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.RequestCallback;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class AddressDetailModel implements AddressDetailContract.Model {

    @Override
    public Observable<String> getAreaList() {
        // The cached area data is read at subscription time, not when this method is called, so a
        // value stored later is still picked up by a later subscriber.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String areaList = AppPreferenceUtils.getSpeedinessAddress();
                // An empty or missing cache ends the stream with an error instead of emitting an
                // empty string, which the presenter maps to getAreaListError; otherwise the raw
                // stored string is emitted unparsed.
                if (StringUtils2.isEmpty(areaList)) {
                    subscriber.onError(new Exception("地址库为空"));
                } else {
                    subscriber.onNext(areaList);
                    subscriber.onCompleted();
                }

            }
        });
    }

    /**
     * 提交收货地址信息
     */
    @Override
    public Observable<JsonResponse> submitDeliveryDetail(final Context context, final View view, final String receiver, final String receiverPhone,
                                                         final String province, final String provinceData, final String cityId,
                                                         final String city, final String districtId, final String district,
                                                         final String getTimeType, final String getTimetext, final String addressInfo,
                                                         final String houseNumber, final String detailedAddress, final String identityNmuber,
                                                         final String idPhoto, final String idPhoto2,final String addressId, final double lng,
                                                         final double lat, final String storeId) {
        return Observable.create(new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                // The address fields are forwarded positionally in the order received, followed by
                // two fixed zero arguments and the callback, so any change to the API signature
                // must keep this order in step.
                EasySupportApi.getInstance().submitDeliveryDetail(receiver,receiverPhone,province,provinceData,cityId,
                        city,districtId,district,getTimeType,
                        getTimetext,addressInfo,houseNumber,detailedAddress,identityNmuber,
                        idPhoto,idPhoto2, addressId, lng, lat, storeId, 0, 0,
                        new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        subscriber.onError(new Exception(response.getMessage()));
                    }

                    @Override
                    public void onFinish(int resultID) {
                        subscriber.onError(new Exception("服务器开小差了"));
                    }
                });

            }
        });
    }

    @Override
    public Observable<JSONObject> postImage(final Context context,final Bitmap bitmap,final String name) {
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(final Subscriber<? super JSONObject> subscriber) {

                // The bitmap is compressed on the subscribing thread before the upload starts,
                // with 70 passed to BitmapUtils.compress; name is the file name built by the
                // presenter.
                EasySupportApi.getInstance().postImage(BitmapUtils.compress(bitmap, 70),name, new RequestCallback(context) {
                    @Override
                    public void handleResponse(JSONObject response) {
                        // The raw JSONObject is emitted without checking any status field, so the
                        // view decides whether the upload result is usable.
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void handleError(VolleyError volleyError) {
                        // The VolleyError is dropped and replaced by a fixed message, so the cause
                        // of the failure does not reach the subscriber.
                        subscriber.onError(new Exception("上传失败，请重试"));

                    }
                });

            }
        });

    }
}
