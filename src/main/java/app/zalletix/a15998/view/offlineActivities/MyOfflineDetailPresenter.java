/*
 * Loads one activity's detail for the customer and passes the parsed OffLineActivityBean straight
 * to the view. It calls EasySupportApi with a plain callback, not through an RxJava stream. Only
 * onSuccess and an empty onFinish are overridden, so the view is told only about a successful
 * response.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.offlineActivities.OffLineActivityBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BaseMvpPresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class MyOfflineDetailPresenter extends BaseMvpPresenter<MyOfflineDetailContract.View> {
    private Context context;

    public MyOfflineDetailPresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void destroy() {

    }

    /**
     * The position sent with the request is the customer longitude and latitude stored on
     * App.getContext().
     */
    public void loadCustomerActivityDetail(String activityId, double lng, double lat) {
        EasySupportApi.getInstance().getCustomerActivityDetail(activityId,
                App.getContext().customerLng, App.getContext().customerLat, new ApiRequestCallback(context, true, true) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The whole result JSON is parsed into the bean before the view's
                        // getCustomerActivityDetail receives it.
                        OffLineActivityBean activityBean = JsonUtil.getInstance().fromJson(response.getResult(), OffLineActivityBean.class);
                        MyOfflineDetailPresenter.this.getView().getCustomerActivityDetail(activityBean);
                    }

                    @Override
                    public void onFinish(int code) {

                    }
                });
    }

}
