/*
 * Declares the wallet screen: the presenter takes a customer id, the model turns it plus a Context
 * into an Observable of MyWalletBean, and the view shows the parsed bean.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;

import app.zalletix.a15998.model.javabean.customer.MyWalletBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public interface MyWalletContract {

    interface View extends MvpView {

        void showMyWalletData(MyWalletBean myWalletBean);
    }

    interface Presenter {

        void getCustomerWallet(String virtualCustomerId);
    }

    interface Model {

        Observable<MyWalletBean> getCustomerWallet(Context context, String customerId);

    }
}
