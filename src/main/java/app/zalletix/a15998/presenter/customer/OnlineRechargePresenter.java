/*
 * Drives the online-recharge screen. Each of the three public calls asks the model for an
 * Observable and moves it onto schedulers tied to the hosting activity. The single result goes to
 * one view method, or the error message goes to showToast. Apart from the model, the presenter
 * keeps no state, so the calls can come in any order and be repeated.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;

import app.zalletix.a15998.model.javabean.customer.OnlineRechargeBean;
import app.zalletix.a15998.model.javabean.customer.OnlineRechargeDataBean;
import app.zalletix.a15998.model.javabean.customer.OnlineRechargeSuccessBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BaseRxPresenter;
import com.sylarix.androidframe.rx.RxSchedulers;

import rx.functions.Action1;

public class OnlineRechargePresenter extends BaseRxPresenter<OnlineRechargeContract.View> implements OnlineRechargeContract.Presenter {

    /**
     * Created once in the constructor and shared by all three requests.
     */
    private OnlineRechargeContract.Model model;

    public OnlineRechargePresenter(Context context) {
        super(context);
        model = new OnlineRechargeModel();
    }


    @Override
    public void getOnlineRechargeInfo(String customerId, String cusItemMainId) {
        // The cast requires the context given to the constructor to be an RxAppCompatActivity. Any
        // other Context fails with a ClassCastException when this line runs, before the
        // subscription starts the request.
        model.getOnlineRechargeInfo(context, customerId, cusItemMainId)
                .compose(RxSchedulers.applySchedulers((RxAppCompatActivity) context))
                .subscribe(new Action1<OnlineRechargeBean>() {
                    @Override
                    public void call(OnlineRechargeBean onlineRechargeBean) {
                        getView().setData(onlineRechargeBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void submitPayOnlineRecharge(String customerId, String cusItemMainId, String itemId) {
        // Takes the same customer and main-item ids as getOnlineRechargeInfo, plus the chosen
        // itemId. The returned order data is handed to the view's startPay.
        model.submitPayOnlineRecharge(context, customerId, cusItemMainId, itemId)
                .compose(RxSchedulers.applySchedulers((RxAppCompatActivity) context))
                .subscribe(new Action1<OnlineRechargeDataBean>() {
                    @Override
                    public void call(OnlineRechargeDataBean onlineRechargeDataBean) {
                        getView().startPay(onlineRechargeDataBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }


    @Override
    public void getRechargeSuccessInfo(String customerId, String cusItemMainId) {
        // Fetches the outcome after payment. Only a successful fetch reaches
        // showRechargeResultSuccess; a failed fetch shows a toast, like every other call here.
        model.getRechargeSuccessInfo(context, customerId, cusItemMainId)
                .compose(RxSchedulers.applySchedulers((RxAppCompatActivity) context))
                .subscribe(new Action1<OnlineRechargeSuccessBean>() {
                    @Override
                    public void call(OnlineRechargeSuccessBean onlineRechargeSuccessBean) {
                        getView().showRechargeResultSuccess(onlineRechargeSuccessBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Left empty because subscriptions are not stored, so there is nothing here to release.
     */
    @Override
    public void destroy() {

    }
}
