/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): conversation.YWConversationBody, whom a conversation is with. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.conversation;

public interface YWConversationBody {
}
