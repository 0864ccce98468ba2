/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): conversation.YWMessageLoader, loads a conversation's history. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.conversation;

public interface YWMessageLoader {
}
