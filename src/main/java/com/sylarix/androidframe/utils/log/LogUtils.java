package com.sylarix.androidframe.utils.log;

/**
 * 日志工具，方法见 {@link AppLogger}
 */
public class LogUtils extends AppLogger {
}
