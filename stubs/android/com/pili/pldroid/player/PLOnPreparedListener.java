/*
 * Stand-in for PLDroidPlayer 2.x: PLOnPreparedListener, told when the player has opened its source.
 */
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
