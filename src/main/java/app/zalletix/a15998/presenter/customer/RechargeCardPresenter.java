/*
 * Runs the two-step card recharge for its view. getRechargeableCardInfo fetches the card details
 * and shows them in the check dialog. submitRechargeableCardToAccountBalance credits the card and
 * shows the result. Both requests go through RechargeCardModel on activity-bound schedulers, and
 * any failure becomes a toast with the error message.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;

import app.zalletix.a15998.model.javabean.customer.RechargeBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BaseRxPresenter;
import com.sylarix.androidframe.rx.RxSchedulers;

import rx.functions.Action1;

public class RechargeCardPresenter extends BaseRxPresenter<RechargeCardContract.View> implements RechargeCardContract.Presenter {

    private RechargeCardContract.Model model;

    public RechargeCardPresenter(Context context) {
        super(context);
        model = new RechargeCardModel();
    }

    @Override
    public void getRechargeableCardInfo(String cardNo, String customerId, String companyId) {
        // The lookup and the submit are independent calls. This class does not remember the card
        // it looked up, so the submit needs all three ids again.
        model.getRechargeableCardInfo(context, cardNo, customerId, companyId)
                .compose(RxSchedulers.applySchedulers((RxAppCompatActivity) context))
                .subscribe(new Action1<RechargeBean>() {
                    @Override
                    public void call(RechargeBean rechargeBean) {
                        getView().showCheckRechargeDialog(rechargeBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void submitRechargeableCardToAccountBalance(String cardNo, String customerId, String companyId) {

        // As with the lookup, the context must be an RxAppCompatActivity for the cast in compose
        // to succeed.
        model.submitRechargeableCardToAccountBalance(context, cardNo, customerId, companyId)
                .compose(RxSchedulers.applySchedulers((RxAppCompatActivity) context))
                .subscribe(new Action1<RechargeBean>() {
                    @Override
                    public void call(RechargeBean rechargeBean) {
                        getView().showRechargeResultSuccess(rechargeBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                    }
                });

    }


    /**
     * Empty, because no subscription is stored that would need releasing.
     */
    @Override
    public void destroy() {

    }
}
