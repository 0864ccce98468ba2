/*
 * Loads one page of item evaluations through EasySupportApi, using the base presenter's current
 * page and page size, and delivers the parsed list or a failure code to the view. The loading
 * dialog opens before the request only when asked for, and the caller's flags come back unchanged
 * with the outcome.
 */
package app.zalletix.a15998.view.evaluate;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.evaluate.ProEvalutionListBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class ItemEvaluationListPresenter extends BasePresenter<ProEvalutionListContract.View> {
    public ItemEvaluationListPresenter(Context context) {
        super(context);
    }

    /**
     * Page values are sent as strings, so page 2 with size 10 becomes "2" and "10". sortname and
     * sortvalue are passed through untouched.
     */
    public void loadItemEvaluations(boolean isShowDialog, boolean isLoadingMore, String sortname, String sortvalue) {
        if (isShowDialog) {
            showRequestLoading();
        }
        EasySupportApi.getInstance().getItemEvaluationList(getPage() + "", getPageSize() + "", sortname, sortvalue,
                new ApiRequestCallback(context, true) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The loading indicator is dismissed before parsing, so it is already
                        // closed even if fromJson throws on the result.
                        ItemEvaluationListPresenter.this.dismissRequestLoading();
                        ProEvalutionListBean result = JsonUtil.getInstance().fromJson(response.getResult(), ProEvalutionListBean.class);
                        ItemEvaluationListPresenter.this.getView().getItemEvaluationListSuccess(isShowDialog, isLoadingMore, result);
                    }

                    @Override
                    public void onFinish(int rsponseState) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        // Failure reports carry isShowDialog and the response code, but not
                        // isLoadingMore.
                        super.onResult(jsonResponse);
                        ItemEvaluationListPresenter.this.getView().getItemEvaluationListFail(isShowDialog, jsonResponse.getCode());
                    }
                });

    }

    @Override
    public void destroy() {

    }
}
