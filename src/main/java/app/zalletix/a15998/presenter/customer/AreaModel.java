/*
 * Fetches area hierarchy data for city selection: getProvinceList loads the top level and
 * getChildAreaList loads the children of one area id. Both build their Observable through
 * ApiRequestHelper.create and parse the response result into the same AreaBean type with the
 * shared Gson instance, so a caller can display either level the same way. The model holds no
 * state, so onDestroy has nothing to release.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;

import app.zalletix.a15998.api.ApiRequestHelper;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.customer.AreaBean;

import com.sylarix.androidframe.framework.v1.support.MvpModel;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class AreaModel implements MvpModel {

    /**
     * areaId is passed unchanged to the scan-purchase area list request; no range check happens
     * here.
     */
    public Observable<AreaBean> getChildAreaList(final Context context, final int areaId) {
        return ApiRequestHelper.create(context, new Observable.OnSubscribe<AreaBean>() {
            @Override
            public void call(final Subscriber<? super AreaBean> subscriber) {
                EasySupportApi.getInstance().getScanPurchaseAreaList(areaId, new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // Parsing runs inside onSuccess, which is declared to throw, so a
                        // malformed result is thrown out of this callback; this code itself emits
                        // no onError for it.
                        AreaBean areaBean = JsonUtil.getGson().fromJson(response.getResult(), AreaBean.class);
                        subscriber.onNext(areaBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int resultCode) {
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        // super.onResult runs first, keeping the base callback's handling, and
                        // then the server message fails the stream as a plain Throwable.
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });
    }

    public Observable<AreaBean> getProvinceList(final Context context) {
        return ApiRequestHelper.create(context, new Observable.OnSubscribe<AreaBean>() {
            @Override
            public void call(final Subscriber<? super AreaBean> subscriber) {
                // The top level comes from getCateringAreaList, which takes no area id.
                EasySupportApi.getInstance().getCateringAreaList(new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        AreaBean areaBean = JsonUtil.getGson().fromJson(response.getResult(), AreaBean.class);
                        subscriber.onNext(areaBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int resultCode) {
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
