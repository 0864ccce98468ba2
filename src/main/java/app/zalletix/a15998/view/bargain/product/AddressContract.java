/*
 * Declares the callbacks a view implements to receive a store pickup list with its state, a
 * delivery detail response, or a bare error signal.
 */
package app.zalletix.a15998.view.bargain.product;

import app.zalletix.a15998.model.javabean.StoreBean;

import com.sylarix.module.common.JsonResponse;

import java.util.List;

public interface AddressContract {

    interface View {

        void getEnableStorePickList(boolean isSuccess, List<StoreBean> storeBeanList, int mState);

        void onError();

        void getDeliveryDetailList(JsonResponse response);

    }

}
