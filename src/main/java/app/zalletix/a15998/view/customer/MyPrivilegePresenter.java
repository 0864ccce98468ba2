/*
 * Presenter for the privilege screen: it loads the customer's privilege info and submits a level
 * upgrade paid with points. Each request is wrapped in an Observable whose subscribe action makes
 * the EasySupportApi call and turns its callback into onNext and onCompleted, or into onError. The
 * chain is composed with RxLifecycleHelper and delivered through a ViewSubscriber, whose onSuccess
 * and onFailure call the view. The context given to the constructor must be an
 * RxAppCompatActivity, or the cast in compose throws.
 */
package app.zalletix.a15998.view.customer;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customer.CustomerPrivilegeBean;
import app.zalletix.a15998.model.javabean.customer.GiftListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxLifecycleHelper;
import com.sylarix.androidframe.rx.ViewSubscriber;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.androidframe.utils.json.JsonUtil;

import rx.Observable;
import rx.Subscriber;

/**
 * 我的特权
 */
public class MyPrivilegePresenter extends BasePresenter<MyPrivilegeContract.View> {

    public MyPrivilegePresenter(Context context) {
        super(context);
    }


    public void loadCustomerPrivilege() {
        // Creating the Observable sends nothing. The request starts only when subscribe is called
        // below, once per subscription.
        Observable<CustomerPrivilegeBean> updateInfoListObservable = Observable.create(
                new Observable.OnSubscribe<CustomerPrivilegeBean>() {
                    @Override
                    public void call(Subscriber subscriber) {
                        // OnSubscribe receives a raw Subscriber here, so it is cast to the typed
                        // form the helper method takes.
                        subscribeCustomerPrivilege((Subscriber<? super CustomerPrivilegeBean>) subscriber);
                    }

                    public void subscribeCustomerPrivilege(final Subscriber<? super CustomerPrivilegeBean> subscriber) {
                        EasySupportApi.getInstance().getUpdateCustomerPrivilegeInfo(AppSession.getCustomerId(), new ApiRequestCallback(context) {
                            @Override
                            public void onSuccess(JsonResponse jsonResponse) {
                                CustomerPrivilegeBean customerPrivilegeBean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), CustomerPrivilegeBean.class);
                                // One value followed by completion, so the ViewSubscriber sees a
                                // single success.
                                subscriber.onNext(customerPrivilegeBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int resid) {
                            }

                            @Override
                            public void onResult(JsonResponse jsonResponse) {
                                // The base handling runs first. The response message then becomes
                                // the error text that the view shows as a toast.
                                super.onResult(jsonResponse);
                                subscriber.onError(new Throwable(jsonResponse.getMessage()));
                            }
                        });
                    }
                });

        updateInfoListObservable.compose(RxLifecycleHelper.<CustomerPrivilegeBean>bindLifecycle((RxAppCompatActivity) context))
                .subscribe(new ViewSubscriber<CustomerPrivilegeBean>(getView()) {
                    @Override
                    public void onSuccess(CustomerPrivilegeBean customerPrivilegeBean) {
                        getView().UpdateCustomerPrivilegeSuccess(customerPrivilegeBean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // The failure message is shown first, then the view gets its failure
                        // callback.
                        getView().showToast(throwable.getMessage());
                        getView().UpdateCustomerPrivilegeFail();
                    }
                });
    }

    /**
     * 根据积分升级会员
     */
    public void updateLevelByPoint(final int level) {
        // The loading indicator is shown before the Observable is even created, so it appears as
        // soon as the upgrade is submitted.
        getView().showRequestLoading();
        Observable<JsonResponse> updateInfoListObservable = Observable.create(
                new Observable.OnSubscribe<JsonResponse>() {
                    @Override
                    public void call(Subscriber subscriber) {
                        subscribeUpdateLevel((Subscriber<? super JsonResponse>) subscriber);
                    }

                    public void subscribeUpdateLevel(final Subscriber<? super JsonResponse> subscriber) {
                        // The requested level is sent with the session's customer id. The result
                        // is parsed only after it reaches the subscriber.
                        EasySupportApi.getInstance().submitUpdateLevelByPoint(AppSession.getCustomerId(), level, new ApiRequestCallback(context) {
                            @Override
                            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                                subscriber.onNext(jsonResponse);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int resid) {
                            }

                            @Override
                            public void onResult(JsonResponse jsonResponse) {
                                super.onResult(jsonResponse);
                                subscriber.onError(new Throwable(jsonResponse.getMessage()));
                            }
                        });
                    }
                });

        updateInfoListObservable.compose(RxLifecycleHelper.<JsonResponse>bindLifecycle((RxAppCompatActivity) context))
                .subscribe(new ViewSubscriber<JsonResponse>(getView()) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) {
                        // The result is mapped into GiftListBean. If that gives null, neither
                        // success nor failure reaches the view.
                        GiftListBean data = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), GiftListBean.class);
                        if (data != null) {
                            getView().submitUpdateLevelByPointSuccess(jsonResponse, data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Same order as the privilege load: a toast with the message, then the
                        // failure callback.
                        getView().showToast(throwable.getMessage());
                        getView().submitUpdateLevelByPointFail();
                    }
                });
    }

    /**
     * Nothing to release.
     */
    @Override
    public void destroy() {
    }

}
