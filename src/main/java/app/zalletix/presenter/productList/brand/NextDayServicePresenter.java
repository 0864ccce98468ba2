/*
 * Requests a next-day-service item list for the session's customer and store, and reports the
 * parsed bean or an error type to an IBaseView. The customer and store ids are read from
 * AppSession on each call. The category, sort, page and search values are passed through as given.
 */
package app.zalletix.presenter.productList.brand;

import android.app.Activity;

import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.productList.NextDayServiceBean;
import app.zalletix.a15998.view.productList.IBaseView;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class NextDayServicePresenter {

    private Activity activity;
    private IBaseView view;

    public NextDayServicePresenter(Activity activity, IBaseView baseView) {
        this.activity = activity;
        this.view = baseView;
    }

    public void loadNextDayService(String firstCategoryId, String secondCategoryId, String sortType, String priceSort, String pageindex, String pagesize, String searchKey) {
        // AppSession.currentUser must be non-null; "" + turns a null customer id into the string
        // "null".
        EasySupportApi.getInstance().getNextDayServiceItemList("" + AppSession.getCustomerId(), firstCategoryId, secondCategoryId, sortType, priceSort, AppSession.currentUser.getStoreId(), pageindex, pagesize, searchKey, new ApiRequestCallback(activity, false, false) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                // The whole result is parsed into one NextDayServiceBean; a parse exception leaves
                // onSuccess before the view is called.
                NextDayServiceBean nextDayServiceBean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), NextDayServiceBean.class);
                view.loadDataCommon(nextDayServiceBean);
            }

            @Override
            public void onFinish(int statusFlag) {

            }

            // After the base class has handled the response, its code becomes an error type for
            // the view: 001 gives 1, 002 gives 2, and any other code gives 0, always with a null
            // first argument. ApiRequestCallback, not this class, decides which responses reach
            // this method.
            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                if ("001".equals(jsonResponse.getCode())) {
                    view.loadDataError(null, 1);
                } else if ("002".equals(jsonResponse.getCode())) {
                    view.loadDataError(null, 2);
                } else {
                    view.loadDataError(null, 0);
                }
            }
        });
    }
}
