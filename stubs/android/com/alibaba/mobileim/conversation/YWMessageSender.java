/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): conversation.YWMessageSender, sends messages in a conversation. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.channel.event.IWxCallback;

public interface YWMessageSender {

    void sendMessage(YWMessage message, long timeout, IWxCallback callback);
}
