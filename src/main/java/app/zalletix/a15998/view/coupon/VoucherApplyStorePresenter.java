/*
 * Loads the stores where a given coupon can be used and hands them to the view. The request
 * carries the coupon id, the current business id, the caller's longitude and latitude and the
 * session city code. The result is parsed into a CardApplyStoreBean. Failures go to
 * getStoreListByCouponFail without any message, and the request is not bound to any lifecycle.
 */
package app.zalletix.a15998.view.coupon;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.storeService.CardApplyStoreBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

/**
 * @function 领券使用门店
 */
public class VoucherApplyStorePresenter extends BasePresenter<VoucherApplyStoreContract.View> {


    public VoucherApplyStorePresenter(Context context) {
        super(context);
    }

    /**
     * Needs AppSession.currentUser to be loaded already; it is read here without a null check.
     */
    public void loadStoreListByCoupon(String couponId,Double longitude,Double latitude){
        // Longitude is passed before latitude, and the city code is turned into a string by
        // appending it to an empty string.
        EasySupportApi.getInstance().getStoreListByCoupon(couponId, AppSession.currentUser.getBusinessId(), longitude, latitude, AppSession.getCityCode() + "", new ApiRequestCallback(context,true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                CardApplyStoreBean storeBean = JsonUtil.getGson().fromJson(response.getResult(), CardApplyStoreBean.class);
                VoucherApplyStorePresenter.this.getView().getStoreListByCouponSuccess(storeBean);
            }

            @Override
            public void onFinish(int statusCode) {

            }

            @Override
            public void onResult(JsonResponse response) {
                super.onResult(response);
                // The failure callback receives no details, so the view cannot tell why the load
                // failed.
                VoucherApplyStorePresenter.this.getView().getStoreListByCouponFail();
            }
        });
    }

    /**
     * No subscriptions are held here, so there is nothing to release.
     */
    @Override
    public void destroy() {

    }
}
