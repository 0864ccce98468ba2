/*
 * Defines the two callbacks through which the list presenter returns a page or an error code,
 * echoing the refresh flag.
 */
package app.zalletix.a15998.view.groupOn;

import app.zalletix.a15998.model.javabean.groupOn.GroupOnListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface GroupOnContract {

    interface View extends MvpView {
        void getAllGroupActivityListSuccess(boolean isRefresh, GroupOnListBean bean);

        void getAllGroupActivityListFail(boolean isRefresh, String errorNumber);
    }

}
