/*
 * Declares the two callbacks the hot-news presenter uses to hand the activity either a loaded
 * page, tagged with whether it was a refresh, or an error response.
 */
package app.zalletix.a15998.view.homepage.storehotnews;

import app.zalletix.a15998.model.javabean.homepage.StoreHotNewsBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

/**
 * 门店热讯的View协议
 */

public interface StoreHotNewsContract {
    /**
     * Implemented by the activity, where isRefresh decides whether the data replaces or extends
     * the list.
     */
    interface View extends MvpView {
        /**
         * 获取门店热讯接口（商家端）
         *
         * @param isRefresh 是否刷新
         * @param storeHotNewsBean 门店热讯数据
         */
        void getHotNewsDataSuccess(boolean isRefresh, StoreHotNewsBean storeHotNewsBean);

        /**
         * 获取门店热讯接口失败（商家端）
         *
         * @param jsonResponse 错误信息
         */
        void getHotNewsDataError(JsonResponse jsonResponse);
    }
}
