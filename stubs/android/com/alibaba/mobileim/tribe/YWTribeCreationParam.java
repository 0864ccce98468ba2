/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): tribe.YWTribeCreationParam, what a new tribe is to be. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.tribe;

import com.alibaba.mobileim.gingko.model.tribe.YWTribeType;

import java.util.List;

public class YWTribeCreationParam {

    private YWTribeType mTribeType;
    private String mTribeName;
    private String mNotice;
    private List<String> mUsers;

    public void setTribeType(YWTribeType tribeType) {
        mTribeType = tribeType;
    }

    public void setTribeName(String tribeName) {
        mTribeName = tribeName;
    }

    public void setNotice(String notice) {
        mNotice = notice;
    }

    public void setUsers(List<String> users) {
        mUsers = users;
    }
}
