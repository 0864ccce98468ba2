/*
 * Wraps two callback-based requests on the shared EasySupportApi instance as RxJava observables:
 * one fetches the card series list and one fetches a store's default card zone list. Each
 * observable starts its request when subscribed and parses the JSON result into a bean with Gson.
 * On success it emits that bean once and completes. If the callback's onResult is reached instead,
 * it errors with the response message. Both observables are composed with a lifecycle helper that
 * takes the calling activity.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.storeService.CardAreaDefaultListBean;
import app.zalletix.a15998.model.javabean.storeService.CardSeriesListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.rx.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class CardAreaModel implements CardAreaContract.Model {

    @Override
    public Observable<CardSeriesListBean> getCardCategoryList(final Context context) {
        // Observable.create defers the request, so no call is made until subscription and each
        // subscriber triggers its own network call.
        return Observable.create(new Observable.OnSubscribe<CardSeriesListBean>() {
            @Override
            public void call(final Subscriber<? super CardSeriesListBean> subscriber) {
                EasySupportApi.getInstance()
                        .getCardSeriesList(new ApiRequestCallback(context, true, false) {

                            @Override
                            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                                // The response's result is parsed as a whole into
                                // CardSeriesListBean, and onNext is followed by onCompleted, so
                                // each success callback delivers one item and ends the stream.
                                CardSeriesListBean cardSeriesListBean = JsonUtil.getGson().fromJson(jsonResponse.getResult(), CardSeriesListBean.class);

                                subscriber.onNext(cardSeriesListBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int i) {

                            }

                            @Override
                            public void onResult(JsonResponse jsonResponse) {
                                super.onResult(jsonResponse);

                                // super.onResult runs first so the base callback's own handling is
                                // kept, then the stream ends with an error whose message is the
                                // response's message.
                                subscriber.onError(new Throwable(jsonResponse.getMessage()));
                            }
                        });
            }
        }).compose(RxSchedulers.bindToLifecycle((RxAppCompatActivity) context));
    }

    @Override
    public Observable<CardAreaDefaultListBean> getDefaultCardZoneList(final Context context, final String storeId, final String businessId,
                                                                      final String seriesId) {
        return Observable.create(new Observable.OnSubscribe<CardAreaDefaultListBean>() {
            @Override
            public void call(final Subscriber<? super CardAreaDefaultListBean> subscriber) {
                EasySupportApi.getInstance()
                        .getDefaultCardZoneList(storeId, businessId, seriesId, new ApiRequestCallback(context, true, false) {
                            @Override
                            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                                CardAreaDefaultListBean cardAreaDefaultListBean = JsonUtil.getGson().fromJson(jsonResponse.getResult(), CardAreaDefaultListBean.class);

                                subscriber.onNext(cardAreaDefaultListBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int i) {

                            }

                            @Override
                            public void onResult(JsonResponse jsonResponse) {
                                super.onResult(jsonResponse);

                                subscriber.onError(new Throwable(jsonResponse.getMessage()));
                            }
                        });
            }
        }).compose(RxSchedulers.bindToLifecycle((RxAppCompatActivity) context));
    }
}
