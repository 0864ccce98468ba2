/*
 * Groups the three interfaces of the refund goods selection screen. The presenter starts requests
 * by order id, the Work side returns each result as an rx Observable that needs a Context, and the
 * View receives the parsed beans through its success callbacks.
 */
package app.zalletix.a15998.view.order.refundAction;

import android.content.Context;

import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.RefundGiftListBean;
import app.zalletix.a15998.model.javabean.order.RefundGoodsSelectionBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public class RefundGoodsSelectConstract {

    public interface Presenter{

        /**
         * Each Presenter request has a matching Work method with the same arguments plus a
         * Context, and a View callback that takes that method's result type.
         */
        void getOrderDetailByOrderId(String orderId, String customerId);

        void getReturnGoodsListByOrderId(int page,String orderId);

        void getGiftListByReturnGoods(String orderId, String goodsInfo);
    }

    public interface View extends MvpView{
        void getOrderDetailSuccess(OrderBean orderBean);

        void getReturnGoodsListSuccess(RefundGoodsSelectionBean returnGoodsBean);


        void getGiftListSuccess(RefundGiftListBean returnGiftListBean);
    }



    public interface Work{

        /**
         * The Observables deliver the order detail, one page of returnable goods, and the gifts
         * tied to the chosen return goods.
         */
        Observable<OrderBean> getOrderDetailByOrderId(Context context, String orderId, String customerId);
        Observable<RefundGoodsSelectionBean> getReturnGoodsListByOrderId(Context context, int page, String orderId);

        Observable<RefundGiftListBean> getGiftListByReturnGoods(Context context, String orderId, String goodsInfo);

    }
}
