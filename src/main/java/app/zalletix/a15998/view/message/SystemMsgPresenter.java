/*
 * For each IM conversation in a list, looks up the matching guide's profile, adds the
 * conversation's latest text and unread count, and gives the collected list to the view. concatMap
 * wraps each callback-based API request in an Observable that emits one bean or null and then
 * completes, so requests run one at a time in list order. The outer subscriber puts the non-null
 * beans into a list shared within the call and hands it over on completion. The stream is bound to
 * the activity lifecycle, so the context must be an RxAppCompatActivity.
 */
package app.zalletix.a15998.view.message;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.login.GuideBean;

import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxLifecycleHelper;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SystemMsgPresenter extends BasePresenter<SystemMsgContract.View> {
    /**
     * Holds the same context given to the base class, so that the API callbacks can be built with
     * it.
     */
    private Context hostContext;

    public SystemMsgPresenter(Context context) {
        super(context);
        this.hostContext = context;
    }

    /**
     * Each conversation body is cast to YWP2PConversationBody, so only one-to-one conversations
     * fit. An empty list completes at once and the view gets an empty list.
     */
    public void loadGuiderInfo(final List<YWConversation> conversationList, final double latitude, final double longitude) {

        // A new list is made on each call and filled only by this call's subscriber, so results
        // from separate calls do not mix.
        final List<GuideBean> guideBeans = new ArrayList<>();

        // concatMap subscribes to the next inner Observable only after the previous one completes,
        // so only one request is open at a time and beans keep the conversation order.
        Observable.from(conversationList)
                .concatMap(new Func1<YWConversation, Observable<GuideBean>>() {
                    @Override
                    public Observable<GuideBean> call(final YWConversation conversation) {

                        return Observable.create(new Observable.OnSubscribe<GuideBean>() {

                            @Override
                            public void call(final Subscriber<? super GuideBean> subscriber) {

                                requestGuiderInfo(subscriber);
                            }

                            void requestGuiderInfo(final Subscriber<? super GuideBean> subscriber) {
                                // Every "dg_" is removed from the contact ID before the request,
                                // so "dg_42" is sent as "42" and "abc" as it is. A latitude or
                                // longitude of exactly 0 is sent as an empty string instead of
                                // "0.0".
                                EasySupportApi.getInstance().getGuiderInfoByGuiderId("" + AppSession.getCustomerId(),
                                        ((YWP2PConversationBody) conversation.getConversationBody()).getContact().getUserId().contains("dg_")
                                                ? ((YWP2PConversationBody) conversation.getConversationBody()).getContact().getUserId().replace("dg_", "")
                                                : ((YWP2PConversationBody) conversation.getConversationBody()).getContact().getUserId(),
                                        latitude == 0 ? "" : "" + latitude, longitude == 0 ? "" : "" + longitude,
                                        new ApiRequestCallback(hostContext, false, false) {
                                            @Override
                                            public void onSuccess(JsonResponse response) throws Exception {

                                                GuideBean guideBean = JsonUtil.getInstance().fromJson(response.getResult(), GuideBean.class);

                                                // An empty latest message is replaced by the
                                                // placeholder "暂无消息", so the view always has some
                                                // preview text.
                                                guideBean.setLatestContent(StringUtils2.isEmpty(conversation.getLatestContent()) ? "暂无消息" : conversation.getLatestContent());
                                                guideBean.setUnreadCount(conversation.getUnreadCount() + "");
                                                // The stored user ID keeps any "dg_" prefix, unlike
                                                // the ID sent in the request.
                                                guideBean.setUserId(((YWP2PConversationBody) conversation.getConversationBody()).getContact().getUserId());
                                                subscriber.onNext(guideBean);
                                                subscriber.onCompleted();
                                            }

                                            @Override
                                            public void onFinish(int i) {
                                                // onFinish emits null and completes whatever state i
                                                // holds, so the chain moves on to the next
                                                // conversation. addGuider drops the null.
                                                subscriber.onNext(null);
                                                subscriber.onCompleted();
                                            }

                                            @Override
                                            public void onResult(JsonResponse response) {
                                                super.onResult(response);
                                            }
                                        });

                            }
                        });
                    }
                }).compose(RxLifecycleHelper.bindToLifecycle((RxAppCompatActivity) context)).subscribe(new Subscriber() {
            // The subscriber is raw, so each item is cast to GuideBean before it is added.
            @Override
            public void onNext(Object o) {
                addGuider((GuideBean) o);

            }

            @Override
            public void onCompleted() {
                // The view gets the whole list once, after every conversation's request has
                // finished.
                getView().GetGuiderInfoByGuiderId(guideBeans);

            }

            @Override
            public void onError(Throwable throwable) {
                // On an error the view gets only onError, and any guides collected so far are
                // never delivered.
                getView().onError();
            }

            public void addGuider(GuideBean guide) {
                // The null items that onFinish emits are skipped here, so the list holds only
                // guides that were parsed.
                if (guide != null) {
                    guideBeans.add(guide);
                }
            }
        });
    }

    /**
     * Nothing is released here, because the stream's end is tied to the activity lifecycle
     * instead.
     */
    @Override
    public void destroy() {

    }
}
