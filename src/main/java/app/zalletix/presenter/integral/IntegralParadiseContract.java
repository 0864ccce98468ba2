/*
 * Defines the points mall list. The presenter loads pages of the newest exchange goods filtered by
 * a goods name, the model fetches one page as an Observable, and the view receives the page with
 * the refresh flag.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.a15998.model.javabean.integral.IntegralExchangePageBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public interface IntegralParadiseContract {
    interface View extends MvpView {

        void showData(boolean isRefresh, IntegralExchangePageBean result);
    }

    interface Model{
        /**
         * describe:积分商城，获取最新兑换商品列表
         */
        Observable<IntegralExchangePageBean> getNewPointExchaneList(Context context, String goodsName, int pageIndex, int count);
    }

    interface Presenter{
        /**
         * describe:获取
         */
        void getNewPointExchaneList(boolean isRefresh, String goodsName);
    }
}
