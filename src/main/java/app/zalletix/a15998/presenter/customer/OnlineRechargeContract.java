/*
 * Declares the online-recharge screen: loading recharge info for a customer and store, submitting
 * a recharge amount to get payment data, and fetching success info by recharge id. Each Presenter
 * method has a Model counterpart with the same arguments plus a Context, returning an Observable
 * of the bean type that the matching View method takes.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;

import app.zalletix.a15998.model.javabean.customer.OnlineRechargeBean;
import app.zalletix.a15998.model.javabean.customer.OnlineRechargeDataBean;
import app.zalletix.a15998.model.javabean.customer.OnlineRechargeSuccessBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public interface OnlineRechargeContract {

    interface View extends MvpView{

        void setData(OnlineRechargeBean rechargeInfoBean);

        void startPay(OnlineRechargeDataBean rechargeDataBean);

        void showCheckRechargeDialog(OnlineRechargeBean rechargeInfoBean);

        void showRechargeResultSuccess(OnlineRechargeSuccessBean rechargeSuccessInfoBean);
    }

    interface Presenter {

        void getOnlineRechargeInfo(String virtualCustomerId, String storeId);

        /**
         * rechargeCount is a String, so no numeric type check applies to the amount at this layer.
         */
        void submitPayOnlineRecharge(String virtualCustomerId, String storeId, String rechargeCount);

        void getRechargeSuccessInfo(String rechargeId, String virtualCustomerId);
    }

    interface Model{

        Observable<OnlineRechargeBean> getOnlineRechargeInfo(Context context, String virtualCustomerId, String storeId);

        Observable<OnlineRechargeDataBean> submitPayOnlineRecharge(Context context, String virtualCustomerId, String storeId, String rechargeCount);

        Observable<OnlineRechargeSuccessBean> getRechargeSuccessInfo(Context context, String rechargeId, String virtualCustomerId);
    }
}
