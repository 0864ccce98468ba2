/*
 * Declares the callbacks an MVP view implements for this screen: one for a failure and one each to
 * receive the modular item list or the country item list, each passed with a refresh flag.
 */
package app.zalletix.a15998.view.product.productList;

import app.zalletix.a15998.model.javabean.productList.NationalPavilionCountryListBean;
import app.zalletix.a15998.model.javabean.productList.NationalPavilionModularListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface NationalPavilionContract {
    interface View extends MvpView {
        void onError();

        void getModularItemList(boolean isRefresh, NationalPavilionModularListBean modularListBean);

        void getCountryItemList(boolean isRefresh, NationalPavilionCountryListBean nationalPavilionModularListBean);
    }
}
