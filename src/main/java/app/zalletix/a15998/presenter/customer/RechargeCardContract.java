/*
 * Declares the recharge-card flow: a lookup and a submission that both take a card number, store
 * id and remarks and both yield a RechargeBean, which the view shows in a check dialog or as a
 * success result.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;

import app.zalletix.a15998.model.javabean.customer.RechargeBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public interface RechargeCardContract {

    interface View extends MvpView{
        void showCheckRechargeDialog(RechargeBean rechargeInfo);
        void showRechargeResultSuccess(RechargeBean rechargeInfo);
    }

    interface Presenter{
        void getRechargeableCardInfo(String cardNo,String storeId,String remarks);
        void submitRechargeableCardToAccountBalance(String cardNo,String storeId,String remarks);
    }

    interface Model{
        /**
         * Model counterparts add a Context and return Observables; the card number is named cardNO
         * here and cardNo in Presenter.
         */
        Observable<RechargeBean> getRechargeableCardInfo(Context context, String cardNO, String storeId, String remarks);
        Observable<RechargeBean> submitRechargeableCardToAccountBalance(Context context, String cardNO, String storeId, String remarks);
    }

}
