/*
 * Declares the callbacks a bargain detail screen receives. One pair carries the detail bean or a
 * failed JsonResponse. The other carries a bargain list page with a Boolean flag, or a failed
 * JsonResponse.
 */
package app.zalletix.a15998.view.bargain;

import app.zalletix.a15998.model.javabean.bargain.BargainDetailBean;
import app.zalletix.a15998.model.javabean.bargain.BargainListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

public class BargainDetailContract {
    interface View extends MvpView {
        void getCustomerBargainDetail(BargainDetailBean bargainDetailBean);

        void getCustomerBargainDetailFail(JsonResponse jsonResponse);

        void getBargainList(Boolean aBoolean, BargainListBean bargainListBean);

        void getBargainListFail(JsonResponse jsonResponse);
    }
}
