/*
 * View contract for a bottom-tab page, reporting whether its tab data loaded.
 */
package app.zalletix.a15998.view.customer.addressmanage.mapviewsearch;

import com.sylarix.androidframe.framework.v1.support.MvpView;

interface BottomTabFragmentContract {
    interface View extends MvpView{
        void loadTabDataSuccess(boolean isSuccess);
    }
}
