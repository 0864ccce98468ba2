/*
 * Requests one page of a brand's product list for the brand area screen and hands the parsed
 * result to the attached view. The presenter's inherited page counter is reset on refresh, sent
 * with each request and advanced only after a successful response. Calls must therefore start with
 * a refresh and fetch one page at a time for the counter to match what the view shows.
 */
package app.zalletix.a15998.view.product.productArea.brand;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productDetail.BrandAreaBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class BrandAreaPresenter extends BasePresenter<BrandAreaContract.View> {


    private Context context;

    public BrandAreaPresenter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 获取品牌商品列表数据
     */
    public void loadBrandArea(final boolean isRefresh, String brandArea, int brandId, int page, String sort) {
        // A refresh starts the inherited counter over, so the getPage() call below sends the first
        // page again.
        if (isRefresh) {
            resetPage();
        }

        EasySupportApi.getInstance().getBrandItemList(brandArea + "", AppSession.getCustomerId() + "", getPage(), getPageSize(),
                brandId, page, sort, new ApiRequestCallback(context) {

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The counter advances here, on success only, so a failed request leaves
                        // it unchanged and a retry asks for the same page.
                        BrandAreaPresenter.this.nextPage();
                        BrandAreaBean areaBean = JsonUtil.getInstance().fromJson(response.getResult(),
                                BrandAreaBean.class);
                        // isRefresh is passed through so the view can tell a first page from a
                        // further one.
                        BrandAreaPresenter.this.getView().getBranAreaData(isRefresh, areaBean);
                    }

                    @Override
                    public void onFinish(int finishState) {
                        if (finishState == STATE_FAILED) {
                            BrandAreaPresenter.this.getView().error(getNetworkErrorMessage());
                        }
                    }

                    // After the base handling, the server's message is shown both as a toast and
                    // through the view's error hook.
                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        BrandAreaPresenter.this.getView().showToast(response.getMessage());
                        BrandAreaPresenter.this.getView().error(response.getMessage());
                    }

                });

    }


    @Override
    public void destroy() {

    }


}
