/*
 * Loads the service codes that can still be refunded for an order and hands them to the view.
 * loadServiceCodes wraps the callback-based API request in an Rx Observable. A parsed success
 * becomes one onNext followed by onCompleted, and a response passed to onResult becomes an error.
 * The stream is bound to the activity lifecycle. The success action then gives the list to
 * showData, and the error action shows the error message as a toast.
 */
package app.zalletix.a15998.view.storeService.refund;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.storeService.ServiceCodeListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.androidframe.utils.json.JsonUtil;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class RefundServiceCodeSelectPresenter
        extends BasePresenter<RefundServiceCodeSelectContract.View> {

    public RefundServiceCodeSelectPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    /**
     * The constructor's context must be an RxAppCompatActivity, because it is cast to one for
     * lifecycle binding. Any other context throws ClassCastException here. The request is only
     * sent when the subscription below is made.
     */
    public void loadServiceCodes(final String orderId, final String jsonServiceCodeId) {
        Observable.create(new Observable.OnSubscribe<ServiceCodeListBean>() {
            @Override
            public void call(final Subscriber<? super ServiceCodeListBean> subscriber) {
                EasySupportApi.getInstance().getEnableReturnServiceCodes(orderId, jsonServiceCodeId, new ApiRequestCallback(context, true, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The result payload is deserialized with the shared Gson instance, and
                        // the parsed bean is emitted as the stream's only item.
                        ServiceCodeListBean bean = JsonUtil.getGson()
                                .fromJson(response.getResult(), ServiceCodeListBean.class);

                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        // Runs the base handling first, then turns the response message into a
                        // Throwable so that the error action receives it. onFinish is empty, so
                        // nothing else is emitted.
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onFinish(int requestType) {

                    }
                });
            }
        })
                .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) context))
                .subscribe(new Action1<Object>() {
                    // The action is typed Object, so the item is cast back to ServiceCodeListBean
                    // before it reaches the view.
                    @Override
                    public void call(Object o) {
                        showServiceCodes((ServiceCodeListBean) o);
                    }

                    private void showServiceCodes(ServiceCodeListBean o) {
                        getView().showData(o);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        showError(e);
                    }

                    private void showError(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }
}
