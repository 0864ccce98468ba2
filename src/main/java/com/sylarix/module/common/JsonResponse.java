/*
 * Wraps a response JSONObject and caches its Code, Message and Result fields as strings. It
 * classifies the response by comparing Code with fixed strings. The typed getters parse Result
 * again as a JSON object on every call.
 */
package com.sylarix.module.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponse {
    private String code = "";
    private String message = "";
    private String result = "";
    private JSONObject json;

    /**
     * A null json throws NullPointerException here; absent keys do not throw, because optString
     * returns a default instead.
     */
    public JsonResponse(JSONObject json) {
        this.json = json;
        this.code = getString("Code");
        this.message = getString("Message");
        this.result = getString("Result");
    }

    /**
     * Returns 0 when Result is not a JSON object or lacks total; for example, a Result of
     * {"total":5} gives 5.
     */
    public int getTotal() {
        int total = 0;
        try {
            total = getInt("total");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return total;
    }

    public JSONObject getJson() {
        return json;
    }

    public String getResult() {
        return result;
    }

    public boolean isSuccess() {
        return "000".equals(code);
    }

    public boolean isLoginOut() {
        return "666".equals(code);
    }

    public boolean isWarning() {
        return "001".equals(code);
    }

    /**
     * Matches a fixed marker text inside Message rather than the Code.
     */
    public boolean hasServerError() {
        return message != null && message.contains("后台服务异常，错误日志记录ID");
    }


    public boolean isNeedNewToken(){
        return "888".equals(code);
    }
    public String getMessage() {
        return message;
    }

    public String getCode() {
        return this.code;
    }

    public String getString(String name){
        return json.optString(name);
    }
    public JSONArray getJsonArray(String name){
        return json.optJSONArray(name);
    }
    public JSONObject getJsonObject(String name){
        return json.optJSONObject(name);
    }

    public JSONObject getResultObject() throws JSONException {
        return new JSONObject(result);
    }

    public int getInt(String name) throws JSONException {
        return new JSONObject(result).optInt(name);
    }

    public long getLong(String name) throws JSONException {
        return new JSONObject(result).optLong(name);
    }

    public String getResultString(String name) throws JSONException {
        return new JSONObject(result).optString(name);
    }

    /**
     * A missing key gives NaN from optDouble, while getInt and getLong give 0 for a missing key.
     */
    public double getDouble(String name) throws JSONException {
        return new JSONObject(result).optDouble(name);
    }
}
