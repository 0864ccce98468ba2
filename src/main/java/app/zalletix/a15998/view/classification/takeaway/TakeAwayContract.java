/*
 * Declares the callbacks a take-away view receives: the full class tree on load, and the failure
 * or success of a special-level request, the latter with an isRef flag and the raw response.
 */
package app.zalletix.a15998.view.classification.takeaway;

import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

public interface TakeAwayContract{

    interface View extends MvpView {

        void loadAllTakeAwayItemSuccess(GoodsClassBean takeAwayProductClz);

        void loadSpecialLevelDataFail();

        void loadSpecialLevelDataSuccess(boolean isRef, JsonResponse response);

    }
}
