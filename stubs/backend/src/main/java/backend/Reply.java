package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Backend stand-in: a reply in the form the app reads, {Code, Message, Result}, where Result is a
 * JSON string.
 */
public final class Reply {

    public static final String SUCCESS = "000";
    public static final String WARNING = "001";
    public static final String TOKEN_REJECTED = "009";
    public static final String LOGGED_OUT = "666";
    public static final String TOKEN_EXPIRED = "888";

    private static final Gson GSON = new Gson();

    public final String code;
    public final String message;
    public final String result;
    /** Fields sent beside Code, Message and Result, where some callers read their list. */
    public final JsonObject beside = new JsonObject();

    private Reply(String code, String message, String result) {
        this.code = code;
        this.message = message;
        this.result = result;
    }

    /**
     * Success; result is a Gson tree, a String taken as JSON text, or any object Gson serialises.
     */
    public static Reply ok(Object result) {
        String text;
        if (result == null) {
            text = "";
        } else if (result instanceof String) {
            text = (String) result;
        } else if (result instanceof JsonElement) {
            text = result.toString();
        } else {
            text = GSON.toJson(result);
        }
        return new Reply(SUCCESS, "", text);
    }

    public static Reply warning(String message) {
        return new Reply(WARNING, message, "");
    }

    /**
     * A warning that carries a result too (e.g. the id of what the customer already has).
     */
    public static Reply warning(String message, JsonElement result) {
        return new Reply(WARNING, message, result.toString());
    }

    public static Reply of(String code, String message) {
        return new Reply(code, message, "");
    }

    public static Reply of(String code, String message, JsonElement result) {
        return new Reply(code, message, result.toString());
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("Code", code);
        json.addProperty("Message", message);
        json.addProperty("Result", result);
        beside.entrySet().forEach(field -> json.add(field.getKey(), field.getValue()));
        return json;
    }
}
