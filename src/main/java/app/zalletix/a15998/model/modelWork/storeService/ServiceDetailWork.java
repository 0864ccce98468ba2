/*
 * Forwards service detail loading and favourite submission to EasySupportApi with arguments
 * unchanged; the caller's ApiRequestCallback receives the raw response.
 */
package app.zalletix.a15998.model.modelWork.storeService;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.contract.storeService.ServiceDetailContract;

import com.sylarix.module.common.ApiRequestCallback;

public class ServiceDetailWork implements ServiceDetailContract.Work {
    @Override
    public void getServiceDetailInfo(String customerId, String serviceId, String storeId, String userType, ApiRequestCallback apiRequestCallback) {
        EasySupportApi.getInstance().getServiceDetail(customerId, serviceId, storeId, userType, apiRequestCallback);
    }

    @Override
    public void submitCollectState(String alreadyCollect, String itemId, String customerId, ApiRequestCallback apiRequestCallback) {
        // Passes the arguments in the same order submitFavorService takes them, alreadyCollect
        // first.
        EasySupportApi.getInstance().submitFavorService(alreadyCollect, itemId, customerId, apiRequestCallback);
    }

}
