/*
 * Fetches one activity's detail and gives it to the result screen as an OffLineActivityBean.
 * loadActivityDetail wraps the callback-based getCustomerActivityDetail request in an RxJava
 * Observable. The success callback parses the whole result JSON into the bean, emits it and
 * completes. onResult turns the server message into the stream's error. The stream is bound to the
 * view's lifecycle, which requires the view to be an RxAppCompatActivity. It ends in
 * showResultData, or in a toast with the error text.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.offlineActivities.OffLineActivityBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BaseMvpPresenter;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.rx.ViewSubscriber;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class ActivitySignUpResultPresenter extends BaseMvpPresenter<ActivitySignUpResultContract.View> {

    public ActivitySignUpResultPresenter(Context context) {
        super(context);
    }

    /**
     * longitude and latitude arrive as strings and are parsed with Double.parseDouble, so each
     * must be a decimal number such as "121.47".
     */
    public void loadActivityDetail(String activityId, String longitude, String latitude) {
        Observable.create(new Observable.OnSubscribe<OffLineActivityBean>() {
            @Override
            public void call(final Subscriber<? super OffLineActivityBean> subscriber) {
                // A null or non-numeric coordinate throws while parsing, inside call(), before any
                // request is sent. RxJava then delivers that exception to the subscriber's error
                // path.
                EasySupportApi.getInstance().getCustomerActivityDetail(activityId, Double.parseDouble(longitude), Double.parseDouble(latitude), new ApiRequestCallback(context, true, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The entire result payload maps onto OffLineActivityBean; no single field
                        // is extracted first.
                        OffLineActivityBean bean = JsonUtil.getInstance().fromJson(response.getResult(), OffLineActivityBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int code) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        // The error wraps only the server message, so onFailure's toast shows
                        // exactly that text.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        }).compose(RxTransformers.bindLifecycleWithView(((RxAppCompatActivity) getView()), getView()))
                .subscribe(new ViewSubscriber<OffLineActivityBean>(getView()) {
                    @Override
                    public void onSuccess(OffLineActivityBean resultBean) {
                        ActivitySignUpResultPresenter.this.getView().showResultData(resultBean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        ActivitySignUpResultPresenter.this.getView().showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
