package app.zalletix.a15998.sdk.IM;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.zalletix.a15998.core.AppSession;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天（导购、客服）的入口：登录聊天账号、未读数与打开对话。
 * 聊天服务与聊天界面由阿里聊天SDK提供；会话未连上时不打开对话，提示聊天暂不可用。
 */
public class IMManager {

    private static final String TAG = "IMManager";

    private static class InstanceHolder {
        private static IMManager instance = new IMManager();
    }

    public static IMManager getInstance() {
        return InstanceHolder.instance;
    }

    private Context context;
    private YWIMKit imKit;
    private String account;
    private ContactInfo contactInfo;
    private IMMessageModel currentModel;
    private final List<IMPushListener> pushListeners = new ArrayList<>();

    /**
     * 应用启动时初始化，已登录的会员登录聊天账号；导购变更（ACTION_IM_REINIT）时重新登录
     */
    public void init(Context context) {
        if (this.context != context.getApplicationContext()) {
            context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    relogin(null);
                }
            }, new IntentFilter("ACTION_IM_REINIT"));
        }
        this.context = context.getApplicationContext();
        if (AppSession.isLogin()) {
            login(null);
        }
    }

    /**
     * 登录成功后按返回的配置初始化
     */
    public void init(JsonResponse response) {
        updateConfig(response);
        login(null);
    }

    /**
     * 基础配置：聊天应用key
     */
    public void updateConfig(JsonResponse response) {
        String appKey = optResult(response, "imAppKey");
        if (!StringUtils2.isEmpty(appKey)) {
            AppSession.imAppKey = appKey;
        }
    }

    /**
     * 会员中心信息：导购信息有变时刷新联系人
     */
    public void handleMineInfo(JsonResponse response) {
        ContactManager.getInstance().refreshCustomerInfo();
        ContactManager.getInstance().refreshGuiderInfo();
    }

    private String optResult(JsonResponse response, String name) {
        try {
            return response.getResultString(name);
        } catch (Exception e) {
            return "";
        }
    }

    public YWIMKit getClient() {
        return imKit;
    }

    public YWIMKit getIMKit() {
        return imKit;
    }

    public String getAccount() {
        return account;
    }

    public ContactInfo getLoginUser() {
        return account == null ? null : ContactManager.getInstance().getCustomerInfo();
    }

    public String getAppKey() {
        return AppSession.imAppKey;
    }

    public IYWConversationService getConversationService() {
        return imKit == null ? null : imKit.getIMCore().getConversationService();
    }

    /**
     * 会话是否连上：只有连上后会话列表中才有对话
     */
    public boolean isConnected() {
        return imKit != null && !getConversationService().getConversationList().isEmpty();
    }

    public boolean isContactServiceOnline() {
        return isConnected() && ContactServiceState.isServiceOnline();
    }

    public boolean isGuiderOnline() {
        return isConnected();
    }

    /**
     * 登录聊天账号（会员账号 ldy_会员ID），结果经 PushEvent 发出
     */
    public void login(IMPushListener listener) {
        if (listener != null) addPushListener(listener);
        if (!AppSession.isLogin()) return;
        ContactManager.getInstance().refreshCustomerInfo();
        ContactManager.getInstance().refreshGuiderInfo();
        account = ContactManager.getInstance().getCustomerInfo().getUserId();
        imKit = YWAPI.getIMKitInstance(getAppKey(), account);
        LogUtil.debug(TAG, "login " + account + " connected:" + isConnected());
        refreshUnreadCount();
    }

    public void relogin(IMPushListener listener) {
        imKit = null;
        account = null;
        login(listener);
    }

    public void addPushListener(IMPushListener listener) {
        if (listener != null && !pushListeners.contains(listener)) pushListeners.add(listener);
    }

    public void bindPushListener(IMPushListener listener) {
        addPushListener(listener);
    }

    public void registerPushListener(IMPushListener listener) {
        addPushListener(listener);
    }

    public void removePushListener(IMPushListener listener) {
        pushListeners.remove(listener);
    }

    /**
     * 进入聊天相关界面前刷新联系人
     */
    public void prepare() {
        ContactManager.getInstance().refreshCustomerInfo();
        ContactManager.getInstance().refreshGuiderInfo();
    }

    public void prepareChat() {
        prepare();
    }

    /**
     * 未读数：type 1 客服，2 导购
     */
    public int getUnReadCount(int type) {
        if (!isConnected()) return 0;
        YWConversation conversation = type == 1
                ? getConversationService().getConversation(new com.alibaba.mobileim.conversation.EServiceContact(ContactServiceState.getServiceUserId(), 0))
                : getConversationService().getConversationByUserId(ContactManager.getInstance().getGuiderInfo().getUserId(), getAppKey());
        return conversation == null ? 0 : conversation.getUnreadCount();
    }

    public int getUnreadCount() {
        return getUnReadCount(1) + getUnReadCount(2);
    }

    /**
     * 发出当前未读数；未连上时发出登录失败
     */
    public void refreshUnreadCount() {
        PushEvent event = new PushEvent();
        event.setEnabled(isConnected());
        event.setType(2);
        event.setCount(getUnReadCount(2));
        EventBus.getDefault().post(event);
    }

    public void refreshUnReadCount() {
        refreshUnreadCount();
    }

    public void updateUnreadView(PushEvent event, IMUnReadView view, boolean onlyDot) {
        if (view == null) return;
        if (event.isEnabled()) {
            view.setGuiderCount(event.getCount(), onlyDot);
        } else {
            view.setGuiderCount(0, onlyDot);
        }
    }

    public void updateUnread(PushEvent event, IMUnReadView view, boolean onlyDot) {
        updateUnreadView(event, view, onlyDot);
    }

    public void showUnreadCount(PushEvent event, IMUnReadView view, boolean onlyDot) {
        updateUnreadView(event, view, onlyDot);
    }

    public void bindUnReadView(PushEvent event, IMUnReadView view, boolean onlyDot) {
        updateUnreadView(event, view, onlyDot);
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setCurrentModel(IMMessageModel model) {
        this.currentModel = model;
    }

    public void openChat(Activity activity, ContactInfo contact) {
        openChatting(activity, contact, false);
    }

    public void openChat(boolean isService, Activity activity) {
        openChatting(activity, null, isService);
    }

    public void openChat(boolean isService, Activity activity, ContactInfo contact) {
        openChatting(activity, contact, isService);
    }

    public void openChat(boolean isService, Activity activity, boolean withService, ContactInfo contact) {
        openChatting(activity, contact, isService || withService);
    }

    public void startChat(Activity activity, ContactInfo contact) {
        openChatting(activity, contact, false);
    }

    public void startChat(boolean isService, Activity activity) {
        openChatting(activity, null, isService);
    }

    public void startChat(boolean isService, Activity activity, ContactInfo contact) {
        openChatting(activity, contact, isService);
    }

    public void startChat(boolean isService, Activity activity, boolean withService) {
        openChatting(activity, null, isService || withService);
    }

    public void startChat(boolean isService, Activity activity, boolean withService, ContactInfo contact) {
        openChatting(activity, contact, isService || withService);
    }

    public void openConversation(boolean isService, Activity activity, ContactInfo contact) {
        openChatting(activity, contact, isService);
    }

    public void openConversation(boolean isService, Activity activity, boolean withService) {
        openChatting(activity, null, isService || withService);
    }

    public void openConversation(boolean isService, Activity activity, boolean withService, ContactInfo contact) {
        openChatting(activity, contact, isService || withService);
    }

    public void openCustomerService(boolean isService, Activity activity) {
        openChatting(activity, null, true);
    }

    public void contactGuider(Activity activity, ContactInfo contact) {
        openChatting(activity, contact, false);
    }

    /**
     * 打开与导购（或客服）的对话；要带的商品卡片记为最近浏览的商品
     */
    private void openChatting(Activity activity, ContactInfo contact, boolean isService) {
        IMMessageModel product = IMProductCache.takeProductMessage();
        if (product != null) {
            GoodsVisitCache.saveLastVisitGoods(product);
            GoodsVisitCache.setFromProduct(true);
        }
        if (contact != null) contactInfo = contact;
        if (imKit == null) login(null);
        if (!isConnected()) {
            ToastUtils.showToast(activity, "聊天服务暂不可用，请稍后再试");
            return;
        }
        LogUtil.debug(TAG, "open chat service:" + isService + " contact:"
                + (contactInfo == null ? "" : contactInfo.getUserId()) + " model:" + currentModel);
        // 聊天界面由聊天SDK提供：客服以客服账号（分组0）进入，导购以其聊天账号进入
        ContactInfo to = contactInfo == null ? ContactManager.getInstance().getGuiderInfo() : contactInfo;
        activity.startActivity(isService
                ? imKit.getChattingActivityIntent(new EServiceContact(ContactServiceState.getServiceUserId(), 0))
                : imKit.getChattingActivityIntent(to.getUserId(), getAppKey()));
    }
}
