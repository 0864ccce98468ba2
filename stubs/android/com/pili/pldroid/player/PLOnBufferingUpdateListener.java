/*
 * Stand-in for PLDroidPlayer 2.x: PLOnBufferingUpdateListener, told how much of the source is buffered (percent).
 */
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
