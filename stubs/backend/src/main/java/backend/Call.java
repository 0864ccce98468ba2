package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Backend stand-in: one request as it arrived: the method, its body (params), the token and, when
 * the token is the current one of a login, that session.
 */
public final class Call {

    public final String method;
    public final JsonObject params;
    public final String token;
    public final Session session;
    public final Store store;

    Call(String method, JsonObject params, String token, Session session, Store store) {
        this.method = method;
        this.params = params;
        this.token = token;
        this.session = session;
        this.store = store;
    }

    /**
     * A body field as text; "" when absent or null.
     */
    public String str(String name) {
        JsonElement value = params.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * A body field as a number; 0 when absent, empty or not a number.
     */
    public int integer(String name) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
