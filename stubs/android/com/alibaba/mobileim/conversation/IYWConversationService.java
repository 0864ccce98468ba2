/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): conversation.IYWConversationService, the
 * user's conversations and their listeners.
 */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IYWTribePushListener;
import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.List;

public interface IYWConversationService {

    List<YWConversation> getConversationList();

    /** Fetches the latest conversations (at most count) from the server. */
    void syncRecentConversations(IWxCallback callback, int count);

    YWConversation getConversationByUserId(String userId, String appKey);

    YWConversation getConversation(EServiceContact contact);

    YWConversation getTribeConversation(long tribeId);

    void deleteConversation(YWConversation conversation);

    YWConversationCreater getConversationCreater();

    void addConversationListener(IYWConversationListener listener);

    void removeConversationListener(IYWConversationListener listener);

    void addTribePushListener(IYWTribePushListener listener);

    void removeTribePushListener(IYWTribePushListener listener);
}
