/*
 * Each call requests the page held by BasePresenter's page counter. isNewData resets that counter
 * first, and a success advances it, so a later call without a reset fetches the following page.
 * The success result is read twice: once parsed into a LiveChannelResponse, and once for the
 * modularDataList string, which is passed to the View unparsed. Every failure path ends in the
 * View's onError.
 */
package app.zalletix.a15998.view.liveShow;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.liveShow.LiveChannelResponse;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

/**
 * Loads the live channel list (GetLiveChannelList, 20 a page): live and replay rows, the trailers
 * and the header component's data ("modularDataList").
 */
public class LiveShowChannelPresenter extends BasePresenter<LiveShowChannelContract.View> {

    public LiveShowChannelPresenter(Context context) {
        super(context);
    }

    public void loadChannelInfo(final boolean isNewData) {
        if (isNewData) {
            resetPage();
        }
        EasySupportApi.getInstance().getLiveChannelList(AppSession.getCustomerId(), getPage(), new ApiRequestCallback(context, false, false) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // Advanced before parsing, so the counter moves on even if the parse below throws.
                nextPage();
                LiveChannelResponse channelResponse = JsonUtil.getInstance().fromJson(response.getResult(), LiveChannelResponse.class);
                // optString returns an empty string rather than null when the key is missing.
                String modularData = response.getResultObject().optString("modularDataList");
                getView().getLiveShowChannelInfo(isNewData, modularData, channelResponse);
            }

            @Override
            public void onFinish(int whichApi) {
                // Only the framework's failed state reports an error; other finish states leave
                // the View alone.
                if (whichApi == STATE_FAILED) {
                    getView().onError();
                }
            }

            @Override
            public void onResult(JsonResponse response) {
                // The base handling of the response runs first, then the View is told the load
                // failed.
                super.onResult(response);
                getView().onError();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
