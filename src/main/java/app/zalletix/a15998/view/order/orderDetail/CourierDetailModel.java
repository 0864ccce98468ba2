/*
 * Wraps the delivery-detail API call for one order in an RxJava Observable created with
 * Observable.create, so the request is sent each time something subscribes rather than when this
 * method is called. The callback converts the JSON result into a DeliveryInfoBean, pushes it to
 * the subscriber and then completes, while the callback's result hook reports an error instead.
 */
package app.zalletix.a15998.view.order.orderDetail;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.order.DeliveryInfoBean;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class CourierDetailModel implements CourierDetailContract.Work {

    @Override
    public Observable<DeliveryInfoBean> getDeliveryDetailByOrderId(final Context context, final String orderId) {
        return Observable.create(new Observable.OnSubscribe<DeliveryInfoBean>(){
            @Override
            public void call(Subscriber<? super DeliveryInfoBean> subscriber) {
                requestDetail(subscriber);
            }

            public void requestDetail(final Subscriber<? super DeliveryInfoBean> subscriber) {
                EasySupportApi.getInstance().getDeliveryDetailByOrderId(orderId, new ApiRequestCallback(context, false, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // A missing response or an empty result string still emits one item, null,
                        // followed by completion, so subscribers must accept a null bean.
                        if (response != null && !StringUtils2.isEmpty(response.getResult())) {
                            DeliveryInfoBean deliveryInfo = JsonUtil.getInstance().fromJson(response.getResult(), DeliveryInfoBean.class);
                            subscriber.onNext(deliveryInfo);
                        } else {
                            subscriber.onNext(null);
                        }
                        subscriber.onCompleted();
                    }

                    // Overridden with an empty body, so the base class's finish handling does not
                    // run for this request.
                    @Override
                    public void onFinish(int rspCode) {
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        // Signals an error that carries the server message, and no onCompleted
                        // follows on this path.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });
    }
}
