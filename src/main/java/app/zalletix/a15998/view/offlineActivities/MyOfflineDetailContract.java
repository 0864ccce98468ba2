/*
 * Declares the view side of the detail screen's presenter contract: the presenter delivers the
 * loaded offline-activity bean through getCustomerActivityDetail.
 */
package app.zalletix.a15998.view.offlineActivities;

import app.zalletix.a15998.model.javabean.offlineActivities.OffLineActivityBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * @desc 我的活动详情
 */
public interface MyOfflineDetailContract {
    interface View extends MvpView {

        /**
         * @desc 获取线下活动详情
         **/
        void getCustomerActivityDetail(OffLineActivityBean offLineActivityBean);
    }
}
