/*
 * Defines the callbacks the store-service presenter uses to deliver results: the category list,
 * each page of services together with whether it replaces or extends the list, and a request
 * failure.
 */
package app.zalletix.a15998.view.storeService;

import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;
import app.zalletix.a15998.model.javabean.storeService.StoreServiceListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface StoreServiceContract {
    interface View extends MvpView{

        /**
         * 获取服务分类
         * @param bean
         */
        void getServiceCategoryList(GoodsClassBean bean);

        /**
         * 获取服务专区列表
         * @param isRefresh
         * @param bean
         */
        void getServiceZoneList(boolean isRefresh,StoreServiceListBean bean);

        /**
         * 请求出错
         */
        void onError();



    }
}
