/*
 * Fetches the customer's message list page by page and deletes messages, handing results to the
 * message-center view. loadMessages resets paging on a refresh, asks for the current page, and
 * moves to the next page only after a page has been parsed and delivered. Each call uses
 * ApiRequestCallback hooks: onSuccess carries the data, onResult passes the response message to
 * the view as an error, and loadMessages also reports a network error when onFinish gets
 * STATE_FAILED.
 */
package app.zalletix.a15998.view.message;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.message.MySysmessageInfoBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.RequestCallback;

import java.util.List;

public class MsgCenterPresenter extends BasePresenter<MsgCenterContract.View> {
    public MsgCenterPresenter(Context context) {
        super(context);
    }

    // 获取消息列表
    public void loadMessages(final boolean isRefresh) {

        // Resetting before the request makes a refresh ask for the starting page instead of
        // continuing from the last one loaded.
        if (isRefresh) {
            resetPage();
        }
        // The numeric IDs are joined to "" to pass them as strings, and the third argument is
        // always an empty string here.
        EasySupportApi.getInstance().getCustomerMessageList("" + AppSession.getCustomerId(), "" + AppSession.currentUser.getBusinessId()
                , "", getPage(), getPageSize(), new ApiRequestCallback(context, true, true) {

            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                List<MySysmessageInfoBean> list = JsonUtil.getInstance().listFromJson(jsonResponse.getResultString("easyMessages"), MySysmessageInfoBean.class);
                getView().getMsgList(list, jsonResponse.getTotal(), isRefresh);
                // The page advances only after a successful parse and delivery, so a failed load
                // asks for the same page again next time.
                nextPage();
            }

            @Override
            public void onFinish(int i) {
                // Only the failed state is reported here; every other finish state is ignored.
                if (i == STATE_FAILED) {
                    getView().onRequestError(getNetworkErrorMessage());
                }
            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                getView().onRequestError(jsonResponse.getMessage());
            }
        });
    }

    // 删除消息
    public void deleteMessages() {

        // Always passes 0 as the second argument, and the callback is cast to RequestCallback to
        // match this call.
        EasySupportApi.getInstance().deleteCustomerMessage("" + AppSession.getCustomerId(), 0, (RequestCallback) new ApiRequestCallback(context, true, true) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                // deleteSuccess runs only when the response reports success, even inside
                // onSuccess.
                if (jsonResponse.isSuccess()) {
                    getView().deleteSuccess();
                }
            }

            @Override
            public void onFinish(int i) {

            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                // The view first gets deleteFail and then the response message, in that order.
                getView().deleteFail();
                getView().onRequestError(jsonResponse.getMessage());
            }
        });


    }

    @Override
    public void destroy() {

    }
}
