/*
 * Stand-in for PLDroidPlayer 2.x: PLOnVideoSizeChangedListener, told the size of the video frames.
 */
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
