/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): conversation.YWMessageChannel, makes messages to send; made here, they have no author yet. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.conversation;

public class YWMessageChannel {

    public static YWMessage createCustomMessage(YWCustomMessageBody body) {
        return new YWMessage(body, null);
    }

    public static YWMessage createTribeCustomMessage(YWCustomMessageBody body) {
        return new YWMessage(body, null);
    }

    public static YWMessage createGeoMessage(double latitude, double longitude, String address) {
        return new YWMessage(new YWGeoMessageBody(latitude, longitude, address), null);
    }
}
