/*
 * Presenter that loads the gift packages for one member level. loadPackageByLevel wraps the
 * EasySupportApi call in an Observable, reads the "packageList" field of the result as a list of
 * GiftBean, and hands it to the view through a ViewSubscriber composed with RxLifecycleHelper.
 * Parse failures, a failed request state and an error result each become onError. The view sees
 * that as a toast followed by getPackageByLevelListFail.
 */
package app.zalletix.a15998.view.customer;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customer.GiftBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxLifecycleHelper;
import com.sylarix.androidframe.rx.ViewSubscriber;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.androidframe.utils.json.JsonUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 升级礼包
 */
public class UpgradeGiftPresenter extends BasePresenter<UpgradeGiftContract.View> {


    public UpgradeGiftPresenter(Context context) {
        super(context);
    }

    /**
     * The level comes from the caller and the customer id from AppSession.
     */
    public void loadPackageByLevel(final int level) {
        Observable<List<GiftBean>> updateInfoListObservable = Observable.create(
                new Observable.OnSubscribe<List<GiftBean>>() {
                    @Override
                    public void call(Subscriber subscriber) {
                        subscribePackageList((Subscriber<? super List<GiftBean>>) subscriber);
                    }

                    public void subscribePackageList(final Subscriber<? super List<GiftBean>> subscriber) {
                        EasySupportApi.getInstance().getPackageByLevelList(AppSession.getCustomerId(), level, new ApiRequestCallback(context) {
                            @Override
                            public void onSuccess(JsonResponse jsonResponse) {
                                // An exception while reading or parsing the list becomes onError,
                                // so a bad payload reaches the view as a failure instead of
                                // escaping the callback.
                                try {
                                    List<GiftBean> customerPrivilegeBean = JsonUtil.getInstance().listFromJson(jsonResponse.getResultString("packageList"), GiftBean.class);
                                    subscriber.onNext(customerPrivilegeBean);
                                    subscriber.onCompleted();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    subscriber.onError(e);
                                }
                            }

                            @Override
                            public void onFinish(int resid) {
                                // Only STATE_FAILED produces an error here, and the network error
                                // message from the base callback becomes the toast text. Other
                                // finish states are left to onSuccess or onResult.
                                if (resid == STATE_FAILED) {
                                    subscriber.onError(new Throwable(getNetworkErrorMessage()));
                                }
                            }

                            @Override
                            public void onResult(JsonResponse jsonResponse) {
                                super.onResult(jsonResponse);
                                // The base handling runs first, then the response message is sent
                                // on as the error.
                                subscriber.onError(new Throwable(jsonResponse.getMessage()));
                            }
                        });
                    }
                });

        // As in the other presenters, the context must be an RxAppCompatActivity for this cast to
        // succeed.
        updateInfoListObservable.compose(RxLifecycleHelper.<List<GiftBean>>bindLifecycle((RxAppCompatActivity) context))
                .subscribe(new ViewSubscriber<List<GiftBean>>(getView()) {
                    @Override
                    public void onSuccess(List<GiftBean> customerPrivilegeBean) {
                        getView().getPackageByLevelListSuccess(customerPrivilegeBean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                        getView().getPackageByLevelListFail();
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
