/*
 * Loads the found page's template tabs by wrapping two RequestApi callback calls in chained
 * Observables. The first request fetches the layout type for type, and its found template id then
 * drives the tab list request, together with type and pageType. Each callback maps onSuccess to
 * onNext plus onCompleted, and maps onFinish or onResult to onError. As a result, a failure at
 * either stage ends the chain in getDataError, while a parsed tab list reaches getDataSuccess. No
 * model is held, so destroy has nothing to release.
 */
package app.zalletix.a15998.view.homepage.custompage;

import android.content.Context;

import app.zalletix.a15998.model.javabean.custompage.CustomerLayoutTypeBean;
import app.zalletix.a15998.model.javabean.custompage.TemplateTabListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.rx.RxUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class FoundFragmentPresenter extends com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter<FoundFragmentContract.View> {

    public FoundFragmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    /**
     * The context must be an RxAppCompatActivity, because it is cast to one when the chain is
     * bound to its lifecycle. Nothing is requested until the final subscribe, since each
     * Observable.create runs its body only on subscription.
     */
    public void loadFoundTemplates(final int type, final int pageType) {
        Observable
                .create(new Observable.OnSubscribe<CustomerLayoutTypeBean>() {
                    @Override
                    public void call(final Subscriber<? super CustomerLayoutTypeBean> subscriber) {
                        app.zalletix.a15998.api.RequestApi.getInstance().getCustomerLayoutType(String.valueOf(type),new ApiRequestCallback(context, true, true) {

                            @Override
                            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                                CustomerLayoutTypeBean customerLayoutTypeBean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), CustomerLayoutTypeBean.class);
                                // onCompleted follows onNext at once because the request yields a
                                // single layout type.
                                subscriber.onNext(customerLayoutTypeBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int code) {
                                // The numeric finish code is carried as the exception's message
                                // text.
                                subscriber.onError(new Exception(String.valueOf(code)));
                            }

                            @Override
                            public void onResult(JsonResponse jsonResponse) {
                                // Here the error message is taken from the response itself.
                                subscriber.onError(new Exception(jsonResponse.getMessage()));
                            }
                        });
                    }
                })
                .flatMap(new Func1<CustomerLayoutTypeBean, Observable<TemplateTabListBean>>() {
                    @Override
                    public Observable<TemplateTabListBean> call(CustomerLayoutTypeBean customerLayoutTypeBean) {
                        return fetchTemplateTabs(customerLayoutTypeBean);
                    }

                    public Observable<TemplateTabListBean> fetchTemplateTabs(final CustomerLayoutTypeBean customerLayoutTypeBean) {
                        Observable ob = null;
                        if (customerLayoutTypeBean != null) {
                            // The inner Observable is built for each layout type that arrives, so
                            // the tab list request starts only after the first request succeeds
                            // and uses its found template id.
                            ob = Observable.create(new Observable.OnSubscribe<TemplateTabListBean>() {
                                @Override
                                public void call(final Subscriber<? super TemplateTabListBean> subscriber) {
                                    // Uses the same type string as the first request, with
                                    // pageType passed unchanged.
                                    app.zalletix.a15998.api.RequestApi.getInstance().getTemplateTabList(String.valueOf(type),customerLayoutTypeBean.getFoundTemplateId(),pageType,
                                            new ApiRequestCallback(context, false, false) {

                                        @Override
                                        public void onSuccess(JsonResponse jsonResponse) throws Exception {
                                            TemplateTabListBean templateTabListBean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), TemplateTabListBean.class);
                                            subscriber.onNext(templateTabListBean);
                                            subscriber.onCompleted();
                                        }

                                        @Override
                                        public void onFinish(int code) {
                                            subscriber.onError(new Exception(String.valueOf(code)));
                                        }

                                        @Override
                                        public void onResult(JsonResponse jsonResponse) {
                                            subscriber.onError(new Exception(jsonResponse.getMessage()));
                                        }
                                    });
                                }
                            });
                        }
                        return ob;
                    }
                })
                .compose(RxUtils.bindLifecycle((RxAppCompatActivity)context))
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors from either request end up here.
                        FoundFragmentPresenter.this.getView().getDataError();
                    }

                    // The subscriber is raw, so the result arrives as Object and is cast; the
                    // chain emits only TemplateTabListBean, which keeps the cast valid.
                    @Override
                    public void onNext(Object result) {
                            showTemplateTabs((TemplateTabListBean) result);
                    }

                    private void showTemplateTabs(TemplateTabListBean templateTabListBean) {
                        FoundFragmentPresenter.this.getView().getDataSuccess(templateTabListBean);
                    }
                });
    }

}
