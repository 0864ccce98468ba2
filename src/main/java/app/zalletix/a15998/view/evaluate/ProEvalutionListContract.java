/*
 * Callbacks through which the presenter hands the view either a page of evaluations or an error
 * tip, echoing the request's refresh and first-load flags.
 */
package app.zalletix.a15998.view.evaluate;

import app.zalletix.a15998.model.javabean.evaluate.ProEvalutionListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * 评论列表
 */

public interface ProEvalutionListContract {
    interface View extends MvpView{

        void getItemEvaluationListSuccess(boolean isRefresh, boolean isFirstInPage, ProEvalutionListBean proEvalutionListBean);

        void getItemEvaluationListFail(boolean isRefresh,String tip);
    }
}
