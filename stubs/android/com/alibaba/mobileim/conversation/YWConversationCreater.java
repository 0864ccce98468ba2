/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): conversation.YWConversationCreater, opens
 * conversations. A tribe conversation made here is empty and sends nothing (see YWConversation).
 */
package com.alibaba.mobileim.conversation;

public class YWConversationCreater {

    public YWConversationCreater() {
    }

    public YWConversation createTribeConversation(long tribeId) {
        return new YWConversation() {
        };
    }
}
