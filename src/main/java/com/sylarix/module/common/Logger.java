package com.sylarix.module.common;

/**
 * 日志工具，方法见 {@link LogUtil}
 */
public class Logger extends LogUtil {
}
