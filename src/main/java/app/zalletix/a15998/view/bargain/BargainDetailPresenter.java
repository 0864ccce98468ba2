/*
 * Presenter that loads one bargain's detail and pages through a bargain list, passing parsed
 * results or failures to its view. Each request wraps a callback-style API call in an Observable
 * bound to the activity lifecycle. Both paths parse the JSON result into a bean and emit it once.
 * Paging state from the base presenter is reset on refresh and advanced only after a page reaches
 * the view.
 */
package app.zalletix.a15998.view.bargain;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.bargain.BargainDetailBean;
import app.zalletix.a15998.model.javabean.bargain.BargainListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePagePresenter;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Paging counters (getPage, getPageSize, resetPage, nextPage) come from BasePagePresenter and are
 * shared by every call to loadBargainList on this instance.
 */
public class BargainDetailPresenter extends BasePagePresenter<BargainDetailContract.View> {

    public BargainDetailPresenter(Context context) {
        super(context);
    }


    /**
     * Holds no resources of its own to release; the lifecycle transformer is what ends pending
     * subscriptions.
     */
    @Override
    public void destroy() {

    }

    /**
     * 获取砍价详情
     */
    public void getBargainDetail(final String bargainId) {
        // Work starts only on subscribe, so the API request is sent when subscribe() is reached at
        // the end of this chain.
        Observable.create(new Observable.OnSubscribe<BargainDetailBean>() {
            @Override
            public void call(final Subscriber<? super BargainDetailBean> subscriber) {
                // context is used as context here and cast to RxAppCompatActivity below, so it
                // must be such an activity or the cast throws.
                EasySupportApi.getInstance().getCustomerBargainDetail(bargainId, new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The result payload is parsed into the bean class; a parse exception
                        // escapes onSuccess before onNext, so the view gets no detail.
                        BargainDetailBean bargainDetailBean = JsonUtil.getInstance().fromJson(response.getResult(), BargainDetailBean.class);
                        subscriber.onNext(bargainDetailBean);
                        // Completing after the single onNext ends the stream, so each call yields
                        // at most one detail.
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int state) {

                    }

                    // This override forwards the response to the view's failure method after the
                    // base handling runs, so failures never pass through the Rx stream.
                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        getView().getCustomerBargainDetailFail(response);
                    }

                });
            }
        }).compose(RxTransformers.applyLifecycle((RxAppCompatActivity)context)).subscribe(new Action1<BargainDetailBean>() {
            @Override
            public void call(BargainDetailBean bargainDetailBean) {
                getView().getCustomerBargainDetail(bargainDetailBean);
            }
        });


    }

    /**
     * 获取砍价列表
     */
    public void loadBargainList(final boolean isRefresh, final String bargainDetailId, final String categoryId) {
        // A refresh rewinds the shared page counter so the request below asks for the first page
        // again.
        if (isRefresh) {
            resetPage();
        }

        Observable.create(new Observable.OnSubscribe<BargainListBean>() {
            @Override
            public void call(final Subscriber<? super BargainListBean> subscriber) {
                // Page number and size are read when the request is sent and passed as strings.
                EasySupportApi.getInstance().getBusinessBargainList(bargainDetailId, categoryId, String.valueOf(getPage()),
                        String.valueOf(getPageSize()), new ApiRequestCallback(context) {
                            @Override
                            public void onSuccess(JsonResponse response) throws Exception {
                                BargainListBean bargainDetailBean = JsonUtil.getInstance().fromJson(response.getResult(), BargainListBean.class);
                                subscriber.onNext(bargainDetailBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int state) {

                            }

                            @Override
                            public void onResult(JsonResponse response) {
                                super.onResult(response);
                                getView().getBargainListFail(response);
                            }
                        });
            }
        }).compose(RxTransformers.applyLifecycle((RxAppCompatActivity)context)).subscribe(new Action1<BargainListBean>() {
            @Override
            public void call(BargainListBean bargainDetailBean) {
                getView().getBargainList(isRefresh, bargainDetailBean);
                // The page advances only after a successful delivery; a failed request leaves it
                // unchanged, so the next call asks for the same page again.
                nextPage();
            }
        });
    }
}
