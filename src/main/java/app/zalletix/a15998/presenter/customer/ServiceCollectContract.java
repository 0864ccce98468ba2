/*
 * Declares the service favourites screen: a paged list of collected services per customer and a
 * call that changes a store's collected state.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;

import app.zalletix.a15998.model.javabean.customer.ServiceCollectListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public interface ServiceCollectContract {

    interface View extends MvpView{

        void refreshList();
        void showServiceFavorListData(boolean refresh, ServiceCollectListBean data);
    }

    interface Presenter{
        void getServiceFavorList(boolean isShowLoading, String vCustomerId);
        void submitCollectState(String vCustomerId,String storeId);
    }

    interface Model{
        Observable<ServiceCollectListBean> getServiceFavorList(Context context, String vCustomerId, String pageIndex, String pageSize);
        /**
         * The Model takes paging values and isCollected as Strings that the Presenter methods do
         * not receive, so a presenter implementation must supply them itself.
         */
        Observable<String> submitCollectState(Context context, String vCustomerId,String storeId, String isCollected);
    }
}
