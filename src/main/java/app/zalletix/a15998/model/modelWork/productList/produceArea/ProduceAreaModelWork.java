/*
 * Forwards quick-delivery item list queries to EasySupportApi, passing every string argument and
 * the callback through in the same order with no checks. The single instance is created on the
 * first getInstance call and reused afterwards; it holds no state.
 */
package app.zalletix.a15998.model.modelWork.productList.produceArea;

import app.zalletix.a15998.api.EasySupportApi;

import com.sylarix.module.common.ApiRequestCallback;

public class ProduceAreaModelWork {

    private static ProduceAreaModelWork instance;

    private ProduceAreaModelWork(){}

    public static ProduceAreaModelWork getInstance() {
        if(instance == null)
            instance = new ProduceAreaModelWork();
        return instance;
    }


    public void requestProduceAreaList(String customerId, String locationCode, String searchKey, String pageNo, String orderColumn, String orderDirection, String typeId, String filter, ApiRequestCallback apiRequestCallback) {
        EasySupportApi.getInstance().getQuickDeliveryItemList(customerId, locationCode, searchKey, pageNo, orderColumn, orderDirection, typeId, filter, apiRequestCallback);
    }
}
