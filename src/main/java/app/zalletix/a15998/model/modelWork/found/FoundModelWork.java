/*
 * Forwards discovery-feed and nearby-store requests to EasySupportApi, turning numeric arguments
 * into strings and filling the customer and business ids from AppSession. loadFoundList hands the
 * caller's ApiRequestCallback straight through. The other two methods wrap the response in their
 * own callback, pull out the fields and report through the nested callback interfaces. getInstance
 * keeps one shared instance, built with the first Context it receives.
 */
package app.zalletix.a15998.model.modelWork.found;

import android.app.Activity;
import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

public class FoundModelWork {
  /**
   * Created lazily by getInstance; once it is set, the Context passed to later getInstance calls
   * is ignored.
   */
  private static FoundModelWork instance;
  private Context context;

  /**
   * Public, so callers can also build their own instances apart from the shared one.
   */
  public FoundModelWork(Context context) {
    this.context = context;
  }

  public static FoundModelWork getInstance(Context context) {
    if (instance == null) {
      instance = new FoundModelWork(context);
    }
    return instance;
  }


  public void loadFoundList(int channelId, double lat, double lng, String homeDataListSign, int pageNo, int pageSize,
                            ApiRequestCallback callback) {
    // Numbers become strings by concatenation, e.g. lat 31.25 gives "31.25" and channelId 3 gives
    // "3"; the response reaches the caller's callback unparsed.
    EasySupportApi.getInstance().getCustomerHome(AppSession.getCustomerId() + "", channelId + "", lat + "", lng + "",
        homeDataListSign, pageNo, pageSize, callback);
  }


  public void getCustomFoundList(int channelId, double lat, double lng, int pageNo, int pageSize, String homeDataListSign, String queryIdList, final Activity activity, final GetCustomFoundListCallBack callBack) {
    EasySupportApi.getInstance().getCustomFoundList(channelId + "", lat + "", lng + "", pageNo,
        pageSize, homeDataListSign, queryIdList, new ApiRequestCallback(activity) {
          @Override
          public void onSuccess(JsonResponse jsonResponse) throws Exception {
            // homeDataList is handed on as a raw string, so the callback owner parses it; total
            // comes from the "total" key of the response.
            String homeDataList = jsonResponse.getResultString("homeDataList");
            int total = jsonResponse.getInt("total");
            callBack.getCustomFoundListSuccess(homeDataList, total);
          }

          @Override
          public void onFinish(int apiStatus) {
            callBack.getCustomFoundListError("");
          }
        });
  }


  /**
   * 根据地址获取分店列表
   */
  public void getStoreListByLocation(double lat, double lng, final int currentPage, String cityNo, int pageSize, final Activity activity, final GetStoreListByLocationCallBack callBack) {
    // AppSession.currentUser must be set, since getBusinessId is called on it directly; a null
    // user throws before any request is sent.
    EasySupportApi.getInstance().getStoreListByLocation(AppSession.getCustomerId(), AppSession.currentUser.getBusinessId(), lat + "", lng + "", cityNo, currentPage, pageSize,
        new ApiRequestCallback(activity) {
          @Override
          public void onSuccess(JsonResponse jsonResponse) throws Exception {
            // Parses the "list" array into SubbranchInfoBean objects, while the total comes from
            // the response's own getTotal rather than a result key.
            List<SubbranchInfoBean> list = JsonUtil.getInstance().listFromJson(jsonResponse.getResultString("list"), SubbranchInfoBean.class);
            callBack.getStoreListByLocationSuccess(list, jsonResponse.getTotal());
          }

          @Override
          public void onFinish(int apiStatus) {
            callBack.getStoreListByLocationError("");
          }
        });
  }

  /**
   * Receives one parsed page of stores plus the overall total, which the caller can use for
   * paging.
   */
  public interface GetStoreListByLocationCallBack {
    void getStoreListByLocationSuccess(List<SubbranchInfoBean> list, int total);

    void getStoreListByLocationError(String msg);
  }

  /**
   * Receives the feed as an unparsed string together with the overall total.
   */
  public interface GetCustomFoundListCallBack {
    void getCustomFoundListSuccess(String homeDataList, int total);

    void getCustomFoundListError(String message);
  }



}
