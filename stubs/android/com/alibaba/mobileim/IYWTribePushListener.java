/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): IYWTribePushListener, told of messages pushed to a tribe (group chat). There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim;

import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

import java.util.List;

public interface IYWTribePushListener {

    void onPushMessage(YWTribe tribe, List<YWMessage> messages);
}
