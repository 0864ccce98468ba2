/*
 * Presenter for the SKU dialog. It sends verify, cart and item-detail requests through a
 * CartRequestHelper, reports dialog results to ProSkuDialogContract and SKU data to
 * ProSkuContract. Adding to the cart takes two requests in order: submitGroupCartItem, and on its
 * success submitCartItem, whose shoppingCartNum reaches addCartSuccess. Both views must be set
 * before the requests that use them.
 */
package app.zalletix.a15998.presenter.productDetail;

import android.app.Activity;
import android.view.View;

import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.Map;

public class SkuPresenter {

    private ProSkuContract skuView;

    private ProSkuDialogContract skuDialogView;

    public void setSkuDialogView(ProSkuDialogContract dialogView) {
        this.skuDialogView = dialogView;
    }

    public void setSkuView(ProSkuContract skuView) {
        this.skuView = skuView;
    }

    private Activity activity;
    private CartRequestHelper skuRequest;

    public SkuPresenter(Activity activity) {
        this.activity = activity;
        // A single CartRequestHelper is created per presenter and shared by all of its requests.
        skuRequest = new CartRequestHelper(activity);
    }

    /**
     * On failure, contractError receives type 0 and a null group id. On success, the localItemId
     * and item counts from the response go to takeAwayCartResult.
     */
    public void addTakeAwayCart(String payShopId, String localItemId, String activityId, String groupKeyId, int needNum, String token, int saleWay, String time, final View view) {
        skuRequest.verifyProduct(payShopId, localItemId, activityId, groupKeyId, needNum, token, saleWay, time, new ApiRequestCallback(activity, true, true) {
            @Override
            public void onFinish(int reqType) {

            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                skuDialogView.contractError(0, jsonResponse, null);
            }

            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                String itemId = jsonResponse.getResultString("localItemId");
                int cartNum = jsonResponse.getInt("itemNum");
                int totalCartNum = jsonResponse.getInt("");
                skuDialogView.takeAwayCartResult(itemId, cartNum, totalCartNum);
            }

        }.withView(view));
    }


    /**
     * The coordinates are stored in fields first because the second request reads those fields,
     * not the parameters. A failure in the first request reports type 1 and a failure in the
     * second reports type 0, so the view can tell which step failed.
     */
    public void addToCart(View view, String address, String itemId, String authToken, final Map<String, Object> sku,
                          final String groupId, final int skuId, String localItemId, String saleWay, String lng, String lat, final String cityName) {
        this.customerLng = lng;
        this.customerLat = lat;
        skuRequest.submitGroupCartItem(address, itemId, authToken, sku, groupId, skuId, saleWay, lng, lat, cityName, new ApiRequestCallback(activity, true, true) {
            @Override
            public void onFinish(int reqType) {

            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                skuDialogView.contractError(1, jsonResponse, null);
            }

            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                // Runs only after submitGroupCartItem succeeds. It reads customerLng when the
                // first reply arrives, so a setCustomerLng call in between changes the longitude
                // sent.
                skuRequest.submitCartItem(address, itemId, authToken, sku, skuId, localItemId, saleWay, customerLng, customerLat, cityName, new ApiRequestCallback(activity, true, true) {
                    @Override
                    public void onFinish(int reqType) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        skuDialogView.contractError(0, jsonResponse, null);
                    }

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        int totalCartNum = response.getInt("shoppingCartNum");
                        skuDialogView.addCartSuccess(totalCartNum);
                    }

                });
            }


        }.withView(view));
    }

    /**
     * Coordinates for the second cart request, set by addToCart and, for longitude, by
     * setCustomerLng.
     */
    private String customerLng = "";
    private String customerLat = "";

    public void setCustomerLng(String customerLng) {
        this.customerLng = customerLng;
    }

    /**
     * The whole result is parsed into a ProSkuInfoBean and given to skuView.itemSkuInfo.
     */
    public void loadSkuInfo(String itemId, String authToken, String itemType, String cityName, View view) {
        skuRequest.fetchItemDetail(itemId, authToken, itemType, cityName, new ApiRequestCallback(activity) {
            @Override
            public void onFinish(int reqType) {

            }

            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                ProSkuInfoBean result = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), ProSkuInfoBean.class);
                skuView.itemSkuInfo(result);
            }
        }.withView(view));
    }
}
