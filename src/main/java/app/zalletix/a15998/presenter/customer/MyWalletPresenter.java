/*
 * Loads the wallet for a customer id through MyWalletModel and shows the bean, or toasts the error
 * message on failure.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;

import app.zalletix.a15998.model.javabean.customer.MyWalletBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BaseMvpPresenter;
import com.sylarix.androidframe.rx.RxTransformers;

import rx.functions.Action1;

public class MyWalletPresenter extends BaseMvpPresenter<MyWalletContract.View> implements MyWalletContract.Presenter {

    /**
     * Always a MyWalletModel, created in the constructor; no other Model can be injected.
     */
    private MyWalletContract.Model model;

    public MyWalletPresenter(Context context) {
        super(context);
        model = new MyWalletModel();
    }

    @Override
    public void getCustomerWallet(String customerId) {
        model.getCustomerWallet(context, customerId)
                .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) context))
                .subscribe(new Action1<MyWalletBean>() {
                    @Override
                    public void call(MyWalletBean myWalletBean) {
                        getView().showMyWalletData(myWalletBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The message comes from the server response via MyWalletModel's onResult.
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
