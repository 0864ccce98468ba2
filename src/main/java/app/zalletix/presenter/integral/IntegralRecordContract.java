/*
 * Declares the view callback for the points exchange record list, which receives one parsed page
 * and whether it began a refresh.
 */
package app.zalletix.presenter.integral;

import app.zalletix.a15998.model.javabean.integral.ExchangeRecordList;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface IntegralRecordContract {
    interface View extends MvpView {

        /**
         * 获取积分兑换记录结束
         */
        void getPointExchangeListFinish(boolean isRefresh, ExchangeRecordList exchangeRecords);
    }
}
