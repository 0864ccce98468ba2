/*
 * The view side of an MVP contract, with callbacks for a submitted praise, a loaded list bean
 * flagged as refresh or not, a store sale info response, and an error.
 */
package app.zalletix.a15998.view.guiderTalking;

import app.zalletix.a15998.model.javabean.guiderTalking.GuiderTalkingListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

public interface GuiderTalkingContract {

    interface View extends MvpView {

        void submitDynamicPraise();

        void getNewGuiderInfo(boolean isRefresh,GuiderTalkingListBean guiderTalkingListBean);

        void getStoreSaleInfoList(JsonResponse jsonResponse);

        void onError();
    }

}
