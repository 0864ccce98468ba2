/*
 * Declares the callbacks SystemMsgPresenter uses to hand the view a guide list or a failure.
 */
package app.zalletix.a15998.view.message;

import app.zalletix.a15998.model.javabean.login.GuideBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public interface SystemMsgContract {
    interface View extends MvpView {

        void GetGuiderInfoByGuiderId(List<GuideBean> guideBeans);

        void onError();
    }
}
