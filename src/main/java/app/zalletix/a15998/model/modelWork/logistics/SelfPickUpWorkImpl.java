/*
 * Fetches one page of store self-pickup locations through the EasySupportApi singleton and reports
 * the outcome to a caller-supplied callback. Numeric parameters are sent as strings. On success
 * the response's total and parsed store list go to the callback with loadMore echoed back, and the
 * total is also kept for getTotalCount. Failures report a message together with the requested page
 * number.
 */
package app.zalletix.a15998.model.modelWork.logistics;

import android.app.Activity;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.logstics.StoreSelfPickUpBean;

import com.sylarix.androidframe.common.javabean.ResultInfo;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

public class SelfPickUpWorkImpl implements SelfPickUpWork {
    /**
     * Overwritten on every successful response and shared by all callers of the singleton, so it
     * holds the total from the latest success only.
     */
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile SelfPickUpWorkImpl instance = null;

    public static SelfPickUpWorkImpl getInstance() {
        if (instance == null) {
            synchronized (SelfPickUpWorkImpl.class) {
                // The second check stops two threads that both saw null from each creating an
                // instance.
                if (instance == null) {
                    instance = new SelfPickUpWorkImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void getStorePickList(final boolean loadMore, Activity activity, int customerId, String aoiId, double latitude, double longitude, final int pageNo, int pageSize, final OnStorePickListCallBack callBack) {
        EasySupportApi.getInstance().getStorePickList(String.valueOf(customerId), aoiId, String.valueOf(latitude), String.valueOf(longitude), String.valueOf(pageNo),
                String.valueOf(pageSize), new ApiRequestCallback(activity) {

                    @Override
                    public void onFinish(int apiStatus) {
                        // Only STATE_FAILED triggers a failure callback here; other statuses are
                        // left to onSuccess or onResult.
                        if (apiStatus == STATE_FAILED) {
                            callBack.getnStorePickListDataFail(getNetworkErrorMessage(), pageNo);
                        }
                    }


                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        totalCount = jsonResponse.getInt("total");
                        // The storeList field is read as a string and parsed into a list of
                        // StoreSelfPickUpBean.
                        List<StoreSelfPickUpBean> storeSelfPickUpBeanList = JsonUtil.getInstance().listFromJson(jsonResponse.getResultString("storeList"), StoreSelfPickUpBean.class);
                        callBack.getStorePickListDataSuccess(loadMore, storeSelfPickUpBeanList, totalCount);
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        ResultInfo error = new ResultInfo();
                        error.setCode(1);
                        error.setMessage(jsonResponse.getMessage());

                        // pageNo is passed back so the caller can tell which page request failed.
                        callBack.getnStorePickListDataFail(jsonResponse.getMessage(), pageNo);
                    }

                });
    }
}
