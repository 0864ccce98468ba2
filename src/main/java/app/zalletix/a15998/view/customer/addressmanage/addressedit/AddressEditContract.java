/*
 * Declares the two callbacks the address-edit view gets after a submit: the server response on
 * success, or an error message on failure.
 */
package app.zalletix.a15998.view.customer.addressmanage.addressedit;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

interface AddressEditContract {
    interface View extends MvpView {

        void submitAddressSuccess(JsonResponse jsonResponse);

        void submitAddressFail(String errorMsg);

    }
}
