/*
 * Callbacks that the delivery-type selection code uses to report choices, empty or finish states,
 * errors and address navigation to its host.
 */
package app.zalletix.a15998.view.shopcart.delivery;

import android.content.Intent;

import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;

public interface ShopCartDeliveryCallBack {

    void onlyExpress();

    void onDeliveryItemClick(DeliveryTypeBean deliveryTypeBean);

    void showEmptyUiFinish(boolean needShowEmptyUi, boolean finishActivity);

    void deliveryError(String errMsg);

    void toDeliveryAddressAct(Intent intent);
}
