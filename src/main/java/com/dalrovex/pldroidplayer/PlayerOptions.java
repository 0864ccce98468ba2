package com.dalrovex.pldroidplayer;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * 播放器配置: {@link Builder} collects the player settings, {@link #apply} hands them to a video view.
 */
public class PlayerOptions {

    public static void apply(PLVideoTextureView view, Builder options) {
        view.setAVOptions(options.options);
    }

    public static class Builder {

        private final AVOptions options = new AVOptions();

        /**
         * 解码方式 (0 软解, 1 硬解, 2 自动)
         */
        public Builder mediaCodec(int mediaCodec) {
            options.setInteger("mediacodec", mediaCodec);
            return this;
        }

        /**
         * 日志级别
         */
        public Builder logLevel(int logLevel) {
            options.setInteger("log-level", logLevel);
            return this;
        }

        /**
         * 连接超时 (毫秒)
         */
        public Builder timeout(int timeout) {
            options.setInteger("timeout", timeout);
            return this;
        }
    }
}
