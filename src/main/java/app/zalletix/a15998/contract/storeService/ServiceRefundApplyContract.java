package app.zalletix.a15998.contract.storeService;

import android.content.Context;

import app.zalletix.a15998.model.javabean.storeService.ServiceRefundInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;

/**
 * Applying for, or changing, the refund of store service codes.
 */
public class ServiceRefundApplyContract {

    public interface View extends MvpView {
        void showRefundInfo(ServiceRefundInfoBean bean);

        void submitRefundSuccess();
    }

    public interface Presenter {
        void getServiceRefundInfoByOrderId(String orderId, String jsonServiceCodeId);

        void getServiceRefundInfoByMoneyId(String moneyId);

        void submitApplyServiceRefund(String orderId, String jsonServiceCodeId, String reasonId, String remark,
                                      String refundMode, String accountType, String realName, String account,
                                      String bankName);

        void submitModifyServiceRefund(String moneyId, String reasonId, String remark, String refundMode,
                                       String accountType, String realName, String account, String bankName);
    }

    public interface Work {
        Observable<ServiceRefundInfoBean> getServiceRefundInfoByOrderId(Context context, String orderId,
                                                                        String jsonServiceCodeId);

        Observable<ServiceRefundInfoBean> getServiceRefundInfoByMoneyId(Context context, String moneyId);

        Observable<JsonResponse> submitApplyServiceRefund(Context context, String orderId, String jsonServiceCodeId,
                                                          String reasonId, String remark, String refundMode,
                                                          String accountType, String realName, String account,
                                                          String bankName);

        Observable<JsonResponse> submitModifyServiceRefund(Context context, String moneyId, String reasonId,
                                                           String remark, String refundMode, String accountType,
                                                           String realName, String account, String bankName);
    }
}
