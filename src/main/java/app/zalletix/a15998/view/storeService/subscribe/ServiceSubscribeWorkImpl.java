/*
 * Turns each of five store-service requests into an RxJava 1 Observable that emits one parsed
 * result and then completes, or fails. Every method follows the same path. Subscribing runs the
 * Observable.create body, which issues the EasySupportApi call with an ApiRequestCallback. On
 * success, the callback parses the response's result string with the shared Gson instance into the
 * matching bean and emits it, or emits null when there is no result, then completes. On a
 * server-side failure, onResult calls onError. No state is kept between calls, so each
 * subscription sends its own request.
 */
package app.zalletix.a15998.view.storeService.subscribe;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.storeService.ReservationDateListBean;
import app.zalletix.a15998.model.javabean.storeService.ReservationTimeListBean;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.a15998.model.javabean.storeService.ServicePersonLisBean;
import app.zalletix.a15998.model.javabean.storeService.ServiceSkuInfoBean;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * Stateless; the Context passed to each method is only handed on to the callback.
 */
public class ServiceSubscribeWorkImpl implements ServiceSubscribeContract.Work {
    @Override
    public Observable<ServiceSkuInfoBean> getServiceSkuInfo(final Context context, final String skuId) {

        // Nothing is sent until a subscriber attaches, and subscribing twice sends the request
        // twice.
        return Observable.create(new Observable.OnSubscribe<ServiceSkuInfoBean>() {
            @Override
            public void call(final Subscriber<? super ServiceSkuInfoBean> subscriber) {
                // The anonymous callback captures the subscriber and is the only code here that
                // ends the stream.
                EasySupportApi
                        .getInstance()
                        .getServiceSkuInfo(skuId,
                                new ApiRequestCallback(context, false, false) {
                                    @Override
                                    public void onSuccess(JsonResponse response) throws Exception {
                                        // A null response or an empty result string is not treated
                                        // as an error: the stream still delivers one item, which
                                        // is null.
                                        if (response != null && !StringUtils2.isEmpty(response.getResult())) {
                                            // If Gson throws on malformed JSON, the exception
                                            // leaves onSuccess before onNext or onCompleted runs
                                            // here.
                                            ServiceSkuInfoBean bean = JsonUtil.getGson().fromJson(response.getResult(), ServiceSkuInfoBean.class);
                                            subscriber.onNext(bean);
                                        } else {
                                            subscriber.onNext(null);
                                        }
                                        // Completion follows exactly one onNext, so subscribers
                                        // see a single value on this path.
                                        subscriber.onCompleted();
                                    }

                                    // Left empty, so this method signals nothing when the request
                                    // finishes, whatever the state; compare
                                    // submitServiceOrderCheck.
                                    @Override
                                    public void onFinish(int what) {
                                    }

                                    @Override
                                    public void onResult(JsonResponse response) {
                                        // The base handling runs before the error is emitted, and
                                        // the error carries only the response message text.
                                        super.onResult(response);
                                        subscriber.onError(new Throwable(response.getMessage()));
                                    }
                                });
            }
        });
    }

    @Override
    public Observable<ReservationDateListBean> getServiceReservationDateList(final Context context, final String serviceId) {

        // Same deferred shape as getServiceSkuInfo, keyed by the service id only.
        return Observable.create(new Observable.OnSubscribe<ReservationDateListBean>() {
            @Override
            public void call(final Subscriber<? super ReservationDateListBean> subscriber) {
                EasySupportApi
                        .getInstance()
                        .getServiceReservationDates(serviceId,
                                new ApiRequestCallback(context, false, false) {
                                    @Override
                                    public void onSuccess(JsonResponse response) throws Exception {
                                        if (response != null && !StringUtils2.isEmpty(response.getResult())) {
                                            ReservationDateListBean bean = JsonUtil.getGson().fromJson(response.getResult(), ReservationDateListBean.class);
                                            subscriber.onNext(bean);
                                        } else {
                                            // Example: a response whose result is empty emits null
                                            // and then onCompleted, so the date list must be
                                            // null-checked downstream.
                                            subscriber.onNext(null);
                                        }
                                        subscriber.onCompleted();
                                    }

                                    // No finish handling, so a failed request produces neither an
                                    // item nor an error from here.
                                    @Override
                                    public void onFinish(int what) {
                                    }

                                    @Override
                                    public void onResult(JsonResponse response) {
                                        super.onResult(response);
                                        // Server failures become a Throwable whose message is
                                        // response.getMessage().
                                        subscriber.onError(new Throwable(response.getMessage()));
                                    }
                                });
            }
        });
    }

    @Override
    public Observable<ReservationTimeListBean> getServiceReservationTimeList(final Context context, final String storeId, final String serviceId,
                                                                             final String date, final String personId) {

        // Needs all four booking values together; each is passed to the API unchanged.
        return Observable.create(new Observable.OnSubscribe<ReservationTimeListBean>() {
            @Override
            public void call(final Subscriber<? super ReservationTimeListBean> subscriber) {
                // Arguments are forwarded in the order store, service, date, person, matching this
                // method's parameter order.
                EasySupportApi
                        .getInstance()
                        .getServiceReservationTimes(storeId, serviceId, date, personId,
                                new ApiRequestCallback(context, false, false) {
                                    @Override
                                    public void onSuccess(JsonResponse response) throws Exception {
                                        if (response != null && !StringUtils2.isEmpty(response.getResult())) {
                                            ReservationTimeListBean bean = JsonUtil.getGson().fromJson(response.getResult(), ReservationTimeListBean.class);
                                            subscriber.onNext(bean);
                                        } else {
                                            subscriber.onNext(null);
                                        }
                                        // Ends the stream after the single time-list item or null.
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onFinish(int what) {
                                    }

                                    @Override
                                    public void onResult(JsonResponse response) {
                                        super.onResult(response);
                                        // As in the other lookups, only the message text reaches
                                        // the subscriber.
                                        subscriber.onError(new Throwable(response.getMessage()));
                                    }
                                });
            }
        });
    }

    @Override
    public Observable<ServiceOrderCheckBean> submitServiceOrderCheck(final Context context, final String storeId, final String serviceId,
                                                                     final String skuId, final String date, final String time, final String personId) {

        // Validates a booking before it is placed; the result type is ServiceOrderCheckBean.
        return Observable.create(new Observable.OnSubscribe<ServiceOrderCheckBean>() {
            @Override
            public void call(final Subscriber<? super ServiceOrderCheckBean> subscriber) {
                // Adds the sku id and the chosen time to the booking values; unlike the other
                // methods, its callback reports errors from both onFinish and onResult.
                EasySupportApi
                        .getInstance()
                        .checkServiceOrder(storeId, serviceId, skuId, date, time, personId,
                                new ApiRequestCallback(context, false, false) {
                                    @Override
                                    public void onSuccess(JsonResponse response) throws Exception {
                                        if (response != null && !StringUtils2.isEmpty(response.getResult())) {
                                            ServiceOrderCheckBean bean = JsonUtil.getGson().fromJson(response.getResult(), ServiceOrderCheckBean.class);
                                            subscriber.onNext(bean);
                                        } else {
                                            // An empty check result still completes normally with
                                            // a null item.
                                            subscriber.onNext(null);
                                        }
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onFinish(int what) {
                                        // A network failure reaches no other hook; its message is
                                        // plain text, not JSON.
                                        if (what == STATE_FAILED) {
                                            // Only STATE_FAILED is acted on; other finish states
                                            // fall through with no signal.
                                            subscriber.onError(new Throwable(getNetworkErrorMessage()));
                                        }
                                    }

                                    @Override
                                    public void onResult(JsonResponse response) {
                                        super.onResult(response);
                                        // Here the error message is the whole JSON body turned
                                        // into a string, not just response.getMessage(), so the
                                        // subscriber can parse fields beyond the message.
                                        subscriber.onError(new Throwable(response.getJson().toString()));
                                    }
                                });
            }
        });
    }

    @Override
    public Observable<ServicePersonLisBean> getServicePersonList(final Context context, final String storeId, final String serviceId,
                                                                 final String skuId, final String date, final String time) {

        // Takes every booking value except the person id and returns a ServicePersonLisBean.
        return Observable.create(new Observable.OnSubscribe<ServicePersonLisBean>() {
            @Override
            public void call(final Subscriber<? super ServicePersonLisBean> subscriber) {
                // Forwards store, service, sku, date and time in that order.
                EasySupportApi
                        .getInstance()
                        .getServicePersonList(storeId, serviceId, skuId, date, time,
                                new ApiRequestCallback(context, false, false) {
                                    @Override
                                    public void onSuccess(JsonResponse response) throws Exception {
                                        if (response != null && !StringUtils2.isEmpty(response.getResult())) {
                                            ServicePersonLisBean bean = JsonUtil.getGson().fromJson(response.getResult(), ServicePersonLisBean.class);
                                            subscriber.onNext(bean);
                                        } else {
                                            // A missing result yields a null item, not an empty
                                            // list.
                                            subscriber.onNext(null);
                                        }
                                        subscriber.onCompleted();
                                    }

                                    // Empty, so a network failure surfaces no error to this
                                    // subscriber.
                                    @Override
                                    public void onFinish(int what) {
                                    }

                                    @Override
                                    public void onResult(JsonResponse response) {
                                        super.onResult(response);
                                        // Error text is the response message only, as in the other
                                        // lookups.
                                        subscriber.onError(new Throwable(response.getMessage()));
                                    }
                                });
            }
        });
    }

}
