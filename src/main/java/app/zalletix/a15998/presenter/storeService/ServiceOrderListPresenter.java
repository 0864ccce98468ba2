/*
 * Loads paged lists of a customer's service orders or refund orders into one view. Both methods
 * share the paging counter inherited from BasePresenter. A refresh resets it, the current page and
 * page size are sent as strings, and the counter advances only after a page arrives. Results go to
 * showServiceOrderListData with the caller's refresh flag, and errors are shown as a toast of the
 * error message.
 */
package app.zalletix.a15998.presenter.storeService;

import android.content.Context;

import app.zalletix.a15998.model.javabean.storeService.ServiceOrderListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxTransformers;

import rx.functions.Action1;

public class ServiceOrderListPresenter extends BasePresenter<ServiceOrderListContract.View> {

    /**
     * The field is typed as the contract interface, so a different Model implementation can be
     * assigned in the constructor.
     */
    private ServiceOrderListContract.Model model;

    public ServiceOrderListPresenter(Context context) {
        super(context);
        model = new ServiceOrderListModel();
    }

    @Override
    public void destroy() {
        model = null;
    }

    /**
     * @param customerId 顾客ID
     * @param moneyId    订单列表查询标识
     */
    public void loadOrderList(final boolean isRefresh, final String customerId, final String moneyId) {
        // Resetting before the request means a refresh asks for the starting page, however far
        // earlier loads had advanced.
        if (isRefresh) {
            resetPage();
        }
        // getPage() and getPageSize() are sent as decimal strings; for example, a page of 3 is
        // sent as "3".
        model.getCustomerServiceOrderList(context, customerId, String.valueOf(getPage()), String.valueOf(getPageSize()), moneyId)
                .compose(RxTransformers.applySchedulers((RxAppCompatActivity) context))
                .subscribe(new Action1<ServiceOrderListBean>() {
                               @Override
                               public void call(ServiceOrderListBean serviceOrderListBean) {
                                   // Because the counter advances only on success, a failed load
                                   // leaves the page unchanged and calling again retries the same
                                   // page.
                                   nextPage();
                                   getView().showServiceOrderListData(isRefresh, serviceOrderListBean);
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Only the message is shown; the model builds these errors from
                                // the response message.
                                getView().showToast(throwable.getMessage());
                            }
                        });
    }

    /**
     * @param customerId 顾客ID
     * @param moneyId    退款订单查询标识
     */
    public void loadRefundList(final boolean isRefresh, final String customerId, final String moneyId) {
        // This method shares the page counter with loadOrderList, so switching lists without a
        // refresh continues from the page the other list reached.
        if (isRefresh) {
            resetPage();
        }
        model.getCustomerServiceRefundList(context, customerId, String.valueOf(getPage()), String.valueOf(getPageSize()), moneyId)
                .compose(RxTransformers.applySchedulers((RxAppCompatActivity) context))
                .subscribe(new Action1<ServiceOrderListBean>() {
                               @Override
                               public void call(ServiceOrderListBean serviceOrderListBean) {
                                   nextPage();
                                   getView().showServiceOrderListData(isRefresh, serviceOrderListBean);
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                getView().showToast(throwable.getMessage());
                            }
                        });
    }

}
