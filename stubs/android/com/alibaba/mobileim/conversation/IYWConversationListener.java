/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): conversation.IYWConversationListener, told when the conversation list changes. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.conversation;

public interface IYWConversationListener {

    void onItemUpdated();
}
