/*
 * Loads delivery data from EasySupportApi and hands the results to an AddressContract.View. One
 * call fetches the customer's delivery detail list, and the other fetches a paged list of pick-up
 * stores for a location and item. The page number and page size live in BasePagingPresenter:
 * loadStorePickList can reset them before a request and advances them only on success, so repeated
 * calls step forward one page at a time.
 */
package app.zalletix.a15998.view.bargain.product;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.StoreBean;

import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePagingPresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

public class DeliveryStorePresenter extends BasePagingPresenter {
    private Context context;
    private AddressContract.View addressView;

    public DeliveryStorePresenter(Context context, AddressContract.View addressView) {
        super(context);
        this.context = context;
        this.addressView = addressView;
    }

    public void loadDeliveryDetails() {
        // Passes the fixed arguments 1 and 99 and ignores the base class paging state; the raw
        // response goes to the view unparsed.
        EasySupportApi.getInstance().getDeliveryDetailList(AppSession.getCustomerId(), 1, 99, new ApiRequestCallback(context) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                addressView.getDeliveryDetailList(response);
            }

            @Override
            public void onFinish(int code) {

            }

            @Override
            public void onResult(JsonResponse response) {
                // Keeps the base handling, then shows the response message as a toast and notifies
                // the view through onError.
                super.onResult(response);
                ToastUtils.show(context, response.getMessage());
                addressView.onError();
            }
        });
    }

    public void loadStorePickList(boolean isNotShow, String longitude, String latitude, String location, String goodsType, String goodsId) {
        // A true isNotShow restarts paging from the first page, and the same flag is handed to the
        // view along with the results.
        if (isNotShow) resetPage();
        EasySupportApi.getInstance().getStorePickList(getPage(), getPageSize(), longitude, latitude, location, goodsType, goodsId, new ApiRequestCallback(context, true, true) {

            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // The page counter moves on before the storeList entry is parsed into StoreBean
                // objects.
                nextPage();
                List<StoreBean> storeBeen = JsonUtil.getInstance().listFromJson(response.getResultString("storeList"), StoreBean.class);
                addressView.getEnableStorePickList(isNotShow, storeBeen, response.getTotal());
            }

            @Override
            public void onFinish(int code) {
                addressView.onError();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
