/*
 * Callbacks that MapViewSearchDisplayPresenter invokes on the screen. Address submission and store
 * switching each report success with the response and the bean that was sent, and store switching
 * also reports failure.
 */
package app.zalletix.a15998.view.customer.addressmanage.mapviewsearch;

import app.zalletix.a15998.model.javabean.customer.AddressBean;
import app.zalletix.a15998.model.javabean.homepage.SwitchAddressBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

public interface MapViewSearchDisplayContract {
    interface View extends MvpView {
        void submitAddressCompleted(JsonResponse jsonBean, AddressBean bean);

        void submitSwitchStoreBizSuccess(JsonResponse response, SwitchAddressBean bean);

        /**
         * Takes no argument; the presenter only logs the error detail.
         */
        void submitSwitchStoreBizFail();
    }
}
