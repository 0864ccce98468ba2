/*
 * Declares the one view callback of city selection, which receives an AreaBean for both province
 * and child-area results.
 */
package app.zalletix.a15998.presenter.customer;

import app.zalletix.a15998.model.javabean.customer.AreaBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface ChooseCityContract {

    interface View extends MvpView {

        void showData(AreaBean areaBean);
    }
}
