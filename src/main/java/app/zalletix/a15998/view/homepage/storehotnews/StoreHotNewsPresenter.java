/*
 * Sends the two hot-news list requests for the activity and passes parsed results or failures back
 * to its view. loadHotNews queries by customer and the current user's business id, while
 * loadModularHotNews queries by customer, module id and module type. Both use getPage() from the
 * base presenter and show a loading indicator only for refreshes. On success the JSON result is
 * parsed into a StoreHotNewsBean and handed to getHotNewsDataSuccess with the original isRefresh
 * flag, so the view can replace or append.
 */
package app.zalletix.a15998.view.homepage.storehotnews;

import android.content.Context;
import android.support.annotation.NonNull;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.homepage.StoreHotNewsBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

/**
 * 门店热讯的业务网络交互类
 */
public class StoreHotNewsPresenter extends BasePresenter<StoreHotNewsContract.View> {
    private static final int START_PAGE = 0;
    private static final int NEXT_PAGE = 1;

    /**
     * Kept so the request callbacks can be built with this context.
     */
    private Context context;

    public StoreHotNewsPresenter(Context context) {
        super(context);
        this.context = context;
    }

    /** 获取门店热讯（商家端） */
    public void loadHotNews(final boolean isRefresh) {
        // Only a refresh shows the loading indicator; load-more relies on the list's own load-more
        // view.
        if (isRefresh) {
            showRequestLoading();
        }
        // Passes the current page and START_PAGE as the page type. This call dereferences
        // currentUser without a null check.
        EasySupportApi.getInstance().getActiveInformationList(AppSession.getCustomerId(), AppSession.currentUser.getBusinessId(), getPage(), START_PAGE, new ApiRequestCallback(context) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                hideLoading();
                // If parsing yields null, the view's success handler ends the refresh and returns
                // without touching the list.
                StoreHotNewsBean hotNewsBean = JsonUtil.getInstance().fromJson(response.getResult(), StoreHotNewsBean.class);

                StoreHotNewsPresenter.this.getView().getHotNewsDataSuccess(isRefresh, hotNewsBean);
            }

            @Override
            public void onFinish(int page) {

            }

            @Override
            public void onResult(JsonResponse response) {
                super.onResult(response);
                // Any response that reaches onResult is reported to the view as an error after the
                // base callback has handled it.
                StoreHotNewsPresenter.this.getView().getHotNewsDataError(response);
            }
        });
    }

    /** 门店热讯（模块页面） */
    public void loadModularHotNews(final boolean isRefresh, @NonNull String modularId, @NonNull String modularType) {
        if (isRefresh) {
            showRequestLoading();
        }
        // This endpoint takes the page and page size as strings.
        EasySupportApi.getInstance().getModularArticleList(AppSession.getCustomerId(), modularId, modularType, String.valueOf(getPage()), String.valueOf(getPageSize()), new ApiRequestCallback(context) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                hideLoading();
                StoreHotNewsBean hotNewsBean = JsonUtil.getInstance().fromJson(response.getResult(), StoreHotNewsBean.class);
                StoreHotNewsPresenter.this.getView().getHotNewsDataSuccess(isRefresh, hotNewsBean);
            }

            @Override
            public void onFinish(int page) {

            }

            @Override
            public void onResult(JsonResponse response) {
                super.onResult(response);
                StoreHotNewsPresenter.this.getView().getHotNewsDataError(response);
            }
        });
    }

    @Override
    public void destroy() {

    }
}
