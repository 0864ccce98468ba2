/*
 * Declares the callbacks the evaluation screen receives from its presenter: the result of each
 * image upload and the result of submitting the review.
 */
package app.zalletix.a15998.view.evaluate;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

public interface EvaluateDetailContract {

    interface View extends MvpView {

        void postEasyPostImageTwoUrlSuccess(JsonResponse response);


        void postEasyPostImageTwoUrlFail(String msg);


        void submitItemEvaluationSuccess(String localItemId);


        void submitItemEvaluationFail(String localItemId, String msg);


    }
}
