/*
 * Fetches custom-page data from EasySupportApi. Two calls are wrapped as RxJava 1 Observables that
 * parse the JSON result into a bean, and three hand the caller's ApiRequestCallback straight to
 * the API. The wrapped calls send nothing until subscribed, and each subscription sends its own
 * request. In those calls a success emits one parsed bean and completes, while onFinish and
 * onResult each end the stream with an error. No state is kept between calls; only the default
 * delivery lookup reads the customer id from AppSession.
 */
package app.zalletix.a15998.model.modelWork.customPage;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.custompage.CustomerLayoutTypeBean;
import app.zalletix.a15998.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.a15998.view.homepage.custompage.CustomPageContract;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * Description  自定义
 */
public class CustomPageModel implements CustomPageContract.Model {

    /**
     * Asks for the tab list of a template. storeId, pageId and templateType go to the API
     * unchanged, and the reply's result is parsed as a TemplateTabListBean.
     */
    @Override
    public Observable<TemplateTabListBean> getTemplateTabList(final Context context, final String storeId, final String pageId, final int templateType) {
        return Observable.create(new Observable.OnSubscribe<TemplateTabListBean>() {
            @Override
            public void call(final Subscriber<? super TemplateTabListBean> subscriber) {
                EasySupportApi.getInstance().getTemplateTabList(storeId, pageId, templateType, new ApiRequestCallback(context, false, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        TemplateTabListBean tabListBean = JsonUtil.getInstance().fromJson(response.getResult(), TemplateTabListBean.class);
                        subscriber.onNext(tabListBean);
                        subscriber.onCompleted();
                    }

                    // The status code becomes the error message text, so a code of 500 gives an
                    // error whose message is "500". No check on the code is made here.
                    @Override
                    public void onFinish(int statusCode) {
                        subscriber.onError(new Exception(String.valueOf(statusCode)));
                    }

                    // A reply handled here fails the stream with the reply's own message, not its
                    // full JSON.
                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        subscriber.onError(new Exception(jsonResponse.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<CustomerLayoutTypeBean> getCustomerLayoutType(final Context context, final int customerId, final int pageType) {
        return Observable.create(new Observable.OnSubscribe<CustomerLayoutTypeBean>() {
            @Override
            public void call(final Subscriber<? super CustomerLayoutTypeBean> subscriber) {
                // The int customerId is sent as its decimal string, so 42 becomes "42". This
                // callback is built with true, true, where the tab-list call passes false, false.
                EasySupportApi.getInstance().getCustomerLayoutType(String.valueOf(customerId), new ApiRequestCallback(context,true,true) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        CustomerLayoutTypeBean layoutTypeBean = JsonUtil.getInstance().fromJson(response.getResult(), CustomerLayoutTypeBean.class);
                        subscriber.onNext(layoutTypeBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int statusCode) {
                        subscriber.onError(new Exception(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        subscriber.onError(new Exception(jsonResponse.getMessage()));
                    }
                });
            }
        });
    }

    /**
     * The store-switch calls hand the caller's callback straight to the API, so all reply handling
     * stays with the caller.
     */
    @Override
    public void getEnableSwitchStoreList(String customerId, String cityId, String areaId, ApiRequestCallback callback) {
        EasySupportApi.getInstance().getEnableSwitchStoreList(customerId, cityId, areaId, callback);
    }

    @Override
    public void submitSwitchStore(String storeId, ApiRequestCallback callback) {
        EasySupportApi.getInstance().submitSwitchStore(storeId, callback);
    }

    @Override
    public void getDefaultDelivery(ApiRequestCallback callback) {
        // Lists delivery details for the session customer with the fixed arguments 0 and 20, which
        // callers cannot change.
        EasySupportApi.getInstance().getDeliveryDetailList(AppSession.getCustomerId(), 0, 20, callback);
    }

}
