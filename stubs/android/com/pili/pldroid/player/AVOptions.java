/*
 * Stand-in for PLDroidPlayer 2.x: AVOptions, named settings handed to a player (timeout, live
 * streaming, decoding mode...). The stand-in players play nothing and read none of them.
 */
package com.pili.pldroid.player;

public class AVOptions {

    /**
     * Drops the value; the library stores it.
     */
    public void setInteger(String name, int value) {
    }
}
