/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): gingko.presenter.tribe.IYWTribeChangeListener, told of changes to a tribe. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.gingko.presenter.tribe;

import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;

public interface IYWTribeChangeListener {

    void onInvite(YWTribe tribe, YWTribeMember member);

    void onUserJoin(YWTribe tribe, YWTribeMember member);

    void onUserQuit(YWTribe tribe, YWTribeMember member);

    void onUserRemoved(YWTribe tribe, YWTribeMember member);

    void onTribeDestroyed(YWTribe tribe);

    void onTribeInfoUpdated(YWTribe tribe);

    void onTribeManagerChanged(YWTribe tribe, YWTribeMember member);

    void onTribeRoleChanged(YWTribe tribe, YWTribeMember member);
}
