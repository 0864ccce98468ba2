/*
 * Renames LiveModel's loaders: each public method passes the live id and callback unchanged to one
 * inherited load call, so results and errors reach the callback exactly as LiveModel delivers
 * them.
 */
package app.zalletix.a15998.model.modelWork.store;

import com.sylarix.module.common.ApiRequestCallback;

/**
 * The live model under the names the live play screen uses.
 */
public class LiveShowModel extends LiveModel {

    /**
     * The live address comes from loadRtmpPlayUrl; the recorded-video variant below uses
     * loadMp4VodPlayUrl instead.
     */
    public void getLivePlayInfo(String liveId, ApiRequestCallback callback) {
        loadRtmpPlayUrl(liveId, callback);
    }

    public void getVodPlayInfo(String liveId, ApiRequestCallback callback) {
        loadMp4VodPlayUrl(liveId, callback);
    }

    public void getLiveInfo(String liveId, ApiRequestCallback callback) {
        loadLiveInfo(liveId, callback);
    }

    public void getLiveGoods(String liveId, ApiRequestCallback callback) {
        loadLiveItemList(liveId, callback);
    }

    /**
     * Reports that the customer left the live channel.
     */
    public void trackLiveView(String liveId, ApiRequestCallback callback) {
        leaveLiveChannel(liveId, callback);
    }
}
