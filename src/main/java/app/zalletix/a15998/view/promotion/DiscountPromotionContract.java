/*
 * Declares the two view callbacks the presenter calls: success with the refresh flag and the
 * parsed bean, and failure with the raw response.
 */
package app.zalletix.a15998.view.promotion;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

public interface DiscountPromotionContract {
    interface View extends MvpView {

        void getPromotionDataSuccess(boolean refresh, DiscountPromotionBean discountPromotionBean);

        void getPromotionDataFail(JsonResponse jsonResponse);
    }
}
