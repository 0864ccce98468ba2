/*
 * Brand-area contract: its view receives loaded brand-area data with a refresh flag, or an error
 * message.
 */
package app.zalletix.a15998.view.product.productArea.brand;

import app.zalletix.a15998.model.javabean.productDetail.BrandAreaBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * 品牌特区
 */

public interface BrandAreaContract {

    interface View extends MvpView {
        void getBranAreaData(boolean isRefresh, BrandAreaBean brandAreaBean);

        void error(String errorMsg);
    }
}
