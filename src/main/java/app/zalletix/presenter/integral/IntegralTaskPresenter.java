/*
 * Fetches the customer's points task list once per call and hands the parsed bean to the view. The
 * request is wrapped in an Observable and bound to the activity's lifecycle, so context must be an
 * RxAppCompatActivity or the cast throws. No paging is involved.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.integral.IntegralTaskListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxTransformer;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class IntegralTaskPresenter extends BasePresenter<IntegralTaskContract.View>{

    public IntegralTaskPresenter(Context context) {
        super(context);
    }

    public void loadTaskList() {
        Observable.create(new Observable.OnSubscribe<IntegralTaskListBean>() {
            @Override
            public void call(final Subscriber<? super IntegralTaskListBean> subscriber) {
                // The customer id becomes a string by concatenation with an empty string before it
                // is sent.
                EasySupportApi.getInstance().getPointNumTaskList(AppSession.getCustomerId() + "", new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // The result is parsed whole, emitted once, and then the stream completes.
                        IntegralTaskListBean taskData = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), IntegralTaskListBean.class);
                        subscriber.onNext(taskData);
                        subscriber.onCompleted();
                    }
                    @Override
                    public void onFinish(int i) {
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        // The base callback sees the failure reply first; the resulting error
                        // reaches the empty error action, so the view gets no callback on failure.
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        }).compose(RxTransformer.bindLifecycle((RxAppCompatActivity)context))
                .subscribe(new Action1<IntegralTaskListBean>() {
                    @Override
                    public void call(IntegralTaskListBean taskList) {
                        getView().getPointNumTaskListFinish(taskList);
                    }
                }, new Action1<Throwable>() {
                    // Errors are dropped here, and the view keeps whatever task data it already
                    // shows.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
