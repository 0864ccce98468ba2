/*
 * Fetches one page of recharge records for the session customer and forwards the parsed result to
 * the view. The page counter lives in the paging base class. A refresh resets it before the
 * request, and a successful response advances it after the view has the data. Each load-more
 * therefore asks for the page after the last one delivered. Failures reach the view through
 * getDataError.
 */
package app.zalletix.a15998.view.member.recharge;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.member.RechargeDetailItemBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePagingPresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class RechargeDetailPresenter extends BasePagingPresenter<RechargeContract.View> {

    private Context mContext;

    public RechargeDetailPresenter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void destroy() {

    }

    public void loadRechargeAccountList(final boolean isRefresh) {
        // Only a refresh restarts at the first page. A load-more reuses the current counter.
        if(isRefresh) {
            resetPage();
        }
        EasySupportApi.getInstance().getRechargeAccountList(AppSession.getCustomerId(), getPage(), getPageSize(), new ApiRequestCallback(mContext) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                RechargeDetailItemBean rechargeDetailItemBean = JsonUtil.getInstance().fromJson(response.getResult(), RechargeDetailItemBean.class);
                getView().getRechargeAccountListSuccess(isRefresh, rechargeDetailItemBean);
                // The page advances only after a successful delivery. A failed request leaves it
                // unchanged, so a retry asks for the same page again.
                nextPage();
            }

            @Override
            public void onFinish(int resultType) {
                // A failed request passes null, so the view must not rely on the response
                // argument.
                if (resultType == STATE_FAILED) {
                    getView().getDataError(null);
                }
            }

            @Override
            public void onResult(JsonResponse response) {
                // The base handling runs first, and then the response is reported to the view as
                // an error.
                super.onResult(response);
                getView().getDataError(response);
            }
        });
    }
}
