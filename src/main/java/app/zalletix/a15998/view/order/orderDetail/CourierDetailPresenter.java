/*
 * Connects the courier-detail view to the model by subscribing to the delivery Observable through
 * the shared scheduler transformer and passing either the bean or null to the view. A test flag
 * can skip the network entirely, and destroy drops the model so that later requests are ignored.
 */
package app.zalletix.a15998.view.order.orderDetail;

import android.content.Context;

import app.zalletix.a15998.model.javabean.order.DeliveryInfoBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.BaseSubscriber;
import com.sylarix.androidframe.rx.RxTransformers;

public class CourierDetailPresenter extends BasePresenter<CourierDetailContract.View> implements CourierDetailContract.Presenter {
    private CourierDetailModel model = new CourierDetailModel();
    private boolean useTestData = false;

    public CourierDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void getDeliveryDetailByOrderId(String orderId) {
        if (model == null) return;
        // While this flag is true, the view receives a locally built test bean and no request is
        // made.
        if (useTestData) {
            getView().getDeliveryDetailSuccess(new DeliveryInfoBean().createTest());
        } else {
            // The context given to the constructor must be an RxAppCompatActivity, because it is
            // cast here for the scheduler transformer.
            model.getDeliveryDetailByOrderId(context, orderId)
                    .compose(RxTransformers.applySchedulers((RxAppCompatActivity) context, getView(), false))
                    .subscribe(new BaseSubscriber<DeliveryInfoBean>(getView()) {
                        @Override
                        public void onSuccess(DeliveryInfoBean bean) {
                            getView().getDeliveryDetailSuccess(bean);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            getView().showToast(throwable.getMessage());
                            // A failure still calls the success callback with null after the
                            // toast, which matches the model's empty-result case.
                            getView().getDeliveryDetailSuccess(null);
                        }
                    });
        }

    }

    @Override
    public void destroy() {
        model = null;
    }
}
