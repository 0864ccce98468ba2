/*
 * Turns a live room's status into a playback action. refresh asks the presenter to fetch the
 * room's info, and the presenter calls back updateLiveInfo. That method starts live play or VOD
 * play, shows a toast, or opens the trailer page, depending on the status. The two goods callbacks
 * are left empty here, so this class only reacts to room info.
 */
package app.zalletix.a15998.presenter.liveShow;

import android.app.Activity;
import android.content.Context;

import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.liveShow.LiveBean;
import app.zalletix.a15998.model.javabean.liveShow.LiveShowGoodsBean;
import app.zalletix.a15998.view.homepage.customadapter.adapter.LiveShowStatusCodeAnn;

import com.sylarix.androidframe.common.toast.ToastUtils;

import java.util.List;

public class LiveShowPlayBinder implements LiveShowPlayPresenter.ILiveShowPlayPresenter {
    private Context context;
    private LiveShowPlayPresenter presenter;
    private String liveId;

    private LiveShowPlayBinder(Context context, String liveId) {
        this.context = context;
        this.liveId = liveId;

        // The context must be an Activity, since it is cast here. The binder registers itself as
        // the listener, so the presenter's fetched info comes back through updateLiveInfo.
        presenter = new LiveShowPlayPresenter((Activity) context, this);
    }

    public static synchronized LiveShowPlayBinder create(Context context, String liveId) {
        return new LiveShowPlayBinder(context, liveId);
    }

    public void refresh() {
        presenter.refreshLiveInfo(liveId);
    }

    @Override
    public void updateLiveInfo(LiveBean liveBean) {
        // A null bean is ignored. REJECTED and "6" share the same can't-play toast, and any status
        // not listed falls through to the trailer page.
        if (liveBean != null) {
            switch (liveBean.getLiveStatus()) {
                case LiveShowStatusCodeAnn.SHOWING:
                    presenter.playLive(liveId);
                    break;
                case LiveShowStatusCodeAnn.SHOW_END:
                    presenter.playVod(liveId);
                    break;
                case LiveShowStatusCodeAnn.REJECTED:
                case "6":
                    ToastUtils.show(context, "该视频暂时无法播放");
                    break;
                default:
                    PageRouter.openLiveTrailer(context, liveBean);
                    break;
            }
        }
    }

    @Override
    public void updateLiveShowGoodsList(List<LiveShowGoodsBean> goods) {

    }

    @Override
    public void updateRecommondGoods(List<LiveShowGoodsBean> goods) {

    }
}
