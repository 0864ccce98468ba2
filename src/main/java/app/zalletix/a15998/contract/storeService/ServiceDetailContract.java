package app.zalletix.a15998.contract.storeService;

import app.zalletix.a15998.model.javabean.storeService.ServiceDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

/**
 * Store service detail: loads the service and saves its collect state, reporting through
 * ApiRequestCallback.
 */
public class ServiceDetailContract {

    public interface View extends MvpView {
        void showServiceDetailInfoSucess(ServiceDetailBean bean);

        void showServiceDetailInfoFail();

        void collectStateSuccess();

        void collectStateFail();

        void showSwitchShop(JsonResponse response);
    }

    public interface Presenter {
        void getServiceDetailInfo(String customerId, String serviceId, String longitude, String latitude);

        void submitCollectState(String customerId, String serviceId, String collectState);
    }

    public interface Work {
        void getServiceDetailInfo(String customerId, String serviceId, String longitude, String latitude,
                                  ApiRequestCallback apiRequestCallback);

        void submitCollectState(String customerId, String serviceId, String collectState,
                                ApiRequestCallback apiRequestCallback);
    }
}
