/*
 * Links the bargain list screen's parts. The model returns one page of bargain records as an rx
 * Observable for a given page, page size, customer and store. The view receives either that page,
 * with a flag saying whether it replaces or appends, or an error.
 */
package app.zalletix.a15998.view.bargain.productlist;

import android.content.Context;

import app.zalletix.a15998.model.javabean.bargain.MyBarginListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public interface MyBarginListContract {

    interface Model {
        Observable<MyBarginListBean> getMyBarginList(Context context, int currentpage, int pagesize, String customid, String storeId);
    }

    interface View extends MvpView {
        void getMyBarginListSuccess(boolean isRefresh, MyBarginListBean barginListBean);

        void getDataError();
    }
}
