package app.zalletix.a15998.contract.storeService;

import app.zalletix.a15998.model.javabean.storeService.ServiceOrderBean;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.a15998.model.javabean.storeService.ServicePersonLisBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

/**
 * Booking a store service: the check before submitting, the bookable staff and the order itself.
 */
public class ServiceSubmitOrderContract {

    public interface View extends MvpView {
        void submitOrderSuccess(ServiceOrderBean bean);

        void submitOrderFail();

        void showSwitchShop(JsonResponse bean);

        void showPeopleAlreadyReserve(JsonResponse bean);

        void showPeopleNumNotEnough(JsonResponse bean);

        void showServicePersonList(ServicePersonLisBean bean);

        void showWaitPayDialog(JsonResponse bean);

        void subscribeResult(ServiceOrderCheckBean bean);

        void startLoading();

        void stopLoading();
    }

    public interface Presenter {
        void submitOrder(String customerId, String serviceId, String skuId, String itemNum, String date,
                         String time, String mobile, String memo, String phoneAreaCode,
                         String jsonServicePersionNo, String customerName);

        void getServicePersonList(String serviceId, String skuId, String itemNum, String date, String time);

        void submitServiceOrderCheck(String serviceId, String skuId, String itemNum, String date, String time,
                                     String jsonServicePersionNo);
    }

    public interface Work {
        void submitOrder(String customerId, String serviceId, String skuId, String itemNum, String date,
                         String time, String mobile, String memo, String phoneAreaCode,
                         String jsonServicePersionNo, String customerName, ApiRequestCallback apiRequestCallback);

        void getServicePersonList(String serviceId, String skuId, String itemNum, String date, String time,
                                  ApiRequestCallback apiRequestCallback);

        void submitServiceOrderCheck(String serviceId, String skuId, String itemNum, String date, String time,
                                     String jsonServicePersionNo, ApiRequestCallback apiRequestCallback);
    }
}
