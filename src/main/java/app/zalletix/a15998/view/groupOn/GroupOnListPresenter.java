package app.zalletix.a15998.view.groupOn;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnListBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

/**
 * Loads pages of the group-buy activities (by advertisement type, leaving out one group) and
 * reports the result to the view.
 */
public class GroupOnListPresenter extends BasePresenter<GroupOnContract.View> {

    public GroupOnListPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }


    public void loadGroupOnList(final boolean isRefresh, String groupStatusGroup, String orderStatus) {
        // A refresh starts again from the first page; otherwise the next page is fetched.
        if (isRefresh) {
            resetPage();
        }

        // The customer id is sent as a string, along with the current page, page size, the
        // advertisement type and the group to leave out.
        EasySupportApi.getInstance().getAllGroupActivityList(String.valueOf(AppSession.getCustomerId()), getPage(), getPageSize(), groupStatusGroup, orderStatus, new ApiRequestCallback(context, true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // The page advances on every success before parsing, so the following call fetches
                // the next page.
                nextPage();
                GroupOnListBean groupOnListBean = JsonUtil.getGson().fromJson(response.getResult(), GroupOnListBean.class);
                getView().getAllGroupActivityListSuccess(isRefresh, groupOnListBean);
            }

            @Override
            public void onFinish(int whichApi) {

            }

            @Override
            public void onResult(JsonResponse response) {
                super.onResult(response);
                // The view gets the response code together with isRefresh.
                getView().getAllGroupActivityListFail(isRefresh, response.getCode());
            }
        });
    }
}
