/*
 * Wraps each refund and return request of EasySupportApi in an Observable built with
 * Observable.create, so a request is sent only when the presenter subscribes, and again on each
 * new subscription. Each callback turns a successful response into onNext plus onCompleted, and a
 * response delivered to onResult into onError carrying the response message. uploadPhotos is the
 * one method that sends several requests: it posts one image per bitmap and completes after
 * counting an answer for each. It uses the instance field completedUploads as the shared counter
 * and resets it on every call.
 */
package app.zalletix.a15998.view.order.refundAction.apply;

import android.content.Context;
import android.graphics.Bitmap;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;
import app.zalletix.a15998.model.javabean.order.RefundCauseBean;
import app.zalletix.a15998.model.javabean.order.RefundGiftListBean;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.image.BitmapUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.RequestCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class RefundOrderApplyWork implements RefundOrderApplyConstract.Work {


    @Override
    public Observable<List<RefundCauseBean>> getReasonList(Context context, int shopId, int sign) {
        // The API call runs inside call(), so creating this Observable sends nothing; the request
        // goes out when it is subscribed.
        return Observable.create(new Observable.OnSubscribe<List<RefundCauseBean>>() {
            @Override
            public void call(Subscriber<? super List<RefundCauseBean>> subscriber) {
                // A response that reaches onResult is turned into onError carrying the server's
                // message. onFinish(int code) is left empty, so for that path nothing is emitted
                // here.
                EasySupportApi.getInstance().getReasonList(shopId, sign, new ApiRequestCallback(context, false, false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // A null response or empty result skips onNext but still completes, so the
                        // subscriber may see completion with no list.
                        if (jsonResponse != null && !StringUtils2.isEmpty(jsonResponse.getResult())) {
                            // The list is read from the refundResonList key nested inside the
                            // result, not from the result itself.
                            List<RefundCauseBean> mResonList = JsonUtil.getInstance().listFromJson(jsonResponse.getResultString("refundResonList"), RefundCauseBean.class);
                            subscriber.onNext(mResonList);
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int code) {
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        subscriber.onError(new Throwable(jsonResponse.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<OrderBean> getRefundInfoByMoneyId(Context context, String customerId, String moneyId) {
        return Observable.create(new Observable.OnSubscribe<OrderBean>() {
            @Override
            public void call(Subscriber<? super OrderBean> subscriber) {
                EasySupportApi.getInstance().getRefundInfoByMoneyId(customerId, moneyId, (RequestCallback) new ApiRequestCallback(context, false, false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        if (jsonResponse != null && !StringUtils2.isEmpty(jsonResponse.getResult())) {
                            List<OrderBean> refundBeans = new ArrayList<>();
                            // Only the first order of orderList is emitted. An empty or missing
                            // list emits nothing and goes straight to completion.
                            refundBeans = JsonUtil.getInstance().listFromJson(jsonResponse.getResultString("orderList"), OrderBean.class);
                            if (!CollectionUtils.isEmpty(refundBeans)) {
                                subscriber.onNext(refundBeans.get(0));
                            }
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int code) {
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        subscriber.onError(new Throwable(jsonResponse.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<RefundAccountBean> getNewCustomerRefundAccount(Context context, String customerId, int clientSource, String operator, String name) {
        return Observable.create(new Observable.OnSubscribe<RefundAccountBean>() {

            @Override
            public void call(Subscriber<? super RefundAccountBean> subscriber) {
                EasySupportApi.getInstance().getRefundAccount(customerId, clientSource, operator, name, new ApiRequestCallback(context, false, false) {

                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        if (jsonResponse != null && !StringUtils2.isEmpty(jsonResponse.getResult())) {
                            // Unlike the list calls, the whole result string is parsed as a single
                            // RefundAccountBean.
                            RefundAccountBean accountBean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), RefundAccountBean.class);
                            subscriber.onNext(accountBean);
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int code) {
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        subscriber.onError(new Throwable(jsonResponse.getMessage()));
                    }

                });
            }
        });
    }

    @Override
    public Observable<RefundGiftListBean> getGiftListByReturnGoods(Context context, String moneyId, String goodsId) {
        return Observable.create(new Observable.OnSubscribe<RefundGiftListBean>() {
            @Override
            public void call(Subscriber<? super RefundGiftListBean> subscriber) {
                EasySupportApi.getInstance().getGiftListByReturnGoods(moneyId, goodsId, new ApiRequestCallback(context, false, false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        RefundGiftListBean giftListBean = null;
                        if (jsonResponse != null && !StringUtils2.isEmpty(jsonResponse.getResult())) {
                            giftListBean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), RefundGiftListBean.class);
                        }
                        // onNext runs even when giftListBean is still null, so every successful
                        // response yields exactly one value, which may be null.
                        subscriber.onNext(giftListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int code) {
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        subscriber.onError(new Throwable(jsonResponse.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<JsonResponse> submitApplyRefund(Context context, String customerId, String goodsId, String returnResonId, String resonContent, String returnPics, String cellphone, RefundAccountBean accountBean) {
        return Observable.create(new Observable.OnSubscribe<JsonResponse>() {

            @Override
            public void call(Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().submitApplyRefund(customerId, goodsId, returnResonId, resonContent,
                        returnPics, cellphone, accountBean, new ApiRequestCallback(context, false, false) {
                            @Override
                            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                                // The raw response is forwarded without inspecting its result; the
                                // view decides what a successful submission contains.
                                subscriber.onNext(jsonResponse);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int code) {
                            }

                            @Override
                            public void onResult(JsonResponse jsonResponse) {
                                super.onResult(jsonResponse);
                                subscriber.onError(new Throwable(jsonResponse.getMessage()));
                            }

                        });
            }
        });
    }


    @Override
    public Observable<JsonResponse> submitNewApplyReturnGoods(Context context, int clientSource, String customerId, String goodsId, String returnResonId, String resonContent, String returnPics, String cellphone, String contact, String address, RefundAccountBean accountBean) {
        return Observable.create(new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(Subscriber<? super JsonResponse> subscriber) {
                // All arguments, including the already-joined returnPics string, are passed to the
                // API unchanged. clientSource, contact and address are sent here but not by
                // submitApplyRefund.
                EasySupportApi.getInstance().submitNewApplyReturnGoods(clientSource, customerId, goodsId,
                        returnResonId, resonContent, returnPics, cellphone, contact, address, accountBean,
                        new ApiRequestCallback(context, false, false) {
                            @Override
                            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                                subscriber.onNext(jsonResponse);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int code) {
                            }

                            @Override
                            public void onResult(JsonResponse jsonResponse) {
                                super.onResult(jsonResponse);
                                subscriber.onError(new Throwable(jsonResponse.getMessage()));
                            }
                        });
            }
        });
    }

    /**
     * Counts answered uploads for the most recent uploadPhotos call. It is set to zero when
     * uploadPhotos is called, not when the returned Observable is subscribed.
     */
    private int completedUploads;

    public Observable<String> uploadPhotos(Context context, final ArrayList<Bitmap> selectedPhotos) {
        completedUploads = 0;
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Each post is started inside this loop, and its answer arrives later through its
                // callback and is counted against selectedPhotos.size(). An empty list starts no
                // request, so onCompleted is never reached.
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    Bitmap bitmap = selectedPhotos.get(i);
                    // Each photo's name combines the current user's mobile number, the current
                    // time in milliseconds and a fixed suffix, so AppSession.currentUser must be
                    // set before uploading.
                    String photoName = AppSession.currentUser.getMobile() + "_" + new Date().getTime() + "_" + ("self_photo") + ".jpg";

                    EasySupportApi.getInstance().postImage(BitmapUtils.compress(bitmap, 75), photoName, (RequestCallback) new ApiRequestCallback(context, false, false) {
                        @Override
                        public void onSuccess(JsonResponse response) throws Exception {
                            // The URL is taken from the "all" key with every backslash removed. An
                            // empty value is not emitted but still counts as answered: with three
                            // photos where one returns empty, two URLs are emitted and completion
                            // follows the third answer.
                            String url = response.getResultString("all").replace("\\", "");
                            if (!StringUtils2.isEmpty(url)) {
                                subscriber.onNext(url);
                            }
                            // completes once every photo has got an answer, successful or not
                            completedUploads++;
                            if (completedUploads == selectedPhotos.size()) {
                                subscriber.onCompleted();
                            }
                        }

                        @Override
                        public void onFinish(int code) {
                            // A network failure comes only here; it ends the uploads with an error.
                            if (code == STATE_FAILED) {
                                subscriber.onError(new Throwable(getNetworkErrorMessage()));
                            }
                        }

                        @Override
                        public void onResult(JsonResponse response) {
                            super.onResult(response);
                            // A response routed to onResult shows its message as a toast and
                            // counts as answered without emitting a URL, so that photo is left out
                            // of the joined list and the run still completes.
                            ToastUtils.show(context, response.getMessage());
                            completedUploads++;
                            if (completedUploads == selectedPhotos.size()) {
                                subscriber.onCompleted();
                            }
                        }
                    });
                }
            }
        });
    }

}
