/*
 * Callbacks through which the presenter hands the view either the loaded tab template list or a
 * load failure.
 */
package app.zalletix.a15998.view.homepage.custompage;

import app.zalletix.a15998.model.javabean.custompage.TemplateTabListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface FoundFragmentContract {

    interface View extends MvpView {

        void getDataSuccess(TemplateTabListBean templateTabListBean);

        void getDataError();

    }
}
