package com.pili.pldroid.player;

public enum PlayerState {
}
