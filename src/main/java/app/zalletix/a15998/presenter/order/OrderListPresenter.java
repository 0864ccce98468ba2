/*
 * Drives the order list screen. It calls OrderListModelImpl, applies the shared scheduler and
 * lifecycle transformer, and passes results or error messages to the bound view. Both list loaders
 * use the base presenter's single page counter, which is reset on refresh and advanced only after
 * a successful load. Confirming receipt also sends order-refresh broadcasts and opens the
 * evaluation screen. destroy clears the model, and after that every public call does nothing.
 */
package app.zalletix.a15998.presenter.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.zalletix.center.RefreshBroadcasts;
import app.zalletix.a15998.model.javabean.order.OrderListBean;
import app.zalletix.a15998.model.javabean.order.OrderOffLineListBean;
import app.zalletix.a15998.model.javabean.order.OrderPayImmediateBean;
import app.zalletix.a15998.view.evaluate.EvaluatsCenterActivity;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BaseMvpPresenter;
import com.sylarix.androidframe.rx.RxSubscriber;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.module.common.JsonResponse;

public class OrderListPresenter extends BaseMvpPresenter<OrdersListContract.View> implements OrdersListContract.Presenter {

    private OrderListModelImpl model;

    /**
     * The context must be an RxAppCompatActivity, because every request casts it to one for
     * RxTransformers.applySchedulers; confirming receipt also casts it to Activity.
     */
    public OrderListPresenter(Context context) {
        super(context);

        model = new OrderListModelImpl();
    }

    @Override
    public void getCustomerAllOrderList(final boolean isRefresh, final int status, int type, String keyword) {
        if (model != null) {
            // A refresh resets paging before getPage() is read, so the request asks for the first
            // page; otherwise the current page is requested.
            if (isRefresh) {
                resetPage();
            }

            model.getCustomerAllOrderList(context, status, getPage(), getPageSize(), type, keyword)
                    .compose(RxTransformers.applySchedulers((RxAppCompatActivity) context, getView(), false))
                    .subscribe(new RxSubscriber<OrderListBean>(getView()) {
                        @Override
                        public void onSuccess(OrderListBean result) {
                            // The page advances only on success, so after a failure the next load
                            // asks for the same page again. For example, if loading the third page
                            // fails, the next non-refresh call requests the third page again.
                            nextPage();
                            getView().showOrderList(isRefresh, result);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            getView().showToast(throwable.getMessage());
                            // The view still gets a showOrderList call, with null and the same
                            // isRefresh flag, so the failure reaches it through its list callback
                            // as well as through the toast.
                            getView().showOrderList(isRefresh, null);
                        }
                    });

        }
    }

    @Override
    public void submitOrderConfirmReceipt(String orderId, String otherFormOrderCode) {
        if (model != null) {
            model.submitOrderConfirmReceipt(context, orderId, otherFormOrderCode)
                    .compose(RxTransformers.applySchedulers((RxAppCompatActivity) context, getView()))
                    .subscribe(new RxSubscriber<String>(getView()) {

                        @Override
                        public void onSuccess(String o) {
                            getView().showToast(o);

                            // Only the success path sends broadcasts and opens a screen; a failed
                            // confirmation changes nothing, because onFailure is empty.
                            RefreshBroadcasts.sendRefreshOrder(((Activity) context), 0);
                            RefreshBroadcasts.sendRefreshOrder(((Activity) context), 3);

                            context.startActivity(new Intent(context, EvaluatsCenterActivity.class));
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                        }
                    });
        }
    }

    @Override
    public void getCustomerStoreOrderList(final boolean isRefresh, int type) {
        if (model != null) {
            if (isRefresh) {
                // This shares the presenter's single page counter with getCustomerAllOrderList, so
                // a refresh of either list resets paging for both.
                resetPage();
            }

            model.getCustomerStoreOrderList(context, type, getPage(), getPageSize())
                    .compose(RxTransformers.applySchedulers((RxAppCompatActivity) context, getView(), false))
                    .subscribe(new RxSubscriber<OrderOffLineListBean>(getView()) {
                        @Override
                        public void onSuccess(OrderOffLineListBean result) {
                            nextPage();
                            getView().showStoreOrderList(isRefresh, result);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            getView().showToast(throwable.getMessage());
                            getView().showStoreOrderList(isRefresh, null);
                        }
                    });

        }
    }

    @Override
    public void submitOrderPayCheck(String orderId) {
        if (model != null) {
            model.submitOrderPayCheck(context, orderId)
                    .compose(RxTransformers.applySchedulers((RxAppCompatActivity) context, getView()))
                    .subscribe(new RxSubscriber<OrderPayImmediateBean>(getView()) {
                        @Override
                        public void onSuccess(OrderPayImmediateBean result) {
                            // result is null when the server sent no usable bean, so the view's
                            // callback must accept null.
                            getView().submitOrderPayCheckResult(result);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            getView().showToast(throwable.getMessage());
                        }
                    });
        }
    }

    @Override
    public void submitOrderPayContinue(String orderId, String paymentMethodCode) {
        if (model != null) {
            model.submitOrderPayContinue(context, orderId, paymentMethodCode)
                    .compose(RxTransformers.applySchedulers((RxAppCompatActivity) context, getView()))
                    .subscribe(new RxSubscriber<JsonResponse>(getView()) {
                        @Override
                        public void onSuccess(JsonResponse result) {
                            getView().submitOrderPayContinueResult(result);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            getView().showToast(throwable.getMessage());
                        }
                    });

        }
    }

    @Override
    public void destroy() {
        // With the model cleared, every public method returns at once through its model != null
        // guard; requests that are already subscribed are not touched here.
        model = null;
    }
}
