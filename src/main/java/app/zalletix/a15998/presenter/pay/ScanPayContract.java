/*
 * Declares the callbacks ScanPayPresenter uses to report payment-code, polling, cancel,
 * verification-code and device-binding results to its screen.
 */
package app.zalletix.a15998.presenter.pay;

import app.zalletix.a15998.model.javabean.pay.ScanPayCodeBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class ScanPayContract {
    public interface View extends MvpView {
        void showPayCode(ScanPayCodeBean scanPayCodeBean);

        void showCustomerNoOpen();

        void showSellerNoOpen();

        void setCheckCode(String checkCode);

        void paySuccess(String payment);

        void bindMachineSuccess();

        void bindMachineErroe();

        void unBindMachine();

        void cannelScanPaySuccess();
    }
}
