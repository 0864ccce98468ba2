/*
 * Requests a page of full-reduce items for the current customer and a share id, and passes the
 * parsed FullReduceListGoodsBean to the attached ProFullCutContract view. BasePresenter holds the
 * paging state: a refresh resets it before the request, and each success advances it, so repeated
 * non-refresh calls move through the pages. The refresh flag is passed back to the view on both
 * outcomes.
 */
package app.zalletix.a15998.view.homepage;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.homepage.FullReduceListGoodsBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class FullReducePresenter extends BasePresenter<ProFullCutContract.View> {
    public FullReducePresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    /**
     * Passing refresh=true requests the reset page again; false continues from the page left by
     * the last success.
     */
    public void loadFullReduceList(final String shareid, final boolean refresh) {
        if (refresh) {
            resetPage();
        }
        EasySupportApi.getInstance().getFullReduceItemList(AppSession.getCustomerId() + "", getPage(), getPageSize(), shareid, new ApiRequestCallback(context, false) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // The page advances before parsing, so the counter moves even if the result cannot
                // be parsed.
                nextPage();
                FullReduceListGoodsBean bean = JsonUtil.getInstance().fromJson(response.getResult(), FullReduceListGoodsBean.class);
                FullReducePresenter.this.getView().getFullReduceItemListSuccess(refresh, bean);
            }

            @Override
            public void onFinish(int statusCode) {
            }

            // After the base handling runs, the result is still parsed and handed to the view's
            // failure callback together with the response message.
            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                FullReduceListGoodsBean bean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), FullReduceListGoodsBean.class);
                FullReducePresenter.this.getView().getFullReduceItemListFail(refresh, jsonResponse.getMessage(), bean);
            }
        });
    }

}
