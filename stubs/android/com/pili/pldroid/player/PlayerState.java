/*
 * Stand-in for PLDroidPlayer 2.x: PlayerState, the state of a player.
 */
package com.pili.pldroid.player;

public enum PlayerState {
    IDLE,
    PREPARING,
    PLAYING,
    PAUSED,
    DESTROYED
}
