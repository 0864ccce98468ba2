/*
 * Drives the card detail screen. It loads the card's detail, fetches a payment code for the card,
 * and, while the polling flag is set, runs two timed loops: one asks the server for the payment
 * result of a serial number, and one renews the payment code each minute. The renewal loop reuses
 * the card number that requestPayCode stores in payCode, so requestPayCode should run first. Codes
 * and a successful payment go to the view and onto EventBus, and the payment result is posted
 * sticky for VerifyResultActivity. Both loops are bound to the activity lifecycle, so the context
 * must be an RxAppCompatActivity.
 */
package app.zalletix.a15998.view.storeService.myCard.myoncecard;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.pay.ScanPayCodeBean;
import app.zalletix.a15998.model.javabean.storeService.MyOnceCardDetailBean;
import app.zalletix.a15998.model.javabean.storeService.MyOnceCardPay;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BaseMvpPresenter;
import com.sylarix.androidframe.rx.RxTransformer;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class MyOnceCardDetailPresenter extends BaseMvpPresenter<MyOnceCardDetailContract.View> {
    public MyOnceCardDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    /**
     * Gates both loops. While it is false, ticks still fire but are dropped, so no request is
     * sent. Nothing in this class sets it; callers do so through setPolling.
     */
    private boolean polling = false;

    public boolean isPolling() {
        return polling;
    }

    public void setPolling(boolean polling) {
        this.polling = polling;
    }

    public void loadCardDetail(String cardNo) {
        EasySupportApi.getInstance().getCustomerCardDetail(cardNo, new ApiRequestCallback(context, true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                MyOnceCardDetailBean cardDetailBean = JsonUtil.getInstance().fromJson(response.getResult(),
                        MyOnceCardDetailBean.class);
                MyOnceCardDetailPresenter.this.getView().getCustomerCardDetailSuccess(cardDetailBean);
            }

            @Override
            public void onFinish(int requestTag) {

            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                // onFinish is empty here, so only responses routed to onResult reach the view's
                // failure method, carrying the server message.
                MyOnceCardDetailPresenter.this.getView().getCustomerCardDetailFail(jsonResponse.getMessage());
            }
        });
    }

    public void requestPayCode(String cardNo) {
        // The card number is saved for the one-minute renewal loop in startPolling, which requests
        // a new code with it.
        payCode = cardNo;
        EasySupportApi.getInstance().getCustomerCardPaymentCode(cardNo, new ApiRequestCallback(context, false, false) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                if (response.isSuccess()) {
                    ScanPayCodeBean scanPayCodeBean = JsonUtil.getInstance().fromJson(response.getResult(),
                            ScanPayCodeBean.class);
                    // false marks a first display, while the renewal loop passes true. The same
                    // bean is also broadcast on EventBus for other subscribers.
                    MyOnceCardDetailPresenter.this.getView().showPayCode(scanPayCodeBean, false);
                    EventBus.getDefault().post(scanPayCodeBean);
                }
            }

            @Override
            public void onFinish(int requestTag) {

            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                // Unlike the other callbacks, this one skips super.onResult and passes the server
                // message straight to the view.
                MyOnceCardDetailPresenter.this.getView().getCustomerCardPaymentCodeFail(jsonResponse.getMessage());
            }
        });
    }

    /**
     * Null until requestPayCode runs. It is read again on every renewal tick, so the latest card
     * number is used.
     */
    private String payCode;

    public void startPolling(final String serialNumber) {

        // 支付状态
        Observable.interval(0, 2, TimeUnit.SECONDS)
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        return isPolling();
                    }
                })
                .takeUntil(Observable.timer(15, TimeUnit.MINUTES))
                .flatMap(new Func1<Long, Observable<JsonResponse>>() {
                    @Override
                    public Observable<JsonResponse> call(Long aLong) {
                        return Observable
                                .create(new Observable.OnSubscribe<JsonResponse>() {
                                    @Override
                                    public void call(final Subscriber<? super JsonResponse> subscriber) {
                                        EasySupportApi.getInstance().getCustomerCardPaymentInfo(serialNumber,
                                                new ApiRequestCallback(context, false, false) {
                                                    @Override
                                                    public void onSuccess(JsonResponse response) throws Exception {
                                                        subscriber.onNext(response);
                                                    }

                                                    @Override
                                                    public void onFinish(int requestTag) {

                                                    }

                                                    @Override
                                                    public void onResult(JsonResponse jsonResponse) {
                                                        super.onResult(jsonResponse);
                                                        // Responses routed to onResult are forwarded as
                                                        // well, so the subscriber below decides by code on
                                                        // both paths.
                                                        subscriber.onNext(jsonResponse);
                                                    }
                                                });
                                    }
                                });
                    }
                })
                .compose(RxTransformer.bindToLifecycle((RxAppCompatActivity) context))
                .subscribe(new Action1<JsonResponse>() {
                    @Override
                    public void call(JsonResponse response) {
                        // Only the success code acts; 002 and any other code are ignored. Queries
                        // keep being sent after a success until polling is cleared, the timer
                        // fires or the activity lifecycle ends the stream.
                        switch (response.getCode()) {
                            case "000"://支付成功
                                MyOnceCardPay payResult = JsonUtil.getInstance().fromJson(response.getResult(),
                                        MyOnceCardPay.class);
                                getView().paySuccess(payResult);
                                // Posted sticky so that a subscriber registering later, such as
                                // VerifyResultActivity, still receives it. That activity removes
                                // it after use.
                                EventBus.getDefault().postSticky(payResult);
                                break;
                            case "002":
                                break;
                        }
                    }
                });

        // 每分钟刷新付款码
        Observable.interval(1, 1, TimeUnit.MINUTES)
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        return isPolling();
                    }
                })
                .flatMap(new Func1<Long, Observable<JsonResponse>>() {
                    @Override
                    public Observable<JsonResponse> call(Long aLong) {
                        return Observable
                                .create(new Observable.OnSubscribe<JsonResponse>() {
                                    @Override
                                    public void call(final Subscriber<? super JsonResponse> subscriber) {
                                        EasySupportApi.getInstance().getCustomerCardPaymentCode(payCode,
                                                new ApiRequestCallback(context, false, false) {
                                                    @Override
                                                    public void onSuccess(JsonResponse response) throws Exception {
                                                        subscriber.onNext(response);
                                                    }

                                                    @Override
                                                    public void onFinish(int requestTag) {

                                                    }

                                                    @Override
                                                    public void onResult(JsonResponse jsonResponse) {
                                                        // Failed renewals are not forwarded, so the code
                                                        // already on screen stays until a later renewal
                                                        // succeeds.
                                                        super.onResult(jsonResponse);
                                                    }
                                                });
                                    }
                                });
                    }
                })
                .compose(RxTransformer.bindToLifecycle((RxAppCompatActivity) context))
                .subscribe(new Action1<JsonResponse>() {
                    @Override
                    public void call(JsonResponse response) {
                        if (response.isSuccess()) {
                            ScanPayCodeBean scanPayCodeBean = JsonUtil.getInstance().fromJson(
                                    response.getResult(),
                                    ScanPayCodeBean.class);
                            // true marks this as a renewal, unlike the first display from
                            // requestPayCode.
                            getView().showPayCode(scanPayCodeBean, true);
                            EventBus.getDefault().post(scanPayCodeBean);
                        }
                    }
                });
    }
}
