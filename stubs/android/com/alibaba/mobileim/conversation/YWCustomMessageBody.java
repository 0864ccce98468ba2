/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): conversation.YWCustomMessageBody, a message whose content is the app's own text (JSON). There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.conversation;

public class YWCustomMessageBody extends YWMessageBody {
}
