/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): gingko.model.tribe.YWTribeMember, a member of a tribe. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.gingko.model.tribe;

public class YWTribeMember {

    private final String mTribeNick;

    public YWTribeMember(String tribeNick) {
        mTribeNick = tribeNick;
    }

    public String getTribeNick() {
        return mTribeNick;
    }
}
