/*
 * Declares what the enrollment-list screen offers its presenter: show one page of enrolled
 * customers together with the server's total count, or report that loading failed.
 */
package app.zalletix.a15998.view.offlineActivities;

import app.zalletix.a15998.model.javabean.offlineActivities.OffLineCustomBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public class OfflineActivityEnrollListContract {
    interface View extends MvpView {
        /**
         * isRefresh comes back unchanged from loadEnrollList, letting the view tell a reset first
         * page from a later one. totalCount is the server total, not the size of list.
         */
        void showResultData(boolean isRefresh, List<OffLineCustomBean> list, int totalCount);

        void showResultDataFail();
    }
}
