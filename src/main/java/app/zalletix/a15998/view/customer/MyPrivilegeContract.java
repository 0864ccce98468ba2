/*
 * Declares the callbacks a privilege screen's view implements: a success/failure pair for updating
 * customer privileges, and a success/failure pair for submitting a level upgrade by points.
 */
package app.zalletix.a15998.view.customer;

import app.zalletix.a15998.model.javabean.customer.CustomerPrivilegeBean;
import app.zalletix.a15998.model.javabean.customer.GiftListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

public class MyPrivilegeContract {
    interface View extends MvpView{

        void UpdateCustomerPrivilegeSuccess(CustomerPrivilegeBean result);
        void UpdateCustomerPrivilegeFail();

        /**
         * On success this callback also receives the raw JsonResponse alongside the GiftListBean.
         */
        void submitUpdateLevelByPointSuccess(JsonResponse response, GiftListBean giftListBean);
        void submitUpdateLevelByPointFail();
    }
}
