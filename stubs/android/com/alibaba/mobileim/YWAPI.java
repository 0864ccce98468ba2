/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): YWAPI, hands out the chat kit of a user
 * (one per app key and user id). There is no chat service: nothing is sent anywhere.
 */
package com.alibaba.mobileim;

import java.util.HashMap;
import java.util.Map;

public class YWAPI {

    private static final Map<String, YWIMKit> KITS = new HashMap<>();

    public static synchronized YWIMKit getIMKitInstance(String appKey, String userId) {
        String key = appKey + "/" + userId;
        YWIMKit kit = KITS.get(key);
        if (kit == null) {
            kit = new YWIMKit(appKey);
            KITS.put(key, kit);
        }
        return kit;
    }
}
