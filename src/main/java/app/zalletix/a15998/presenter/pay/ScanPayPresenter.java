/*
 * Runs the scan-to-pay flow by calling EasySupportApi directly, without Observables, and reports
 * to a ScanPayContract.View. fetchPayCode shows a new payment code and posts it on the default
 * EventBus. pollPayResult asks for the status of that code; on response code 002 it schedules
 * itself again after one second, for as long as the polling flag stays true. The remaining methods
 * cancel the scan payment, request a verification code and bind a store device, and each reports
 * back through view callbacks.
 */
package app.zalletix.a15998.presenter.pay;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.pay.ScanPayCodeBean;
import app.zalletix.utils.AppPreferenceUtils;

import com.sylarix.androidframe.framework.v1.support.presenter.BaseMvpPresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ScanPayPresenter extends BaseMvpPresenter<ScanPayContract.View> {

    /**
     * The flag is read when each scheduled retry fires, so setting it to false stops the polling
     * loop before the next request.
     */
    private boolean polling = true;

    public ScanPayPresenter(Context context) {
        super(context);
    }


    public boolean getPolling() {
        return polling;
    }

    public void setPolling(boolean polling) {
        this.polling = polling;
    }

    public void fetchPayCode(String customerId) {
        EasySupportApi.getInstance().getCustomerPaymentCode(customerId, new ApiRequestCallback(context, false, false) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // Only a success response is parsed; otherwise this callback shows nothing.
                if (response.isSuccess()) {
                    ScanPayCodeBean bean = JsonUtil.getInstance().fromJson(response.getResult(), ScanPayCodeBean.class);
                    getView().showPayCode(bean);
                    // The same bean is posted on the default EventBus after the view receives it,
                    // so any other EventBus subscribers get the new code too.
                    EventBus.getDefault().post(bean);
                }
            }

            @Override
            public void onFinish(int code) {

            }

            @Override
            public void onResult(JsonResponse data) {
                // Only codes 001 and 002 change the view; a null code or any other code is
                // ignored.
                if (data.getCode() != null) {
                    switch (data.getCode()) {
                        case "001":
                            getView().showSellerNoOpen();
                            break;
                        case "002":
                            getView().showCustomerNoOpen();
                            break;
                    }
                }
            }
        });
    }

    public void pollPayResult(final String payCode) {
        // Because the flag is set back to true here, a call made after setPolling(false) starts
        // polling again.
        setPolling(true);

        EasySupportApi.getInstance().getCustomerPaymentInfo(payCode, new ApiRequestCallback(context, false, false) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // The payment field of the result is read as a string and passed to the view
                // unchanged.
                String money = response.getResultString("payment");
                getView().paySuccess(money);
            }

            @Override
            public void onFinish(int code) {

            }

            @Override
            public void onResult(JsonResponse data) {
                if (data.getCode() == null) {
                    return;
                }
                switch (data.getCode()) {
                    case "001":
                        //生成新的付款码
                        fetchPayCode(App.getContext().deviceUniqueIndentify);
                        break;
                    case "002":
                        //一秒后继续轮询
                        Observable.timer(1L, TimeUnit.SECONDS).filter(new Func1<Long, Boolean>() {
                            @Override
                            public Boolean call(Long aLong) {
                                return getPolling();
                            }
                        }).subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                pollPayResult(payCode);
                            }
                        });
                        break;
                    default:
                }
            }
        });
    }

    public void cancelScanPay() {
        // Only onSuccess reaches the view, so the view hears about the close only when the request
        // succeeds.
        EasySupportApi.getInstance().submitCloseScanCodePay(new ApiRequestCallback(context) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                getView().cannelScanPaySuccess();
            }

            @Override
            public void onFinish(int code) {

            }
        });
    }

    public void requestCheckCode() {
        EasySupportApi.getInstance().getScanCodePayVerifyCode(2, AppPreferenceUtils.getPhoneAreaCode(context), new ApiRequestCallback(context) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                getView().setCheckCode("");
            }

            @Override
            public void onFinish(int code) {

            }
        });
    }

    public void bindMachine(String storeId, String machineId) {
        EasySupportApi.getInstance().submitBindNewDevice(storeId, machineId, new ApiRequestCallback(context) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                getView().bindMachineSuccess();
            }

            @Override
            public void onFinish(int code) {
                getView().bindMachineErroe();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
