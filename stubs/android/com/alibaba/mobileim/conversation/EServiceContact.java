/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): conversation.EServiceContact, a customer-service contact (user id and group). There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.conversation;

public class EServiceContact {

    private final String mUserId;

    public EServiceContact(String userId, int groupId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }
}
