/*
 * Stand-in for PLDroidPlayer 2.x: PLOnErrorListener, told of a playback error; returning true means
 * the error is handled.
 */
package com.pili.pldroid.player;

public interface PLOnErrorListener {

    int ERROR_CODE_OPEN_FAILED = -2;
    int ERROR_CODE_IO_ERROR = -3;

    boolean onError(int errorCode);
}
