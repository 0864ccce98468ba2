/*
 * Loads one page of the customers who received a welfare coupon, reports it to the view, and moves
 * paging forward after each success. The API callback is wrapped in an Observable. onSuccess
 * parses the JSON result with Gson and emits it. onResult first calls super and then emits an
 * error carrying the server message. The stream is tied to the activity lifecycle, so the context
 * must be an RxAppCompatActivity. ViewSubscriber sends a success to showDataSuccess and nextPage,
 * and a failure to a toast and showDataFail.
 */
package app.zalletix.a15998.view.coupon;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.coupon.FuVoucherReceiveDetailBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePagingPresenter;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.rx.ViewSubscriber;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.androidframe.utils.json.JsonUtil;

import rx.Observable;
import rx.Subscriber;

public class FuVoucherReceiveDetailPresenter extends BasePagingPresenter<FuVoucherReceiveDetailContract.View> implements FuVoucherReceiveDetailContract.Presenter{
    public FuVoucherReceiveDetailPresenter(Context c) {
        super(c);
    }

    @Override
    public void getReceiveWalfCouponCustomerList(final boolean refresh, final int couponId) {
        // Resetting before the request makes getPage() below return the first page for a refresh.
        if (refresh){
            resetPage();
        }
        Observable.create(new Observable.OnSubscribe<FuVoucherReceiveDetailBean>() {
            @Override
            public void call(final Subscriber<? super FuVoucherReceiveDetailBean> subscriber) {
                // The page number and page size are read when the Observable is subscribed, which
                // happens right after create.
                EasySupportApi.getInstance().getReceiveWelfareCouponCustomerList(couponId, getPage(), getPageSize(), new
                        ApiRequestCallback(context,true,false) {

                            @Override
                            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                                // The response's result JSON is parsed with the shared Gson
                                // instance into the bean, then emitted once, followed by
                                // completion.
                                FuVoucherReceiveDetailBean response = JsonUtil.getGson().fromJson(jsonResponse.getResult(),FuVoucherReceiveDetailBean.class);
                                subscriber.onNext(response);
                                subscriber.onCompleted();

                            }

                            @Override
                            public void onFinish(int i) {

                            }

                            @Override
                            public void onResult(JsonResponse jsonResponse) {
                                super.onResult(jsonResponse);
                                // Any response reaching onResult becomes an error whose message is
                                // the server message, which the failure branch shows as a toast.
                                subscriber.onError(new Throwable(jsonResponse.getMessage()));
                            }
                        });


            }
        })
                .compose(RxTransformers.applyLifecycle((RxAppCompatActivity) context))
                .subscribe(new ViewSubscriber<FuVoucherReceiveDetailBean>(getView()) {
                    @Override
                    public void onSuccess(FuVoucherReceiveDetailBean response) {
                        // The refresh flag goes to the view together with the parsed page.
                        FuVoucherReceiveDetailPresenter.this.getView().showDataSuccess(refresh,response);
                        // The page advances only after a success, so a failed load asks for the
                        // same page next time.
                        FuVoucherReceiveDetailPresenter.this.nextPage();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        FuVoucherReceiveDetailPresenter.this.getView().showToast(e.getMessage());
                        FuVoucherReceiveDetailPresenter.this.getView().showDataFail();
                    }
                });

    }

    @Override
    public void destroy() {

    }
}
