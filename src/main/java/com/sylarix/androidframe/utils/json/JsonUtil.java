/*
 * Parses JSON through one static Gson, returned by both getGson and getParser, behind a shared
 * instance from getInstance.
 */
package com.sylarix.androidframe.utils.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Json解析工具（Gson）
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    private static final JsonUtil INSTANCE = new JsonUtil();

    protected JsonUtil() {
    }

    public static JsonUtil getInstance() {
        return INSTANCE;
    }

    public static Gson getGson() {
        return GSON;
    }

    public static Gson getParser() {
        return GSON;
    }

    /**
     * json转对象
     */
    public <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * json数组转列表
     */
    public <T> List<T> listFromJson(String json, Class<T> clazz) {
        // getParameterized builds the runtime type List<clazz>, so Gson makes elements of clazz;
        // with a bare List.class, it would make maps instead.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
