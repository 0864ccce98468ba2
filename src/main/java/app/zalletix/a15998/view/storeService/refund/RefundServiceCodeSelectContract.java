/*
 * Contract that holds the MVP view interface for the screen that lists an order's service codes
 * for refund.
 */
package app.zalletix.a15998.view.storeService.refund;

import app.zalletix.a15998.model.javabean.storeService.ServiceCodeListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * Picking the service codes of an order to refund.
 */
public class RefundServiceCodeSelectContract {

    public interface View extends MvpView {
        /**
         * Receives the list bean for the view to render.
         */
        void showData(ServiceCodeListBean bean);
    }
}
