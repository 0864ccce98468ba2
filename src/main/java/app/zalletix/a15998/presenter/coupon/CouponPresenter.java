/*
 * Loads paged coupon lists for a view. It asks CouponRemoteModel for the current page and applies
 * the shared Rx transformer tied to the activity and view. On success it advances the page and
 * hands the data to the view.
 */
package app.zalletix.a15998.presenter.coupon;

import android.content.Context;

import app.zalletix.a15998.model.javabean.coupon.NewCouponBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxSubscriber;
import com.sylarix.androidframe.rx.RxTransformers;

public class CouponPresenter extends BasePresenter<CouponContract.View> implements CouponContract.Presenter {

    private CouponRemoteModel couponModel;

    public CouponPresenter(Context context) {
        super(context);
        couponModel = new CouponRemoteModel();
    }

    @Override
    public void getCustomerCouponList(final boolean isRefresh, int typeId, int storeId) {
        // Once destroy has cleared the model, further calls do nothing.
        if (couponModel != null) {
            if (isRefresh) {
                resetPage();
            }
            couponModel.getCustomerCouponList(context, typeId, storeId, getPage(), getPageSize())
                    .compose(RxTransformers.<NewCouponBean>transform((RxAppCompatActivity) context, getView(), !isRefresh))
                    .subscribe(new RxSubscriber<NewCouponBean>(getView()) {
                        @Override
                        public void onSuccess(NewCouponBean data) {
                            CouponPresenter.this.nextPage();
                            CouponPresenter.this.getView().showCouponList(isRefresh, data);
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            CouponPresenter.this.getView().showToast(throwable.getMessage());
                            CouponPresenter.this.getView().showCouponList(isRefresh, null);
                        }

                    });
        }
    }

    @Override
    public void destroy() {
        couponModel = null;
    }
}
