/*
 * Sends the product-list screen's network requests through EasySupportApi, tagging them with the
 * business or customer id from AppSession. The request methods pass the caller's callback straight
 * through. The load methods wrap a request in an RxJava Observable that sends it once per
 * subscription and emits the chosen JSON array as a string. loadProductList also stores the page
 * total, title and shopping-cart flag in fields of this instance, so getTotal, getTitle and
 * getShowShoppingCart reflect only the last successful load and hold defaults before one.
 */
package app.zalletix.a15998.model.modelWork.productList;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * 分类列表逻辑
 */
public class ProductListModelWork {

    private static final String TAG = "GoodsClassModelWork";

    private int total;
    private String title;
    private String showShoppingCart;

    private Context context;

    private ProductListModelWork(Context context) {
        this.context = context;
    }

    public static ProductListModelWork create(Context context){
        return new ProductListModelWork(context);
    }

    /**
     * 请求店铺一级分类列表
     *
     * @param callback
     */
    public void requestGoodsClassList(ApiRequestCallback callback) {
        EasySupportApi.getInstance().getItemCategoryList(AppSession.getBusinessId() + "", "0", callback);
    }

    /**
     * 请求商品列表
     *
     * @param classId
     * @param callback
     */
    public void requestGoodsList(int classId, int pageNo, ApiRequestCallback callback) {
        // The page number goes through unchanged, while classId and the customer id are sent as
        // strings; the empty string and 0 are fixed arguments.
        EasySupportApi.getInstance().getNewCustomerProductList("" + AppSession.getCustomerId(), pageNo, classId + "", "", AppSession.getBusinessId(), 0, callback);
    }

    public Observable<String> loadProductList(final int source
            , final int pageNo, final int itemType, final int storeClassId, final int brandId, final String keyword, final String storeId,
                                              final String defaultParentClassId, final int priorityAddressIds) {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                ApiRequestCallback callback = new ApiRequestCallback(context,false,false) {
                    // Set in onSuccess before onCompleted, so that onFinish can tell a delivered
                    // result from a failed one and emit at most one terminal event.
                    private boolean delivered;

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        total = response.getInt("total");
                        title = response.getString("title");
                        showShoppingCart = response.getString("isShowShoppingCart");
                        // Source 0 reads the localItems array and any other source reads itemList;
                        // either is passed on as a raw JSON string for the subscriber to parse.
                        if (source == 0)
                            subscriber.onNext(response.getString("localItems"));
                        else
                            subscriber.onNext(response.getString("itemList"));

                        delivered = true;
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int mark) {
                        // If onFinish runs without a delivered result, including when onSuccess
                        // threw before the flag was set, the subscriber gets an error instead of
                        // waiting with no terminal event.
                        if (!delivered) {
                            subscriber.onError(new Exception("product list request failed"));
                        }
                    }
                };
                // Only source 0 sends a request: the keyword search, which also passes the session
                // user's guider id.
                if (source == 0) {
                    EasySupportApi.getInstance().searchProductListByKeyword(AppSession.getBusinessId() + "", AppSession.currentUser.getGuiderId(), "", pageNo, 20, storeClassId, brandId, keyword, storeId, priorityAddressIds, callback);
                }
            }
        });
    }

    /**
     * 获取品牌列表
     */
    public Observable<String> loadBrandList() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {

                ApiRequestCallback callback = new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // onFinish is empty here, so the observable terminates only through
                        // onSuccess.
                        subscriber.onNext(response.getString("brandList"));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int mark) {

                    }
                };
                EasySupportApi.getInstance().getAllBrandList(AppSession.getBusinessId() + "", "0", callback);
            }
        });
    }

     /**
     * 获取筛选条件品牌列表
     */
    public Observable<String> loadFilteredBrandList(String classId,String keyword) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {

                ApiRequestCallback callback = new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        subscriber.onNext(response.getString("brandList"));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int mark) {

                    }
                };
                EasySupportApi.getInstance().getItemBrandFilterList(AppSession.getCustomerId(),classId,keyword,callback);
            }
        });
    }

    public int getTotal() {
        return total;
    }

    public String getTitle() {
        return title;
    }

    public int getShowShoppingCart() {
        // Parses the cart flag string saved by loadProductList into an int.
        return NumberUtils.toInt(0, showShoppingCart);
    }





}
