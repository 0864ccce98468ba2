/*
 * Lists the callbacks the speed delivery presenter makes on its view: the list load succeeding or
 * failing, and success for each of the two kinds of address selection.
 */
package app.zalletix.a15998.view.customer.addressmanage.speeddelivery;

import app.zalletix.a15998.model.javabean.customer.AddressBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

public interface SpeedDeliveryAddressManageContract {
    interface View extends MvpView{
        /**
         * refresh carries the presenter's showLoading flag, which is true when paging restarted.
         */
        void getCustomerDeliveryAddressListSuccess(boolean refresh, JsonResponse jsonResponse);

        void getCustomerDeliveryAddressListFail();

        void submitSelectedDeliveryAddressOfTitleOrSearchListSuccess(JsonResponse jsonResponse);

        void submitSelectedDeliveryAddressOfOwnedListSuccess(AddressBean addressBean);
    }
}
