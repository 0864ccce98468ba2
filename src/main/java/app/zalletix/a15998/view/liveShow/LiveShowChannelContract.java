/*
 * MVP contract for the live channel screen. The presenter pushes each loaded page through
 * getLiveShowChannelInfo together with the header component's raw JSON, and signals failures
 * through onError.
 */
package app.zalletix.a15998.view.liveShow;

import app.zalletix.a15998.model.javabean.liveShow.LiveChannelResponse;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * 直播频道列表
 */
public interface LiveShowChannelContract {

    interface View extends MvpView {
        /**
         * @param isNewData         true for the first page (the header is rebuilt), false for a
         *                          further page
         * @param customModularData the header component's data (JSON), may be empty
         */
        void getLiveShowChannelInfo(boolean isNewData, String customModularData, LiveChannelResponse liveChannelResponse);

        void onError();
    }
}
