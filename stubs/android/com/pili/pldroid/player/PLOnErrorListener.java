package com.pili.pldroid.player;

public interface PLOnErrorListener {
}
