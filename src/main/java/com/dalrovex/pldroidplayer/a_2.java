package com.dalrovex.pldroidplayer;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * 播放器配置: {@link a_3} collects the player settings, {@link #a} hands them to a video view.
 */
public class a_2 {

    public static void a(PLVideoTextureView view, a_3 options) {
        view.setAVOptions(options.options);
    }

    public static class a_3 {

        private final AVOptions options = new AVOptions();

        /**
         * 解码方式 (0 软解, 1 硬解, 2 自动)
         */
        public a_3 j(int mediaCodec) {
            options.setInteger("mediacodec", mediaCodec);
            return this;
        }

        /**
         * 日志级别
         */
        public a_3 e(int logLevel) {
            options.setInteger("log-level", logLevel);
            return this;
        }

        /**
         * 连接超时 (毫秒)
         */
        public a_3 g(int timeout) {
            options.setInteger("timeout", timeout);
            return this;
        }
    }
}
