/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): gingko.model.tribe.YWTribe, a tribe (group chat). There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.gingko.model.tribe;

public class YWTribe {

    private final long mTribeId;

    public YWTribe(long tribeId) {
        mTribeId = tribeId;
    }

    public long getTribeId() {
        return mTribeId;
    }
}
