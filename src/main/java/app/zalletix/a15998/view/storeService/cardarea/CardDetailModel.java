/*
 * Wraps two EasySupportApi callback requests as Rx Observables for the detail presenter: the card
 * detail, and one page of the services the card can be used for. Each request starts only when its
 * Observable is subscribed. A success parses the response result with Gson, emits it once and
 * completes; other outcomes end the stream with an error. Both streams are bound to the activity
 * lifecycle, so the context they use must be an RxAppCompatActivity or the cast throws.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.storeService.CardContentListBean;
import app.zalletix.a15998.model.javabean.storeService.CardDetailBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class CardDetailModel implements CardDetailContract.Model {
    private Context context;

    public CardDetailModel(Context context) {
        this.context = context;
    }

    /**
     * The request uses the context given to the constructor, both for the callback and for the
     * lifecycle binding.
     */
    @Override
    public Observable<CardDetailBean> getCardDetailData(final String storeId, final String cardId, final String staffId) {
        return Observable.create(new Observable.OnSubscribe<CardDetailBean>() {
            @Override
            public void call(final Subscriber<? super CardDetailBean> subscriber) {
                EasySupportApi.getInstance().getCardDetail(storeId, cardId, staffId, new ApiRequestCallback(context, true, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The result field is turned into a CardDetailBean by Gson; onNext then
                        // onCompleted gives subscribers exactly one item.
                        CardDetailBean cardDetailBean = JsonUtil.getGson().fromJson(response.getResult(), CardDetailBean.class);
                        subscriber.onNext(cardDetailBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int code) {

                    }

                    // The base handling runs first, then the stream fails with the whole response
                    // JSON as its message, not just the server message.
                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getJson().toString()));
                    }
                });
            }
        }).compose(RxTransformers.applySchedulersBound((RxAppCompatActivity) context));
    }

    /**
     * This overload takes its own context, which shadows the field and is used for the callback
     * and the lifecycle cast; pageNo and pageSize are sent as given.
     */
    @Override
    public Observable<CardContentListBean> getCardCanUseServiceList(final Context context, final String cardId, final String pageNo, final String pageSize) {
        return Observable.create(new Observable.OnSubscribe<CardContentListBean>() {
            @Override
            public void call(final Subscriber<? super CardContentListBean> subscriber) {
                EasySupportApi.getInstance().getCardCanUseServiceList(cardId, pageNo, pageSize, new ApiRequestCallback(context, true, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        CardContentListBean cardContentListBean = JsonUtil.getGson().fromJson(response.getResult(), CardContentListBean.class);
                        subscriber.onNext(cardContentListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int code) {
                        // A network error never reaches onResult, so it is reported here.
                        if (code == STATE_FAILED) {
                            subscriber.onError(new Throwable(getNetworkErrorMessage()));
                        }
                    }

                    // Fails the stream with the server message only, so the presenter's error
                    // handler receives readable text.
                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        }).compose(RxTransformers.applySchedulersBound((RxAppCompatActivity) context));
    }
}
