/*
 * Declares the callbacks through which the profile presenter hands results back to its view: the
 * loaded profile, the outcome of a profile save, and the success or failure of an avatar upload.
 */
package app.zalletix.a15998.view.customer;

import app.zalletix.a15998.model.javabean.customer.MyInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

public interface MyInfoContract {

    interface View extends MvpView {
        void getUserInfoFinish(MyInfoBean info);
        void updateCustomerInfoFinish(JsonResponse jsonResponse);
        void postEasyPostImageTwoUrlFinish(JsonResponse jsonResponse);
        void postEasyPostImageTwoUrlError();
    }
}
