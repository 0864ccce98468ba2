/*
 * Declares the sign-in screen's callbacks: one receives the parsed sign-in list, and the other
 * only signals that the reminder submission finished.
 */
package app.zalletix.presenter.integral;

import app.zalletix.a15998.model.javabean.integral.CustomerSignPointList;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface SignInContract {
    interface View extends MvpView {

        /**
         * describe:获取签到列表信息
         */
        void getCustomerSignPointListFinish(CustomerSignPointList data);

        /**
         * describe:提交签到提醒
         */
        void submitSignPushTipsFinish();
    }
}
