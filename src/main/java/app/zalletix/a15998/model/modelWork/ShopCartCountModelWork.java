/*
 * Fetches the cart item count and writes it into a badge view. loadShopCartCount wraps the API
 * call in an Observable built by ApiRequestHelper, and its OnSubscribe body starts the request;
 * the callback's onSuccess emits one Integer, and non-success results go to onError. The chained
 * subscribe starts this at once, sending values to the badge and errors to an empty handler.
 */
package app.zalletix.a15998.model.modelWork;

import android.app.Activity;
import android.widget.TextView;

import app.zalletix.a15998.api.ApiRequestHelper;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.center.PageRouter;

import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class ShopCartCountModelWork
{
    /**
     * Fetches the cart count and shows it as the badge text on the given view. A failed request
     * leaves the badge unchanged because the error handler is empty.
     */
    public static void loadShopCartCount(final Activity activity, final TextView view)
    {
        // The returned Observable and its subscription are not kept, so the caller gets no handle
        // to unsubscribe.
        ApiRequestHelper.createObservable(activity, new Observable.OnSubscribe<Integer>()
        {
            @Override
            public void call(Subscriber<? super Integer> subscriber)
            {
                // The three blank arguments are passed as they stand. The count comes from the
                // "num" result field.
                EasySupportApi.getInstance().getShopCartCount("", "", "", new ApiRequestCallback(activity, true, false)
                {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception
                    {
                        // Exactly one value, then completion; a count of 3 becomes the badge text
                        // "3".
                        subscriber.onNext(response.getInt("num"));
                        subscriber.onCompleted();
                    }

                    // Empty and without a super call, so whatever onFinish work the base callback
                    // has is not run here.
                    @Override
                    public void onFinish(int resultType)
                    {

                    }

                    // Non-success responses reach the subscriber here as an error carrying the
                    // server message. The super call keeps the default handling.
                    @Override
                    public void onResult(JsonResponse response)
                    {
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });

            }
        }).
                subscribe(new Action1<Integer>()
                {

                    // Runs for each count that onSuccess emits.
                    @Override
                    public void call(Integer integer)
                    {
                        showShopCartCount(integer);
                    }

                    private void showShopCartCount(Integer integer)
                    {
                        // The Integer is concatenated, so a null count would show as "null".
                        PageRouter.setBadgeText(view, integer + "");
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable)
                    {

                    }
                });
    }

}
