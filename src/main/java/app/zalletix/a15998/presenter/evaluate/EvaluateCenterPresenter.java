/*
 * Requests one page of order goods from EasySupportApi for the current customer, using the page
 * counters kept by BasePresenter, and hands the parsed OrderEvaluateList, or null, to the view.
 */
package app.zalletix.a15998.presenter.evaluate;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.evaluate.OrderEvaluateList;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

/**
 * 评价中心: loads the order goods to evaluate (dataType 0) or already evaluated (1), page by page.
 */
public class EvaluateCenterPresenter extends BasePresenter<EvaluateCenterContract.View> {

    public EvaluateCenterPresenter(Context context) {
        super(context);
    }

    /**
     * A refresh restarts the page counter before the request; otherwise the request asks for the
     * page after the last successful one.
     */
    public void getItemOrderEvaluationList(final boolean isRefresh, int dataType) {
        if (isRefresh) {
            resetPage();
        }
        EasySupportApi.getInstance().getItemOrderEvaluationList(AppSession.getCustomerId() + "", dataType, getPageSize(), getPage(),
                new ApiRequestCallback(context, true) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        OrderEvaluateList result = JsonUtil.getInstance().fromJson(response.getResult(), OrderEvaluateList.class);
                        // The counter advances only after a response has been parsed, so a failed
                        // request asks for the same page again on the next call.
                        EvaluateCenterPresenter.this.nextPage();
                        EvaluateCenterPresenter.this.getView().getItemOrderEvaluationListFinish(isRefresh, result);
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        // super.onResult keeps the base callback's own handling, and then the view
                        // is told with null that no page arrived.
                        super.onResult(jsonResponse);
                        EvaluateCenterPresenter.this.getView().getItemOrderEvaluationListFinish(isRefresh, null);
                    }

                    @Override
                    public void onFinish(int state) {
                    }
                });
    }

    @Override
    public void destroy() {
    }
}
