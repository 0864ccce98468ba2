/*
 * Declares the callbacks NextDayServicePresenter drives: an item-list page with the loading flag
 * echoed back, an integer error code, and the raw statistics response.
 */
package app.zalletix.a15998.view.product.productArea.nextDayService;

import app.zalletix.a15998.model.javabean.productList.NextDayServiceBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

public interface NextDayServiceContract {

    interface View extends MvpView {

        void getNextDayServiceItemList(boolean isShowLoading, NextDayServiceBean nextDayServiceBean);

        void onError(int errorCode);

        void getNextDayServiceStatistics(JsonResponse jsonResponse);
    }

}
