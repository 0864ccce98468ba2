/*
 * Loads enrolled customers for one activity, one page at a time, and hands each page to the view.
 * loadEnrollList resets paging on a refresh and wraps the callback-based customer-list request in
 * an RxJava Observable. It reads the page number and page size from the base presenter. The
 * success callback parses the customerList array and stores the response total in a field before
 * emitting, so the subscriber reads a matching total. The stream is bound to the activity
 * lifecycle through the context, which must be an RxAppCompatActivity. Any error ends in
 * showResultDataFail.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.offlineActivities.OffLineCustomBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BaseMvpPresenter;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class OfflineActivityEnrollListPresenter extends BaseMvpPresenter<OfflineActivityEnrollListContract.View> {
    /**
     * Holds the total from the latest successful response. It is written in onSuccess just before
     * onNext and read by the subscriber, so the view always receives the total from the same
     * response as the list.
     */
    private int totalCount;

    public OfflineActivityEnrollListPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    /**
     * Called with isRefresh true to start over and false to fetch the next page. The same flag is
     * forwarded to the view with the result.
     */
    public void loadEnrollList(final boolean isRefresh, final String activityId) {
        // The reset has to come before the request so that getPage() inside call() reads the first
        // page.
        if (isRefresh)
            resetPage();

        Observable.create(new Observable.OnSubscribe<List<OffLineCustomBean>>() {
            @Override
            public void call(final Subscriber<? super List<OffLineCustomBean>> subscriber) {
                // The customer id comes from AppSession and is turned into a string. activityId,
                // page and pageSize complete the request.
                EasySupportApi.getInstance().getBusinessActivityCustomerList(String.valueOf(AppSession.getCustomerId()), activityId, getPage(), getPageSize(),
                        new ApiRequestCallback(context, true, true) {
                            @Override
                            public void onFinish(int code) {
                                // The error carries only the numeric code as its message, and it
                                // is raised from onFinish.
                                subscriber.onError(new Exception(String.valueOf(code)));
                            }

                            @Override
                            public void onSuccess(JsonResponse response) throws Exception {
                                // Only the customerList field of the result is parsed, as a list
                                // of OffLineCustomBean.
                                List<OffLineCustomBean> bean = JsonUtil.getInstance().listFromJson(response.getResultString("customerList"), OffLineCustomBean.class);
                                totalCount = response.getTotal();
                                subscriber.onNext(bean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onResult(JsonResponse response) {
                                // Unlike the sibling presenters, this onResult does not call
                                // super.onResult before raising the server message as the stream's
                                // error.
                                subscriber.onError(new Exception(response.getMessage()));
                            }
                        });
            }
        }).compose(RxTransformers.bindLifecycle(((RxAppCompatActivity) context)))
                .subscribe(new Action1<List<OffLineCustomBean>>() {
                    @Override
                    public void call(List<OffLineCustomBean> list) {
                        getView().showResultData(isRefresh, list, totalCount);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The throwable's content is not passed on; the view is only told that
                        // this load failed.
                        getView().showResultDataFail();
                    }
                });
    }
}
