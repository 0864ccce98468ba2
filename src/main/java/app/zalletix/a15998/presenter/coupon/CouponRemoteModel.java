/*
 * Wraps the callback-based coupon list API in an Observable. Each subscription issues one request
 * and relays its outcome to the subscriber, either as a single item followed by completion or as
 * an error.
 */
package app.zalletix.a15998.presenter.coupon;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.coupon.NewCouponBean;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class CouponRemoteModel implements CouponContract.Model {

    @Override
    public Observable<NewCouponBean> getCustomerCouponList(final Context context, final int typeId, final int storeId, final int currentPageNo, final int pageSize) {

        // Nothing is requested until subscription. Each new subscriber triggers its own call with
        // the captured type, store, page and size.
        return Observable.create(new Observable.OnSubscribe<NewCouponBean>() {
            @Override
            public void call(Subscriber<? super NewCouponBean> subscriber) {
                subscribeCoupon(subscriber);
            }

            public void subscribeCoupon(final Subscriber<? super NewCouponBean> subscriber) {
                EasySupportApi.getInstance().getCustomerCouponList(typeId, storeId, currentPageNo, pageSize, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        NewCouponBean result;
                        // A null response or an empty result string emits null rather than an
                        // error, so subscribers must accept a null coupon bean.
                        if (response != null && !StringUtils2.isEmpty(response.getResult())) {
                            result = JsonUtil.getInstance().fromJson(response.getResult(), NewCouponBean.class);
                        } else {
                            result = null;
                        }

                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        // Wraps the response message in a Throwable, so the error path carries the
                        // server's text.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onFinish(int rspCode) {

                    }
                });
            }
        });

    }

}
