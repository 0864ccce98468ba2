/*
 * Defines the contract for the courier-location screen: a Work source returns an Observable of
 * delivery info for an order id, the Presenter requests it by id, and the View receives the
 * result.
 */
package app.zalletix.a15998.view.order.orderDetail;

import android.content.Context;

import app.zalletix.a15998.model.javabean.order.DeliveryInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public class CourierDetailContract {
    public interface Work{
        Observable<DeliveryInfoBean> getDeliveryDetailByOrderId(Context context, String orderId);
    }
    public interface View extends MvpView{
        void getDeliveryDetailSuccess(DeliveryInfoBean deliveryInfo);
    }
    public interface Presenter{
        void getDeliveryDetailByOrderId(String orderId);
    }
}
