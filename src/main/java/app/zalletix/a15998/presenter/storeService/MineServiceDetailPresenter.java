/*
 * Loads one customer service record by id and passes it to the view. loadServiceDetail wraps the
 * callback-based API call in an Observable, so the request starts only when the chain is
 * subscribed. It then applies the shared scheduler transformer and hands the parsed
 * MyServiceDetailBean to showServiceDetail. Anything delivered through onResult becomes a stream
 * error carrying the response message and ends in the empty onFail.
 */
package app.zalletix.a15998.presenter.storeService;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.contract.storeService.MineServiceDetailContract;
import app.zalletix.a15998.model.javabean.storeService.MyServiceDetailBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.BaseSubscriber;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class MineServiceDetailPresenter extends BasePresenter<MineServiceDetailContract.View> {

    public MineServiceDetailPresenter(Context context){
        super(context);
    }

    @Override
    public void destroy() {

    }

    /**
     * context is cast to RxAppCompatActivity for the scheduler transformer, so any other kind of
     * context throws ClassCastException when this method runs.
     */
    public void loadServiceDetail(final String serviceId){
        Observable.create(new Observable.OnSubscribe<MyServiceDetailBean>() {
            @Override
            public void call(final Subscriber<? super MyServiceDetailBean> subscriber) {
                EasySupportApi.getInstance().getCustomerServiceDetail(serviceId, new ApiRequestCallback(context) {
                    @Override
                    public void onFinish(int ac) {
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        // Any onResult delivery becomes a stream error with the response message,
                        // so that path never reaches showServiceDetail.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // Only a response flagged as success is parsed and emitted; otherwise this
                        // method emits nothing.
                        if (response.isSuccess()) {
                            MyServiceDetailBean data = JsonUtil.getInstance().fromJson(response.getResult(), MyServiceDetailBean.class);
                            subscriber.onNext(data);
                            // Completing right after the single value keeps the stream to exactly
                            // one item.
                            subscriber.onCompleted();
                        }
                    }

                });
             }
        })
                .compose(RxTransformers.<MyServiceDetailBean>applySchedulers((RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<MyServiceDetailBean>(getView()) {
                    @Override
                    public void onSuccess(MyServiceDetailBean myServiceDetailBean) {
                        getView().showServiceDetail(myServiceDetailBean);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
