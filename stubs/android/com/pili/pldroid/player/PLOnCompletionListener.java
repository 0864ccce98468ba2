/*
 * Stand-in for PLDroidPlayer 2.x: PLOnCompletionListener, told when playback reaches the end.
 */
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
