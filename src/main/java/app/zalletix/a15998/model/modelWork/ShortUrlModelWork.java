/*
 * Wraps the short-url API call in an RxJava Observable that, when subscribed, sends the long url
 * and emits the returned shortUrl string and then completes, or signals an error carrying the
 * response message. The stream is bound to the calling activity's lifecycle. A single instance is
 * held by a nested holder class.
 */
package app.zalletix.a15998.model.modelWork;

import android.content.Context;

import app.zalletix.a15998.api.ApiRequestHelper;
import app.zalletix.a15998.api.EasySupportApi;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.rx.RxLifecycleUtils;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class ShortUrlModelWork {

    private static final String TAG = "ShortUrlModel";

    /**
     * Private so getInstance is the only way to obtain an instance.
     */
    private ShortUrlModelWork() {

    }

    /**
     * context must be an RxAppCompatActivity: it is cast when the lifecycle binding is composed,
     * which happens during this call, before any subscription.
     */
    public Observable<String> getShortUrl(final Context context, final String longUrl) {
        return ApiRequestHelper.createObservable(context, new Observable.OnSubscribe<String>() {

            @Override
            public void call(Subscriber<? super String> subscriber) {
                doSubscribe(subscriber);

            }

            public void doSubscribe(final Subscriber<? super String> subscriber) {
                // Each subscription starts a new request.
                EasySupportApi.getInstance().getShortUrl(longUrl, new ApiRequestCallback(context, true) {

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        subscriber.onNext(response.getResultString("shortUrl"));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int resultType) {

                    }

                    // After the base handling, every onResult call turns the response message into
                    // an error for the subscriber.
                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        }).compose(RxLifecycleUtils.bindLifecycle((RxAppCompatActivity) context));
    }

    public static ShortUrlModelWork getInstance() {
        return ShortUrlModelWork.SingletonHolder.instance;
    }

    /**
     * The holder class, and with it the instance, is initialized on first use of getInstance.
     */
    static class SingletonHolder {
        private static ShortUrlModelWork instance = new ShortUrlModelWork();
    }

}
