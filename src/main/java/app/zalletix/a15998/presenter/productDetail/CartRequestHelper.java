/*
 * Builds the string-keyed parameter maps for adding a product to the shopping cart or buying it
 * directly, and passes those maps and two lookup calls to the EasySupportApi singleton. Each
 * method sends one request: it copies its arguments into a fresh HashMap, converts values taken
 * from the caller's items map to strings, and hands the map and the caller's callback to the API.
 * Results come back only through that callback.
 */
package app.zalletix.a15998.presenter.productDetail;

import android.app.Activity;

import app.zalletix.a15998.api.EasySupportApi;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.ApiRequestCallback;

import java.util.HashMap;
import java.util.Map;

public class CartRequestHelper {
    private Activity activity;

    public CartRequestHelper(Activity activity) {
        this.activity = activity;
    }

    public CartRequestHelper() {
    }

    /**
     * Requires items to hold non-null ItemCount, SkuId and ProcessingId values. Each one is read
     * with toString(), so a missing value throws NullPointerException before any request is sent.
     * Only group type 3 sets IsVerifyExistGroupOrder to 1; for example, groupType 2 sends 0.
     */
    void submitCartItem(String customerId, String itemId, String itemType,
                        Map<String, Object> items, int groupType,
                        String groupActivityId, String afterBuyGroupId,
                        String liveId, String liveType,
                        String stockType, ApiRequestCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("CustomerId", customerId);
        map.put("ItemId", itemId);
        map.put("ItemType", itemType);
        map.put("ItemCount", items.get("ItemCount").toString());
        map.put("SkuId", items.get("SkuId").toString());
        if(groupType == 3){
            map.put("IsVerifyExistGroupOrder", "1");
        }else{
            map.put("IsVerifyExistGroupOrder", "0");
        }

        map.put("LiveId", liveId);
        map.put("LiveType", liveType);
        map.put("StockType", stockType);
        map.put("ProcessingId", items.get("ProcessingId").toString());
        EasySupportApi.getInstance().addToShoppingCart(map, callback);
    }

    void submitGroupCartItem(String customerId, String itemId, String itemType,
                        Map<String, Object> items, String storeId, int groupType,
                        String groupActivityId,
                        String liveId, String liveType,
                        String stockType, ApiRequestCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("CustomerId", customerId);
        map.put("ItemId", itemId);
        map.put("ItemType", itemType);
        map.put("ItemCount", items.get("ItemCount").toString());
        map.put("SkuId", items.get("SkuId").toString());

        map.put("LiveId", liveId);
        map.put("LiveType", liveType);
        // A null or empty stock type is sent as 0 here, while submitCartItem passes stockType
        // through unchanged.
        map.put("StockType", StringUtils2.isEmpty(stockType) ? "0" : stockType);
        if(groupType == 3){
            map.put("IsVerifyExistGroupOrder", "1");
            // GroupActivityId is added only for group type 3 with a non-empty id; otherwise the
            // key is left out of the request.
            if(!StringUtils2.isEmpty(groupActivityId)) {
                map.put("GroupActivityId", groupActivityId);
            }
        }else{
            map.put("IsVerifyExistGroupOrder", "0");
        }
        EasySupportApi.getInstance().buyItem(map, callback);
    }

    void verifyProduct(String customerId, String itemId, String itemType, String storeId, int groupType, String groupActivityId, int itemCount, String liveId, ApiRequestCallback callback) {
        EasySupportApi.getInstance().getTakeAwayCartItemCount(customerId, itemId, storeId, itemType, groupType, groupActivityId, itemCount, liveId, callback);

    }

    public void fetchItemDetail(String customerId, String itemId, String itemType, String storeId, ApiRequestCallback callback) {
        EasySupportApi.getInstance().getItemSkuInfo(customerId, itemId, itemType, storeId, callback);
    }

}
