/*
 * Contract between the found screen and FoundPresenter: the presenter loads custom modules into a
 * CustomDataParser and store lists back into the View, and the View supplies the Activity the
 * model needs.
 */
package app.zalletix.a15998.presenter.found;

import android.app.Activity;

import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.presenter.logistics.base.BasePresenter;
import app.zalletix.a15998.presenter.logistics.base.BaseView;
import app.zalletix.a15998.view.homepage.customadapter.presenter.CustomDataParser;

import java.util.List;

/**
 * 发现页：自定义发现模块，没有模块时显示附近门店
 */
public interface TempFoundContract {

    interface Presenter extends BasePresenter {

        /**
         * Success goes to dataParser, not to the View; only a failure comes back, through
         * getCustomFoundDataError.
         */
        void getCustomFoundData(int customerId, double longitude, double latitude, int pageIndex, int pageSize,
                                String storeId, String templateId, CustomDataParser dataParser);

        void getStoreListByLocation(double longitude, double latitude, String currentCity, int pageIndex, int pageSize);

        /**
         * 发现模块总数
         */
        int getTotal();
    }

    interface View extends BaseView<Presenter> {

        Activity getAct();

        void getCustomFoundDataError();

        void getStoreListByLocationSuccess(List<SubbranchInfoBean> subbranchInfoBeanList, int totalCount);

        void getStoreListByLocationError();
    }
}
