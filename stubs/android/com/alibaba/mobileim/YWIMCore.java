/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): YWIMCore, one user's chat session. There
 * is no chat service: the session never connects (unless a test says so), so it has no
 * conversations and knows no tribes, listeners are never told anything, and every request fails
 * through its callback (NoChatService); nothing is sent anywhere.
 */
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.event.NoChatService;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationCreater;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.presenter.tribe.IYWTribeChangeListener;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.alibaba.mobileim.tribe.YWTribeCreationParam;

import java.util.ArrayList;
import java.util.List;

public class YWIMCore {

    /**
     * Only a test's own call may set it: the session then counts as connected, with one empty
     * conversation.
     */
    public static boolean connectedForTest;

    private final IYWConversationService mConversationService;
    private final IYWTribeService mTribeService = new IYWTribeService() {
        @Override
        public void createTribe(IWxCallback callback, YWTribeCreationParam param) {
            NoChatService.fail(callback);
        }

        @Override
        public void joinTribe(IWxCallback callback, long tribeId) {
            NoChatService.fail(callback);
        }

        @Override
        public void exitFromTribe(IWxCallback callback, long tribeId) {
            NoChatService.fail(callback);
        }

        @Override
        public void disbandTribe(IWxCallback callback, long tribeId) {
            NoChatService.fail(callback);
        }

        @Override
        public void expelMember(long tribeId, IYWContact contact, IWxCallback callback) {
            NoChatService.fail(callback);
        }

        @Override
        public void receiveNotAlertTribeMsg(YWTribe tribe, IWxCallback callback) {
            NoChatService.fail(callback);
        }

        @Override
        public YWTribe getTribe(long tribeId) {
            return null;
        }

        @Override
        public void addTribeListener(IYWTribeChangeListener listener) {
        }
    };

    YWIMCore() {
        final YWConversationCreater creater = new YWConversationCreater();
        mConversationService = new IYWConversationService() {
            @Override
            public List<YWConversation> getConversationList() {
                List<YWConversation> list = new ArrayList<>();
                // The flag is read on every call and a new list is built each time, so a list
                // fetched before a test sets it stays empty.
                if (connectedForTest) {
                    list.add(new YWConversation() { });
                }
                return list;
            }

            @Override
            public void syncRecentConversations(IWxCallback callback, int count) {
                NoChatService.fail(callback);
            }

            @Override
            public YWConversation getConversationByUserId(String userId, String appKey) {
                return null;
            }

            @Override
            public YWConversation getConversation(EServiceContact contact) {
                return null;
            }

            @Override
            public YWConversation getTribeConversation(long tribeId) {
                return null;
            }

            // Does nothing here, so a conversation passed in is not removed, and while
            // connectedForTest is set, the next getConversationList still holds one.
            @Override
            public void deleteConversation(YWConversation conversation) {
            }

            @Override
            public YWConversationCreater getConversationCreater() {
                return creater;
            }

            @Override
            public void addConversationListener(IYWConversationListener listener) {
            }

            @Override
            public void removeConversationListener(IYWConversationListener listener) {
            }

            @Override
            public void addTribePushListener(IYWTribePushListener listener) {
            }

            @Override
            public void removeTribePushListener(IYWTribePushListener listener) {
            }
        };
    }

    public IYWConversationService getConversationService() {
        return mConversationService;
    }

    public IYWTribeService getTribeService() {
        return mTribeService;
    }

    /** The session never connects, so the listener is never told of a disconnect. */
    public void addConnectionListener(IYWConnectionListener listener) {
    }

    public void removeConnectionListener(IYWConnectionListener listener) {
    }
}
