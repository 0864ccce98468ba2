/*
 * Loads pages of the customer's points exchange records and passes each page to the view. The API
 * call is wrapped inline in an Observable, bound to the activity's lifecycle and parsed into an
 * ExchangeRecordList. Only the page index is sent from here, with no page size.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.integral.ExchangeRecordList;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxTransformer;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class IntegralRecordPresenter extends BasePresenter<IntegralRecordContract.View>{

    public IntegralRecordPresenter(Context context) {
        super(context);
    }

    /**
     * A refresh starts again from the first page; the index only moves forward on success, so a
     * failed page is asked for again next time.
     */
    public void loadExchangeRecords(final boolean isRefresh) {
        if (isRefresh) resetPage();
        // The Observable is created, bound and subscribed in one chain, so the request goes out as
        // this method runs. The cast requires context to be an RxAppCompatActivity.
        Observable.create(new Observable.OnSubscribe<ExchangeRecordList>() {
            @Override
            public void call(final Subscriber<? super ExchangeRecordList> subscriber) {
                // getPage is read at subscription, which happens right away in this method, so
                // after a refresh it gives the reset first page.
                EasySupportApi.getInstance().getPointExchangeList(AppSession.getCustomerId(), getPage(), new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // The whole result is parsed as one ExchangeRecordList; one emission and
                        // completion give one page per request.
                        ExchangeRecordList result = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), ExchangeRecordList.class);
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int i) {
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        // After the base callback handles the failure reply, its message is raised
                        // as an error, which the second action ignores.
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        }).compose(RxTransformer.bindLifecycle((RxAppCompatActivity)context)).subscribe(new Action1<ExchangeRecordList>() {
            @Override
            public void call(ExchangeRecordList exchangeRecords) {
                nextPage();
                getView().getPointExchangeListFinish(isRefresh,exchangeRecords);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed page is dropped; the list keeps what it shows.
            }
        });
    }

    @Override
    public void destroy() {

    }
}
