/*
 * Declares the callbacks through which the presenter reports clearing results and each loaded page
 * of messages to the screen.
 */
package app.zalletix.a15998.view.message;

import app.zalletix.a15998.model.javabean.message.MySysmessageInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public class MsgCenterContract {

    interface View extends MvpView {

        void deleteSuccess();
        void deleteFail();

        void getMsgList(List<MySysmessageInfoBean> messages, int currentPage, boolean isRefresh);
    }


}
