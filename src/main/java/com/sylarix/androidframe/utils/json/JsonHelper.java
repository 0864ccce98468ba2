package com.sylarix.androidframe.utils.json;

/**
 * Json解析工具，方法见 {@link JsonUtil}
 */
public class JsonHelper extends JsonUtil {
}
