/*
 * The contract between the custom page screen, its presenter and its data source. The view
 * receives tab list results and exposes its activity, and SwitchStoreView adds delivery and
 * store-switching callbacks. The presenter starts each request. The model returns Rx Observables
 * for tab lists and layout types, and reports delivery and store switching through
 * ApiRequestCallback.
 */
package app.zalletix.a15998.view.homepage.custompage;

import android.content.Context;

import app.zalletix.a15998.model.javabean.custompage.CustomerLayoutTypeBean;
import app.zalletix.a15998.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.a15998.model.javabean.homepage.SwitchStoreListBean;
import app.zalletix.a15998.presenter.logistics.base.BasePresenter;
import app.zalletix.a15998.presenter.logistics.base.BaseView;

import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;

public interface CustomPageContract {

    /**
     * Typed on this contract's Presenter, so an implementing screen's setPresenter receives a
     * CustomPageContract.Presenter.
     */
    interface View extends BaseView<Presenter> {
        void getDataSuccess(TemplateTabListBean bean);

        void getDataError();

        BaseActivity getAct();
    }

    interface SwitchStoreView extends View {

        void getDefaultDeliverySuccess(String defaultDelivery, String deliveryPrice, String hasArrivalNm, String supportUpgradeDelivery);

        void getEnableSwitchStoreListSuccess(SwitchStoreListBean mSwitchStoreListBean);

        void switchStoreSuccess(JsonResponse mJsonResponse);

    }

    interface Presenter extends BasePresenter {
        /**
         * customerId is an int here but a String in Model.getTemplateTabList.
         */
        void getTemplateTabData(int customerId, String templateId, int pageType);

        void getHomeData(int pageSize, int pageIndex);

        void getFoundData(int pageSize, int pageIndex);

        void getDefaultDelivery();

        void getEnableSwitchStoreList(String cityId, String deliveryType, String cartId);

        void submitSwitchStore(String body);

    }

    interface Model {
        Observable<TemplateTabListBean> getTemplateTabList(Context context, String customerId, String templateId, int pageType);

        Observable<CustomerLayoutTypeBean> getCustomerLayoutType(Context context, int pageType, int numPerPage);

        void getDefaultDelivery(ApiRequestCallback mApiRequestCallback);

        void getEnableSwitchStoreList(String cityId, String deliveryType, String cartId, ApiRequestCallback mApiRequestCallback);

        /**
         * Takes a URL, whereas the presenter's submitSwitchStore takes a body.
         */
        void submitSwitchStore(final String URL, ApiRequestCallback mApiRequestCallback);
    }
}
