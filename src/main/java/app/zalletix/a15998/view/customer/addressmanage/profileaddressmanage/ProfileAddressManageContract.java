/*
 * Declares the callbacks a view receives when loading addresses, setting a default address or
 * deleting addresses finishes; submitDefaultAddressSuccess carries the row that became default.
 */
package app.zalletix.a15998.view.customer.addressmanage.profileaddressmanage;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

interface ProfileAddressManageContract {
    interface View extends MvpView {
        void getDeliveryDataSuccess(JsonResponse response, boolean refreshState);

        void submitDefaultAddressSuccess(int position);

        void submitDefaultAddressFail();

        void delSuccess();

        void delFail();
    }
}
