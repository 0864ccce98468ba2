/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): YWIMKit, one user's chat kit: the session
 * (YWIMCore), its tribe service, contacts and the chat screen's intent. There is no chat service:
 * nothing is sent anywhere.
 */
package com.alibaba.mobileim;

import android.content.Intent;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.tribe.IYWTribeService;

public class YWIMKit {

    private static final String CHATTING = "com.alibaba.mobileim.CHATTING";

    private final String mAppKey;
    private final YWIMCore mIMCore = new YWIMCore();

    YWIMKit(String appKey) {
        mAppKey = appKey;
    }

    public YWIMCore getIMCore() {
        return mIMCore;
    }

    public IYWTribeService getTribeService() {
        return mIMCore.getTribeService();
    }

    /**
     * The SDK's chat screen with a user of an app key; the stand-in has no chat screen, so the
     * intent (action CHATTING) names the user only.
     */
    public Intent getChattingActivityIntent(String userId, String appKey) {
        return new Intent(CHATTING).putExtra("userId", userId).putExtra("appKey", appKey);
    }

    /** The SDK's chat screen with a customer-service contact. */
    public Intent getChattingActivityIntent(EServiceContact contact) {
        return getChattingActivityIntent(contact.getUserId(), mAppKey);
    }

    /** Contacts are known by their user id only: no name or picture is fetched. */
    public IYWContactService getContactService() {
        return new IYWContactService() {
            @Override
            public IYWContact getWXIMContact(final String userId) {
                return new IYWContact() {
                    @Override
                    public String getUserId() {
                        return userId;
                    }

                    @Override
                    public String getAppKey() {
                        return mAppKey;
                    }

                    @Override
                    public String getAvatarPath() {
                        return null;
                    }

                    @Override
                    public String getShowName() {
                        return userId;
                    }
                };
            }
        };
    }
}
