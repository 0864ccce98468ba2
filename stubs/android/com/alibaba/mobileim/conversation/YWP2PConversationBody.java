/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): conversation.YWP2PConversationBody, a conversation with one contact. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.contact.IYWContact;

public abstract class YWP2PConversationBody implements YWConversationBody {

    public abstract IYWContact getContact();
}
