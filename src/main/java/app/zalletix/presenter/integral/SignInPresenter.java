/*
 * Handles the sign-in screen's two requests: loading the customer's sign-in list and submitting a
 * reminder setting. Each request is an Observable wrapped around a support API call. Both are
 * bound to the activity's lifecycle, so context must be an RxAppCompatActivity. Each call to
 * either method sends one new request.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.integral.CustomerSignPointList;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxTransformer;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class SignInPresenter extends BasePresenter<SignInContract.View>{

    public SignInPresenter(Context context) {
        super(context);
    }

    /**
     * Gets the sign-in list; a failure reply's message goes to the view's onRequestError.
     */
    public void loadSignInList() {
        Observable.create(new Observable.OnSubscribe<CustomerSignPointList>() {
            @Override
            public void call(final Subscriber<? super CustomerSignPointList> subscriber) {
                // The customer id goes to the API as AppSession returns it, with no string
                // conversion here.
                EasySupportApi.getInstance().getCustomerSignPointList(AppSession.getCustomerId(), new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // The whole result is parsed into one CustomerSignPointList, emitted once,
                        // and then the stream completes.
                        CustomerSignPointList data = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), CustomerSignPointList.class);
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int i) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        // super.onResult runs first, so the base callback handles the failure
                        // reply before the error carrying its message is raised.
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        }).compose(RxTransformer.bindLifecycle((RxAppCompatActivity) context)).subscribe(new Action1<CustomerSignPointList>() {
            @Override
            public void call(CustomerSignPointList customerSignPointList) {
                getView().getCustomerSignPointListFinish(customerSignPointList);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                getView().onRequestError(throwable.getMessage());
            }
        });
    }

    /**
     * tipType is passed straight to the API; the result string is dropped and the view only hears
     * that the call finished, or a failure reply's message through onRequestError.
     */
    public void submitSignPushTips(final int tipType) {
        // The Observable is created and subscribed in one chain, so the request goes out as soon
        // as this method runs.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                EasySupportApi.getInstance().submitSignPushTips(AppSession.getCustomerId(), tipType, new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        subscriber.onNext(jsonResponse.getResult());
                        // Completing after a single emission keeps the stream to one success
                        // signal per request.
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int i) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        // As in loadSignInList, the base callback handles the failure reply before
                        // its message is raised as an error.
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        }).compose(RxTransformer.bindLifecycle((RxAppCompatActivity) context)).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // The view is not told which tipType was sent, so it must track that itself if it
                // needs it.
                getView().submitSignPushTipsFinish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                getView().onRequestError(throwable.getMessage());
            }
        });
    }

    @Override
    public void destroy() {

    }
}
