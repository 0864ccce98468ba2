/*
 * Declares the two callbacks the presenter uses to hand the list screen either a loaded page,
 * flagged as refresh or load-more, or a failed response.
 */
package app.zalletix.a15998.view.product.productList;

import app.zalletix.a15998.model.javabean.customizedView.OnceCardMoreBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

public interface OnceCardMoreContract {

    interface View extends MvpView {
        /**
         * 获取服务列表成功
         */
        void getCardListFinish(boolean isRefresh, OnceCardMoreBean onceCardMoreBean);

        /***
         * 获取服务列表失败
         */
        void getCardListError(JsonResponse jsonResponse);
    }

}
