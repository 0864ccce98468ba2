/*
 * Requests one page at a time of stores that accept a given card, filtered by keyword and
 * optionally by location, and hands each page or a failure to the view. The isHeader flag restarts
 * paging at the first page and is passed through to the view callback, so the view knows whether
 * to replace or append.
 */
package app.zalletix.a15998.view.storeService.myCard.myoncecard;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.storeService.CardApplyStoreBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BaseMvpPresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class CardApplyStorePresenter extends BaseMvpPresenter<CardApplyStoreContract.View> {

    public CardApplyStorePresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    public void requestStoreList(final boolean isHeader, String cardNo, String keyWord, Double longitude, Double latitude) {
        if (isHeader) resetPage();
        EasySupportApi.getInstance().getStoreListByCard(cardNo, longitude, latitude, keyWord, getPage() + "", getPageSize() + "", new ApiRequestCallback(context, true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // The page counter advances as soon as a success arrives, before parsing, so the
                // following call with isHeader false asks for the next page.
                nextPage();
                CardApplyStoreBean storeBean = JsonUtil.getInstance().fromJson(response.getResult(), CardApplyStoreBean.class);
                CardApplyStorePresenter.this.getView().getStoreListByCardSuccess(isHeader, storeBean);
            }

            @Override
            public void onFinish(int requestTag) {
                // A network error never reaches onResult, so it is reported here.
                if (requestTag == STATE_FAILED) {
                    CardApplyStorePresenter.this.getView().getStoreListByCardFail(isHeader);
                }
            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                // super.onResult runs first. The view then gets the same failure call as for a
                // network error.
                CardApplyStorePresenter.this.getView().getStoreListByCardFail(isHeader);
            }
        });
    }
}
