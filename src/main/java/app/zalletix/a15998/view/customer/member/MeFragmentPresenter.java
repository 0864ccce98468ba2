/*
 * Loads the customer's mine info and hands it to a MeFragmentContract view. An Rx Observable wraps
 * the callback API. On success it stores the raw response, passes it to the IM manager, parses it
 * into a bean, caches it and saves wallet and SVIP flags, then emits the bean. A non-success
 * result becomes an error that the subscriber ignores. The stream is composed against the
 * presenter's context cast to an activity, and that transform also receives the view and the
 * refresh flag.
 */
package app.zalletix.a15998.view.customer.member;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.core.CacheManager;
import app.zalletix.a15998.model.javabean.customer.NewCustomerMineInfoBean;
import app.zalletix.a15998.sdk.IM.IMManager;
import app.zalletix.utils.AppPreferenceUtils;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.RxMvpPresenter;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.rx.ViewSubscriber;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class MeFragmentPresenter extends RxMvpPresenter<MeFragmentContract.View> {

    public MeFragmentPresenter(Context context) {
        super(context);
    }


    /**
     * The context given to the constructor must be an RxAppCompatActivity, because the compose
     * step below casts it. refresh is used only for that transform.
     */
    public void requestMineInfo(final int customerId, final boolean refresh){
        Observable.create(new Observable.OnSubscribe<NewCustomerMineInfoBean>() {
            @Override
            public void call(final Subscriber<? super NewCustomerMineInfoBean> subscriber) {
                EasySupportApi.getInstance().getCustomerMineInfo(customerId, new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse response) {
                        try {
                            // These two steps use the raw response before parsing, so they run
                            // even if the parsing or the preference writes below throw.
                            AppPreferenceUtils.saveMineInfo(response);
                            IMManager.getInstance().handleMineInfo(response);

                            NewCustomerMineInfoBean customerMineInfoBean = JsonUtil.getInstance().fromJson(response.getResult(), NewCustomerMineInfoBean.class);
                            // The bean is cached only when parsing produced it and a user is
                            // currently set.
                            if (customerMineInfoBean != null && AppSession.currentUser != null)
                                CacheManager.getInstance().saveCustomerInfo(customerMineInfoBean);

                            // These calls use the parsed bean without a null check, so a null
                            // parse result throws and is handled by the catch.
                            AppPreferenceUtils.setWalletOpen(customerMineInfoBean.getIsOpenWallet());
                            AppPreferenceUtils.setCustomerIsSvip(customerMineInfoBean.getIsSVIP());
                            AppPreferenceUtils.setCustomerSvipLabel(customerMineInfoBean.getSvipLabel());

                            subscriber.onNext(customerMineInfoBean);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // onFinish is overridden to do nothing, so after an exception the
                            // subscriber receives neither a value nor an error.
                            onFinish(1);
                        }
                    }

                    @Override
                    public void onFinish(int code) {
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        // Every non-success result becomes an error carrying the server message;
                        // onFailure ignores it.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        })
                .compose(RxTransformers.transform((RxAppCompatActivity) context, getView(), refresh))
                .subscribe(new ViewSubscriber<NewCustomerMineInfoBean>(getView()) {
                    @Override
                    public void onSuccess(NewCustomerMineInfoBean customerMineInfoBean) {
                        // The view always gets false as its refresh flag, whatever value was
                        // passed to requestMineInfo.
                        MeFragmentPresenter.this.getView().loadMineInfo(customerMineInfoBean,false);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }


                });
    }

    @Override
    public void destroy() {

    }
}
