/*
 * Coordinates a live show's playback, group chat, floating window and heartbeat for one room.
 * Binding to the player service yields a PLMediaPlayerManager, which most playback methods then
 * drive, so those methods only act after the connection callback has run. initTribeWork builds a
 * TribeManager for the room's group and forwards its callbacks to a TribeWorkListener. Cart, order
 * and share events arriving over EventBus become custom chat messages sent through that group.
 * showWindow moves playback into a floating window and finishes the activity, showFullScreen
 * brings it back, and release tears down the service, heartbeat and screen receiver.
 */
package app.zalletix.a15998.view.liveShow;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.center.EventPoster;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.liveShow.LiveBean;
import app.zalletix.a15998.model.javabean.liveShow.LiveEventBean;
import app.zalletix.a15998.sdk.IM.ContactInfo;
import app.zalletix.a15998.sdk.IM.ContactManager;
import app.zalletix.a15998.sdk.IM.IMManager;

import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.dalrovex.pldroidplayer.PLMediaPlayerManager;
import com.dalrovex.pldroidplayer.PLMediaPlayerService;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.PhoneNumberValidator;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.dialog.BaseConfirmDialog;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import welrevio.aliSDK.bean.CustomMsgBean;
import welrevio.aliSDK.custom.NotifyDataListener;
import welrevio.aliSDK.custom.TribeManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveShowManager {

    /**
     * Request code sent with the overlay-permission settings page. The result comes back to that
     * activity's onActivityResult.
     */
    public static final int REQUEST_OVERLAY_CODE = 1001;
    private Activity activity;
    private LiveShowServiceListener serviceListener;
    private BroadcastReceiver screenReceiver;
    /**
     * Created in bindPlayerService on the calling thread. The service's background callback posts
     * window resizing through it.
     */
    private Handler handler;
    private PLMediaPlayerManager playerManager;
    /**
     * True only once the service has connected while a serviceListener was set. release() tears
     * down only while this is true.
     */
    private boolean connected;
    private LiveShowFloatWindow floatWindow;
    private TribeManager imManager;
    private TribeWorkListener tribeWorkListener;
    private KickOutDialog kickOutDialog;
    /**
     * Membership flag and level set by setUserInfo and copied into every outgoing custom message.
     * Both are null until set.
     */
    private String isOwnMember;
    private String userLevel;
    private HeartBeatThread heartBeatThread;
    private Handler heartBeatHandler;
    /**
     * Loop condition that HeartBeatThread reads from another thread. Clearing it ends the loop at
     * the thread's next one-second check.
     */
    private boolean heartBeating = false;

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only this binder supplies the player manager, so every method that uses
            // playerManager depends on this callback having run.
            playerManager = ((PLMediaPlayerService.PLMediaPlayerBinder)service).getPLMediaPlayerManager();
            ((PLMediaPlayerService.PLMediaPlayerBinder)service).setPackageName(App.getContext().getPackageName());
            // While the float window shows, going to the background pauses playback and shrinks
            // the window, and coming back resumes and expands it. The window calls are posted to
            // handler so they run on its thread.
            playerManager.setBackgroundListener(new PLMediaPlayerManager.AppOnBackGroundListener() {
                @Override
                public void onCheck(boolean resume) {
                    if (isFloatWindowShowing()) {
                        if (!resume) {
                            playerManager.onActivityPaused();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    floatWindow.shrinkWindow();
                                }
                            });
                        } else {
                            playerManager.onActivityResumed();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    floatWindow.expandWindow();
                                }
                            });
                        }
                    }
                }
            });
            // connected is set only when a listener exists. setServiceListener must therefore be
            // called before the service connects, or release() will skip the teardown.
            if (serviceListener != null) {
                serviceListener.onConnected();
                connected = true;
            }
        }
    };

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setServiceListener(LiveShowServiceListener serviceListener) {
        this.serviceListener = serviceListener;
    }

    public void setTribeWorkListener(TribeWorkListener tribeWorkListener) {
        this.tribeWorkListener = tribeWorkListener;
    }

    public LiveShowManager() {
        // Registering at construction lets onSendMsgEvent receive events before any service is
        // bound.
        EventBus.getDefault().register(this);
    }

    public void bindPlayerService(String action, Context context) {
        Intent intent = new Intent(context, PLMediaPlayerService.class);
        intent.setAction(action);
        // BIND_AUTO_CREATE starts the service if needed. The player manager arrives later, in
        // onServiceConnected.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // The Handler is tied to this thread's looper, so bindPlayerService must be called from a
        // looper thread such as the main thread.
        handler = new Handler();
        registerScreenReceiver();
        // release() unregisters the manager, so a later room registers it again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * One TribeManager is reused across calls and re-initialised for the given group with the
     * current user's id, masked nickname and logo. It is also kept so that onSendMsgEvent can send
     * through it.
     */
    public TribeManager initTribeWork(final Intent intent, long groupId) {
        LogUtil.d("LiveShow", "initTribeWork");
        if (imManager == null) {
            imManager = new TribeManager();
        }
        ContactManager.getInstance().refreshCustomerInfo();
        ContactInfo contactInfo = ContactManager.getInstance().getCustomerInfo();
        String userNick = AppSession.currentUser.getUserNick();
        // The nickname falls back to the customer name, then the mobile number, then a fixed
        // placeholder, so init always gets a non-empty name before masking.
        if (StringUtils2.isEmpty(userNick)) {
            userNick = AppSession.currentUser.getCustomerName();
        }
        if (StringUtils2.isEmpty(userNick)) {
            userNick = AppSession.currentUser.getMobile();
        }
        if (StringUtils2.isEmpty(userNick)) {
            userNick = "神秘人";
        }
        imManager.init(App.getContext(), AppSession.imAppKey, contactInfo.getUserId(), groupId, maskNick(userNick), AppSession.currentUser.getCustomerLogo());
        imManager.setNotifyListener(new NotifyDataListener() {
            @Override
            public void updateMessageNotify(CustomMsgBean customMsgBean, boolean isSuccess, int position) {
                if (customMsgBean != null)
                    LogUtil.d("LiveShow", "customMsgBean:" + customMsgBean.getMessageBody());
                if (tribeWorkListener != null) {
                    tribeWorkListener.updateMessageNotify(customMsgBean, isSuccess, position);
                }
            }

            @Override
            public void tribeDisband() {
                LogUtil.d("LiveShow", "tribeDisband");
                if (tribeWorkListener != null) {
                    tribeWorkListener.tribeDisband();
                }
                // When the room ends while only the float window is visible, the full-screen page
                // is reopened with the end flag and an empty media URL.
                if (isFloatWindowShowing()) {
                    intent.putExtra("EXTRA_REAL_TIME_END", true);
                    intent.putExtra("EXTRA_MEDIA_URL", "");
                    showFullScreen(intent);
                }
            }

            @Override
            public void sendMessageError() {
                if (tribeWorkListener != null) {
                    tribeWorkListener.sendMessageError();
                }
            }

            @Override
            public void onUserRemoved(YWTribe ywTribe, YWTribeMember ywTribeMember) {
                // A removed user in float mode only loses the window and sees a toast. Otherwise a
                // kick-out dialog opens on the activity given to setActivity, which must have been
                // set first.
                if (floatWindow != null && floatWindow.isShowing()) {
                    floatWindow.removeWindow();
                    ToastUtils.show(App.getContext(), "您已被移出群");
                } else {
                    kickOutDialog = new KickOutDialog(activity);
                    kickOutDialog.show();
                }
            }
        });
        return imManager;
    }

    public void registerScreenReceiver() {
        // Registered once, on the application context. It only pauses or resumes playback while
        // the float window is showing.
        if (screenReceiver == null) {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            screenReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (floatWindow != null && floatWindow.isShowing()) {
                        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                           pausePlayer();
                        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                            resumePlayer();
                        }
                    }
                }
            };
            App.getContext().registerReceiver(screenReceiver, intentFilter);
        }
    }

    public boolean isFloatWindowShowing() {
        return floatWindow != null && floatWindow.isShowing();
    }

    public boolean isConnected() {
        return connected;
    }

    public void startHeartBeat(String mediaUrl, int heartBeatIntervals,final String liveShowId) {
        // Sets the stream URL if the player is connected, then starts heartbeats only when
        // isPrepared() returns false.
        if (playerManager != null) {
            playerManager.setDataSource(mediaUrl);
        }
        if (!isPrepared()) {
            if (heartBeatThread == null) {
                heartBeatThread = new HeartBeatThread(heartBeatIntervals);
            }
            if (heartBeatHandler == null) {
                // The handler uses the calling thread's looper, so each heartbeat request is sent
                // from that thread. The request callback ignores both success and finish.
                heartBeatHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        LogUtil.d("heartBeatIntervals","sendHeartBeatMessage");
                        ApiRequestCallback requestCallback = new ApiRequestCallback(new Activity(),false,false) {
                            @Override
                            public void onSuccess(JsonResponse response) throws Exception {

                            }

                            @Override
                            public void onFinish(int resultCode) {

                            }
                        };
                        EasySupportApi.getInstance().sendHeartBeat(String.valueOf(AppSession.getCustomerId()),liveShowId,requestCallback);
                        return false;
                    }
                });
            }
            heartBeating = true;
            LogUtil.d("heartBeatIntervals","start");
            // Only a thread that is not alive is started. release() clears the reference so a
            // later call builds a fresh thread.
            if (!heartBeatThread.isAlive()) {
                heartBeatThread.start();
            }
        }
    }

    public void setPlayListener(PLMediaPlayerManager.PlayListener playListener) {
        if (playerManager != null) {
            playerManager.setPlayListener(playListener);
        }
    }

    public void setStreamType(int streamType) {
        if (playerManager != null) {
            playerManager.setStreamType(streamType);
        }
    }

    /**
     * These player calls use playerManager without a null check, so they must run after the
     * service has connected.
     */
    public void setBufferingIndicator(ProgressBar progressBar) {
        playerManager.setProgressBar(progressBar);
    }

    public void bindStatusView(TextView statusView) {
        statusView.setVisibility(View.VISIBLE);
        playerManager.setPositionView(statusView);
    }

    public void bindLoadingView(TextView loadingView) {
        loadingView.setVisibility(View.VISIBLE);
        playerManager.setDurationView(loadingView);
    }

    public void setMute(boolean mute) {
        playerManager.setHideWhenPaused(mute);
    }

    public void setCoverImage(ImageView imageView, int width, int height) {
        playerManager.addControlView(imageView, width, height);
    }

    public void setCoverImageWithFade(ImageView imageView, int width, int height, boolean fade) {
        playerManager.addControlView(imageView, width, height, fade);
    }

    public void stopPlayback() {
        playerManager.onControlClicked();
    }

    public void setDisplayView(SurfaceView displayView) {
        if (playerManager != null) {
            playerManager.setSurfaceView(displayView);
        }
    }

    public boolean isPlaying() {
        return playerManager != null && playerManager.isCompleted();
    }

    public void resumePlayer() {
        if (playerManager != null) {
            playerManager.onActivityResumed();
        }
    }

    public void pausePlayer() {
        if (playerManager != null) {
            playerManager.onActivityPaused();
        }
    }

    public void resumeFloatPlayer() {
        if (playerManager != null) {
            playerManager.resumePlayback();
        }
    }

    public void pauseFloatPlayer() {
        if (playerManager != null) {
            playerManager.stop();
        }
    }

    public boolean isPrepared() {
        return playerManager != null ? playerManager.isVod() : false;
    }

    public boolean isLiveStreaming() {
        return playerManager != null ? playerManager.isPlaying() : false;
    }

    public void dismissFloatWindow() {
        // Does nothing when no window has been created.
        if (floatWindow != null) {
            floatWindow.removeWindow();
        }
    }

    public void showFullScreen(Intent intent) {
        LogUtil.d("fullScreenEvent","showFullScreen");
        dismissFloatWindow();
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
        // Background playback is switched off again once the full-screen page takes over.
        setBackgroundAudio(false);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestOverlayPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // The package: URI opens the overlay setting for this app directly.
        intent.setData(Uri.parse("package:" + activity.getApplicationContext().getPackageName()));
        activity.startActivityForResult(intent, REQUEST_OVERLAY_CODE);
    }

    public void showWindow(final Intent intent, final Activity activity, LiveBean liveBean, OnShowWindowListener windowListener) {
        LogUtil.d("fullScreenEvent","showWindow:"+intent.getExtras());
        // Before API 23 overlays need no runtime grant, so only newer systems check
        // canDrawOverlays.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(activity)) {
            final BaseConfirmDialog confirmDialog = new BaseConfirmDialog(activity);
            TextView textView = new TextView(activity);
            textView.setTextSize(15);
            textView.setTextColor(activity.getResources().getColor(R.color.dark_text_color));
            textView.setText("您的手机没有打开悬浮窗权限，是否去开启");
            textView.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1,DensityUtils.dpToPx(activity, 92));
            textView.setLayoutParams(params);
            confirmDialog.setBaseDialogContentView(textView);
            confirmDialog.setCancelText("下次再说");
            confirmDialog.setCancelTextColor(activity.getResources().getColor(R.color.light_text_color));
            confirmDialog.setConfirmText("立即前往");
            confirmDialog.setConfirmTextColor(activity.getResources().getColor(R.color.dark_text_color));
            confirmDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    requestOverlayPermission(activity);
                }
            });
            confirmDialog.show();
            if (windowListener != null) {
                // The listener hears false and no window is shown. If the user grants the
                // permission, this method must be called again.
                windowListener.onShow(false);
            }
        } else {
            if (windowListener != null) {
                windowListener.onShow(true);
            }
            if (floatWindow == null) {
                // Built once on the application context, so it outlives the activity finished
                // below. The screen width is set only at creation.
                floatWindow = new LiveShowFloatWindow(App.getContext());
                floatWindow.setScreenWidth(DensityUtils.getScreenWidth((Context) activity));
            }
            floatWindow.setIntent(intent);
            floatWindow.setLiveBean(liveBean);
            if (windowListener != null) {
                // With a listener, the window appears after 1500 ms via a Handler on the calling
                // thread's looper. Without a listener it appears at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        floatWindow.showWindow();
                    }
                }, 1500);
            } else {
                floatWindow.showWindow();
            }
            EventPoster.getInstance().postWindowShowing();
            // Background audio stays on while the window plays. The hosting activity is finished
            // because the window takes over playback.
            setBackgroundAudio(true);
            activity.finish();
        }
    }

    private void setBackgroundAudio(boolean enabled) {
        if (playerManager != null) {
            playerManager.setBackgroundPlayAllowed(enabled);
        }
    }

    public void release(Context context) {
        // Teardown runs only if the service connected while a listener was set. The EventBus
        // unregister below happens in every case.
        if (connected) {
            playerManager.destroy();
            context.unbindService(serviceConnection);
            connected = false;
            // Clearing the flag lets the heartbeat loop exit at its next check. The thread
            // reference is dropped 100 ms later so the next room starts a fresh thread.
            heartBeating = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    heartBeatThread = null;
                }
            },100);
            LogUtil.d("heartBeatIntervals","onServiceDisconnected");
            if (screenReceiver != null) {
                context.unregisterReceiver(screenReceiver);
                // Nulling the field lets registerScreenReceiver register a new receiver on the
                // next bind.
                screenReceiver = null;
            }
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMsgEvent(LiveEventBean liveEventBean) {
        ContactManager.getInstance().refreshCustomerInfo();
        ContactInfo contactInfo = ContactManager.getInstance().getCustomerInfo();
        IMManager.getInstance().setContactInfo(contactInfo);
        CustomMsgBean sendBean = new CustomMsgBean();
        String userNick = AppSession.currentUser.getUserNick();
        // The nickname is masked here with no fallback chain, so an empty nick goes out as an
        // empty string.
        userNick = maskNick(userNick);
        sendBean.setNick(userNick);
        sendBean.setLevel(userLevel);
        sendBean.setSenderId(String.valueOf(AppSession.getCustomerId()));
        sendBean.setSenderType("0");
        sendBean.setIsOwnMember(isOwnMember);
        // Event types map to the chat adapter's message types: 0 to 7 (cart), 1 to 6 (order), and
        // 2 and 3 to 8 (share notice). Any other type sends the bean with its type and content as
        // it was created.
        switch (liveEventBean.getEventType()) {
            case 0:

                sendBean.setMessageType(7);
                setMessageText(sendBean, userNick + " 添加商品至购物车");
                break;
            case 1:
                sendBean.setMessageType(6);
                setMessageText(sendBean, userNick + " 购买了商品");
                break;
            case 2:
                sendBean.setMessageType(8);
                setMessageText(sendBean, userNick + " 分享了直播");
                break;
            case 3:
                sendBean.setMessageType(8);
                setMessageText(sendBean, userNick + " 正在分享直播");

                break;
        }
        if (null != imManager) {
            imManager.sendCustomMessage(sendBean);
        }

    }

    /**
     * Content and summary carry the same text.
     */
    private void setMessageText(CustomMsgBean customMsgBean, String content) {
        customMsgBean.setContent(content);
        customMsgBean.setSummary(content);
    }

    /**
     * An empty name becomes an empty string. A phone number keeps its first 3 and last 4
     * characters, e.g. 12345678901 becomes 123****8901.
     */
    private String maskNick(String userNick) {
        if (StringUtils2.isEmpty(userNick)) {
            userNick = "";
        } else if (PhoneNumberValidator.isPhoneNumber(userNick)) {    //是手机号码则进行手机号码加密
            userNick = userNick.substring(0, 3) + "****" + userNick.substring(userNick.length() - 4, userNick.length());
        }
        return userNick;
    }

    /**
     * Package-private. Sets the level and membership flag sent with later messages.
     */
    void setUserInfo(String level, String isOwnMember) {
        this.isOwnMember = isOwnMember;
        userLevel = level;
    }

    /**
     * Counts seconds while heartBeating is true and asks heartBeatHandler to send a heartbeat
     * every interval seconds. A non-positive interval makes the thread exit at once.
     */
    private class HeartBeatThread extends Thread {
        private int interval;

        public HeartBeatThread(int interval) {
            this.interval = interval;
        }

        @Override
        public void run() {
            if (interval > 0) {
                LogUtil.d("heartBeatIntervals","run");
                int count = 0;
                // 每秒计数一次，每隔 interval 秒发送一次心跳
                while(heartBeating) {
                    LogUtil.d("heartBeatIntervals","count:"+(count%interval));
                    // count / interval != 0 skips the first tick. With interval 5, counts 0 to 4
                    // send nothing and counts 5, 10 and 15 each send, so the first heartbeat comes
                    // about 5 seconds after start.
                    if (count / interval != 0 && count % interval == 0) {
                        heartBeatHandler.sendEmptyMessage(0);
                    }
                    count++;
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt only prints the trace, and the loop carries on until
                        // heartBeating is cleared.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Package-private callback, fired from onServiceConnected once the player manager is
     * available.
     */
    interface LiveShowServiceListener {
        void onConnected();
    }

    /**
     * onShow(false) means the overlay-permission dialog was shown instead of the window.
     */
    public interface OnShowWindowListener {
        void onShow(boolean success);
    }

    /**
     * Receives the TribeManager callbacks that initTribeWork forwards. Each forward checks the
     * listener for null first.
     */
    public interface TribeWorkListener {
        void updateMessageNotify(CustomMsgBean customMsgBean, boolean isSuccess, int position);
        void tribeDisband();
        void sendMessageError();
    }
}
