package com.sylarix.androidframe.utils;

/**
 * 按资源id取应用资源，方法见 {@link ResourceUtils}
 */
public class ResUtils extends ResourceUtils {
}
