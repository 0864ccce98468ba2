/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): conversation.YWConversationType, the kind of a conversation. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.conversation;

public enum YWConversationType {
}
