/*
 * Callbacks a tabbed custom page screen receives: the tab list load succeeding or failing, the
 * default delivery values, the list of stores it can switch to, and the result of switching store.
 */
package app.zalletix.a15998.view.homepage.custompage;

import app.zalletix.a15998.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.a15998.model.javabean.homepage.SwitchStoreListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

public interface CustomFragmentContract {

    interface View extends MvpView {
        void getDataSuccess(TemplateTabListBean bean);

        void getDataError();

        void getDefaultDeliverySuccess(String defaultDelivery, String deliveryPrice, String hasArrivalNm, String supportUpgradeDelivery);

        void getEnableSwitchStoreListSuccess(SwitchStoreListBean mSwitchStoreListBean);

        void switchStoreSuccess(JsonResponse mJsonResponse);
    }

}
