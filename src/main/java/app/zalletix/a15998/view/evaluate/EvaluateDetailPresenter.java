/*
 * Connects the evaluation detail view to EasySupportApi for two requests: posting an encoded image
 * and submitting an item evaluation. Each method builds an anonymous ApiRequestCallback that
 * passes the success response, or the failure code and message, back through getView().
 */
package app.zalletix.a15998.view.evaluate;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.RequestCallback;

public class EvaluateDetailPresenter extends BasePresenter<EvaluateDetailContract.View> {
    public EvaluateDetailPresenter(Context context) {
        super(context);
    }

    /**
     * Uploads one image given as an encoded string plus a file name. On success the whole
     * JsonResponse goes to the view unparsed, so the view pulls the URLs out itself.
     */
    public void uploadTwoImages(String data, String fileName) {
        EasySupportApi.getInstance().postImage(data,
                fileName,
                (RequestCallback) new ApiRequestCallback(context, true) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        EvaluateDetailPresenter.this.getView().postEasyPostImageTwoUrlSuccess(response);
                    }

                    @Override
                    public void onFinish(int rsponseState) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        EvaluateDetailPresenter.this.getView().postEasyPostImageTwoUrlFail(jsonResponse.getMessage());
                    }
                });
    }

    /**
     * Submits one rating (goodstate) and its text for a product and order item. The view is told
     * of success by the response code alone, and of failure by both the code and the message.
     */
    public void submitItemEvaluation(String proId, String orderItemId, String goodstate, String content) {
        EasySupportApi.getInstance().submitItemEvaluation(proId, orderItemId, goodstate, content,
                new ApiRequestCallback(context, true) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        EvaluateDetailPresenter.this.getView().submitItemEvaluationSuccess(response.getCode());
                    }

                    @Override
                    public void onFinish(int rsponseState) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        EvaluateDetailPresenter.this.getView().submitItemEvaluationFail(jsonResponse.getCode(),jsonResponse.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {

    }


}
