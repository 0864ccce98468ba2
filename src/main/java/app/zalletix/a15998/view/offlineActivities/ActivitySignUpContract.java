/*
 * Declares the single callback the sign-up presenter uses to send the view to the result page with
 * a detail id.
 */
package app.zalletix.a15998.view.offlineActivities;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface ActivitySignUpContract {

    interface View extends MvpView {
        /**
         * 跳转到报名结果
         * @param detailId 活动详情Id
         */
        void toResultPage(String detailId);
    }
}
