package backend;

import java.util.HashMap;
import java.util.Map;

/**
 * Backend stand-in: remote method name (e.g. "EasySupport.GetMobileLogin", or "live/getRTMPPlayURL"
 * for the live-show service) to its handler.
 */
public final class Registry {

    private final Map<String, Handler> handlers = new HashMap<>();

    public void on(String method, Handler handler) {
        if (handlers.put(method, handler) != null) {
            throw new IllegalStateException("Two handlers for " + method);
        }
    }

    Handler get(String method) {
        return handlers.get(method);
    }
}
