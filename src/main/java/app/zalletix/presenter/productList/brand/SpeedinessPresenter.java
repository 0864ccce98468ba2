/*
 * Requests a produce-area item list through the shared ProduceAreaModelWork instance for the
 * session's customer and store, and reports the parsed SpeedinessBean or an error type to an
 * IBaseView. The customer and store ids are read from AppSession on each call.
 */
package app.zalletix.presenter.productList.brand;

import android.app.Activity;

import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productList.SpeedinessBean;
import app.zalletix.a15998.model.modelWork.productList.produceArea.ProduceAreaModelWork;
import app.zalletix.a15998.view.productList.IBaseView;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class SpeedinessPresenter {
    private Activity activity;
    private IBaseView view;

    /**
     * Fetched once from getInstance in the constructor and reused for every load.
     */
    private final ProduceAreaModelWork produceAreaModel;

    public SpeedinessPresenter(Activity activity, IBaseView baseView) {
        this.activity = activity;
        this.view = baseView;

        // 获取model实例
        produceAreaModel = ProduceAreaModelWork.getInstance();
    }

    public void loadSpeediness(String firstCategoryId, String secondCategoryId, String sortType, String priceSort,String pageindex, String pagesize) {
        // Both ids are prefixed with "", so they reach the model as strings, and a null id becomes
        // "null". AppSession.currentUser must be non-null, or this line throws before any request
        // is made.
        produceAreaModel.requestProduceAreaList("" + AppSession.getCustomerId(), "" + AppSession.currentUser.getStoreId(), firstCategoryId, secondCategoryId, sortType, priceSort, pageindex, pagesize, new ApiRequestCallback(activity,false,false) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                // The whole result is parsed into one SpeedinessBean and passed to the view
                // unchanged.
                SpeedinessBean speedinessBean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), SpeedinessBean.class);
                view.loadDataCommon(speedinessBean);
            }

            @Override
            public void onFinish(int statusFlag) {

            }

            // After the base class has handled the response, code 001 becomes error type 1, 002
            // becomes 2, and any other code becomes 0, always with a null first argument.
            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                if("001".equals(jsonResponse.getCode())){
                    view.loadDataError(null,1);
                }else if("002".equals(jsonResponse.getCode())){
                    view.loadDataError(null,2);
                }else{
                    view.loadDataError(null,0);
                }
            }
        });
    }
}
