/*
 * Stand-in for PLDroidPlayer 2.x: PLOnInfoListener, told of playback events (what) with a value (extra).
 */
package com.pili.pldroid.player;

public interface PLOnInfoListener {

    int MEDIA_INFO_UNKNOWN = 1;
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_INFO_CONNECTED = 200;
    int MEDIA_INFO_METADATA = 340;
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;
    int MEDIA_INFO_SWITCHING_SW_DECODE = 802;

    void onInfo(int what, int extra);
}
