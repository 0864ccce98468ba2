package com.pili.pldroid.player;

public class PLMediaPlayer {
}
