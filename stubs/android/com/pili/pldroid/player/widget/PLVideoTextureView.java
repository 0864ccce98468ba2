package com.pili.pldroid.player.widget;

public class PLVideoTextureView extends android.widget.FrameLayout {
}
