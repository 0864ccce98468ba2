/*
 * Requests one page of stores near a given position and city for the current customer and
 * business, optionally behind a loading dialog. The "list" field of the response is parsed into
 * SubbranchInfoBean records. Those records and the response total are then handed to the view. The
 * page number and page size come from the BasePresenter paging state.
 */
package app.zalletix.a15998.view.found;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

public class MoreSubbranchPresenter extends BasePresenter<MoreSubbranchContract.View> {

    private Context context;

    public MoreSubbranchPresenter(Context applicationContext) {
        super(applicationContext);
        context = applicationContext;
    }

    @Override
    public void destroy() {

    }

    public void loadSubbranches(final boolean isShowDialog, String lat, String lon, String cityId) {
        if (isShowDialog)
            showRequestLoading();
        // lat and lon are already strings, so the "" + prefix changes nothing except turning a
        // null into the text "null".
        EasySupportApi.getInstance().getStoreListByLocation(AppSession.getCustomerId(), AppSession.currentUser.getBusinessId(), "" + lat, "" + lon, cityId, getPage(), getPageSize(), new ApiRequestCallback(context) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                try {
                    // The dialog is dismissed first, so it closes even when parsing fails. Any
                    // exception from parsing or the view call is printed here and not passed on.
                    dismissRequestLoading();
                    String list = jsonResponse.getResultString("list");
                    List<SubbranchInfoBean> records = JsonUtil.getInstance().listFromJson(list, SubbranchInfoBean.class);
                    MoreSubbranchPresenter.this.getView().getStoreListByLocation(isShowDialog, records, jsonResponse.getTotal());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(int statusCode) {
                // Reports onError to the view for every status code it receives, without looking
                // at the code.
                MoreSubbranchPresenter.this.getView().onError();
            }
        });
    }
}
