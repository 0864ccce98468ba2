/*
 * Returns the shared JsonUtil instance from getInstance and holds no state of its own.
 */
package com.sylarix.androidframe.utils.json.analysis;

import com.sylarix.androidframe.utils.json.JsonUtil;

/**
 * Json解析入口
 */
public class JsonAnalysis {

    public JsonUtil getJson() {
        return JsonUtil.getInstance();
    }
}
