package app.zalletix.a15998.sdk.IM;

import android.text.TextUtils;

import app.zalletix.a15998.core.AppSession;

import com.alibaba.mobileim.IYWPushListener;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.module.common.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class IMPushListener implements IYWPushListener {

    /* 1 客服消息，2 导购消息*/
    private int pushType = -1;

    private void postPushEvent(int count, int type, YWMessage message) {
        PushEvent event = new PushEvent();
        event.setCount(count);
        event.setType(type);
        event.setMessage(message);
        LogUtil.debug("IMPush", "onPushMessage type:" + type + " -- count:" + count);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onPushMessage(IYWContact contact, YWMessage message) {
        String userId = contact.getUserId();
        boolean isServiceUserId = userId.equals(ContactServiceState.getServiceUserId());//是否是客服userId

        ContactManager.getInstance().refreshGuiderInfo();//更新导购信息
        ContactInfo customer = null;
        if (TextUtils.equals(userId.replace("dg_", ""), "" + AppSession.currentUser.getGuiderId())) {
            ContactManager.getInstance().getGuiderInfo();
        } else {
            if (!CollectionUtils.isEmpty(ContactManager.getInstance().getContactList())) {
                ContactManager.getInstance().getContactList().get(0);//TODO 设置多个对话会员时，需要处理
            }
        }
        boolean isGuiderUserId = customer != null && userId.equals(customer.getUserId());//是否是导购userId

        int unreadCount = 0;

        YWConversation conversation = null;
        if (IMManager.getInstance().isConnected()) {
            if (isGuiderUserId) {
                conversation = IMManager.getInstance().getConversationService().getConversationByUserId(userId, IMManager.getInstance().getAppKey());
            } else if (isServiceUserId) {
                EServiceContact serviceContact = new EServiceContact(userId, 0);
                conversation = IMManager.getInstance().getConversationService().getConversation(serviceContact);
            }
        }
        if (conversation != null) {
            unreadCount = conversation.getUnreadCount();
        }

        if (isServiceUserId) {
            pushType = 1;
        }
        if (isGuiderUserId) {
            pushType = 2;
        }
        postPushEvent(unreadCount, pushType, message);
    }

    @Override
    public void onPushMessage(YWTribe ywTribe, YWMessage ywMessage) {

    }
}
