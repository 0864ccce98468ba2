/*
 * Fetches a card's consumption records page by page and hands the parsed result, or a failure, to
 * the attached view. Paging state lives in the base presenter: loadUsageRecords reads the current
 * page and size, and the success callback advances it.
 */
package app.zalletix.a15998.view.storeService.myCard.myoncecard;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.storeService.UsageRecordBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class CardUsageRecordPresenter extends BasePresenter<UsageRecordContract.View> {

    public CardUsageRecordPresenter(Context context) {
        super(context);
    }

    // Loads one page of the card's usage records; a refresh starts again from the first page.
    public void loadUsageRecords(final boolean isRefresh, String cardId) {
        if (isRefresh){
            // This must run before the request below, so that getPage returns the first page for
            // this call.
            resetPage();
        }
        EasySupportApi.getInstance().getCustomerCardConsumptions(cardId,"" + getPage(),"" + getPageSize(),new ApiRequestCallback(context, true) {

            @Override
            public void onSuccess(JsonResponse rs) throws Exception {
                hideLoading();
                UsageRecordBean usageRecordBean = JsonUtil.getInstance().fromJson(rs.getResult(),UsageRecordBean.class);
                // The page advances only after a parsed success, so a failed load asks for the
                // same page again on the next call.
                nextPage();
                CardUsageRecordPresenter.this.getView().getCustomerCardConsumptionListSuccess(isRefresh,usageRecordBean);

            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                // Both failure paths pass isRefresh through, so the view knows whether a refresh
                // or a next-page load failed.
                CardUsageRecordPresenter.this.getView().getCustomerCardConsumptionListFail(isRefresh);
            }

            @Override
            public void onFinish(int code) {
                // A network error never reaches onResult, so it is reported here.
                if (code == STATE_FAILED) {
                    CardUsageRecordPresenter.this.getView().getCustomerCardConsumptionListFail(isRefresh);
                }
            }


        });
    }

    @Override
    public void destroy() {

    }
}
