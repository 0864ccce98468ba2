/*
 * Defines the points detail list screen. The model returns an Observable of one page of detail
 * entries for a customer, type, page index and count, and the view receives that page with the
 * refresh flag.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.a15998.model.javabean.integral.IntegralDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

import rx.Observable;

public interface IntegralDetailContract {
    interface View extends MvpView {

        void getPointDetailListFinish(boolean isRefresh, List<IntegralDetailBean> pointDetailBeans);
    }

    interface Model{

        /**
         * describe:获取积分明细列表
         */
        Observable<List<IntegralDetailBean> >getPointDetailList(Context context, String customerId,
                                                                String type, int pageIndex, String count);
    }
}
