package app.zalletix.a15998.model.modelWork.store;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;

import com.sylarix.module.common.ApiRequestCallback;

/**
 * Description  直播表现层
 */
public class LiveModel {

    /**
     * 获取直播播放地址
     * @param scoId
     * @param callback
     */
    public void loadRtmpPlayUrl(String scoId, ApiRequestCallback callback) {
        // Sends the session customer and current business along with scoId;
        // AppSession.currentUser has to be set before this is called.
        EasySupportApi.getInstance().getRtmpPlayUrl(String.valueOf(AppSession.getCustomerId()) , AppSession.currentUser.getBusinessId(), scoId , callback);
    }

    /**
     * 获取回看地址
     * @param scoId
     * @param callback
     */
    public void loadMp4VodPlayUrl(String scoId, ApiRequestCallback callback) {
        // Same identifiers as the live URL request, used here to fetch the replay address.
        EasySupportApi.getInstance().getMp4VodPlayUrl(String.valueOf(AppSession.getCustomerId()) , AppSession.currentUser.getBusinessId(), scoId , callback);
    }

    /**
     * 获取直播详情
     * @param scoId
     * @param callback
     */
    public void loadLiveInfo(String scoId, ApiRequestCallback callback) {
        // Unlike the play-address calls, the business id is not sent here.
        EasySupportApi.getInstance().getLiveInfo(String.valueOf(AppSession.getCustomerId()) , scoId , callback);
    }

    /**
     * 获取直播商品列表
     * @param scoId
     * @param callback
     */
    public void loadLiveItemList(String scoId, ApiRequestCallback callback) {
        EasySupportApi.getInstance().getLiveItemList(String.valueOf(AppSession.getCustomerId()) , scoId , callback);
    }

    /**
     * 提交离开直播间
     * @param scoId
     * @param callback
     */
    public void leaveLiveChannel(String scoId,ApiRequestCallback callback){
        EasySupportApi.getInstance().submitLeaveLiveChannel(String.valueOf(AppSession.getCustomerId()) , scoId , callback);
    }

}
