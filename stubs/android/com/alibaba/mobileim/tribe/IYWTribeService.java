/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): tribe.IYWTribeService, tribe (group chat)
 * requests. Each request is answered through its callback.
 */
package com.alibaba.mobileim.tribe;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.presenter.tribe.IYWTribeChangeListener;

public interface IYWTribeService {

    void createTribe(IWxCallback callback, YWTribeCreationParam param);

    void joinTribe(IWxCallback callback, long tribeId);

    void exitFromTribe(IWxCallback callback, long tribeId);

    void disbandTribe(IWxCallback callback, long tribeId);

    void expelMember(long tribeId, IYWContact contact, IWxCallback callback);

    void receiveNotAlertTribeMsg(YWTribe tribe, IWxCallback callback);

    /** The tribe with this id known to this user, or null. */
    YWTribe getTribe(long tribeId);

    void addTribeListener(IYWTribeChangeListener listener);
}
