/*
 * Loads the data for the store service screen through two independent requests: the service
 * category list and one page of services within a category. Both send the current customer id from
 * AppSession and deliver parsed results straight to the view from the API callbacks. The service
 * list uses the base presenter's paging; a refresh (showDialog true) resets it, and the page is
 * advanced only after a successful response.
 */
package app.zalletix.a15998.view.storeService;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;
import app.zalletix.a15998.model.javabean.storeService.StoreServiceListBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.HashMap;
import java.util.Map;

public class StoreServicePresenter extends BasePresenter<StoreServiceContract.View> {
    /**
     * Holds the same context passed to super; both API callbacks are built with this field.
     */
    private Context context;

    public StoreServicePresenter(Context context)
    {
        super(context);
        this.context = context;
    }


    /**
     * 加载服务分类
     */
    public void loadServiceCategories(){
        Map<String,String> map=new HashMap<>();
        map.put("CustomerId", ""+AppSession.getCustomerId());
        EasySupportApi.getInstance().getServiceCategoryList(map, new ApiRequestCallback(context) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                GoodsClassBean data = JsonUtil.getInstance().fromJson(response.getResult(),GoodsClassBean.class);
                StoreServicePresenter.this.getView().getServiceCategoryList(data);
            }

            @Override
            public void onFinish(int i) {

            }

        });

    }

    /**
     * 加载服务列表
     */
    public void loadServiceZoneList(final boolean showDialog, String classCode){
        if (showDialog){
            resetPage();
        }

        Map<String,String> map=new HashMap<>();
        map.put("CustomerId",String.valueOf(AppSession.getCustomerId()));
        map.put("CategoryId",classCode);
        // The index is captured before the request so the success handler moves on from the page
        // actually requested: a request for page 3 sets page 4, even if the stored page changed
        // while the request was in flight.
        final int pageIndex = getPage();
        map.put("PageIndex",""+pageIndex);
        map.put("PageSize",""+getPageSize());

        EasySupportApi.getInstance().getServiceZoneList(map, new ApiRequestCallback(this.context) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // Hands the page to the view with the refresh flag, so the view can replace or
                // append, then moves the index past the page this request asked for.
                StoreServiceListBean data = JsonUtil.getInstance().fromJson(response.getResult(),StoreServiceListBean.class);
                StoreServicePresenter.this.getView().getServiceZoneList(showDialog,data);
                setPage(pageIndex + 1);
            }

            @Override
            public void onFinish(int i) {

            }

            // Only a response flagged as a warning makes the view's onError run; any other
            // response here gets just the base handling.
            @Override
            public void onResult(JsonResponse response) {
                super.onResult(response);
                if (response.isWarning()) {
                    StoreServicePresenter.this.getView().onError();
                }
            }
        });

    }



    @Override
    public void destroy() {

    }
}
