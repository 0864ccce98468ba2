/*
 * Fetches live-room data through LiveShowModel and acts on it. playLive and playVod each request a
 * play URL, stop whatever the app's live show manager is playing, and open the matching player
 * activity. fetchLiveInfo and loadGoods parse the responses and push them to an optional
 * ILiveShowPlayPresenter listener. When autoPlay is set, fetchLiveInfo also picks the play path
 * from the room status. The two pending flags are the only state shared across calls, and each
 * blocks repeat requests of its own kind until the current one ends.
 */
package app.zalletix.a15998.presenter.liveShow;

import android.app.Activity;
import android.content.Intent;

import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.liveShow.LiveBean;
import app.zalletix.a15998.model.javabean.liveShow.LiveShowGoodsBean;
import app.zalletix.a15998.model.modelWork.store.LiveShowModel;
import app.zalletix.a15998.view.homepage.customadapter.adapter.LiveShowStatusCodeAnn;
import app.zalletix.a15998.view.liveShow.LiveShowRealTimeActivity;
import app.zalletix.a15998.view.liveShow.VODPlayActivity;

import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.customView.loading.LoadingDialog;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.util.List;

public class LiveShowPlayPresenter {
    private LiveShowModel liveShowModel;
    private ILiveShowPlayPresenter listener;
    private Activity activity;
    /**
     * Set while a live play-info request is in flight. Each flag is cleared by its own request's
     * callbacks, so a live request does not block a VOD request, or the other way round.
     */
    private boolean livePending;

    private boolean vodPending;


    public LiveShowPlayPresenter(Activity activity) {
        this(activity, null);
    }

    public LiveShowPlayPresenter(Activity activity, ILiveShowPlayPresenter listener) {
        this.activity = activity;
        liveShowModel = new LiveShowModel();
        this.listener = listener;
    }

    /**
     * 播放直播
     *
     * @param liveId 直播id
     */
    public void playLive(final String liveId) {
        // Repeated taps while a request is running are dropped here rather than queued, so at most
        // one live request and one loading dialog exist at a time.
        if (!livePending) {
            final LoadingDialog loadingDialog = new LoadingDialog(activity);
            loadingDialog.show();
            livePending = true;
            liveShowModel.getLivePlayInfo(liveId, new ApiRequestCallback(activity, true) {

                @Override
                public void onSuccess(JsonResponse response) throws Exception {
                    // Any session the app-wide manager is still playing is stopped before the new
                    // player activity opens, so two streams never run at once.
                    if (App.getContext().getLiveShowManager().isPlaying()) {
                        App.getContext().getLiveShowManager().stopPlayback();
                    }

                    int heartBeatIntervals = response.getInt("heartBeatIntervals");

                    LogUtil.debug("heartBeatIntervals", "heartBeatIntervals:" + heartBeatIntervals);
                    Intent intent = new Intent(activity, LiveShowRealTimeActivity.class);
                    intent.putExtra("EXTRA_MEDIA_URL", response.getResultString("rtmpPlayUrl"));
                    // The play type tells the player which mode it is in: 1 is sent for live, and
                    // playVod sends 0.
                    intent.putExtra("EXTRA_PLAY_TYPE", 1);
                    intent.putExtra("EXTRA_LIVE_ID", liveId);
                    intent.putExtra("EXTRA_REAL_TIME_HEART_BEAT_INTERVALS", heartBeatIntervals);
                    activity.startActivity(intent);
                    livePending = false;
                    loadingDialog.dismiss();
                }

                @Override
                public void onFinish(int errorCode) {
                    // Clearing the flag again here also releases it when the request ends without
                    // onSuccess, so a failed request does not block later taps.
                    livePending = false;
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * 播放VOD
     *
     * @param liveId
     */
    public void playVod(final String liveId) {
        if (!vodPending) {
            vodPending = true;
            final LoadingDialog loadingDialog = new LoadingDialog(activity);
            loadingDialog.show();
            liveShowModel.getVodPlayInfo(liveId, new ApiRequestCallback(activity, true) {

                @Override
                public void onSuccess(JsonResponse response) throws Exception {
                    // Unlike playLive, the flag is cleared before the activity starts, and
                    // onFinish clears it again on any outcome.
                    vodPending = false;
                    if (App.getContext().getLiveShowManager().isPlaying()) {
                        App.getContext().getLiveShowManager().stopPlayback();
                    }
                    Intent intent = new Intent(activity, VODPlayActivity.class);
                    intent.putExtra("EXTRA_MEDIA_URL", response.getResultString("vodPlayUrl"));
                    intent.putExtra("EXTRA_PLAY_TYPE", 0);
                    intent.putExtra("EXTRA_LIVE_ID", liveId);
                    activity.startActivity(intent);
                    loadingDialog.dismiss();
                }

                @Override
                public void onFinish(int errorCode) {
                    vodPending = false;
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * 同步直播间类型
     *
     * @param liveId
     */
    public void refreshLiveInfo(String liveId) {
        // Passes autoPlay false, so only the listener decides what to play. The binder relies on
        // this path.
        fetchLiveInfo(liveId, false);
    }


    /**
     * 同步直播间类型
     *
     * @param liveId
     */
    public void fetchLiveInfo(final String liveId, final boolean autoPlay) {
        liveShowModel.getLiveInfo(liveId, new ApiRequestCallback(activity, true) {

            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // The listener is notified before the auto-play branch, so it sees the bean even
                // when autoPlay also acts on it.
                LiveBean liveBean = JsonUtil.getInstance().fromJson(response.getResult(), LiveBean.class);
                if (listener != null) {
                    listener.updateLiveInfo(liveBean);
                }

                // This mirrors the binder's dispatch. SHOWING leads to live play and SHOW_END to
                // VOD. REJECTED and "6" show a toast, and any other status opens the trailer page.
                if (autoPlay) {
                    switch (liveBean.getLiveStatus()) {
                        case LiveShowStatusCodeAnn.SHOWING:
                            playLive(liveId);
                            break;
                        case LiveShowStatusCodeAnn.SHOW_END:
                            playVod(liveId);
                            break;
                        case LiveShowStatusCodeAnn.REJECTED:
                        case "6":
                            ToastUtils.show(activity, "该视频暂时无法播放");
                            break;
                        default:
                            PageRouter.openLiveTrailer(activity, liveBean);
                            break;
                    }
                }
            }

            @Override
            public void onFinish(int errorCode) {

            }
        });
    }

    /**
     * 加载直播商品及推荐商品
     *
     * @param liveId
     */
    public void loadGoods(String liveId) {
        liveShowModel.getLiveGoods(liveId, new ApiRequestCallback(activity, true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // Both lists arrive as JSON strings under itemList and recommItemList. Each is
                // parsed into its own list and delivered in that order.
                List<LiveShowGoodsBean> goods = JsonUtil.getInstance().listFromJson(response.getResultString("itemList"), LiveShowGoodsBean.class);
                List<LiveShowGoodsBean> recommondGoods = JsonUtil.getInstance().listFromJson(response.getResultString("recommItemList"), LiveShowGoodsBean.class);
                if (listener != null) {
                    listener.updateLiveShowGoodsList(goods);
                    listener.updateRecommondGoods(recommondGoods);
                }
            }

            @Override
            public void onFinish(int errorCode) {

            }
        });
    }

    /**
     * Callbacks from this presenter to its view. updateLiveInfo comes from fetchLiveInfo, and both
     * goods methods come from loadGoods.
     */
    public interface ILiveShowPlayPresenter {
        void updateLiveInfo(LiveBean liveBean);
        void updateLiveShowGoodsList(List<LiveShowGoodsBean> goods);
        void updateRecommondGoods(List<LiveShowGoodsBean> goods);
    }


    /**
     * 发送请求，不处理返回结果
     *
     * @param liveId
     */
    public void trackLiveView(String liveId) {
        // Fire-and-forget: both callbacks are empty, so the result of the view-tracking call is
        // never read.
        liveShowModel.trackLiveView(liveId, new ApiRequestCallback(activity, false, false) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
            }

            @Override
            public void onFinish(int errorCode) {
            }
        });
    }
}
