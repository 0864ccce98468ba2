/*
 * Defines the callbacks the consumption presenter uses to hand results to its view.
 */
package app.zalletix.a15998.view.member.consumption;

import app.zalletix.a15998.model.javabean.member.ConsumptionDetailItemBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

public interface ConsumptionContract {

    /**
     * refresh tells the view whether to replace the list or append to it; the error callback may
     * receive null.
     */
    interface View extends MvpView {

        /**
         * 获取消费列表成功
         *
         * @param consumptionDetailModel
         */
        void getAccountConsumptionListSuccess(boolean refresh, ConsumptionDetailItemBean consumptionDetailModel);


        /**
         * 获取数据失败
         *
         * @param jsonResponse
         */
        void getDataError(JsonResponse jsonResponse);

    }
}
