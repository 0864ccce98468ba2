/*
 * Loads one page of a promotion's items for the current user through EasySupportApi and passes the
 * parsed result to the attached view. The paging state lives in BasePresenter: a refresh resets it
 * first and each successful response advances it, so repeated non-refresh calls walk through the
 * pages.
 */
package app.zalletix.a15998.view.promotion;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class DiscountPromotionPresenter extends BasePresenter<DiscountPromotionContract.View> {
    private Context context;

    public DiscountPromotionPresenter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * promotionId is sent on as given, and refresh is captured and passed back unchanged with the
     * success callback.
     */
    public void loadPromotionData(final boolean refresh, String promotionId) {
        if (refresh)
            resetPage();
        // AppSession.currentUser must be set before this is called, since its customer id is read
        // here for the request.
        EasySupportApi.getInstance().getPromotionItemList(String.valueOf(AppSession.currentUser.getCustomerId())
                , getPage()
                , getPageSize(),
                promotionId,
                new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // The page advances before the result is converted, so a conversion error
                        // on the next line still moves to the next page. A failed request does not
                        // advance, so the same page is requested again.
                        nextPage();
                        DiscountPromotionBean discountPromotionBean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), DiscountPromotionBean.class);
                        getView().getPromotionDataSuccess(refresh, discountPromotionBean);
                    }

                    @Override
                    public void onFinish(int i) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        getView().getPromotionDataFail(jsonResponse);
                    }
                });
    }

    @Override
    public void destroy() {

    }

}
