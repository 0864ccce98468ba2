/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): conversation.YWConversationDraft, an unsent text kept with a conversation. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.conversation;

public class YWConversationDraft {
}
