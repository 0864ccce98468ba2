/*
 * Implements the service-order Work contract by passing each argument unchanged to the matching
 * EasySupportApi call; the caller's callback gets the raw response.
 */
package app.zalletix.a15998.model.modelWork.storeService;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.contract.storeService.ServiceSubmitOrderContract;

import com.sylarix.module.common.ApiRequestCallback;

public class ServiceSubmitOrderWork implements ServiceSubmitOrderContract.Work{
    @Override
    public void submitOrder(String userId, String contactName, String contactPhone, String numbers,
                            String storeId, String serviceId, String serviceDate, String serviceTime,
                            String serviceUserId, String customRemark, String usePayCode,
                            ApiRequestCallback apiRequestCallback) {
        // Arguments keep exactly the order submitServiceOrder expects; every value is a string, so
        // the caller formats dates, times and counts.
        EasySupportApi.getInstance().submitServiceOrder(userId, contactName, contactPhone, numbers,
                storeId, serviceId, serviceDate, serviceTime, serviceUserId, customRemark,
                usePayCode, apiRequestCallback);
    }

    @Override
    public void getServicePersonList(String userId, String storeId, String serviceId, String startDate, String endDate,
                                     ApiRequestCallback apiRequestCallback) {
        // The date range is passed through as given, with no check that startDate precedes
        // endDate.
        EasySupportApi.getInstance().getServicePersonList(userId, storeId, serviceId, startDate, endDate,
                apiRequestCallback);
    }

    @Override
    public void submitServiceOrderCheck(String customerId, String serviceDate, String serviceTime, String serviceNum, String itemId,String storeId, ApiRequestCallback
            apiRequestCallback) {
        // Maps submitServiceOrderCheck onto checkServiceOrder, sending the customer, date, time,
        // count, item and store fields used by the order.
        EasySupportApi.getInstance().checkServiceOrder(customerId, serviceDate, serviceTime, serviceNum,
                itemId, storeId, apiRequestCallback);
    }

}
