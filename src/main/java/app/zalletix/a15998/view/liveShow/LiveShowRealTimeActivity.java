/*
 * onCreate binds the views, reads the extras, then takes one of three paths. It shows the ended
 * state, plays at once if the shared LiveShowManager is already connected, or binds the player
 * service and plays from its connection callback. startPlay hands the surface, buffering bar and
 * play listener to the manager, then starts the stream with a heartbeat interval. The presenter
 * fills in live info and goods through the ILiveShowPlayPresenter callbacks, and live info also
 * joins the chat group once. toWindow decides in onDestroy whether playback is released or left
 * running in the floating window.
 */
package app.zalletix.a15998.view.liveShow;

import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.liveShow.LiveBean;
import app.zalletix.a15998.model.javabean.liveShow.LiveShowGoodsBean;
import app.zalletix.a15998.presenter.liveShow.LiveShowPlayPresenter;
import app.zalletix.center.PageRouter;

import com.dalrovex.pldroidplayer.PLMediaPlayerManager;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

import welrevio.aliSDK.bean.CustomMsgBean;
import welrevio.aliSDK.custom.TribeManager;

/**
 * 直播间: plays the live stream through the bound player service (LiveShowManager), sends the
 * viewing heartbeat, shows the live's goods and the group chat, and can shrink into the floating
 * window. Extras: EXTRA_MEDIA_URL, EXTRA_LIVE_ID, EXTRA_PLAY_TYPE, EXTRA_REAL_TIME_HEART_BEAT_INTERVALS,
 * EXTRA_REAL_TIME_END (the live has ended: nothing is played).
 */
public class LiveShowRealTimeActivity extends LdyBaseActivity implements LiveShowPlayPresenter.ILiveShowPlayPresenter {

    /**
     * The app-wide manager, shared with the floating window; this screen only releases it when it
     * closes without moving to the window.
     */
    protected LiveShowManager liveShowManager;
    protected LiveShowPlayPresenter presenter;
    protected String mediaUrl;
    protected String liveId;
    /**
     * Null until updateLiveInfo receives data; handed as is to the floating window.
     */
    protected LiveBean liveBean;

    private SurfaceView surfaceView;
    private ProgressBar loadingBar;
    private TextView statusTv;
    private TextView titleTv;
    private TextView audienceTv;
    private ImageView anchorLogoIv;
    private TextView goodsTv;
    private ListView goodsLv;
    private ListView chatLv;
    private LiveShowGoodsAdapter goodsAdapter;
    private LiveShowChatAdapter chatAdapter;
    private TribeManager tribeManager;
    /**
     * True once the window is requested; the manager's callback then stores whether it really
     * opened. onDestroy reads it to decide whether to release the player.
     */
    private boolean toWindow;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_live_show_player;
    }

    @Override
    protected void onCreate() {
        surfaceView = (SurfaceView) findViewById(R.id.live_show_surface_view);
        loadingBar = (ProgressBar) findViewById(R.id.live_show_loading_pb);
        statusTv = (TextView) findViewById(R.id.live_show_status_tv);
        titleTv = (TextView) findViewById(R.id.live_show_title_tv);
        audienceTv = (TextView) findViewById(R.id.live_show_audience_tv);
        anchorLogoIv = (ImageView) findViewById(R.id.live_show_anchor_logo_iv);
        goodsTv = (TextView) findViewById(R.id.live_show_goods_tv);
        goodsLv = (ListView) findViewById(R.id.live_show_goods_lv);
        chatLv = (ListView) findViewById(R.id.live_show_chat_lv);

        mediaUrl = getIntent().getStringExtra("EXTRA_MEDIA_URL");
        liveId = getIntent().getStringExtra("EXTRA_LIVE_ID");

        goodsAdapter = new LiveShowGoodsAdapter(this);
        goodsLv.setAdapter(goodsAdapter);
        goodsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LiveShowGoodsBean goods = goodsAdapter.getItem(position);
                // The play type defaults to 1 when the extra is absent and is passed on as a
                // string.
                PageRouter.openLiveProductDetail(LiveShowRealTimeActivity.this, liveId, String.valueOf(getIntent().getIntExtra("EXTRA_PLAY_TYPE", 1)), goods.getLocalItemId(), goods.getStoreId());
            }
        });
        goodsTv.setText("商品");
        goodsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsLv.setVisibility(goodsLv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        chatAdapter = new LiveShowChatAdapter(this);
        chatLv.setAdapter(chatAdapter);
        // Chat is shown only for live streams; VOD hides it.
        chatLv.setVisibility(isLive() ? View.VISIBLE : View.GONE);

        findViewById(R.id.live_show_close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.live_show_window_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the request; onShow then replaces it with whether the window actually
                // opened.
                toWindow = true;
                liveShowManager.showWindow(getIntent(), LiveShowRealTimeActivity.this, liveBean, new LiveShowManager.OnShowWindowListener() {
                    @Override
                    public void onShow(boolean success) {
                        toWindow = success;
                    }
                });
            }
        });

        presenter = new LiveShowPlayPresenter(this, this);
        liveShowManager = App.getContext().getLiveShowManager();
        liveShowManager.setActivity(this);
        // Back from the floating window: the player is still bound and playing.
        liveShowManager.dismissFloatWindow();

        // An end flag or an empty url means there is nothing to play, and the player service is
        // not bound at all.
        if (getIntent().getBooleanExtra("EXTRA_REAL_TIME_END", false) || StringUtils2.isEmpty(mediaUrl)) {
            showEnded();
        } else if (liveShowManager.isConnected()) {
            startPlay();
        } else {
            // Playback waits for the service: startPlay runs from onConnected.
            liveShowManager.setServiceListener(new LiveShowManager.LiveShowServiceListener() {
                @Override
                public void onConnected() {
                    startPlay();
                }
            });
            liveShowManager.bindPlayerService("LiveShowManager", this);
        }
        // Info and goods load even for an ended live, as long as there is a live id.
        if (!StringUtils2.isEmpty(liveId)) {
            presenter.refreshLiveInfo(liveId);
            presenter.loadGoods(liveId);
        }
    }

    /**
     * Live streams are played with a heartbeat; VOD overrides this.
     */
    protected boolean isLive() {
        return true;
    }

    private void startPlay() {
        // The surface, buffering bar and listener are handed over first; startHeartBeat is called
        // last, after the stream type is set.
        liveShowManager.setDisplayView(surfaceView);
        liveShowManager.setBufferingIndicator(loadingBar);
        liveShowManager.setPlayListener(new PLMediaPlayerManager.PlayListener() {
            @Override
            public void onLiveShowError(int what) {
                // Every error code shows the same failure text.
                statusTv.setVisibility(View.VISIBLE);
                statusTv.setText("播放失败");
            }

            @Override
            public void onLiveShowStart() {
                statusTv.setVisibility(View.GONE);
            }

            @Override
            public void onLiveShowProgress() {
            }

            @Override
            public void onLiveShowComplete() {
                // The player reports this once prepared and after each buffering.
                loadingBar.setVisibility(View.GONE);
            }

            @Override
            public void onVodPlayComplete() {
                // The status stays visible until a later onLiveShowStart hides it.
                statusTv.setVisibility(View.VISIBLE);
                statusTv.setText("回看已播完");
            }
        });
        if (isLive()) {
            liveShowManager.setStreamType(PLMediaPlayerManager.LIVE_STREAM_TYPE);
            // The interval defaults to 0 when the extra is absent, the same value the VOD branch
            // passes.
            liveShowManager.startHeartBeat(mediaUrl, getIntent().getIntExtra("EXTRA_REAL_TIME_HEART_BEAT_INTERVALS", 0), liveId);
        } else {
            liveShowManager.setStreamType(PLMediaPlayerManager.VOD_STREAM_TYPE);
            // VOD still passes the url and live id, but with interval 0.
            liveShowManager.startHeartBeat(mediaUrl, 0, liveId);
        }
    }

    private void showEnded() {
        // Also used when the chat group is disbanded, so it can run mid-play. It only changes the
        // status views and leaves the player running.
        loadingBar.setVisibility(View.GONE);
        statusTv.setVisibility(View.VISIBLE);
        statusTv.setText("直播已结束");
    }

    @Override
    public void updateLiveInfo(LiveBean liveBean) {
        // A null result leaves the previous info and chat untouched.
        if (liveBean == null) {
            return;
        }
        this.liveBean = liveBean;
        StringUtils2.setText(titleTv, liveBean.getLiveTitle());
        StringUtils2.setText(audienceTv, liveBean.getNumTips());
        ImageLoader.getInstance().displayImage(liveBean.getAnchorLogoUrl(), anchorLogoIv);
        // Joins the chat at most once (tribeManager still null), only for live streams, and only
        // when there is a group id. Later info refreshes skip this block.
        if (isLive() && tribeManager == null && !StringUtils2.isEmpty(liveBean.getGroupId())) {
            liveShowManager.setTribeWorkListener(new LiveShowManager.TribeWorkListener() {
                @Override
                public void updateMessageNotify(CustomMsgBean customMsgBean, boolean isSuccess, int position) {
                    // Replaces the whole list with the manager's messages and scrolls to the last
                    // one; the callback's arguments are not read.
                    chatAdapter.setModels(tribeManager.getMessages());
                    chatLv.setSelection(chatAdapter.getCount() - 1);
                }

                @Override
                public void tribeDisband() {
                    showEnded();
                }

                @Override
                public void sendMessageError() {
                }
            });
            tribeManager = liveShowManager.initTribeWork(getIntent(), NumberUtils.toLong(liveBean.getGroupId()));
        }
    }

    @Override
    public void updateLiveShowGoodsList(List<LiveShowGoodsBean> goods) {
        goodsAdapter.setModels(goods);
        // The count in the label is taken from the adapter after the new models are set.
        goodsTv.setText("商品 " + goodsAdapter.getCount());
    }

    @Override
    public void updateRecommondGoods(List<LiveShowGoodsBean> goods) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent() reads see it. onCreate does not run again, so
        // the stream is not restarted.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the screen ends the playback, unless it went on in the floating window.
        if (!toWindow) {
            liveShowManager.release(this);
            // The view is tracked only when the screen closes together with the player, not when
            // it moves to the floating window.
            presenter.trackLiveView(liveId);
        }
    }
}
