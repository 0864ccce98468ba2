/*
 * Declares the view callback that receives the customer's parsed points task list.
 */
package app.zalletix.presenter.integral;

import app.zalletix.a15998.model.javabean.integral.IntegralTaskListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface IntegralTaskContract {
    interface View extends MvpView {

        /**
         * describe:获取任务完成情况
         */
        void getPointNumTaskListFinish(IntegralTaskListBean data);
    }
}
