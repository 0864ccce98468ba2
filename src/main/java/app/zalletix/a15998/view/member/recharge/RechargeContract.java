/*
 * Declares the two callbacks the recharge presenter uses to hand results to its view: a parsed
 * page with its refresh flag, or an error response that may be null.
 */
package app.zalletix.a15998.view.member.recharge;

import app.zalletix.a15998.model.javabean.member.RechargeDetailItemBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

public interface RechargeContract {

    interface View extends MvpView {

        void getDataError(JsonResponse response);

        void getRechargeAccountListSuccess(boolean isRefresh, RechargeDetailItemBean rechargeDetailItemBean);
    }
}
