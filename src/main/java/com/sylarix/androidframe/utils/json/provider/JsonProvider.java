/*
 * Hands out the shared JsonUtil instance from getInstance and keeps no state.
 */
package com.sylarix.androidframe.utils.json.provider;

import com.sylarix.androidframe.utils.json.JsonUtil;

/**
 * Json解析入口
 */
public class JsonProvider {

    public JsonUtil getJson() {
        return JsonUtil.getInstance();
    }
}
