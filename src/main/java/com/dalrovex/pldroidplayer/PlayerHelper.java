package com.dalrovex.pldroidplayer;

import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * 播放器显示设置: {@link PlayerOptions} collects the settings, {@link #applyOptions} puts them on a
 * video view.
 */
public class PlayerHelper {

    public static void applyOptions(PLVideoTextureView view, PlayerOptions options) {
        view.setDisplayAspectRatio(options.displayMode);
    }

    public static class PlayerOptions {

        private int displayMode;

        /**
         * 画面宽高比模式 (2 铺满父布局)
         */
        public PlayerOptions setDisplayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }
    }
}
