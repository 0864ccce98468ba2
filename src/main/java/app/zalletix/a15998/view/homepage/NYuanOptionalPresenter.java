/*
 * Loads one page of optional-promotion items for the current customer and the given longiNo, then
 * hands the parsed list bean to the view. Paging state lives in the base presenter: a refresh
 * resets it before the request, and only a successful response advances it, so a failed load
 * leaves the page unchanged and the next call asks for the same page again.
 */
package app.zalletix.a15998.view.homepage;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.homepage.NYuanOptionalListBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class NYuanOptionalPresenter extends BasePresenter<NYuanOptionalContract.View> {
    public NYuanOptionalPresenter(Context context) {
        super(context);
    }

    @Override public void destroy() {

    }

    public void loadNYuanOptionalList(String longiNo,final boolean isRefresh){
        if (isRefresh) resetPage();
        // The page and page size are read when the call is made, after any reset above, and the
        // customer id is sent as a String.
        EasySupportApi.getInstance().getOptionalPromotionItemList(String.valueOf(AppSession.getCustomerId()), longiNo,this.getPage(), this.getPageSize(),new ApiRequestCallback(context, false) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                nextPage();
                NYuanOptionalListBean bean = JsonUtil.getGson().fromJson(jsonResponse.getResult(), NYuanOptionalListBean.class);
                NYuanOptionalPresenter.this.getView().getNYuanOptionalListSuccess(isRefresh,bean);
            }

            @Override public void onResult(JsonResponse result) {
                super.onResult(result);
                // The failure path also parses the response body, so the view gets any bean the
                // server returned along with the message; the final isRefresh tells the view which
                // kind of load failed.
                NYuanOptionalListBean bean = JsonUtil.getGson().fromJson(result.getResult(), NYuanOptionalListBean.class);
                NYuanOptionalPresenter.this.getView().getNYuanOptionalListFail(isRefresh,result.getMessage(),bean);
            }

            @Override
            public void onFinish(int statusCode) {

            }
        });
    }
}
