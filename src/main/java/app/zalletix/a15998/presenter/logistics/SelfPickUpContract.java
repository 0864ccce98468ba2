/*
 * Defines the contract between the store self-pickup list screen and its presenter. The presenter
 * requests one page of pickup stores for an order, a keyword and a location. The view receives
 * either that list with its total or the number of the page that failed.
 */
package app.zalletix.a15998.presenter.logistics;

import app.zalletix.a15998.model.javabean.logstics.StoreSelfPickUpBean;
import app.zalletix.a15998.presenter.logistics.base.BasePresenter;
import app.zalletix.a15998.presenter.logistics.base.BaseView;

import java.util.List;

public interface SelfPickUpContract {
    interface Presenter extends BasePresenter {

        void getStorePickList(boolean isRefresh, int orderCode, String keywords, double longitude, double latitude);

    }

    interface View extends BaseView<Presenter> {

        void getStorePickListSuccess(boolean isRefresh, List<StoreSelfPickUpBean> selfPickUpBeanList, int total);

        void getStorePickListError(int pageNo);

    }
}
