package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in: the in-memory store, seeded from data.json beside these classes. Lists and
 * objects are kept as Gson trees under the names the data file gives them; what the app submits
 * is written into them, so a later read shows it. Also holds the logins (token pairs) and the
 * verify codes handed out per phone.
 */
public final class Store {

    private final JsonObject data;
    private final Map<String, Session> sessionsByToken = new HashMap<>();
    private final Map<String, Session> sessionsByRefreshToken = new HashMap<>();
    private final Set<String> replacedTokens = new HashSet<>();
    private final Set<String> replacedRefreshTokens = new HashSet<>();
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(JsonObject data) {
        this.data = data;
    }

    static Store seeded() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) {
                throw new IOException("backend/data.json is not on the class path");
            }
            return new Store(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    /**
     * The list of that name; an empty one is made when the data file has none.
     */
    public synchronized JsonArray list(String name) {
        JsonElement list = data.get(name);
        if (list == null) {
            list = new JsonArray();
            data.add(name, list);
        }
        return list.getAsJsonArray();
    }

    /**
     * The object of that name; an empty one is made when the data file has none.
     */
    public synchronized JsonObject object(String name) {
        JsonElement object = data.get(name);
        if (object == null) {
            object = new JsonObject();
            data.add(name, object);
        }
        return object.getAsJsonObject();
    }

    /**
     * The first entry of the list whose field, read as text, equals value; null when none.
     */
    public synchronized JsonObject find(String list, String field, String value) {
        for (JsonElement entry : list(list)) {
            JsonElement fieldValue = entry.getAsJsonObject().get(field);
            if (fieldValue != null && !fieldValue.isJsonNull() && fieldValue.getAsString().equals(value)) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * One more than the largest number in that field of the list.
     */
    public synchronized int nextId(String list, String field) {
        int max = 0;
        for (JsonElement entry : list(list)) {
            JsonElement id = entry.getAsJsonObject().get(field);
            if (id != null && !id.isJsonNull()) {
                max = Math.max(max, id.getAsInt());
            }
        }
        return max + 1;
    }

    /**
     * A new login for the customer; an older login of the same customer is replaced.
     */
    public synchronized Session openSession(int customerId) {
        for (Session old : sessionsByRefreshToken.values().toArray(new Session[0])) {
            if (old.customerId == customerId) {
                retire(old);
            }
        }
        Session session = new Session(customerId, randomHex(), randomHex(), randomHex());
        sessionsByToken.put(session.userToken, session);
        sessionsByRefreshToken.put(session.refreshToken, session);
        return session;
    }

    /**
     * The login whose current token this is; null for a replaced or an unknown token.
     */
    public synchronized Session sessionByToken(String token) {
        return sessionsByToken.get(token);
    }

    /**
     * True for a token that was current once and has been replaced by a refresh or a new login.
     */
    public synchronized boolean isReplacedToken(String token) {
        return replacedTokens.contains(token);
    }

    public synchronized Session sessionByRefreshToken(String refreshToken) {
        return sessionsByRefreshToken.get(refreshToken);
    }

    public synchronized boolean isReplacedRefreshToken(String refreshToken) {
        return replacedRefreshTokens.contains(refreshToken);
    }

    /**
     * Makes the current token of that customer out of date (as its lifetime running out would),
     * so the next request with it is answered "888".
     */
    public synchronized void expireToken(int customerId) {
        for (Session session : sessionsByToken.values().toArray(new Session[0])) {
            if (session.customerId == customerId) {
                sessionsByToken.remove(session.userToken);
                replacedTokens.add(session.userToken);
            }
        }
    }

    private void retire(Session session) {
        sessionsByToken.remove(session.userToken);
        sessionsByRefreshToken.remove(session.refreshToken);
        replacedTokens.add(session.userToken);
        replacedRefreshTokens.add(session.refreshToken);
    }

    /**
     * Hands out a new six-digit code for the phone; it stays valid until the next one.
     */
    public synchronized String issueVerifyCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        verifyCodes.put(phone, code);
        return code;
    }

    public synchronized String verifyCode(String phone) {
        return verifyCodes.get(phone);
    }

    public synchronized boolean checkVerifyCode(String phone, String code) {
        return code != null && code.equals(verifyCodes.get(phone));
    }

    private String randomHex() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
