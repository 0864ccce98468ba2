/*
 * Submits a sign-up for an activity and moves the user to a result page with the id the server
 * sends back. signUp wraps the callback-based EasySupportApi request in an RxJava Observable. The
 * success callback emits the response's activityDetailId and completes the stream. onResult turns
 * the response message into the stream's error. The stream is bound to the view's lifecycle, so
 * the view must be an RxAppCompatActivity. The value then goes to toResultPage, or the error
 * message goes to showToast.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BaseMvpPresenter;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.rx.ViewSubscriber;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class ActivitySignUpPresenter extends BaseMvpPresenter<ActivitySignUpContract.View> {

    public ActivitySignUpPresenter(Context context) {
        super(context);
    }

    /**
     * The three arguments go to submitActivitySignUp exactly as given; nothing is checked here.
     */
    public void signUp(String activityId, String customerId, String undertaker) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                EasySupportApi.getInstance().submitActivitySignUp(activityId, customerId, undertaker, new ApiRequestCallback(context, true, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // Only the activityDetailId field of the result is kept, and it becomes
                        // the argument of toResultPage.
                        String activityDetailId = response.getResultString("activityDetailId");
                        subscriber.onNext(activityDetailId);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int code) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        // The error carries only the server's message text, which onFailure later
                        // shows as a toast.
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        }).compose(RxTransformers.bindLifecycleWithView(((RxAppCompatActivity) getView()), getView()))
                .subscribe(new ViewSubscriber<String>(getView()) {
                    @Override
                    public void onSuccess(String value) {
                        ActivitySignUpPresenter.this.getView().toResultPage(value);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        ActivitySignUpPresenter.this.getView().showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Nothing is released here because no field holds the subscription; bindLifecycleWithView ties
     * it to the view's lifecycle instead.
     */
    @Override
    public void destroy() {

    }
}
