/*
 * Declares what the home-address switch view is told. It covers a loaded address page with its
 * refresh flag and a failed load. It also covers a successful submit from the title or search list
 * or from the owned list, each with the chosen AddressBean, and a store switch with its
 * SwitchAddressBean.
 */
package app.zalletix.a15998.view.customer.addressmanage.homeaddressswitch;

import app.zalletix.a15998.model.javabean.customer.AddressBean;
import app.zalletix.a15998.model.javabean.homepage.SwitchAddressBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

interface HomeAddressSwitchContract {

    interface View extends MvpView {

        void getCustomerDeliveryAddressListSuccess(boolean isRefresh, JsonResponse jsonResponse);

        void getCustomerDeliveryAddressListFail();

        void submitSelectedDeliveryAddressOfTitleOrSearchListSuccess(JsonResponse jsonResponse, AddressBean address);

        void submitSelectedDeliveryAddressOfOwnedListSuccess(JsonResponse jsonResponse, AddressBean address);

        void switchStoreByClickDialog(JsonResponse jsonResponse, final SwitchAddressBean switchAddress);
    }
}
