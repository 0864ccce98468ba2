/*
 * Groups the three roles of the logistics detail feature. The Presenter starts a lookup by express
 * info id and tag, the Work layer returns the result as an Observable of LogisticInfoBean, and the
 * View receives the loaded result.
 */
package app.zalletix.a15998.view.order.orderExpress;

import android.content.Context;

import app.zalletix.a15998.model.javabean.order.LogisticInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

/**
 * 文件描述：物流详情
 *
 */


public class LogisticsDetailContract {
    public LogisticsDetailContract() {
    }

    public interface Presenter {
        void getExpressInfoList(String expressInfoId, String tag);
    }

    public interface Work {
        Observable<LogisticInfoBean> getExpressInfoList(Context context, String expressInfoId, String tag);
    }

    public interface View extends MvpView {
        void getExpressInfoSuccess(LogisticInfoBean data);
    }
}
