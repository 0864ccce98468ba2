/*
 * Declares the two callbacks the activity's MVP view receives: one with the loaded GoodsClassBean
 * and one with the failing JsonResponse.
 */
package app.zalletix.a15998.view.product.productList.goodsCategoryLevel;

import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

public interface NewGoodsCategoryLevelActivityContract {

    interface View extends MvpView {
        void getChildFragmentDataSuccess(GoodsClassBean childFragment);

        void getChildFragmentDataError(JsonResponse jsonresponse);

    }
}
