/*
 * Package-private wrapper that passes product-detail queries to the EasySupportApi singleton
 * without changing any argument. Each method makes exactly one API call. The method names describe
 * the shape of the arguments, not the data fetched: queryByPair fetches the item's coupon list,
 * queryByKey its label list, and queryByName the group list for a customer.
 */
package app.zalletix.a15998.presenter.productDetail;

import app.zalletix.a15998.api.EasySupportApi;

import com.sylarix.module.common.ApiRequestCallback;

class ProductDetailApi {


    void queryByPair(String itemId, String storeId, ApiRequestCallback callback) {
        EasySupportApi.getInstance().getItemCouponList(itemId, storeId, callback);
    }

    void queryByKey(String key, ApiRequestCallback callback) {
        EasySupportApi.getInstance().getItemLabelList(key, callback);
    }

    void queryByCode(String storeId, ApiRequestCallback callback) {
        EasySupportApi.getInstance().getItemPromotionTag(storeId, callback);
    }

    void queryByName(String customerId, ApiRequestCallback callback) {
        EasySupportApi.getInstance().getItemGroupList(customerId, callback);
    }

    /**
     * The only query that carries coordinates. All seven values go to getUpdatedItemDetail in the
     * order they arrive.
     */
    void queryByLocation(String projectIds, String customerId, double latitude,
                         double longitude, String storeId, String itemId,
                         String itemType, ApiRequestCallback callback) {
        EasySupportApi.getInstance().getUpdatedItemDetail(projectIds, customerId, latitude, longitude, storeId, itemId, itemType, callback);
    }

    /**
     * The page index is passed as given, with no check on its range.
     */
    void queryByIndex(int pageIndex, String key, ApiRequestCallback callback) {
        EasySupportApi.getInstance().getItemLiveInfo(pageIndex, key, callback);
    }

    void queryByToken(String key, ApiRequestCallback callback) {
        EasySupportApi.getInstance().getItemTipsList(key, callback);
    }

    void queryByOffset(int pageSize, String key, ApiRequestCallback callback) {
        EasySupportApi.getInstance().getItemEvaluationInfo(pageSize, key, callback);
    }
}
