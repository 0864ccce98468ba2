/*
 * Presenter for the account-detail screen; it creates its own tab model at construction and
 * answers getTabTitles by delegating to it, with no view callbacks or teardown work.
 */
package app.zalletix.a15998.view.member.accountdetail;

import android.content.Context;

import com.sylarix.androidframe.framework.v1.support.presenter.MvpBasePresenter;

import java.util.List;

public class NewAccountDetailPresenter extends MvpBasePresenter<NewAccountDetailMainContract.View> {

    private AccountDetailTabModel mModel;

    public NewAccountDetailPresenter(Context context) {
        super(context);

        mModel = new AccountDetailTabModel();
    }

    @Override
    public void destroy() {

    }

    public List<String> getTabTitles(){
        return mModel.getTabTitlesFormServer();
    }

}
