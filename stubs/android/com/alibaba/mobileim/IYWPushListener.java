/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): IYWPushListener, told of a chat message pushed to this user. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

public interface IYWPushListener {

    void onPushMessage(IYWContact contact, YWMessage message);

    void onPushMessage(YWTribe tribe, YWMessage message);
}
