/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): conversation.IYWConversationUnreadChangeListener, told when a conversation's unread count changes. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.conversation;

public interface IYWConversationUnreadChangeListener {
}
