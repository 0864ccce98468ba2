/*
 * Presenter for a paged list of coupon welfare offers and for grabbing a single coupon. The list
 * request is wrapped in an Rx Observable bound to the activity lifecycle and parsed into a
 * CouponBean. The page counter advances only after the view has received a successful load, and a
 * refresh resets it first. robCoupon calls the submit API directly and reports to the view without
 * any Rx wrapping. The context is cast to RxAppCompatActivity, so the presenter must be built with
 * one.
 */
package app.zalletix.a15998.view.coupon;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.coupon.CouponBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.BaseSubscriber;
import com.sylarix.androidframe.rx.RxLifecycleHelper;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.RequestCallback;

import rx.Observable;
import rx.Subscriber;

public class RobWelfarePresenter extends BasePresenter<RobWelfareContract.View> implements RobWelfareContract.Presenter {

    public RobWelfarePresenter(Context context) {
        super(context);
    }

    @Override
    public void getConponaWelfareList(final boolean refresh) {
        if (refresh) {
            // Resetting before the request makes a refresh fetch from the first page instead of
            // the next one.
            resetPage();
        }
        Observable.create(new Observable.OnSubscribe<CouponBean>() {

            @Override
            public void call(final Subscriber<? super CouponBean> subscriber) {
                // Page and page size are read from BasePresenter when the Observable is
                // subscribed, which happens immediately below.
                EasySupportApi.getInstance().getCouponWelfareList(getPage(), getPageSize(), new ApiRequestCallback(context, true, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The result is parsed, emitted once, then completed, so BaseSubscriber
                        // delivers it to onSuccess.
                        CouponBean dataBean = JsonUtil.getGson().fromJson(response.getResult(), CouponBean.class);
                        subscriber.onNext(dataBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int statusCode) {
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        // After the base handling, the response becomes an Rx error carrying the
                        // server message, which onFailure shows as a toast.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        }).compose(RxLifecycleHelper.<CouponBean>bind((RxAppCompatActivity) context)).subscribe(new BaseSubscriber<CouponBean>(getView()) {
            @Override
            public void onSuccess(CouponBean dataBean) {
                RobWelfarePresenter.this.getView().showDataSuccess(refresh, dataBean);
                // Advancing only here means a failed load leaves the page unchanged, so a retry
                // asks for the same page again.
                RobWelfarePresenter.this.nextPage();
            }

            @Override
            public void onFailure(Throwable throwable) {
                RobWelfarePresenter.this.getView().showToast(throwable.getMessage());
                RobWelfarePresenter.this.getView().showDataFail();
            }
        });
    }

    @Override
    public void robCoupon(String couponId) {
        EasySupportApi.getInstance().submitCoupon(couponId, (RequestCallback) new ApiRequestCallback(context,true,false) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // Only a response flagged as successful notifies the view; otherwise this callback
                // does nothing.
                if (response.isSuccess()){
                    RobWelfarePresenter.this.getView().robCouponSuccess();

                }
            }

            @Override
            public void onFinish(int statusCode) {

            }

            @Override
            public void onResult(JsonResponse response) {
                super.onResult(response);
                // The whole response is passed to the view so it can decide how to present the
                // failure.
                RobWelfarePresenter.this.getView().robCouponFail(response);
            }
        });
    }

    /**
     * Nothing to release, since the list request is tied to the activity lifecycle instead.
     */
    @Override
    public void destroy() {
    }
}
