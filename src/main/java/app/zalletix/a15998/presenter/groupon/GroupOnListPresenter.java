/*
 * Loads pages of the current customer's group orders from the support API and passes each parsed
 * page to the view. The inherited page counter drives paging. A refresh resets it, each request
 * sends the current page and page size, and a successful reply advances it.
 */
package app.zalletix.a15998.presenter.groupon;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnOrderListBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

/**
 * describe: 社交电商我的团，P
 */
public class GroupOnListPresenter extends BasePresenter<GroupOnListContract.View> {

    public GroupOnListPresenter(Context context) {
        super(context);
    }

    /**
     * 列表数据
     * @param orderState 订单状态
     */
    public void loadGroupOnList(final boolean isRefresh, String orderState) {
        // Resetting before the request makes a refresh ask for the first page again; isRefresh
        // also goes unchanged to the view with the parsed page.
        if (isRefresh) resetPage();

        EasySupportApi.getInstance().getCustomerGroupList(String.valueOf(AppSession.getCustomerId()), String.valueOf(getPage()),
                String.valueOf(getPageSize()), orderState, new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) {
                        // The page is advanced before parsing, so the next call asks for the
                        // following page even if parsing or display of this one throws.
                        nextPage();
                        GroupOnOrderListBean result = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), GroupOnOrderListBean.class);
                        getView().showGroupOnListData(isRefresh, result);
                    }

                    @Override
                    public void onFinish(int code) {
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        // Failure replies go only to the base callback, and the view gets no call
                        // for them here.
                        super.onResult(jsonResponse);
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
