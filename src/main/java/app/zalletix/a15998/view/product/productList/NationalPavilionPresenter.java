/*
 * Loads two paged lists, one for a given module id and one by country, and hands each parsed page
 * to the view along with the isRefresh flag. Both loaders share the page counter kept by
 * BasePresenter: a refresh resets it before the request, and each successful reply advances it, so
 * later non-refresh calls fetch the following page. The customer id, page and page size are sent
 * as strings, and the JSON result is parsed into a bean with JsonUtil before the view receives it.
 */
package app.zalletix.a15998.view.product.productList;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productList.NationalPavilionCountryListBean;
import app.zalletix.a15998.model.javabean.productList.NationalPavilionModularListBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class NationalPavilionPresenter extends BasePresenter<NationalPavilionContract.View> {
    private Context mContext;

    public NationalPavilionPresenter(Context context) {
        super(context);
        this.mContext = context;
    }
    @Override
    public void destroy() {

    }

    public void loadModularItemList(boolean isRefresh, int modularId, String filterSort) {
        if (isRefresh) {
            resetPage();
        }
        EasySupportApi.getInstance().getModularItemList(modularId, AppSession.getCustomerId() + "", filterSort, getPage() + "", getPageSize() + "", new ApiRequestCallback(mContext) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // Only a successful reply moves the page counter forward; the error path below
                // leaves it where it was.
                NationalPavilionPresenter.this.nextPage();
                NationalPavilionModularListBean bean = JsonUtil.getInstance().fromJson(response.getResult(), NationalPavilionModularListBean.class);
                NationalPavilionPresenter.this.getView().getModularItemList(isRefresh, bean);
            }

            @Override
            public void onFinish(int errorCode) {
                // The view's onError is called for every errorCode value onFinish receives; no
                // code is checked here.
                NationalPavilionPresenter.this.getView().onError();
            }

        });
    }

    public void loadCountryItemList(boolean isRefresh, String filterSort){
        if (isRefresh) {
            resetPage();
        }
        EasySupportApi.getInstance().getCountryItemList(AppSession.getCustomerId() + "", filterSort, getPage() + "", getPageSize() + "", new ApiRequestCallback(mContext) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                NationalPavilionPresenter.this.nextPage();
                NationalPavilionCountryListBean bean = JsonUtil.getInstance().fromJson(response.getResult(), NationalPavilionCountryListBean.class);
                NationalPavilionPresenter.this.getView().getCountryItemList(isRefresh, bean);
            }

            @Override
            public void onFinish(int errorCode) {
                NationalPavilionPresenter.this.getView().onError();
            }
        });
    }
}
