/*
 * Fetches one page of the customer's consumption records and reports back to the view. A refresh
 * resets the page counter first. The request uses the current page and page size. On success the
 * parsed result goes to the view before nextPage advances the counter, so a failed request leaves
 * the page unchanged and the next load-more asks for the same page.
 */
package app.zalletix.a15998.view.member.consumption;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.member.ConsumptionDetailItemBean;

import com.sylarix.androidframe.framework.v1.support.presenter.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class AccountDetailConsumptionPresenter extends MvpBasePresenter<ConsumptionContract.View> {

    private Context mContext;

    public AccountDetailConsumptionPresenter(Context context) {
        super(context);

        mContext = context;
    }

    @Override
    public void destroy() {

    }

    public void loadAccountConsumptionList(final boolean isRefresh) {
        if (isRefresh) {
            resetPage();
        }

        EasySupportApi.getInstance().getAccountConsumptionList(AppSession.getCustomerId(), getPage(), getPageSize(), new ApiRequestCallback(mContext) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                ConsumptionDetailItemBean consumptionDetailModel = JsonUtil.getGson().fromJson(jsonResponse.getResult(),
                        ConsumptionDetailItemBean.class);
                getView().getAccountConsumptionListSuccess(isRefresh, consumptionDetailModel);
                nextPage();
            }

            @Override
            public void onFinish(int i) {
                // Only a failed finish reports an error, passing null because no response is
                // available.
                if (i == STATE_FAILED) {
                    getView().getDataError(null);
                }
            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                // Keeps the base handling, then forwards the response to the view as an error.
                super.onResult(jsonResponse);
                getView().getDataError(jsonResponse);
            }
        });

    }
}
