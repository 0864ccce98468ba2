/*
 * Declares the tab-title model and an account-detail view role that adds no methods.
 */
package app.zalletix.a15998.view.member.accountdetail;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public interface NewAccountDetailMainContract {
    interface Model{
        List<String> getTabTitlesFormServer();

        void getDataError();
    }
    interface View extends MvpView{
    }
}
