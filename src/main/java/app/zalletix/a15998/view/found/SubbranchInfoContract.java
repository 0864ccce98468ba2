/*
 * Declares the callbacks that a sub-store information screen implements to receive the loaded
 * store data with a success flag, or a failure notice.
 */
package app.zalletix.a15998.view.found;

import app.zalletix.a15998.model.javabean.found.NewSubbranchInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * 子门店信息
 */

public interface SubbranchInfoContract {

    interface View extends MvpView {
        /**
         * 显示门店信息
         * @param success true请求成功
         * @param subbranchInfoBean 门店信息
         * */
        void showSubbranchInfoData(boolean success, NewSubbranchInfoBean subbranchInfoBean);

        /**
         * 请求失败
         * */
        void onError();
    }
}
