/*
 * Defines the callbacks the full-reduce screen receives after each list load; isRefresh tells
 * whether it was a first-page or next-page load.
 */
package app.zalletix.a15998.view.homepage;

import app.zalletix.a15998.model.javabean.homepage.FullReduceListGoodsBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface ProFullCutContract {
    interface View extends MvpView {

        void getFullReduceItemListSuccess(boolean isRefresh, FullReduceListGoodsBean bean);

        void getFullReduceItemListFail(boolean isRefresh, String message, FullReduceListGoodsBean bean);
    }
}
