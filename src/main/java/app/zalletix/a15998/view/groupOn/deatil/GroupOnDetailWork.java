/*
 * Wraps four EasySupportApi server calls as RxJava Observables for the presenter. Each Observable
 * sends its request when subscribed, parses a non-empty result into the bean type with Gson, emits
 * it and then completes; an empty result or a null parse completes without emitting anything. A
 * response routed to onResult becomes onError. For the group detail, the whole response JSON
 * becomes the error message so the presenter can inspect it; for the other calls, only the
 * response message is used. Before the group detail bean is emitted, its missing statuses are
 * filled in.
 */
package app.zalletix.a15998.view.groupOn.deatil;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnDetailBean;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnListBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GroupOnDetailWork implements GroupOnDetailConstract.Work {
    @Override
    public Observable<GroupOnDetailBean> getNewCustomerGroupDetail(final Context context, final String groupDetailId, final String groupId) {

        // Nothing is requested until subscription, and each new subscription sends a fresh
        // request.
        return Observable.create(new Observable.OnSubscribe<GroupOnDetailBean>() {

            @Override
            public void call(final Subscriber<? super GroupOnDetailBean> subscriber) {
                EasySupportApi.getInstance()
                        .getNewCustomerGroupDetail(groupDetailId, groupId, new ApiRequestCallback(context, false, false) {
                            @Override
                            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                                if (jsonResponse != null
                                        && !StringUtils2.isEmpty(jsonResponse.getResult())) {
                                    GroupOnDetailBean data = JsonUtil.getGson().fromJson(
                                            jsonResponse.getResult(), GroupOnDetailBean.class);
                                    if (data != null) {
                                        // The second argument is true when the caller supplied a
                                        // non-empty groupDetailId.
                                        normalizeGroupDetail(data, !StringUtils2.isEmpty(groupDetailId));
                                        subscriber.onNext(data);
                                    }
                                }
                                // Completion follows even when nothing was emitted, so an empty
                                // result reaches subscribers as an empty stream rather than as an
                                // error.
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onResult(JsonResponse response) {
                                super.onResult(response);
                                // The full JSON text becomes the error message so the presenter
                                // can rebuild the response and read its warning flag and
                                // groupDetailId.
                                subscriber.onError(new Throwable(response.getJson().toString()));
                            }

                            @Override
                            public void onFinish(int i) {

                            }

                        });
            }
        });
    }

    @Override
    public Observable<GroupOnListBean> getAllGroupActivityList(final Context context, final int pageIndex, final int pageSize, final String advertisementType, final String excludeGroupId) {
        return Observable.create(new Observable.OnSubscribe<GroupOnListBean>() {

            @Override
            public void call(final Subscriber<? super GroupOnListBean> subscriber) {
                EasySupportApi.getInstance()
                        .getAllGroupActivityList(AppSession.getBusinessId() + "", pageIndex, pageSize, advertisementType, excludeGroupId, new ApiRequestCallback(context, false, false) {
                            @Override
                            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                                if (jsonResponse != null
                                        && !StringUtils2.isEmpty(jsonResponse.getResult())) {
                                    GroupOnListBean data = JsonUtil.getGson().fromJson(
                                            jsonResponse.getResult(), GroupOnListBean.class);
                                    if (data != null) {
                                        subscriber.onNext(data);
                                    }
                                }
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onResult(JsonResponse response) {
                                super.onResult(response);
                                // Only the message is passed on, and the presenter toasts it as it
                                // is.
                                subscriber.onError(new Throwable(response.getMessage()));
                            }

                            @Override
                            public void onFinish(int i) {

                            }
                        });
            }
        });
    }

    @Override
    public Observable<ProDetailBean> getUpdateItemDetail(final Context context, final String customerId, final String itemId, final double longitude, final double latitude, final String stockType) {
        return Observable.create(new Observable.OnSubscribe<ProDetailBean>() {

            @Override
            public void call(final Subscriber<? super ProDetailBean> subscriber) {

                EasySupportApi.getInstance()
                        .getUpdatedItemDetail(customerId, itemId, longitude, latitude, stockType, "", "", new ApiRequestCallback(context, false, false) {
                            @Override
                            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                                if (jsonResponse != null
                                        && !StringUtils2.isEmpty(jsonResponse.getResult())) {
                                    ProDetailBean data = JsonUtil.getGson().fromJson(
                                            jsonResponse.getResult(), ProDetailBean.class);
                                    if (data != null) {
                                        subscriber.onNext(data);
                                    }
                                }
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onResult(JsonResponse response) {
                                super.onResult(response);
                                subscriber.onError(new Throwable(response.getMessage()));
                            }

                            @Override
                            public void onFinish(int i) {

                            }

                        });
            }
        });
    }

    @Override
    public Observable<ProSkuInfoBean> getItemSkuInfo(final Context context, final Map<String, Object> map) {
        return Observable.create(new Observable.OnSubscribe<ProSkuInfoBean>() {
            @Override
            public void call(final Subscriber<? super ProSkuInfoBean> subscriber) {
                EasySupportApi.getInstance()
                        .getItemSkuInfoByMap(map, new ApiRequestCallback(context, false, false) {
                            @Override
                            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                                if (jsonResponse != null
                                        && !StringUtils2.isEmpty(jsonResponse.getResult())) {
                                    ProSkuInfoBean data = JsonUtil.getGson().fromJson(
                                            jsonResponse.getResult(), ProSkuInfoBean.class);
                                    if (data != null) {
                                        subscriber.onNext(data);
                                    }
                                }
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onResult(JsonResponse response) {
                                super.onResult(response);
                                subscriber.onError(new Throwable(response.getMessage()));
                            }

                            @Override
                            public void onFinish(int i) {

                            }
                        });

            }
        });

    }

    // fills in default statuses missing from the server response
    private void normalizeGroupDetail(GroupOnDetailBean bean, boolean isNew) {
        // A group status of 0 is replaced with "3", and an error is logged.
        if (bean.getGroupStatus() == 0) {
            bean.setGroupStatus("3");
            LogUtil.e("GroupOnDetailWork", "groupStatus 为null");
        }
        if (bean.getGroupDetailStatus() == null) {
            // A null detail status is set to "1" only when isNew is false, meaning no
            // groupDetailId was sent; when an id was sent, the status stays null and only the log
            // line is written.
            if (!isNew) {
                bean.setGroupDetailStatus("1");
            }
            LogUtil.e("GroupOnDetailWork", "groupDetailStatus 为null");
        }
    }
}
