package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;

/**
 * Backend stand-in: a small HTTP server on loopback in place of the app's backend, which can't be
 * had. It answers what ApiClient sends: a POST to /api of {"method", "params", "clientInfo",
 * "deviceId", "token"}, and a POST of a plain body to /live/NAME for the live-show service. Each
 * method is answered by the handler a part file in backend.parts registered, from the store
 * seeded by data.json; a method no part knows is answered Code "001" naming it.
 */
public final class BackendServer {

    private static HttpServer server;
    private static Store store;
    private static Registry registry;

    private BackendServer() {
    }

    /**
     * Starts on loopback with a freshly seeded store; port 0 takes a free port. Returns the port.
     */
    public static synchronized int start(int port) throws IOException {
        stop();
        store = Store.seeded();
        registry = new Registry();
        for (Part part : findParts()) {
            part.register(registry);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static synchronized int port() {
        return server.getAddress().getPort();
    }

    /**
     * The address AppSession.apiUrl is to hold for this server.
     */
    public static String apiUrl() {
        return "http://127.0.0.1:" + port() + "/api";
    }

    /**
     * The address AppSession.liveApiUrl is to hold (the method name is appended to it).
     */
    public static String liveApiUrl() {
        return "http://127.0.0.1:" + port() + "/live/";
    }

    public static synchronized Store store() {
        return store;
    }

    /**
     * Command line: java backend.BackendServer [port]; without a port, the one in
     * backend/backend.properties (the port of the app's api_url setting).
     */
    public static void main(String[] args) throws IOException {
        int port;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else {
            Properties settings = new Properties();
            try (InputStream in = BackendServer.class.getResourceAsStream("/backend/backend.properties")) {
                settings.load(in);
            }
            port = Integer.parseInt(settings.getProperty("port").trim());
        }
        System.out.println("Backend stand-in on " + "http://127.0.0.1:" + start(port) + "/api");
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            String body = read(exchange.getRequestBody());
            if ("/api".equals(path)) {
                JsonObject envelope = new JsonParser().parse(body).getAsJsonObject();
                reply = dispatch(text(envelope.get("method")), object(envelope.get("params")), text(envelope.get("token")));
            } else if (path.startsWith("/live/")) {
                reply = dispatch("live/" + path.substring("/live/".length()), object(new JsonParser().parse(body)), "");
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (RuntimeException e) {
            reply = Reply.warning("Bad request: " + e);
        }
        byte[] bytes = reply.toJson().toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Reply dispatch(String method, JsonObject params, String token) {
        Handler handler = registry.get(method);
        if (handler == null) {
            return Reply.warning("The backend stand-in has no method " + method);
        }
        Session session = null;
        if (!token.isEmpty()) {
            session = store.sessionByToken(token);
            if (session == null) {
                return store.isReplacedToken(token)
                        ? Reply.of(Reply.TOKEN_EXPIRED, "Token expired")
                        : Reply.of(Reply.LOGGED_OUT, "Not logged in, please log in again");
            }
        }
        try {
            synchronized (store) {
                return handler.handle(new Call(method, params, token, session, store));
            }
        } catch (Exception e) {
            // The message the app takes for a server fault (JsonResponse.hasServerError).
            return Reply.warning("后台服务异常，错误日志记录ID: " + method + " " + e);
        }
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static JsonObject object(JsonElement element) {
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Every class in package backend.parts (a folder or a jar on the class path) that is a Part.
     */
    private static List<Part> findParts() throws IOException {
        ClassLoader loader = BackendServer.class.getClassLoader();
        Set<String> names = new TreeSet<>();
        Enumeration<URL> roots = loader.getResources("backend/parts");
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("jar".equals(root.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) root.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String entry = entries.nextElement().getName();
                    if (entry.startsWith("backend/parts/") && entry.endsWith(".class")) {
                        names.add(entry.substring("backend/parts/".length()));
                    }
                }
            } else {
                String[] files = new File(URLDecoder.decode(root.getPath(), "UTF-8")).list();
                if (files != null) {
                    for (String file : files) {
                        names.add(file);
                    }
                }
            }
        }
        List<Part> parts = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith(".class") || name.contains("$") || name.contains("/")) {
                continue;
            }
            try {
                Class<?> type = Class.forName("backend.parts." + name.substring(0, name.length() - ".class".length()), true, loader);
                if (Part.class.isAssignableFrom(type)) {
                    parts.add((Part) type.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IOException("Part " + name + " can't be made", e);
            }
        }
        return parts;
    }
}
