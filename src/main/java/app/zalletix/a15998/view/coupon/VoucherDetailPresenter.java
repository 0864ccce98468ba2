/*
 * Fetches one coupon's details for a coupon id and the caller's position, then hands them to the
 * view. The API callback is wrapped in an Rx Observable, parsed into a CouponDetailBean and bound
 * to the activity lifecycle. Success goes to getCouponDetailSuccess. Failure shows the server
 * message as a toast and then calls getCouponDetailFail. The context is cast to
 * RxAppCompatActivity, so the presenter must be created with one.
 */
package app.zalletix.a15998.view.coupon;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.coupon.CouponDetailBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.BaseSubscriber;
import com.sylarix.androidframe.rx.RxLifecycleHelper;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * 优惠券详情
 */

public class VoucherDetailPresenter extends BasePresenter<VoucherDetailNewContract.View> implements VoucherDetailNewContract.Presenter{
    public VoucherDetailPresenter(Context context) {
        super(context);
    }

    /**
     * Nothing to release, since the request is bound to the activity lifecycle.
     */
    @Override
    public void destroy() {

    }

    @Override
    public void getCouponDetail(final int couponId, final double latitude, final double longitude) {
        Observable.create(new Observable.OnSubscribe<CouponDetailBean>() {

            @Override
            public void call(final Subscriber<? super CouponDetailBean> subscriber) {
                EasySupportApi.getInstance().getCouponDetail(couponId, latitude, longitude, new ApiRequestCallback(context,true,false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The parsed bean is emitted once, then the stream completes so
                        // BaseSubscriber routes it to onSuccess.
                        CouponDetailBean couponDetailBean = JsonUtil.getGson().fromJson(response.getResult(), CouponDetailBean.class);
                        subscriber.onNext(couponDetailBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int statusCode) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        // The base handling runs first, then the server message becomes the
                        // Throwable that onFailure shows as a toast.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        }).compose(RxLifecycleHelper.<CouponDetailBean>bind((RxAppCompatActivity)context)).subscribe(new BaseSubscriber<CouponDetailBean>(getView()) {
            @Override
            public void onSuccess(CouponDetailBean couponDetailBean) {
                VoucherDetailPresenter.this.getView().getCouponDetailSuccess(couponDetailBean);
            }

            @Override
            public void onFailure(Throwable throwable) {
                VoucherDetailPresenter.this.getView().showToast(throwable.getMessage());
                VoucherDetailPresenter.this.getView().getCouponDetailFail();
            }
        });
    }
}
