/*
 * Drives the refund and return application screen. Each public method asks RefundOrderApplyWork
 * for an Observable, binds it to the hosting activity's lifecycle and routes the result or error
 * message to the view. A return with photos runs in two stages: the photos are uploaded, their
 * URLs are collected in uploadedUrls, and then the URLs are joined and handed to
 * submitReturnGoods, which sends the submission. Once destroy() has nulled work, every request
 * method returns without doing anything, so calls made after teardown are ignored rather than
 * failing.
 */
package app.zalletix.a15998.view.order.refundAction.apply;

import android.content.Context;
import android.graphics.Bitmap;

import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;
import app.zalletix.a15998.model.javabean.order.RefundCauseBean;
import app.zalletix.a15998.model.javabean.order.RefundGiftListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.BaseSubscriber;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class RefundOrderApplyPresenter extends BasePresenter<RefundOrderApplyConstract.View> implements RefundOrderApplyConstract.Presenter {


    /**
     * The presenter's only data source. destroy() sets it to null, and each method checks it
     * instead of throwing.
     */
    private RefundOrderApplyWork work = new RefundOrderApplyWork();
    /**
     * Collects the URLs emitted during one photo upload run, in the order they were emitted. It is
     * cleared before each run and read only in onCompleted.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();

    public RefundOrderApplyPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        // Only the reference is dropped; this method does not unsubscribe anything itself.
        work = null;
    }


    @Override
    public void getReasonList(int shopId, int sign) {
        if (work != null) {
            // context is cast to RxAppCompatActivity for lifecycle binding, so this
            // presenter needs that kind of activity.
            work.getReasonList(context, shopId, sign)
                    .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) context, getView()))
                    .subscribe(new BaseSubscriber<List<RefundCauseBean>>(getView()) {
                        @Override
                        public void onSuccess(List<RefundCauseBean> resonList) {
                            // Work emits a list only when the response carried a non-empty result,
                            // so this callback receives whatever the refundResonList key parsed
                            // to.
                            getView().getReasonListSuccess(resonList);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            getView().showToast(e.getMessage());
                        }

                    });
        }
    }

    @Override
    public void getRefundInfoByMoneyId(String customerId, String moneyId) {
        if (work != null) {
            work.getRefundInfoByMoneyId(context, customerId, moneyId)
                    .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) context, getView()))
                    .subscribe(new BaseSubscriber<OrderBean>(getView()) {

                        @Override
                        public void onSuccess(OrderBean orderBean) {
                            // Work emits only the first entry of the returned orderList, so the
                            // view receives a single OrderBean rather than the list.
                            getView().getRefundInfoSuccess(orderBean);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            getView().showToast(e.getMessage());
                        }

                    });
        }
    }



    @Override
    public void getNewCustomerRefundAccount(String customerId, int clientSource, String operator, final String bankAccount) {
        if (work != null) {
            work.getNewCustomerRefundAccount(context, customerId, clientSource, operator, bankAccount)
                    .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) context, getView()))
                    .subscribe(new BaseSubscriber<RefundAccountBean>(getView()) {
                        @Override
                        public void onSuccess(RefundAccountBean accountBean) {
                            getView().getRefundAccount(accountBean, bankAccount);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            getView().showToast(throwable.getMessage());
                        }
                    });
        }
    }



    @Override
    public void getGiftListByReturnGoods(String customerId, String goodsId) {
        if (work != null) {
            work.getGiftListByReturnGoods(context, customerId, goodsId)
                    .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) context, getView()))
                    .subscribe(new BaseSubscriber<RefundGiftListBean>(getView()) {
                        @Override
                        public void onSuccess(RefundGiftListBean giftListBean) {
                            getView().getGiftListSuccess(giftListBean);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            getView().showToast(throwable.getMessage());
                            // The view receives null here and may also receive null from Work's
                            // success path when the result is empty, so getGiftListSuccess must
                            // accept null as "no gift list".
                            getView().getGiftListSuccess(null);
                        }
                    });
        }
    }

    @Override
    public void submitApplyRefund(String customerId, String goodsId, String returnResonId, String resonContent, String returnPics, String cellphone, RefundAccountBean accountBean) {
        if (work != null) {
            work.submitApplyRefund(context, customerId, goodsId, returnResonId, resonContent, returnPics, cellphone, accountBean)
                    .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) context, getView()))
                    .subscribe(new BaseSubscriber<JsonResponse>(getView()) {

                        @Override
                        public void onSuccess(JsonResponse jsonResponse) {
                            getView().submitApplyRefundSuccess(jsonResponse);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            getView().showToast(throwable.getMessage());
                        }

                    });
        }
    }

    @Override
    public void submitNewApplyReturnGoods(int clientSource, String customerId, String goodsId, String returnResonId, String resonContent, String cellphone, String contact, String address, RefundAccountBean accountBean, ArrayList<Bitmap> selectedPhotos) {
        if (work != null) {
            // With no photos the upload stage is skipped and the return is submitted with an empty
            // picture string. This check also keeps an empty list away from uploadPhotos, which
            // would never complete for zero photos.
            if (CollectionUtils.isEmpty(selectedPhotos)) {
                submitReturnGoods(clientSource, customerId, goodsId, returnResonId, resonContent, "", cellphone, contact, address, accountBean);
            } else {
                // Clearing here keeps URLs from an earlier run, including one that ended in an
                // error, out of this submission.
                uploadedUrls.clear();
                work.uploadPhotos(context, selectedPhotos)
                        .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) context, getView()))
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onNext(String s) {
                                uploadedUrls.add(s);
                            }

                            @Override
                            public void onCompleted() {
                                // join the uploaded photo urls with commas
                                String photoUrls = "";
                                // For collected URLs "a" and "b" the loop yields "a,b". If every
                                // upload answered without a URL, the string stays empty and the
                                // return is still submitted.
                                for (int i = 0; i < uploadedUrls.size(); i++) {
                                    if (i != 0) {
                                        photoUrls += ",";
                                    }
                                    photoUrls += uploadedUrls.get(i);
                                }
                                submitReturnGoods(clientSource, customerId, goodsId, returnResonId, resonContent, photoUrls, cellphone, contact, address, accountBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                getView().submitApplyReturnFail(e.getMessage());

                            }
                        });
            }
        }
    }


    /**
     * This is the final step for both the photo and no-photo paths. Its failures go to
     * submitApplyReturnFail, the same callback as upload errors, so the view gets one failure
     * signal for either stage.
     */
    private void submitReturnGoods(int clientSource, String customerId, String goodsId, String returnResonId, String resonContent, String returnPics, String cellphone, String contact, String address, RefundAccountBean accountBean) {
        if (work != null) {
            work.submitNewApplyReturnGoods(context, clientSource, customerId, goodsId, returnResonId, resonContent, returnPics, cellphone, contact, address, accountBean)
                    .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) context, getView()))
                    .subscribe(new BaseSubscriber<JsonResponse>(getView()) {

                        @Override
                        public void onSuccess(JsonResponse jsonResponse) {
                            getView().submitApplyReturnSuccess(jsonResponse);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            getView().submitApplyReturnFail(throwable.getMessage());
                        }
                    });
        }
    }
}
