/*
 * Submits a feedback entry (question type, text and four picture URLs) by wrapping the
 * callback-based API call in an RxJava Observable, so the result follows the activity lifecycle
 * and reaches the framework's BaseSubscriber. A success callback emits the response and completes
 * the stream. An onResult delivery turns the server message into an error. The subscriber then
 * calls the view's success handler, or toasts the message and calls the fail handler.
 */
package app.zalletix.a15998.view.settings;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.BaseSubscriber;
import com.sylarix.androidframe.rx.RxHelper;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class OpinionPresenter extends BasePresenter<OpinionContract.View> {
    public OpinionPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    public void submitCustomerAdvise(final int iQuestionType, final String sQuestionContent, final String qpicOneUrl, final String qPicUrlTwo, final String qPicUrlThree, final String qPicUrlFour) {

        // The raw OnSubscribe receives the subscriber as a plain Object, so call casts it before
        // handing it to requestAdvise.
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                requestAdvise((Subscriber) o);
            }

            public void requestAdvise(final Subscriber<? super JsonResponse> subscriber) {
                // The mobile number is read from AppSession.currentUser when the Observable is
                // subscribed, so currentUser must be non-null at that moment or getMobile throws.
                EasySupportApi.getInstance().submitCustomerAdvise(iQuestionType, sQuestionContent, AppSession.currentUser.getMobile(), ""
                        , qpicOneUrl, qPicUrlTwo, qPicUrlThree, qPicUrlFour, new ApiRequestCallback(OpinionPresenter.this.context) {
                            @Override
                            public void onSuccess(JsonResponse response) throws Exception {
                                // onNext comes before onCompleted so the subscriber receives the
                                // response before the stream ends.
                                subscriber.onNext(response);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int code) {

                            }

                            @Override
                            public void onResult(JsonResponse response) {
                                super.onResult(response);
                                // The Throwable's message is the text that onFailure later shows
                                // in the toast.
                                subscriber.onError(new Throwable(response.getMessage()));
                            }
                        });
            }
        }).compose(RxHelper.bindToLifecycle((RxAppCompatActivity) context))
                .subscribe(new BaseSubscriber<JsonResponse>(getView()) {
                    @Override
                    public void onSuccess(JsonResponse response) {
                        OpinionPresenter.this.getView().submitCustomerAdviseSuccess();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        OpinionPresenter.this.getView().showToast(throwable.getMessage());
                        OpinionPresenter.this.getView().submitCustomerAdviseFail();
                    }
                });
    }
}
