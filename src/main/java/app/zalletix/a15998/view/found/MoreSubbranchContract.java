/*
 * Declares the callbacks the branch-list presenter calls on its view: one page of stores with a
 * refresh flag and total count, or a failure.
 */
package app.zalletix.a15998.view.found;

import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

/**
 * 更多分店Contract
 */

public class MoreSubbranchContract {


    interface View extends MvpView {


        void onError();

        void getStoreListByLocation(boolean isRefresh, List<SubbranchInfoBean> subbranchList, int totalCount);
    }
}
