/*
 * Loads the sale information of one store for the current customer, using the caller's position
 * and city. The result body is parsed into a single NewSubbranchInfoBean and passed to the view
 * with the dialog flag. Customer id and paging values are sent as text. Latitude and longitude are
 * parsed to doubles first.
 */
package app.zalletix.a15998.view.found;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.found.NewSubbranchInfoBean;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class SubbranchInfoPresenter extends BasePresenter<SubbranchInfoContract.View> {

    private Context context;

    public SubbranchInfoPresenter(Context applicationContext) {
        super(applicationContext);
        context = applicationContext;
    }

    @Override
    public void destroy() {
    }

    /**
     * 加载分店信息数据
     */
    public void loadSubbranchInfo(final boolean isShowDialog, String storeId, String lat, String lon, String cityId) {
        if (isShowDialog)
            showRequestLoading();
        // NumberUtils.parseDouble turns the string coordinates into the doubles this API call
        // takes; the page values come from BasePresenter.
        EasySupportApi.getInstance().getStoreSaleInfoList("" + AppSession.getCustomerId(), storeId, "" + getPage(), "" + getPageSize(), NumberUtils.parseDouble(lat), NumberUtils.parseDouble(lon), cityId, new ApiRequestCallback(context, true, false) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                // There is no try/catch here: an exception from fromJson or the view call leaves
                // onSuccess, which is declared to throw Exception; the dialog is already dismissed
                // by then.
                dismissRequestLoading();
                String body = jsonResponse.getResult();
                NewSubbranchInfoBean record = JsonUtil.getInstance().fromJson(body, NewSubbranchInfoBean.class);
                SubbranchInfoPresenter.this.getView().showSubbranchInfoData(isShowDialog, record);
            }

            @Override
            public void onFinish(int statusCode) {
                // The view gets onError for any status code, whatever the outcome of onSuccess.
                SubbranchInfoPresenter.this.getView().onError();
            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
            }
        });

    }


}
