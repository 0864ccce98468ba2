/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): conversation.YWGeoMessageBody, a message holding a place. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.conversation;

public class YWGeoMessageBody extends YWMessageBody {

    private final double mLatitude;
    private final double mLongitude;
    private final String mAddress;

    YWGeoMessageBody(double latitude, double longitude, String address) {
        mLatitude = latitude;
        mLongitude = longitude;
        mAddress = address;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getAddress() {
        return mAddress;
    }
}
