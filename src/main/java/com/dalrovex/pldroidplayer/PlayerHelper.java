/*
 * Configures a PLVideoTextureView from a PlayerOptions builder. The caller chains the setters: the
 * display mode is kept in a field, and the other settings are written as named integers into one
 * AVOptions. The caller then passes the same object to applyOptions and applyAVOptions. Each apply
 * method sets only its own part, so each part reaches the view only through its own call.
 */
package com.dalrovex.pldroidplayer;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * 播放器设置: {@link PlayerOptions} collects the settings, {@link #applyOptions} puts the display
 * mode on a video view and {@link #applyAVOptions} the player settings (decoding, log, timeout).
 */
public class PlayerHelper {

    public static void applyOptions(PLVideoTextureView view, PlayerOptions options) {
        view.setDisplayAspectRatio(options.displayMode);
    }

    public static void applyAVOptions(PLVideoTextureView view, PlayerOptions options) {
        view.setAVOptions(options.avOptions);
    }

    public static class PlayerOptions {

        /**
         * Stays 0 until setDisplayMode is called; applyOptions passes whatever it holds.
         */
        private int displayMode;

        /**
         * Made together with the options, so it is never null; each setter below writes into it
         * under its own key.
         */
        private final AVOptions avOptions = new AVOptions();

        /**
         * 画面宽高比模式 (2 铺满父布局)
         */
        public PlayerOptions setDisplayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        /**
         * 解码方式 (0 软解, 1 硬解, 2 自动)
         */
        public PlayerOptions setMediaCodec(int mediaCodec) {
            avOptions.setInteger("mediacodec", mediaCodec);
            return this;
        }

        /**
         * 日志级别
         */
        public PlayerOptions setLogLevel(int logLevel) {
            avOptions.setInteger("log-level", logLevel);
            return this;
        }

        /**
         * 连接超时 (毫秒)
         */
        public PlayerOptions setTimeout(int timeout) {
            avOptions.setInteger("timeout", timeout);
            return this;
        }
    }
}
