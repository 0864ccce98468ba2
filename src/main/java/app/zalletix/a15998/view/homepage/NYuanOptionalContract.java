/*
 * Declares the MVP view callbacks for list loading: success receives the list bean, failure also
 * receives a message, and both carry the loadMore flag.
 */
package app.zalletix.a15998.view.homepage;

import app.zalletix.a15998.model.javabean.homepage.NYuanOptionalListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface NYuanOptionalContract {

    interface View extends MvpView {

        void getNYuanOptionalListSuccess(boolean loadMore, NYuanOptionalListBean listBean);

        void getNYuanOptionalListFail(boolean loadMore,String message, NYuanOptionalListBean listBean);
    }
}
