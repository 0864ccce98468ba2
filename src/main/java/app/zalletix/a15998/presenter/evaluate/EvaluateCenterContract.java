/*
 * Declares the one callback the evaluation list screen receives; the presenter passes back the
 * refresh flag it was called with, alongside the page result.
 */
package app.zalletix.a15998.presenter.evaluate;

import app.zalletix.a15998.model.javabean.evaluate.OrderEvaluateList;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * 评价中心: the pending (0) and evaluated (1) lists of order goods.
 */
public interface EvaluateCenterContract {

    interface View extends MvpView {

        /**
         * The list of one page; null when the request failed.
         */
        void getItemOrderEvaluationListFinish(boolean isRefresh, OrderEvaluateList orderEvaluateList);
    }
}
