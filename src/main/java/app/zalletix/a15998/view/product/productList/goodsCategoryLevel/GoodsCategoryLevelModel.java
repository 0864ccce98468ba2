/*
 * Turns two callback-based EasySupportApi requests into RxJava Observables that each emit one raw
 * JSON string from the response. Every subscription sends its own request, because the request is
 * started inside Observable.create. The goods request also stores the total count and the
 * shopping-cart flag in fields, which the presenter reads through getTotal and
 * getShowShoppingCart.
 */
package app.zalletix.a15998.view.product.productList.goodsCategoryLevel;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;

import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class GoodsCategoryLevelModel implements NewGoodsCategoryLevelFragmentContract.Model {
    private Context context;
    /**
     * Both fields keep their last successful values; before any goods response, total is 0 and
     * showShoppingCart is null.
     */
    private int total;
    private String showShoppingCart;

    public GoodsCategoryLevelModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<String> getItemBrandFilterList(String classId, String brandClassId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> observer) {
                ApiRequestCallback callback = new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // Only the brandList part of the result is emitted, then the stream
                        // completes.
                        observer.onNext(jsonResponse.getResultString("brandList"));
                        observer.onCompleted();
                    }

                    @Override
                    public void onFinish(int type) {
                    }
                };
                EasySupportApi.getInstance().getItemBrandFilterList(AppSession.getCustomerId(), classId, brandClassId, callback);
            }
        });
    }

    @Override
    public Observable<String> getChildFragmentData(int customerId, int classId, int page, int pageSize, String stockSort, String priceSort, int brandId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> observer) {
                ApiRequestCallback callback = new ApiRequestCallback(context, false, false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // total comes from the top level of the response, while the other values
                        // come from its result; both fields are set before onNext, so a subscriber
                        // sees the current page's values.
                        total = jsonResponse.getInt("total");
                        showShoppingCart = jsonResponse.getResultString("isShowShoppingCart");
                        observer.onNext(jsonResponse.getResultString("localItems"));
                        observer.onCompleted();
                    }

                    // onFinish runs only for a failed request, which is passed on as an error.
                    @Override
                    public void onFinish(int type) {
                        // The error message carries the failure type as text.
                        observer.onError(new Exception(String.valueOf(type)));
                    }
                };
                // The customer id is sent as a string and the guider id comes from the current
                // user.
                EasySupportApi.getInstance().searchProductListByKeyword(String.valueOf(AppSession.getCustomerId()), AppSession.currentUser.getGuiderId(), "", customerId, classId, page, pageSize, stockSort, priceSort, brandId, callback);
            }
        });
    }

    public int getTotal() {
        return total;
    }

    public String getShowShoppingCart() {
        return showShoppingCart;
    }

}
