/*
 * Declares the one callback the result presenter uses to hand the loaded activity bean to the view
 * for display.
 */
package app.zalletix.a15998.view.offlineActivities;

import app.zalletix.a15998.model.javabean.offlineActivities.OffLineActivityBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface ActivitySignUpResultContract {

    interface View extends MvpView {
        /**
         * 显示活动入场券结果
         */
        void showResultData(OffLineActivityBean resultBean);
    }
}
