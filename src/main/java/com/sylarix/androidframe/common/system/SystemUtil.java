package com.sylarix.androidframe.common.system;

/**
 * 系统工具，方法见 {@link SystemUtils}
 */
public class SystemUtil extends SystemUtils {
}
