/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): YWIMKit, one user's chat kit: the session
 * (YWIMCore), its tribe service and contacts. There is no chat service: nothing is sent anywhere.
 */
package com.alibaba.mobileim;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.tribe.IYWTribeService;

public class YWIMKit {

    private final String mAppKey;
    private final YWIMCore mIMCore = new YWIMCore();

    YWIMKit(String appKey) {
        mAppKey = appKey;
    }

    public YWIMCore getIMCore() {
        return mIMCore;
    }

    public IYWTribeService getTribeService() {
        return mIMCore.getTribeService();
    }

    /** Contacts are known by their user id only: no name or picture is fetched. */
    public IYWContactService getContactService() {
        return new IYWContactService() {
            @Override
            public IYWContact getWXIMContact(final String userId) {
                return new IYWContact() {
                    @Override
                    public String getUserId() {
                        return userId;
                    }

                    @Override
                    public String getAppKey() {
                        return mAppKey;
                    }

                    @Override
                    public String getAvatarPath() {
                        return null;
                    }

                    @Override
                    public String getShowName() {
                        return userId;
                    }
                };
            }
        };
    }
}
