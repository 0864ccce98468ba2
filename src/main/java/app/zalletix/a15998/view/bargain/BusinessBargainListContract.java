/*
 * Declares the callbacks the business bargain list presenter reports to its view.
 */
package app.zalletix.a15998.view.bargain;

import app.zalletix.a15998.model.javabean.bargain.BargainListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

public class BusinessBargainListContract {

    interface View extends MvpView {
        void getBargainList(Boolean isRefresh, BargainListBean bargainListBean);

        void getBargainListFail(JsonResponse response);

        void getNoBargain();

        /**
         * Receives the existing bargain's id read from a warning response.
         */
        void getHaveBargain(String bargainDetailId);
    }

}
