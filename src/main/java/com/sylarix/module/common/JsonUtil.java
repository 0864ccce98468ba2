/*
 * Serializes objects and lists to and from JSON with either Gson or fastjson, chosen per instance
 * by mode, which defaults to Gson.
 */
package com.sylarix.module.common;

import android.support.annotation.IntRange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Json工具
 */
@Deprecated
public class JsonUtil<T> {

    Gson gson = new Gson();

    private int mode = GSON_MODE;

    public static final int GSON_MODE = 0;

    public static final int FASTJSON_MODE = 1;


    /**
     * Only GSON_MODE selects Gson; every method tests mode == GSON_MODE, so any other value, even
     * one outside the annotated range, behaves as FASTJSON_MODE.
     */
    public void setMode(@IntRange(from = 0, to = 1) int mode) {
        this.mode = mode;
    }

    public String toJson(T data) {
        return mode == GSON_MODE ? this.gson.toJson(data) : JSONObject.toJSONString(data);
    }

    public T fromJson(String json, Class<? extends T> clazz) {
        return mode == GSON_MODE ? this.gson.fromJson(json, clazz) : JSONObject.parseObject(json, clazz);
    }

    public String toJsonList(List<T> list) {
        String json;
        if (mode == GSON_MODE) {
            json = gson.toJson(list, new TypeToken<List<T>>() {
            }.getType());
        } else {
            json = JSONObject.toJSONString(list);
        }
        return json;
    }

    public List<T> fromJsonList(String json, Class<? extends T> clazz) {
        List<T> list;
        if (mode == GSON_MODE) {
            list = new ArrayList<>();
            // Parsing the array and converting each element with the concrete class gives elements
            // of that class; input that is not a JSON array makes getAsJsonArray throw.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for(JsonElement elem : array){
                list.add(gson.fromJson(elem, clazz));
            }
        } else {
            list = (List<T>) JSONArray.parseArray(json, clazz);
        }
        return list;
    }
}
